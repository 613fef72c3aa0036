/*
 * Reads a non-negative int aloud as digits with Chinese place units between them, so 205 gives
 * "2佰05" and 1000 gives "1仟".
 */
package com.gm.grasp.selfshop.player;

public class MoneyUtil {
    /**
     * 数字
     */
    private static final char[] NUM = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' };

    /**
     * 单位
     */
    private static final char[] CHINESE_UNIT = { '元', '拾', '佰', '仟', '万', '拾', '佰', '仟', '亿', '拾', '佰', '仟' };

    /**
     * 将整数转为带中文单位的读法
     */
    public static String readInt(int number) {
        if (number == 0) {
            return "0";
        }
        if (number == 10) {
            return "拾";
        }
        if (number > 10 && number < 20) {
            // Numbers from 11 to 19 drop the leading 1, so 15 gives "拾5".
            return "拾" + number % 10;
        }
        StringBuilder str2 = new StringBuilder();
        int unitPos = 0;
        // Builds from the lowest digit up, putting each digit and its unit in front, so 205
        // becomes "2佰0拾5元". A negative number skips the loop and yields "".
        while (number > 0) {
            String u = CHINESE_UNIT[unitPos] + str2.toString();
            str2 = new StringBuilder(NUM[number % 10] + u);
            number = number / 10;
            unitPos++;
        }
        // A zero before a small unit collapses to 0, zeros just before 亿, 万 or 元 vanish, runs of
        // zeros shrink to one, and 元 is removed, so "1仟0佰0拾0元" ends as "1仟".
        return str2.toString().replaceAll("0[拾佰仟]", "0").replaceAll("0+亿", "亿")
                .replaceAll("0+万", "万")
                .replaceAll("0+元", "元").replaceAll("0+", "0").replace("元", "");
    }
}

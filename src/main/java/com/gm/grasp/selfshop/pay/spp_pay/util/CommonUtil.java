/*
 * Formats bytes as hex text and handles money amounts: yuan strings to fen longs and back, cutting
 * to two decimals, and checking for a positive amount. The helpers are independent and keep no
 * state.
 */
package com.gm.grasp.selfshop.pay.spp_pay.util;

import java.math.BigDecimal;

public class CommonUtil {
    public static String byteToString(byte[] b) {
        StringBuffer sb = new StringBuffer();
        // Each byte becomes two lowercase hex digits, with single spaces between them, so {0x0A,
        // (byte) 0xFF} gives "0a ff" and an empty array gives "".
        for (int i = 0; i < b.length; i++) {
            if(sb.length()>0){
                sb.append(" ");
            }
            sb.append(toHexString(b[i]));
        }
        return sb.toString();
    }

    public static String toHexString(byte b){
        // Masking with 0xFF makes a negative byte read as 0 to 255, so (byte) -1 gives "ff" rather
        // than "ffffffff".
        String s = Integer.toHexString(b & 0xFF);
        if (s.length() == 1) {
            return "0" + s;
        } else {
            return s;
        }
    }
    /**
     * 解析价格
     *
     * @param money 元
     * @return 分
     */
    public static Long moneyToLong(String money) {
        BigDecimal one = new BigDecimal(money);
        BigDecimal two = new BigDecimal(100);
        // Multiplying by 100 turns yuan into fen, the scale-2 rounding keeps fractions of a fen,
        // and longValue then drops them, so "12.345" gives 1234. A non-numeric string throws
        // NumberFormatException.
        return one.multiply(two).setScale(2, BigDecimal.ROUND_HALF_UP).longValue();
    }

    public static String moneyToStr(Long money) {
        BigDecimal one = new BigDecimal(money);
        BigDecimal two = new BigDecimal(100);
        // Dividing by exactly 100 always terminates, so 1234 gives "12.34".
        return one.divide(two).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String moneyFormat(String money) {
        // Works on the text only: digits past two decimals are cut, not rounded, and missing ones
        // are padded with zeros, so "12.345" gives "12.34" and "12" gives "12.00".
        String[] moneyArr = money.split("\\.");
        String retStr = moneyArr[0] + ".";
        int count = 0;
        if (moneyArr.length > 1) {
            if (moneyArr[1].length() > 2) {
                retStr += moneyArr[1].substring(0, 2);
                count = 2;
            } else {
                retStr += moneyArr[1];
                count = moneyArr[1].length();
            }
        }
        for (int i = count; i < 2; i++) {
            retStr += 0;
        }
        return retStr;
    }

    public static boolean moneyValueVerify(String s) {
        if (s == null) return false;
        Double price = 0.0;
        try {
            price = Double.valueOf(Double.parseDouble(s));
        } catch (Exception e) {
            return false;
        }
        // Zero, negatives and anything below 0.001 fail, so "0.0005" and "-1" return false, as do
        // null and unparsable strings.
        if (price < 0.001) return false;
        return true;
    }
}

/*
 * Converts between ints and fixed-length big-endian byte arrays, and the frame utilities use it
 * for their two-byte length field.
 */
package com.gm.grasp.selfshop.pay.spp_pay.util;

public class ByteUtil {
    //多字节整数转byte[]
    public static byte[] toHH(int iSource, int iArrayLen) {
        byte[] bLocalArr = new byte[iArrayLen];
        for (int i = 0; i < bLocalArr.length; i++) {
            // The byte at position i from the right takes bits 8i to 8i+7, so toHH(300, 2) gives
            // {0x01, 0x2C}, and bits beyond the array length are dropped.
            bLocalArr[bLocalArr.length - 1 - i] = (byte) (iSource >> 8 * i & 0xFF);
        }
        return bLocalArr;
    }
    //基于byte[]的多字节整数转int
    public static int toInt(byte[] bRefArr) {

        int iOutcome = 0;
        for (int i = 0; i < bRefArr.length; i++) {
            // Masking with 0xFF stops sign extension, so {0x01, 0x2C} gives 256 + 44 = 300, and an
            // empty array gives 0.
            iOutcome += ((bRefArr[i] & 0xFF) << (8 * (bRefArr.length - 1 - i)));
        }
        return iOutcome;
    }
}

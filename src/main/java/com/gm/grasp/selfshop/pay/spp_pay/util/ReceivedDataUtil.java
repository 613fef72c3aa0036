/*
 * Parses an incoming frame: a start byte equal to FunEnum.RH's code, a two-byte big-endian content
 * length, a function byte, the UTF-8 content, then two check bytes. The length from getLength must
 * be passed on to VerifyCode and getContent.
 */
package com.gm.grasp.selfshop.pay.spp_pay.util;

import com.gm.grasp.selfshop.pay.spp_pay.enums.FunEnum;

import java.nio.charset.StandardCharsets;

public class ReceivedDataUtil {
    public static Boolean rhVerify(byte[] data){
        // An empty array throws ArrayIndexOutOfBoundsException here, because nothing catches it.
        if (data[0] == FunEnum.RH.getCode()) return true;
        return false;
    }
    public static int getLength(byte[] data){
        try {
            byte[] length = new byte[]{data[1],data[2]};
            // With fewer than three bytes, reading data[2] throws, and the catch falls through to
            // return -1.
            return ByteUtil.toInt(length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static String getContent(byte[] data,int length){
        if (length<1) return "";
        byte[] content = new byte[length];
        // Content starts at offset 4, after the start, length and function bytes; an array shorter
        // than 4 + length makes arraycopy throw.
        System.arraycopy(data,4,content,0,length);
        return new String(content, StandardCharsets.UTF_8);
    }
    public static Boolean VerifyCode(byte[] data,int length){
        // A frame needs 4 header bytes, the content and 2 check bytes, so a length of 10 needs at
        // least 16 bytes.
        if (data.length < 4 + length + 2) return false;
        byte[] source = new byte[4 + length];
        System.arraycopy(data,0,source,0,4 + length);
        // The check covers the header and the content, matching what SendDataUtil.addVerifyCode
        // writes.
        byte[] crc = CrcModbusUtil.getCRC(source);
        if (crc[0] == data[4 + length] && crc[1] == data[4 + length + 1]){
            return true;
        }
        return false;
    }
}

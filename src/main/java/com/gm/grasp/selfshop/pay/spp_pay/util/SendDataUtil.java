/*
 * Builds an outgoing frame. Obj is serialized to JSON with fastjson and encoded as UTF-8, then
 * wrapped in the start-byte, length, function-byte and check-byte layout that ReceivedDataUtil
 * parses.
 */
package com.gm.grasp.selfshop.pay.spp_pay.util;

import com.alibaba.fastjson.JSON;
import com.gm.grasp.selfshop.pay.spp_pay.enums.FunEnum;

import java.nio.charset.StandardCharsets;

public class SendDataUtil {
    public byte[] getSendData(byte fun, Object Obj){
        byte[] content = JSON.toJSONString(Obj).getBytes(StandardCharsets.UTF_8);
        byte[] data = new byte[4 + content.length + 2];
        data[0] = FunEnum.RH.getCode();
        // The length field is two big-endian bytes, so only the low 16 bits of the content length
        // are stored.
        addDataLength(data,content.length);
        data[3] = fun;
        addContent(data,content);
        // This must run last, because the check bytes are computed over every byte already written
        // at indices 0 to length + 3.
        addVerifyCode(data);
        return data;
    }

    public void addDataLength(byte[] data,int length){
        byte[] bytes_length = ByteUtil.toHH(length,2);
        data[1] = bytes_length[0];
        data[2] = bytes_length[1];
    }

    public void addContent(byte[] target,byte[] content){
        System.arraycopy(content,0,target,4,content.length);
    }

    public void addVerifyCode(byte[] data){
        // Everything except the two trailing slots goes to getCRC, so for 10 bytes of content the
        // array is 16 bytes and the first 14 are checked.
        byte[] source = new byte[data.length - 2];
        System.arraycopy(data,0,source,0,data.length - 2);
        byte[] crc = CrcModbusUtil.getCRC(source);
        data[data.length - 2] = crc[0];
        data[data.length - 1] = crc[1];
    }
}

package com.gm.grasp.selfshop.pay.spp_pay.util;

/**
 * CRC16-Modbus (initial value 0xFFFF, reflected polynomial 0xA001) of a frame.
 */
public class CrcModbusUtil {
    /**
     * @return the two CRC bytes in the order they are sent: low byte first, then high byte
     */
    public static byte[] getCRC(byte[] bytes) {
        int crc = 0xFFFF;
        for (byte b : bytes) {
            crc ^= (b & 0xFF);
            for (int i = 0; i < 8; i++) {
                if ((crc & 0x0001) != 0) {
                    crc = (crc >> 1) ^ 0xA001;
                } else {
                    crc = crc >> 1;
                }
            }
        }
        return new byte[]{(byte) (crc & 0xFF), (byte) (crc >> 8 & 0xFF)};
    }
}

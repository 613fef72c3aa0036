/*
 * Reads and writes the stored printer and serial-port settings through DataManager.INSTANCE. Each
 * setter loads the current object and creates it, or its nested PrintModel, when missing. It then
 * changes the given fields and saves the whole object back, so fields it does not set keep their
 * stored values.
 */
package com.gm.grasp.selfshop.print.config;

import com.gm.grasp.selfshop.manager.DataManager;

public class PrintConfigManager {

    /**
     * 设置打印机配置
     *
     * @param ip
     * @param port
     * @param bleAddress
     * @param usbDeviceName
     * @param type
     * @param is80mm
     */
    public static void setBillPrinterConfig(String ip, int port, String bleAddress, String blueName, String usbDeviceName, int deviceVendorId, int deviceProductId, int type, boolean is80mm) {
        // printerId and printQrCode are not among the nine fields set below, so their stored
        // values survive this call.
        PrintConfig printerConfig = loadPrintConfig();
        // A null load means nothing has been saved yet, so a fresh object with PrintModel's
        // defaults is used.
        if (printerConfig == null) {
            printerConfig = new PrintConfig();
        }
        if (printerConfig.getBillPrintConfig() == null) {
            printerConfig.setBillPrintConfig(new PrintModel());
        }

        printerConfig.getBillPrintConfig().setIp(ip);
        printerConfig.getBillPrintConfig().setStPort(port);
        printerConfig.getBillPrintConfig().setBleAddress(bleAddress);
        printerConfig.getBillPrintConfig().setType(type);
        printerConfig.getBillPrintConfig().setIs80mm(is80mm);
        printerConfig.getBillPrintConfig().setBlueName(blueName);
        printerConfig.getBillPrintConfig().setDeviceVendorId(deviceVendorId);
        printerConfig.getBillPrintConfig().setDeviceProductId(deviceProductId);
        printerConfig.getBillPrintConfig().setUsbDeviceName(usbDeviceName);
        // The whole object is saved back here; the changes above are only in memory until this
        // runs.
        savePrintConfig(printerConfig);
    }

    /**
     * 配置串口的连接参数
     * @param serialPortNote 串口连接字符串
     */
    public static void setSerialPortNote(String serialPortNote) {
        // The same load-or-create pattern as for the bill printer, applied to a single connection
        // string.
        SerialPortConfig serialPortConfig = loadSerialPortConfig();
        if (serialPortConfig == null) {
            serialPortConfig = new SerialPortConfig();
        }
        serialPortConfig.setSerialPortNote(serialPortNote);
        DataManager.INSTANCE.saveSerialPortData(serialPortConfig);
    }

    /**
     * 读取串口配置
     * @return 串口配置
     */
    public static SerialPortConfig loadSerialPortConfig() {
        // Can return null before anything is saved, and setSerialPortNote handles that by creating
        // a new config.
        return DataManager.INSTANCE.getSerialPortData();
    }

    public static PrintConfig loadPrintConfig() {
        return DataManager.INSTANCE.getPrintConfigData();
    }

    public static void savePrintConfig(PrintConfig printerConfig) {
        DataManager.INSTANCE.savePrintConfigData(printerConfig);
    }
}

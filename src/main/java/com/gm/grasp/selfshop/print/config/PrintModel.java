/*
 * Describes one printer connection, where type selects which fields PrinterProvider reads to
 * choose the printer class. TYPE_NET uses ip and port, TYPE_BLE uses bleAddress, and TYPE_USB uses
 * the vendor and product ids. TYPE_SUNMI needs none of these, and every type passes the paper
 * width.
 */
package com.gm.grasp.selfshop.print.config;

public class PrintModel {
    /**
     * Values for type; any other value makes PrinterProvider.getBillPrinterAsync create nothing.
     */
    public final static int TYPE_NET = 1;
    public final static int TYPE_BLE = 2;
    public final static int TYPE_USB = 3;
    public final static int TYPE_SUNMI = 4;
    /**
     * 网络打印机ip
     */
    private String ip = "";
    /**
     * Used until setStPort is called, and PrintConfigManager.setBillPrinterConfig always
     * overwrites it.
     */
    private int port = 9100;
    private String bleAddress;
    /**
     * Stored with the config, but the Bluetooth path in PrinterProvider passes only bleAddress.
     */
    private String blueName;
    private String usbDeviceName;
    /**
     * Read only for TYPE_USB, where the vendor and product ids go together to
     * USBPrinter.createAsync.
     */
    private int deviceVendorId;
    private int deviceProductId;
    /**
     * 打印机尺寸
     * true 80mm 打印机
     */
    private boolean is80mm = true;
    //打印机类型
    private int type = TYPE_NET;
    /**
     * 打印机标识
     */
    private int printerId;

    /**
     * 是否打印二维码
     */
    private boolean printQrCode;

    public String getUsbDeviceName() {
        return usbDeviceName;
    }

    public void setUsbDeviceName(String usbDeviceName) {
        this.usbDeviceName = usbDeviceName;
    }

    public int getDeviceVendorId() {
        return deviceVendorId;
    }

    public void setDeviceVendorId(int deviceVendorId) {
        this.deviceVendorId = deviceVendorId;
    }

    public int getDeviceProductId() {
        return deviceProductId;
    }

    public void setDeviceProductId(int deviceProductId) {
        this.deviceProductId = deviceProductId;
    }

    /**
     * setBillPrinterConfig never sets this, so it keeps the stored value, or false on a new model.
     */
    public boolean isPrintQrCode() {
        return printQrCode;
    }

    public void setPrintQrCode(boolean printQrCode) {
        this.printQrCode = printQrCode;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    /**
     * This is the port setter, and PrintConfigManager calls it by this name.
     */
    public void setStPort(int port) {
        this.port = port;
    }

    public boolean is80mm() {
        return is80mm;
    }

    public void setIs80mm(boolean is80mm) {
        this.is80mm = is80mm;
    }

    public int getPrinterId() {
        return printerId;
    }

    public void setPrinterId(int printerId) {
        this.printerId = printerId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBleAddress() {
        return bleAddress;
    }

    public String getBlueName() {
        return blueName;
    }

    public void setBlueName(String blueName) {
        this.blueName = blueName;
    }

    public void setBleAddress(String bleAddress) {
        this.bleAddress = bleAddress;
    }
}

/*
 * Drives a USB receipt printer of 58 mm or 80 mm width through the Printer interface, translating
 * text, alignment, size, bitmap, QR code and cut requests into calls on a width-specific
 * UsbPrinterWriter. createAsync opens the device off the calling thread, builds the printer
 * through create and hands it to a PrinterListener along with numeric status codes. The
 * constructor must find a bulk OUT endpoint on the first interface, or no writer exists and
 * construction fails. The listener set after creation also receives connection-state, print-result
 * and close callbacks, mapped to positive codes for success and progress and negative codes for
 * failure.
 */
package com.gm.grasp.selfshop.print.printer;

import android.graphics.Bitmap;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import com.gm.grasp.selfshop.print.printexcuteter.PrintExecutor;
import com.gm.grasp.selfshop.print.printexcuteter.PrintSocketHolder;
import com.gm.grasp.selfshop.print.printexcuteter.PrinterListener;
import com.gm.grasp.selfshop.print.usb.USBConnectManager;
import com.gm.grasp.selfshop.print.usbprintexcuteter.UsbPrinterWriter;
import com.gm.grasp.selfshop.print.usbprintexcuteter.UsbPrinterWriter58mm;
import com.gm.grasp.selfshop.print.usbprintexcuteter.UsbPrinterWriter80mm;
import com.uuzuche.lib_zxing.encoding.EncodingHandler;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the open device connection and the writer built on it. textSize is shared state that
 * drives both font commands and the line-width calculations.
 */
public class USBPrinter extends Printer implements PrintSocketHolder.OnStateChangedListener, PrintExecutor.OnPrintResultListener, PrintExecutor.CloseSocketCallback {

    private UsbDevice mPrinterDevice;
    private UsbDeviceConnection mDeviceConnection;
    private UsbEndpoint mUsbEndpoint;
    private boolean is80mm;
    private UsbPrinterWriter printerWriter;
    private PrinterListener printerListener;

    /**
     * Scans only interface 0, claims it with forceClaim, and keeps the last bulk OUT endpoint
     * found if several exist. The writer subclass is picked by is80mm.
     */
    private USBPrinter(UsbDevice mPrinterDevice, UsbDeviceConnection mDeviceConnection, boolean is80mm) throws IOException {
        this.is80mm = is80mm;
        this.mPrinterDevice = mPrinterDevice;
        this.mDeviceConnection = mDeviceConnection;
        final UsbInterface usbInterface = this.mPrinterDevice.getInterface(0);

        for (int i = 0; i < usbInterface.getEndpointCount(); ++i) {
            final UsbEndpoint usbEndPoint = usbInterface.getEndpoint(i);
            if (usbEndPoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && usbEndPoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                //forceClaim：If true, a driver will be detached from the device, and the interface will be claimed
                this.mDeviceConnection.claimInterface(usbInterface, true);

                mUsbEndpoint = usbEndPoint;
            }

        }

        // Without an OUT endpoint no data can be sent, so the connection is closed here and the
        // IOException tells create to return null.
        if (this.mUsbEndpoint != null) {
            printerWriter = is80mm ? new UsbPrinterWriter80mm(this.mDeviceConnection, this.mUsbEndpoint) : new UsbPrinterWriter58mm(this.mDeviceConnection, this.mUsbEndpoint);
        } else {
            this.mDeviceConnection.close();
            throw new IOException();
        }

    }

    /**
     * Returns null instead of throwing when no usable endpoint exists, so callers must null-check,
     * as createAsync does.
     */
    public static USBPrinter create(UsbDevice mPrinterDevice, UsbDeviceConnection mDeviceConnection, boolean is80mm) {

        try {
            return new USBPrinter(mPrinterDevice, mDeviceConnection, is80mm);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * The USB connection is made on a new background thread. Both a failed connect and a null
     * printer from create report -200.
     */
    public static void createAsync(int vendorId, int productId, boolean is80mm, final PrinterListener printerListener) {
        new Thread(() -> new USBConnectManager(vendorId, productId, new USBConnectManager.UsbDeviceConnectListener() {
            @Override
            public void onConnectFailed(int connectState) {
                printerListener.onStatusChange(-200, "打印机连接失败");
            }

            @Override
            public void onConnectSuccess(@NotNull UsbDevice usbDevice, @NotNull UsbDeviceConnection usbDeviceConnection) {
                USBPrinter usbPrinter = USBPrinter.create(usbDevice, usbDeviceConnection, is80mm);
                if (usbPrinter == null) {
                    printerListener.onStatusChange(-200, "打印机连接失败");
                } else {
                    // The listener is attached before onPrinterCallback so that state and
                    // print-result callbacks from later calls already reach it.
                    usbPrinter.setPrinterListener(printerListener);
                    printerListener.onPrinterCallback(usbPrinter);
                    printerListener.onStatusChange(200, "打印机连接成功");
                }
            }
        }).connectUsbDevice()).start();
    }

    @Override
    public void onStateChanged(int state) {
        switch (state) {
            case -2:
            case -3:
            case -5:
                if (printerListener != null) {
                    printerListener.onStatusChange(-200, "打印机连接失败");
                }
                break;
            case 1://连接中
            case 2:
                if (printerListener != null) {
                    printerListener.onStatusChange(100, "打印机连接中");
                }
                break;
            case 0://连接成功
                if (printerListener != null) {
                    printerListener.onStatusChange(200, "打印机连接成功");
                }
                break;
        }
    }

    @Override
    public void onResult(int result) {
        if (result == 0) {
            if (printerListener != null) {
                printerListener.onPrintResult(201, "打印成功");
            }
        } else {
            if (printerListener != null) {
                printerListener.onPrintResult(-201, "打印失败");
            }
        }
    }

    public void setPrinterListener(PrinterListener printerListener) {
        this.printerListener = printerListener;
    }

    @Override
    public int close() throws IOException {
        printerWriter.close();
        return 0;
    }

    @Override
    public void closeAsync() throws IOException {

    }

    @Override
    public int flush() throws IOException {
        return 1;
    }

    @Override
    public void flushAsync() throws IOException {

    }

    @Override
    public void reset() throws IOException {

    }

    /**
     * Setting 2 selects large (1) and setting 1 selects small (0). Any other value keeps the
     * current size, but it is still sent again to the writer.
     */
    private int textSize = 0;//0为小号，1为大号

    @Override
    public void setTextSize(int fontSizeSetting) throws IOException {
        switch (fontSizeSetting) {
            case 2:
                textSize = 1;
                break;
            case 1:
                textSize = 0;
                break;
        }
        printerWriter.setFontSize(textSize);
    }

    @Override
    public void setTextStyle(int textStyleSetting) throws IOException {
        // Setting 1 turns bold off and setting 2 turns it on. Any other value sends nothing.
        switch (textStyleSetting) {
            case 1:
                printerWriter.setEmphasizedOff();
                break;
            case 2:
                printerWriter.setEmphasizedOn();
                break;
        }
    }

    @Override
    public void printLine(String text) throws IOException {
        printerWriter.print(text);
    }

    @Override
    public void printQrCode(String content) throws IOException {
        // The 300-pixel QR bitmap is created here and used nowhere else, so it is recycled once
        // printed.
        Bitmap qrBitmap = EncodingHandler.createQRCode(content, 300);
        printBitmap(qrBitmap);
        qrBitmap.recycle();
    }

    @Override
    public void printBitmap(Bitmap bitmap) throws IOException {
        if (bitmap != null && !bitmap.isRecycled()) {
            printerWriter.setAlignCenter();
            List<byte[]> imageDataList = getBitmapData(bitmap);
            for (byte[] data : imageDataList) {
                printerWriter.write(data);
            }
            printerWriter.setAlignLeft();
        }
    }

    @Override
    public void printCenterLine(String text) throws IOException {
        printerWriter.printCenterAlignText(text, textSize);
    }

    @Override
    public void printRightLine(String text) throws IOException {
        printerWriter.printRightAlignText(text, textSize);
    }

    @Override
    public void printLineFeed() throws IOException {
        printerWriter.printLineFeed();
    }

    @Override
    public void feedPaperCutPartial() throws IOException {
        printerWriter.feedPaperCutPartial();
    }

    @Override
    protected int getLineStrWidth() throws IOException {
        if (is80mm) {
            return getTextSize() == 1 ? 48 : 24;
        } else {
            return getTextSize() == 1 ? 32 : 16;
        }
    }

    @Override
    protected int getLineWidth() throws IOException {
        if (is80mm) {
            return getTextSize() == 1 ? 48 : 24;
        } else {
            return getTextSize() == 1 ? 32 : 16;
        }
    }

    @Override
    protected int getTextSize() {
        return textSize == 0 ? 1 : 2;
    }

    private List<byte[]> getBitmapData(Bitmap mBitmap) {
        return printerWriter.getImageByte(mBitmap);
    }

    @Override
    public void onSuccess() {
        printerListener.onStatusChange(202, "关闭打印机成功");
    }

    @Override
    public void onError(String errMsg) {
        printerListener.onStatusChange(-202, "关闭打印机失败");
    }
}

/*
 * Printer implementation that builds printer bytes through a PrinterWriter sized for 58 mm or 80
 * mm paper and sends them to a Bluetooth device through a PrintExecutor. Construction checks
 * Bluetooth support, turns the adapter on if needed and registers this object as the executor's
 * state and result listener. createAsync does this on a background thread and reports through a
 * PrinterListener. Print calls only append to the writer. reset snapshots the writer into the data
 * list, and flush adds the final bytes and sends the whole list. Executor codes become 201/-201
 * for printing and 202/-202 for closing.
 */
package com.gm.grasp.selfshop.print.printer;

import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;

import com.gm.grasp.selfshop.PosApp;
import com.gm.grasp.selfshop.print.BLEManager;
import com.gm.grasp.selfshop.print.printexcuteter.PrintExecutor;
import com.gm.grasp.selfshop.print.printexcuteter.PrintSocketHolder;
import com.gm.grasp.selfshop.print.printexcuteter.PrinterListener;
import com.gm.grasp.selfshop.print.printexcuteter.PrinterWriter;
import com.gm.grasp.selfshop.print.printexcuteter.PrinterWriter58mm;
import com.gm.grasp.selfshop.print.printexcuteter.PrinterWriter80mm;
import com.gm.grasp.selfshop.utils.ToastUtilKt;
import com.uuzuche.lib_zxing.encoding.EncodingHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SunMiPrinter extends Printer implements PrintSocketHolder.OnStateChangedListener, PrintExecutor.OnPrintResultListener, PrintExecutor.CloseSocketCallback {

    private PrintExecutor printExecutor;
    private PrinterWriter printerWriter;
    /**
     * Byte chunks queued for one flush. reset starts the list again from the writer's current
     * bytes, and flush appends the last chunk before sending.
     */
    private ArrayList<byte[]> data = new ArrayList<>();
    private boolean is80mm;

    /**
     * Writer font size: 0 is normal and 1 is double, mapped from the values 1 and 2 used by the
     * Printer methods. getTextSize maps it back.
     */
    private int textSize = 0;
    private PrinterListener printerListener;

    private SunMiPrinter(boolean is80mm) throws IOException {
        this.is80mm = is80mm;
        // Throwing here makes create return null, which createAsync reports as a -200 connection
        // failure.
        if (!BLEManager.isBluetoothSupported()) {
            ToastUtilKt.showLongToast(PosApp.Companion.getApp(), "设备不支持蓝牙");
            throw new IOException("设备不支持蓝牙");
        }
        BLEManager bleManager = new BLEManager();
        if (!bleManager.isOpen()) {
            bleManager.openBLE();
            try {
                // Gives the adapter a second to switch on before the device list is read.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        List<BluetoothDevice> deviceList = bleManager.getDeviceList();
        BluetoothDevice bluetoothDevice = null;
        // bluetoothDevice stays null when the list is empty or no device matches the address
        // compared below, and it is passed to the executor unchanged.
        if (deviceList != null && !deviceList.isEmpty()) {
            for (BluetoothDevice device : deviceList) {
                if (device.getAddress().equals("00:11:22:33:44:55")) {
                    bluetoothDevice = device;
                    break;
                }
            }
        }

        // The executor receives the paper width in millimetres, 80 or 58, chosen by the same flag
        // as the writer.
        printExecutor = new PrintExecutor(bluetoothDevice, is80mm ? 80 : 58);

        printerWriter = is80mm ? new PrinterWriter80mm() : new PrinterWriter58mm();

        printExecutor.setOnStateChangedListener(this);
        printExecutor.setOnPrintResultListener(this);
    }

    /**
     * Uses the device supplied by the caller and does not wait after turning the adapter on.
     */
    private SunMiPrinter(BluetoothDevice device, boolean is80mm) throws IOException {
        this.is80mm = is80mm;
        if (!BLEManager.isBluetoothSupported()) {
            ToastUtilKt.showLongToast(PosApp.Companion.getApp(), "设备不支持蓝牙");
            throw new IOException("设备不支持蓝牙");
        }
        BLEManager bleManager = new BLEManager();
        if (!bleManager.isOpen()) {
            bleManager.openBLE();
        }

        printExecutor = new PrintExecutor(device, is80mm ? 80 : 58);

        printerWriter = is80mm ? new PrinterWriter80mm() : new PrinterWriter58mm();

        printExecutor.setOnStateChangedListener(this);
        printExecutor.setOnPrintResultListener(this);
    }

    public static SunMiPrinter create(boolean is80mm) {
        try {
            return new SunMiPrinter(is80mm);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void createAsync(boolean is80mm, PrinterListener listener) {
        // Creation, including the one-second wait, runs off the caller's thread. The listener gets
        // the printer before the 200 status, so the printer is usable when success is reported.
        // These callbacks arrive on the new thread.
        new Thread(() -> {
            SunMiPrinter sunMiPrinter = SunMiPrinter.create(is80mm);
            if (sunMiPrinter == null) {
                listener.onStatusChange(-200, "打印机连接失败");
            } else {
                sunMiPrinter.setPrinterListener(listener);
                listener.onPrinterCallback(sunMiPrinter);
                listener.onStatusChange(200, "打印机连接成功");
            }
        }).start();
    }

    @Override
    public void onStateChanged(int state) {

        // States 1 and 2 report 100, states -5, -3 and -2 report -200, and state 0 reports 200.
        // Any other state is ignored.
        switch (state) {
            case 1:
            case 2:
                if (printerListener != null) {
                    printerListener.onStatusChange(100, "打印机连接中");
                }
                break;
            case -5:
            case -3:
            case -2:
                if (printerListener != null) {
                    printerListener.onStatusChange(-200, "打印机连接失败");
                }
                break;
            case 0:
                if (printerListener != null) {
                    printerListener.onStatusChange(200, "打印机连接成功");
                }
                break;
        }
    }

    @Override
    public void onResult(int resultCode) {
        if (resultCode == 0) {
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
    public void reset() throws IOException {
        // Drops earlier chunks and keeps what getDataAndReset returns as the new first chunk.
        data.clear();
        data.add(printerWriter.getDataAndReset());
    }

    @Override
    public int close() throws IOException {
        return printExecutor.closeSocket() == 0 ? 202 : -202;
    }

    @Override
    public void closeAsync() throws IOException {
        printExecutor.asyncCloseSocket(this);
    }

    @Override
    public void setTextSize(int textSize) throws IOException {
        // Only 1 and 2 change the stored size; other values keep the previous one, which is sent
        // to the writer again. Example on 80 mm paper: setTextSize(2) stores 1, getTextSize
        // returns 2, and getLineWidth falls from 48 to 24.
        switch (textSize) {
            case 1:
                this.textSize = 0;
                break;
            case 2:
                this.textSize = 1;
                break;
        }

        printerWriter.setFontSize(this.textSize);
    }

    @Override
    public void setTextStyle(int textStyle) throws IOException {
        switch (textStyle) {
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
    public void printQrCode(String data) throws IOException {
        // Draws a 300-pixel QR bitmap and prints it through printBitmap. The bitmap is recycled
        // only after its bytes are in the writer.
        Bitmap qrcode = EncodingHandler.createQRCode(data, 300);
        printBitmap(qrcode);
        qrcode.recycle();
    }

    @Override
    public void printBitmap(Bitmap image) throws IOException {
        // Null or recycled bitmaps are skipped without any output.
        if (image == null || image.isRecycled()) {
            return;
        }
        // The image is written centered and alignment goes back to left afterwards, so text after
        // an image starts at the left.
        printerWriter.setAlignCenter();
        List<byte[]> bitmapData = getBitmapData(image);
        for (byte[] bitmapdatum : bitmapData) {
            printerWriter.write(bitmapdatum);
        }
        printerWriter.setAlignLeft();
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
    public int flush() throws IOException {
        // Appends the remaining writer bytes and sends every queued chunk in one request. An
        // executor result of 0 becomes 201 and anything else becomes -201; the code is returned
        // and also passed to the listener with a null message.
        data.add(printerWriter.getDataAndClose());

        int printCallBackCode;
        if (printExecutor.doPrinterRequest(data) == 0) {
            printCallBackCode = 201;
        } else {
            printCallBackCode = -201;
        }
        if (printerListener != null) {
            printerListener.onPrintResult(printCallBackCode, null);
        }
        return printCallBackCode;
    }

    @Override
    public void flushAsync() throws IOException {
        // Sends only the writer's current bytes, not the chunks queued by reset. This method
        // reports no result itself.
        printExecutor.doPrinterRequestAsync(printerWriter.getDataAndClose());
    }

    @Override
    protected int getLineStrWidth() throws IOException {
        // Characters per line: 48 on 80 mm and 32 on 58 mm at normal size, halved at double size.
        // getLineWidth returns the same values.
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
        // A stored 0 maps back to 1, and any other stored value maps to 2.
        return textSize == 0 ? 1 : 2;
    }

    private List<byte[]> getBitmapData(Bitmap image) {
        return printerWriter.getImageByte(image);
    }

    @Override
    public void onSuccess() {
        // Reached through asyncCloseSocket, which is given this object as its callback. Success
        // reports 202, and onError reports -202.
        printerListener.onStatusChange(202, "关闭打印机成功");
    }

    @Override
    public void onError(String msg) {
        printerListener.onStatusChange(-202, "关闭打印机失败");
    }
}

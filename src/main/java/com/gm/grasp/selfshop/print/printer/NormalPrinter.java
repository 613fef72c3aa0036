/*
 * Wraps a receipt printer reached either over a network socket (ip and port) or over Bluetooth,
 * turning the Printer operations into bytes through a PrinterWriter sized for 58mm or 80mm paper
 * and sending them through a PrintExecutor. The static create and createAsync factories build an
 * instance, and the async ones hand it to a PrinterListener. Print calls then buffer commands in
 * the writer until flush or flushAsync sends them. The executor reports back through the listener
 * interfaces this class implements, and those events become listener codes: 100/200/-200 for
 * connection, 201/-201 for printing and 202/-202 for closing.
 */
package com.gm.grasp.selfshop.print.printer;

import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.text.TextUtils;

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

public class NormalPrinter extends Printer implements PrintSocketHolder.OnStateChangedListener, PrintExecutor.OnPrintResultListener ,PrintExecutor.CloseSocketCallback{
    /**
     * Byte chunks for a synchronous print: reset starts the list with the writer's pending bytes,
     * and flush appends the final chunk and sends the whole list.
     */
    private ArrayList<byte[]> data = new ArrayList<>();
    private PrintExecutor printExecutor;
    private PrinterWriter printerWriter;
    private PrinterListener printerListener;
    /**
     * 打印的字符大小
     * 0 对应 size 1，1 对应 size 2
     */
    private int textSize = 0;
    /**
     * Chooses the writer class, the width (80 or 58) passed to the executor, and the character
     * counts returned by the line-width methods.
     */
    private boolean is80mm = false;


    private String ip;
    private int port;
    private String bleAddress;

    /**
     * The executor gets ip, port and width. This object registers as state and result listener so
     * executor events pass through onStateChanged and onResult.
     */
    private NormalPrinter(String ip, int port , boolean is80mm) throws IOException {
        this.ip = ip;
        this.port = port;
        this.is80mm = is80mm;
        printExecutor = new PrintExecutor(ip,port, is80mm?80:58);
        printerWriter = is80mm ? new PrinterWriter80mm() : new PrinterWriter58mm();
        printExecutor.setOnStateChangedListener(this);
        printExecutor.setOnPrintResultListener(this);
    }

    /**
     * If the adapter is off, it is opened and the constructor sleeps one second before listing
     * devices. The device whose address equals bleAddress is picked; if none matches, a null
     * device is still passed to the executor. Unsupported Bluetooth shows a toast and throws,
     * which create turns into null.
     */
    private NormalPrinter(String bleAddress , boolean is80mm) throws IOException {
        this.bleAddress = bleAddress;
        this.is80mm = is80mm;
        if(BLEManager.isBluetoothSupported()){
            BLEManager manager = new BLEManager();
            if(!manager.isOpen()){ // 如果没有开启
                manager.openBLE();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            List<BluetoothDevice> deviceList = manager.getDeviceList();
            BluetoothDevice bluetoothDevice = null;
            if(deviceList!=null && !deviceList.isEmpty()){
                for (BluetoothDevice device : deviceList) {
                    if(device.getAddress().equals(bleAddress)){
                        bluetoothDevice = device;
                        break;
                    }
                }
            }
            printExecutor = new PrintExecutor(bluetoothDevice,is80mm?80:58);
            printerWriter = is80mm ? new PrinterWriter80mm() : new PrinterWriter58mm();
            printExecutor.setOnStateChangedListener(this);
            printExecutor.setOnPrintResultListener(this);
        }else{
            ToastUtilKt.showLongToast(PosApp.Companion.getApp(),"设备不支持蓝牙");
            throw new IOException("设备不支持蓝牙");
        }

    }

    /**
     * Same as the address constructor, but the given device is used directly with no lookup.
     */
    private NormalPrinter(BluetoothDevice bluetoothDevice , boolean is80mm) throws IOException {
        this.is80mm = is80mm;
        if(BLEManager.isBluetoothSupported()){
            BLEManager manager = new BLEManager();
            if(!manager.isOpen()){ // 如果没有开启
                manager.openBLE();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            printExecutor = new PrintExecutor(bluetoothDevice,is80mm?80:58);
            printerWriter = is80mm ? new PrinterWriter80mm() : new PrinterWriter58mm();
            printExecutor.setOnStateChangedListener(this);
            printExecutor.setOnPrintResultListener(this);
        }else{
            ToastUtilKt.showLongToast(PosApp.Companion.getApp(),"设备不支持蓝牙");
            throw new IOException("设备不支持蓝牙");
        }
    }

    /**
     * Executor states -5, -3 and -2 become -200 (failure), 0 becomes 200 (connected), and 1 or 2
     * become 100 (connecting). Any other state is ignored, and nothing is reported while no
     * listener is set.
     */
    @Override
    public void onStateChanged(int state) {
        switch (state) {
            case -5:
            case -3:
            case -2://连接失败
                if(printerListener!=null){
                    printerListener.onStatusChange(-200,"打印机连接失败");
                }
                break;
            case 0:
                if(printerListener!=null){
                    printerListener.onStatusChange(200,"打印机连接成功");
                }
                break;
            case 2:
            case 1:
                if(printerListener!=null){
                    printerListener.onStatusChange(100,"打印机连接中");
                }
                break;
        }
    }

    /**
     * 获取实例对象
     */
    public static NormalPrinter create(String ip, int port , boolean is80mm) {
        if (!TextUtils.isEmpty(ip) && port > 0) {
            try {
                return new NormalPrinter(ip,port,is80mm);
            } catch (IOException e) {
                e.printStackTrace();

            }
        }

        return null;
    }


    /**
     * 获取实例对象
     * @param bleAddress 蓝牙 address
     * @param is80mm 是否是80mm 蓝牙打印机
     */
    public static NormalPrinter create(String bleAddress , boolean is80mm){
        if(TextUtils.isEmpty(bleAddress)){
            return null;
        }

        try {
            return new NormalPrinter(bleAddress,is80mm);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获取实例对象
     * @param bluetoothDevice 蓝牙设备
     * @param is80mm 是否是80mm 蓝牙打印机
     */
    public static NormalPrinter create(BluetoothDevice bluetoothDevice , boolean is80mm){
        if(bluetoothDevice == null){
            return null;
        }
        try {
            return new NormalPrinter(bluetoothDevice,is80mm);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 异步获取实例对象
     */
    public static void createAsync(String ip, int port , boolean is80mm , PrinterListener printerListener) {
        if (!TextUtils.isEmpty(ip) && port > 0) {
            new Thread(() -> {
                NormalPrinter normalPrinter = create(ip, port, is80mm);
                if(normalPrinter==null){
                    printerListener.onStatusChange(-200,"打印机连接失败");
                }else{
                    normalPrinter.setPrinterListener(printerListener);
                    printerListener.onPrinterCallback(normalPrinter);
                    printerListener.onStatusChange(200,"打印机连接成功");

                }
            }).start();

        } else {
            printerListener.onStatusChange(-200,"打印机ip或端口不正确");
        }
    }

    /**
     * 异步获取实例对象
     * @param bleAddress 蓝牙地址 地址不能为空 不然没法连接
     * @param is80mm 是否是80mm
     */
    public static void createAsync(String bleAddress , boolean is80mm ,PrinterListener printerListener){
        // An empty address reports the same ip/port message as the socket variant. Otherwise it
        // follows the same thread and callback order.
        if (TextUtils.isEmpty(bleAddress)) {
            printerListener.onStatusChange(-200,"打印机ip或端口不正确");
        } else {
            new Thread(() -> {
                NormalPrinter normalPrinter = create(bleAddress,is80mm);
                if(normalPrinter==null){
                    printerListener.onStatusChange(-200,"打印机连接失败");
                }else{
                    normalPrinter.setPrinterListener(printerListener);
                    printerListener.onPrinterCallback(normalPrinter);
                    printerListener.onStatusChange(200,"打印机连接成功");
                }
            }).start();
        }
    }

    /**
     * 异步获取实例对象
     * @param bluetoothDevice 蓝牙设备
     * @param is80mm 是否是80mm
     */
    public static void createAsync(BluetoothDevice bluetoothDevice , boolean is80mm ,PrinterListener printerListener){
        // A null device is reported immediately. Otherwise the same worker-thread sequence as the
        // other createAsync methods runs.
        if(bluetoothDevice == null){
            printerListener.onStatusChange(-200,"蓝牙打印机设备不正确");
        }else{
            new Thread(() -> {
                NormalPrinter normalPrinter = create(bluetoothDevice,is80mm);
                if(normalPrinter==null){
                    printerListener.onStatusChange(-200,"打印机连接失败");
                }else{
                    normalPrinter.setPrinterListener(printerListener);
                    printerListener.onPrinterCallback(normalPrinter);
                    printerListener.onStatusChange(200,"打印机连接成功");
                }
            }).start();
        }
    }

    public void setPrinterListener(PrinterListener printerListener) {
        this.printerListener = printerListener;
    }

    /**
     * 重置数据
     */
    @Override
    public void reset() throws IOException {
        data.clear();
        data.add(printerWriter.getDataAndReset());
    }

    /**
     * 关闭连接socket
     */
    @Override
    public int close() throws IOException {
        int resutlt = printExecutor.closeSocket();
        if(resutlt == 0){
            return 202;
        }else{
            return -202;
        }

    }

    /**
     * 异步关闭整个连接
     * @throws IOException
     */
    @Override
    public void closeAsync() throws IOException {
        printExecutor.asyncCloseSocket(this);
    }

    /**
     * 设置打印的字体大小
     *
     * @param size 1 或 2
     */
    @Override
    public void setTextSize(int size) throws IOException {
        switch (size) {
            case 1:
                textSize = 0;
                break;
            case 2:
                textSize = 1;
                break;
        }
        printerWriter.setFontSize(textSize);
    }

    /**
     * 设置打印的字体样式
     *
     * @param styleSize 1-正常 2-粗体
     */
    @Override
    public void setTextStyle(int styleSize) throws IOException {
        switch (styleSize) {
            case 1:
                printerWriter.setEmphasizedOff();
                break;
            case 2:
                printerWriter.setEmphasizedOn();
                break;
        }
    }

    /**
     * 打印字符串
     */
    @Override
    public void printLine(String str) throws IOException {
        printerWriter.print(str);
    }

    /**
     * 打印二维码
     */
    @Override
    public void printQrCode(String str) throws IOException {
        // Builds a QR bitmap with size argument 300 and prints it. The recycle comes after
        // printing because printBitmap skips recycled bitmaps.
        Bitmap qrBitmap = EncodingHandler.createQRCode(str, 300);
        printBitmap(qrBitmap);
        qrBitmap.recycle();
    }

    /**
     * 打印图片
     */
    @Override
    public void printBitmap(Bitmap bitmap) throws IOException {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        printerWriter.setAlignCenter();
        List<byte[]> bitmapDatas = getBitmapData(bitmap);
        for (byte[] bitmapData : bitmapDatas) {
            printerWriter.write(bitmapData);
        }
        printerWriter.setAlignLeft();
    }

    /**
     * 按照居中打印
     */
    @Override
    public void printCenterLine(String str) throws IOException {
        // Passes the internal textSize (0 or 1), not the 1/2 value used by setTextSize.
        printerWriter.printCenterAlignText(str, textSize);
    }

    /**
     * 按照右对齐打印
     */
    @Override
    public void printRightLine(String str) throws IOException {
        printerWriter.printRightAlignText(str, textSize);
    }

    /**
     * 换行
     */
    @Override
    public void printLineFeed() throws IOException {
        printerWriter.printLineFeed();
    }

    /**
     * 走纸并切纸
     */
    @Override
    public void feedPaperCutPartial() throws IOException {
        printerWriter.feedPaperCutPartial();
    }

    /**
     * 执行打印
     */
    @Override
    public int flush() throws IOException {
        data.add(printerWriter.getDataAndClose());
        int resutl = printExecutor.doPrinterRequest(data);
        int callbackCode;
        if(resutl ==0){
            callbackCode = 201;
        }else{
            callbackCode = -201;
        }
        if(printerListener!=null){
            printerListener.onPrintResult(callbackCode,null);
        }

        return callbackCode;
    }

    /**
     * 异步打印
     * @throws IOException
     */
    @Override
    public void flushAsync() throws IOException {
        printExecutor.doPrinterRequestAsync(printerWriter.getDataAndClose());
    }

    @Override
    protected int getLineStrWidth() throws IOException {
        if(is80mm){
            return  getTextSize() == 1 ? 48 : 24;
        }

        return getTextSize() == 1 ? 32 : 16;
    }

    @Override
    protected int getLineWidth() throws IOException {
        if(is80mm){
            return  getTextSize() == 1 ? 48 : 24;
        }

        return getTextSize() == 1 ? 32 : 16;
    }

    @Override
    protected int getTextSize() {
        return textSize == 0 ? 1 : 2;
    }

    private List<byte[]> getBitmapData(Bitmap bitmap) {
        return printerWriter.getImageByte(bitmap);
    }

    @Override
    public void onResult(int resultCode) {
        if(resultCode == 0){
            if(printerListener!=null){
                printerListener.onPrintResult(201,"打印成功");
            }
        }else{
            if(printerListener!=null){
                printerListener.onPrintResult(-201,"打印失败");
            }
        }
    }

    @Override
    public void onSuccess() {
        if(printerListener!=null){
            printerListener.onStatusChange(202,"关闭打印机成功");
        }
    }

    @Override
    public void onError(String content) {
        if(printerListener!=null){
            printerListener.onStatusChange(-202,"关闭打印机失败");
        }
    }
}

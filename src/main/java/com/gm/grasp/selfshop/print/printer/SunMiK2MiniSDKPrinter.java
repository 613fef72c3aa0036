/*
 * Singleton wrapper that binds to the woyou AIDL printer service and forwards text, column,
 * QR-code, font, alignment and cut commands to it. initSunMiK2MiniPrinter has to be called with a
 * Context first. The IWoyouService proxy is stored only when onServiceConnected fires; until then
 * each print method returns without doing anything and getPrintStatus returns 505. Every command
 * passes the shared callback, whose handlers are empty, so problems reach callers only as a
 * RemoteException. reset restores font size 22 and left alignment after styled output.
 */
package com.gm.grasp.selfshop.print.printer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import woyou.aidlservice.jiuiv5.ICallback;
import woyou.aidlservice.jiuiv5.IWoyouService;

public class SunMiK2MiniSDKPrinter {


    /**
     * Created when the class loads, so getInstance never returns null and callers of getInstance
     * share one binding and one service proxy.
     */
    private static SunMiK2MiniSDKPrinter sunMiSDKPrinter = new SunMiK2MiniSDKPrinter();

    public static SunMiK2MiniSDKPrinter getInstance() {
        return sunMiSDKPrinter;
    }

    private static final int FONT_SIZE_NORMAL = 22;
    private static final int FONT_SIZE_LARGE = 28;
    public static int ALIGN_LEFT = 0;
    public static int ALIGN_CENTER = 1;
    public static int ALIGN_RIGHT = 2;
    private IWoyouService printer = null;
    /**
     * 1.创建ServiceConnection
     */
    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Turns the raw binder into the typed proxy. This assignment is what makes the null
            // checks in the print methods let calls through.
            printer = IWoyouService.Stub.asInterface(service);
            Log.e("SunMiK2MiniSDKPrinter", "onServiceConnected：  ");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("SunMiK2MiniSDKPrinter", "onServiceDisconnected：  ");
        }


        @Override
        public void onBindingDied(ComponentName name) {
            Log.e("SunMiK2MiniSDKPrinter", "onBindingDied：  ");
        }

        @Override
        public void onNullBinding(ComponentName name) {
            Log.e("SunMiK2MiniSDKPrinter", "onNullBinding：  ");
        }
    };
    /**
     * Shared callback passed with every service call. All of its handlers are empty, so results
     * that the service reports through it are discarded.
     */
    ICallback callback = new ICallback() {
        @Override
        public void onRunResult(boolean isSuccess) throws RemoteException {

        }

        @Override
        public void onReturnString(String result) throws RemoteException {

        }

        @Override
        public void onRaiseException(int code, String msg) throws RemoteException {

        }

        @Override
        public void onPrintResult(int code, String msg) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    };

    /**
     * 2.通过bindService去绑定服务
     */
    public void initSunMiK2MiniPrinter(Context context) {
        //bind service
        Intent intent = new Intent();
        intent.setPackage("woyou.aidlservice.jiuiv5");
        intent.setAction("woyou.aidlservice.jiuiv5.IWoyouService");
        // bindService only says whether the bind request was accepted. printer stays null until
        // onServiceConnected runs later, so commands sent right after this call are dropped.
        boolean isBinded = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        Log.e("SunMiK2MiniSDKPrinter", "是否绑定成功：  " + isBinded);

    }

    public void printLine() throws RemoteException {
        if (printer == null) {
            return;
        }
        printer.printText("\n", callback);
    }

    public void printText(String text) throws RemoteException {
        if (printer == null) {
            return;
        }
        // The text and the newline are sent as two calls, so a line is ended even when the text
        // has no line break of its own.
        printer.printText(text, callback);
        printer.printText("\n", callback);
    }

    public void cutPaper() throws RemoteException {
        if (printer == null) {
            return;
        }
        printer.cutPaper(callback);
    }

    public void printTab(String item1, String item2, String item3, String item4) throws RemoteException {
        if (printer == null) {
            return;
        }
        // Four columns with widths 16, 6, 6 and 6, which add up to 34, the length of the
        // printDottedLine rule. The first column uses alignment value 0 and the others use 1, the
        // same numbers as ALIGN_LEFT and ALIGN_CENTER. The following newline ends the row.
        printer.printColumnsText(
                new String[]{item1, item2, item3, item4}, new int[]{16, 6, 6, 6}, new int[]{0, 1, 1, 1}, callback);
        printer.printText("\n", callback);
    }

    public void setNormalFontSize() throws RemoteException {
        if (printer == null) {
            return;
        }
        printer.setFontSize(FONT_SIZE_NORMAL, callback);
    }

    public void setLargeFontSize() throws RemoteException {
        if (printer == null) {
            return;
        }
        printer.setFontSize(FONT_SIZE_LARGE, callback);
    }

    /**
     * 打印二维码  QRCode
     */
    public void printQRCode(String data) throws RemoteException {
        if (printer == null) {
            return;
        }
        // Every call passes the fixed values 8 and 3, so callers cannot change how the code is
        // rendered.
        printer.printQRCode(data, 8, 3, callback);
    }

    public void setPrintAlign(int align) throws RemoteException {
        if (printer == null) {
            return;
        }
        printer.setAlignment(align, callback);
    }

    /**
     * 获取打印机设备状态，结果为整型值，未连接服务时返回505
     */
    public int getPrintStatus() throws RemoteException {

        if (printer == null) {
            return 505;
        }
        // updatePrinterState is a direct remote call, so the status comes back as its return value
        // rather than through the callback.
        return printer.updatePrinterState();
    }

    /**
     * 打印后 恢复
     */
    public void reset() throws RemoteException {
        if (printer == null) {
            return;
        }
        printer.setFontSize(FONT_SIZE_NORMAL, callback);
        printer.setAlignment(ALIGN_LEFT, callback);
    }

    /**
     * 打印虚线
     */
    public void printDottedLine() throws RemoteException {
        // 34 dashes match the total printTab column width, so the rule spans the same width as a
        // table row.
        int textLen = 34;
        String dottedLine = "";
        for (int i = 0; i < textLen; i++) {
            dottedLine = dottedLine + "-";
        }
        // setNormalFontSize has its own null check, so nothing reaches the printer when the
        // service is not bound.
        setNormalFontSize();
        if (printer == null) {
            return;
        }
        printer.setAlignment(ALIGN_CENTER, callback);
        printer.printText(dottedLine + "\n", callback);
        // Puts alignment back to left after the centered rule, so later text is not centered.
        reset();
    }


}

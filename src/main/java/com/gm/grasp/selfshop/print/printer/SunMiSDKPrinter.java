/*
 * Singleton wrapper over the ExtPrinterService AIDL interface that offers the same commands as the
 * K2 Mini wrapper but calls the service without callbacks. initSunMiPrinter binds the service.
 * Until onServiceConnected stores the proxy, each print method does nothing and getPrintStatus
 * returns -1. Size is set through zoom factors, 1 for normal and 2 for double, and reset restores
 * zoom 1 and left alignment.
 */
package com.gm.grasp.selfshop.print.printer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.sunmi.extprinterservice.ExtPrinterService;

public class SunMiSDKPrinter {


    private static SunMiSDKPrinter sunMiSDKPrinter = new SunMiSDKPrinter();

    public static SunMiSDKPrinter getInstance() {
        return sunMiSDKPrinter;
    }


    public static int ALIGN_LEFT = 0;
    public static int ALIGN_CENTER = 1;
    public static int ALIGN_RIGHT = 2;
    private ExtPrinterService printer = null;
    /**
     * 1.创建ServiceConnection
     */
    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Only this callback changes the proxy; the other connection callbacks leave it as it
            // is.
            printer = ExtPrinterService.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }


        @Override
        public void onBindingDied(ComponentName name) {

        }

        @Override
        public void onNullBinding(ComponentName name) {

        }
    };

    /**
     * 2.通过bindService去绑定服务
     */
    public void initSunMiPrinter(Context context) {
        //bind service
        Intent intent = new Intent();
        intent.setPackage("com.sunmi.extprinterservice");
        intent.setAction("com.sunmi.extprinterservice.PrinterService");
        // The bind result is not checked. Binding completes later, so commands sent straight after
        // this call are dropped by the null checks.
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public void printLine() throws RemoteException {
        if (printer == null) {
            return;
        }
        printer.printText("\n");
    }

    public void printText(String text) throws RemoteException {
        if (printer == null) {
            return;
        }
        printer.printText(text);
        printer.printText("\n");
    }

    public void cutPaper() throws RemoteException {
        if (printer == null) {
            return;
        }
        // Every cut passes the fixed arguments 1 and 2.
        printer.cutPaper(1, 2);
    }

    public void printTab(String item1, String item2, String item3, String item4) throws RemoteException {
        if (printer == null) {
            return;
        }
        // Columns of 25, 8, 8 and 8, which add up to 49. The first column uses alignment value 0
        // and the others 1, the same numbers as ALIGN_LEFT and ALIGN_CENTER.
        printer.printColumnsText(
                new String[]{item1, item2, item3, item4}, new int[]{25, 8, 8, 8}, new int[]{0, 1, 1, 1});
        printer.printText("\n");
    }

    public void setNormalFontSize() throws RemoteException {
        if (printer == null) {
            return;
        }
        // Zoom 1,1 is the normal size that reset also restores; setLargeFontSize uses 2,2.
        printer.setFontZoom(1, 1);
    }

    public void setLargeFontSize() throws RemoteException {
        if (printer == null) {
            return;
        }
        printer.setFontZoom(2, 2);
    }

    /**
     * 打印二维码  QRCode
     */
    public void printQRCode(String data) throws RemoteException {
        if (printer == null) {
            return;
        }
        printer.printQrCode(data, 8, 3);
    }

    public void setPrintAlign(int align) throws RemoteException {
        if (printer == null) {
            return;
        }
        printer.setAlignMode(align);
    }

    /**
     * 获取打印机设备状态，结果为整型值，未连接服务时返回-1
     */
    public int getPrintStatus() throws RemoteException {

        if (printer == null) {
            return -1;
        }
        return printer.getPrinterStatus();
    }

    /**
     * 打印后 恢复
     */
    public void reset() throws RemoteException {
        if (printer == null) {
            return;
        }
        printer.setFontZoom(1, 1);
        printer.setAlignMode(ALIGN_LEFT);
    }

    /**
     * 打印虚线
     */
    public void printDottedLine() throws RemoteException {
        // 48 dashes at normal zoom, printed centered. reset then returns to zoom 1 and left
        // alignment.
        int textLen = 48;
        String dottedLine = "";
        for (int i = 0; i < textLen; i++) {
            dottedLine = dottedLine + "-";
        }
        setNormalFontSize();
        if (printer == null) {
            return;
        }
        printer.setAlignMode(ALIGN_CENTER);
        printer.printText(dottedLine + "\n");
        reset();
    }


}

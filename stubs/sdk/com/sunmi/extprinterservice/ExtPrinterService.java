/*
 * Stand-in for SunMi's external printer service interface (AIDL), which is not served. Only the members
 * this app calls. No SunMi device here, so no service binds and asInterface finds only a local
 * implementation handed to it.
 */
package com.sunmi.extprinterservice;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ExtPrinterService extends IInterface {
    String DESCRIPTOR = "com.sunmi.extprinterservice.ExtPrinterService";

    abstract class Stub extends android.os.Binder implements ExtPrinterService {
        public static ExtPrinterService asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ExtPrinterService ? (ExtPrinterService) local : null;
        }
    }

    int printText(String text) throws RemoteException;

    int cutPaper(int mode, int distance) throws RemoteException;

    int printColumnsText(String[] texts, int[] widths, int[] aligns) throws RemoteException;

    int setFontZoom(int horizontal, int vertical) throws RemoteException;

    int printQrCode(String data, int moduleSize, int errorLevel) throws RemoteException;

    int setAlignMode(int align) throws RemoteException;

    int getPrinterStatus() throws RemoteException;
}

/*
 * Stand-in for SunMi's built-in printer service interface (AIDL, woyou.aidlservice.jiuiv5), which is not
 * served. Only the members this app calls. No SunMi device here, so no service binds and asInterface
 * finds only a local implementation handed to it.
 */
package woyou.aidlservice.jiuiv5;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IWoyouService extends IInterface {
    String DESCRIPTOR = "woyou.aidlservice.jiuiv5.IWoyouService";

    abstract class Stub extends android.os.Binder implements IWoyouService {
        public static IWoyouService asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IWoyouService ? (IWoyouService) local : null;
        }
    }

    void printText(String text, ICallback callback) throws RemoteException;

    void cutPaper(ICallback callback) throws RemoteException;

    void printColumnsText(String[] texts, int[] widths, int[] aligns, ICallback callback) throws RemoteException;

    void setFontSize(float size, ICallback callback) throws RemoteException;

    void printQRCode(String data, int moduleSize, int errorLevel, ICallback callback) throws RemoteException;

    void setAlignment(int alignment, ICallback callback) throws RemoteException;

    int updatePrinterState() throws RemoteException;
}

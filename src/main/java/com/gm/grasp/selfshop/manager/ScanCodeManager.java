package com.gm.grasp.selfshop.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.KeyEvent;

/**
 * Reads barcodes from the scanner, which comes in two ways: as a keyboard (each character a key
 * press, Enter ends the code), fed in through readKeyEvent, and as the built-in scanner's broadcast,
 * received between registerScannerBroadcast and unregisterScannerBroadcast. Each complete code goes
 * to the listener once.
 */
public class ScanCodeManager {

    /** The broadcast of the built-in scanner and its extra holding the code. */
    public static final String ACTION_SCANNER_DATA = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";
    public static final String EXTRA_SCANNER_DATA = "data";

    /**
     * While a dialog reads the scanner itself, the screen behind it must not act on broadcast codes.
     */
    private static volatile boolean broadcastDispatchSuspended = false;

    public interface ScanCodeResultListener {
        void onScanFinish(String code);
    }

    private ScanCodeResultListener scanListener;
    private final StringBuilder buffer = new StringBuilder();
    /** Raw mode keeps every character the scanner types (codes with symbols); otherwise only letters and digits. */
    private boolean rawScanMode = false;
    private Context registeredContext;

    private final BroadcastReceiver scannerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (broadcastDispatchSuspended) {
                return;
            }
            String code = intent.getStringExtra(EXTRA_SCANNER_DATA);
            if (code != null) {
                dispatch(rawScanMode ? code : lettersAndDigits(code));
            }
        }
    };

    public static void suspendBroadcastDispatch() {
        broadcastDispatchSuspended = true;
    }

    public static void resumeBroadcastDispatch() {
        broadcastDispatchSuspended = false;
    }

    public ScanCodeResultListener getScanListener() {
        return scanListener;
    }

    public void setScanListener(ScanCodeResultListener scanListener) {
        this.scanListener = scanListener;
    }

    public void setRawScanMode(boolean rawScanMode) {
        this.rawScanMode = rawScanMode;
    }

    /**
     * Takes one key event of the keyboard scanner. Key-up and other non-character events are ignored;
     * Enter hands the characters gathered so far to the listener.
     */
    public void readKeyEvent(KeyEvent event) {
        if (event == null || event.getAction() != KeyEvent.ACTION_DOWN) {
            return;
        }
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            String code = buffer.toString();
            buffer.setLength(0);
            dispatch(code);
            return;
        }
        int c = event.getUnicodeChar(event.getMetaState());
        if (c == 0) {
            return;
        }
        if (rawScanMode || Character.isLetterOrDigit(c)) {
            buffer.append((char) c);
        }
    }

    public void registerScannerBroadcast(Context context) {
        if (registeredContext != null) {
            return;
        }
        IntentFilter filter = new IntentFilter(ACTION_SCANNER_DATA);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(scannerReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(scannerReceiver, filter);
        }
        registeredContext = context;
    }

    public void unregisterScannerBroadcast() {
        if (registeredContext == null) {
            return;
        }
        registeredContext.unregisterReceiver(scannerReceiver);
        registeredContext = null;
    }

    private void dispatch(String code) {
        if (code.isEmpty() || scanListener == null) {
            return;
        }
        scanListener.onScanFinish(code);
    }

    private static String lettersAndDigits(String code) {
        StringBuilder sb = new StringBuilder(code.length());
        for (int i = 0; i < code.length(); i++) {
            char ch = code.charAt(i);
            if (Character.isLetterOrDigit(ch)) {
                sb.append(ch);
            }
        }
        return sb.toString();
    }
}

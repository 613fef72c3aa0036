/*
 * Runs print jobs over one PrintSocketHolder, which the executor creates for either a network
 * address or a Bluetooth device. doPrinterRequest connects only when the holder has no stream,
 * then sends. The async variants run the same calls on a new thread and report through a listener
 * or callback. The synchronized methods serialise connecting, sending and closing on this
 * executor, so a close through it cannot cut into a send.
 */
package com.gm.grasp.selfshop.print.printexcuteter;

import android.bluetooth.BluetoothDevice;

import java.util.Collections;
import java.util.List;

/**
 * Sends print data over the link a PrintSocketHolder opens, connecting on the first request.
 * Results: 0 sent, otherwise the holder's error state.
 */
public class PrintExecutor {

    public interface OnPrintResultListener {
        void onResult(int resultCode);
    }

    public interface CloseSocketCallback {
        void onSuccess();

        void onError(String content);
    }

    private final PrintSocketHolder holder;
    private OnPrintResultListener onPrintResultListener;

    /**
     * @param paperWidth 58 or 80 (mm); the writer lays the data out for it
     */
    public PrintExecutor(String ip, int port, int paperWidth) {
        holder = new PrintSocketHolder(ip, port);
    }

    public PrintExecutor(BluetoothDevice device, int paperWidth) {
        holder = new PrintSocketHolder(device);
    }

    public void setOnStateChangedListener(PrintSocketHolder.OnStateChangedListener listener) {
        holder.setOnStateChangedListener(listener);
    }

    public void setOnPrintResultListener(OnPrintResultListener listener) {
        onPrintResultListener = listener;
    }

    public synchronized int doPrinterRequest(List<byte[]> data) {
        if (!holder.isSocketPrepared()) {
            int state = holder.createSocket();
            // A failed connect returns the holder's negative state (-2, -3 or -5), and nothing is
            // sent.
            if (state != PrintSocketHolder.STATE_0) {
                return state;
            }
        }
        return holder.send(data);
    }

    public void doPrinterRequestAsync(byte[] data) {
        new Thread(() -> {
            int result = doPrinterRequest(Collections.singletonList(data));
            if (onPrintResultListener != null) {
                onPrintResultListener.onResult(result);
            }
        }).start();
    }

    public synchronized int closeSocket() {
        return holder.closeSocket();
    }

    public void asyncCloseSocket(CloseSocketCallback callback) {
        new Thread(() -> {
            // Only 0 counts as closed; the holder returns -1 when either socket failed to close.
            if (closeSocket() == 0) {
                callback.onSuccess();
            } else {
                callback.onError("关闭打印机连接失败");
            }
        }).start();
    }
}

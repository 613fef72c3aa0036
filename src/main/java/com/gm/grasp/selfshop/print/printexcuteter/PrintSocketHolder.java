/*
 * Opens and holds one printer connection, either Bluetooth RFCOMM to the device or TCP to ip:port,
 * and writes print data to its stream. A non-null device always takes precedence over the address.
 * createSocket reports STATE_1, then STATE_2 once connected, then STATE_0 when the stream is
 * ready, or a negative error. A failure after the address check closes what was opened. send
 * expects createSocket to have returned STATE_0 first.
 */
package com.gm.grasp.selfshop.print.printexcuteter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.gm.grasp.selfshop.print.BLEManager;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;

/**
 * Holds the link to a printer: a TCP socket to ip:port or a Bluetooth serial (SPP) socket, and
 * its output stream. Reports its states to the listener.
 */
public class PrintSocketHolder {

    /**
     * 连接成功
     */
    public static final int STATE_0 = 0;
    /**
     * 开始连接
     */
    public static final int STATE_1 = 1;
    /**
     * 已连接，获取输出流
     */
    public static final int STATE_2 = 2;
    /**
     * 没有打印机（地址为空或蓝牙设备为空）
     */
    public static final int ERROR_2 = -2;
    /**
     * 连接失败
     */
    public static final int ERROR_3 = -3;
    /**
     * 发送失败
     */
    public static final int ERROR_4 = -4;
    /**
     * 获取输出流失败
     */
    public static final int ERROR_5 = -5;

    /**
     * Milliseconds; applies to the TCP connect only.
     */
    private static final int CONNECT_TIMEOUT = 5000;

    public interface OnStateChangedListener {
        void onStateChanged(int state);
    }

    private String ip;
    private int port;
    private BluetoothDevice device;
    private Socket socket;
    private BluetoothSocket bluetoothSocket;
    private OutputStream out;
    private OnStateChangedListener listener;

    public PrintSocketHolder(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    public PrintSocketHolder(BluetoothDevice device) {
        this.device = device;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Readiness is judged by the stream alone, which is set as the last step of a successful
     * connect and cleared first on close.
     */
    public boolean isSocketPrepared() {
        return out != null;
    }

    /**
     * Opens the link. Returns STATE_0 or an error state.
     */
    public int createSocket() {
        onStateChanged(STATE_1);
        // With neither a device nor a non-empty address, nothing is opened and ERROR_2 follows
        // STATE_1.
        if (device == null && (ip == null || ip.isEmpty())) {
            onStateChanged(ERROR_2);
            return ERROR_2;
        }
        try {
            if (device != null) {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter != null) {
                    // An ongoing Bluetooth discovery scan slows an RFCOMM connect, so it is
                    // cancelled first.
                    adapter.cancelDiscovery();
                }
                bluetoothSocket = device.createRfcommSocketToServiceRecord(BLEManager.MY_UUID);
                bluetoothSocket.connect();
            } else {
                socket = new Socket();
                socket.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Drops the socket that failed, so the next createSocket builds a new one.
            closeSocket();
            onStateChanged(ERROR_3);
            return ERROR_3;
        }
        onStateChanged(STATE_2);
        try {
            out = device != null ? bluetoothSocket.getOutputStream() : socket.getOutputStream();
        } catch (IOException e) {
            e.printStackTrace();
            closeSocket();
            onStateChanged(ERROR_5);
            return ERROR_5;
        }
        onStateChanged(STATE_0);
        return STATE_0;
    }

    /**
     * Writes the chunks in order. Returns STATE_0 or ERROR_4; the link is closed on an error.
     */
    public int send(List<byte[]> data) {
        try {
            for (byte[] chunk : data) {
                // Chunks go out in list order and are flushed once after the last; an empty list
                // only flushes.
                out.write(chunk);
            }
            out.flush();
            return STATE_0;
        } catch (IOException e) {
            e.printStackTrace();
            // A write failure closes the link, so the next doPrinterRequest reconnects before
            // sending.
            closeSocket();
            return ERROR_4;
        }
    }

    /**
     * Returns 0 when closed, -1 when closing failed.
     */
    public int closeSocket() {
        // Each socket is closed in its own try, so a failure on one still closes the other; either
        // failure sets the result to -1.
        int result = 0;
        out = null;
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            result = -1;
        }
        try {
            if (bluetoothSocket != null) {
                bluetoothSocket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            result = -1;
        }
        // References are dropped whatever the close outcome, so a second call touches nothing and
        // returns 0.
        socket = null;
        bluetoothSocket = null;
        return result;
    }

    private void onStateChanged(int state) {
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }
}

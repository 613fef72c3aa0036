/*
 * Wraps the default Bluetooth adapter to switch the radio on or off, list paired devices and run
 * discovery. The methods that use the adapter field return false or an empty list when it is null,
 * except stopScanDevices. A main-thread handler stops discovery when it gets a WHAT_STOP_SCAN
 * message.
 */
package com.gm.grasp.selfshop.print;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * 蓝牙操作的管理类
 * 包括对手机自带的蓝牙进行开、关、扫描、查看列表等操作
 */
public class BLEManager {

    /**
     * The message code the handler matches to stop discovery; any other code is ignored.
     */
    private static final int WHAT_STOP_SCAN = 1024;

    /**
     * 蓝牙串口服务的 UUID
     */
    public static final UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    //蓝牙适配器
    private BluetoothAdapter bluetoothAdapter;

    //5.0之前的扫描回调接口
    private BluetoothAdapter.LeScanCallback leScanCallback;

    //5.0之后的扫描回调接口
    private ScanCallback scanCallback;

    /**
     * Bound to the main looper, so the stop runs on the main thread whichever thread sends the
     * message. The null check guards stopScanDevices, which has no check of its own.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_STOP_SCAN:
                    if (bluetoothAdapter != null) {
                        stopScanDevices();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The adapter stays null on hardware without Bluetooth, and the other methods test for that.
     */
    public BLEManager() {
        //获取蓝牙适配器
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * 判断设备是否支持蓝牙
     *
     * @return true：支持 false：不支持
     */
    public static boolean isBluetoothSupported() {
        // Looks the adapter up again, so this works without building a manager.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter != null;
    }

    /**
     * 当前蓝牙是否打开
     *
     * @return 打开与否
     */
    public boolean isOpen() {
        if (bluetoothAdapter != null) {
            return bluetoothAdapter.isEnabled();
        }
        return false;
    }

    /**
     * 打开蓝牙（静默打开）
     *
     * @return 操作与否
     */
    public boolean openBLE() {
        if (bluetoothAdapter != null) {
            //如果当前蓝牙没有打开，则打开蓝牙
            if (!bluetoothAdapter.isEnabled()) {
                // enable() only starts switching the radio on and returns at once, so isOpen can
                // still be false right after a true result.
                return bluetoothAdapter.enable();
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 打开蓝牙（弹出对话框打开的方式）
     *
     * @param activity 发起请求的界面
     */
    public void openBLEFromActivity(Activity activity, int requestCode) {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // The user's answer arrives in the activity's onActivityResult with this requestCode; this
        // method never touches the adapter field.
        activity.startActivityForResult(enableBtIntent, requestCode);
    }

    /**
     * 关闭蓝牙（静默关闭）
     *
     * @return 操作与否
     */
    public boolean closeBLE() {
        if (bluetoothAdapter != null) {
            //如果蓝牙处于可用状态，则关闭
            if (bluetoothAdapter.isEnabled()) {
                // Like enable(), disable() returns before the radio is actually off, and an
                // adapter that is already off counts as success.
                return bluetoothAdapter.disable();
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 返回已配对的蓝牙设备集合
     *
     * @return 已配对设备集合
     */
    public List<BluetoothDevice> getDeviceList() {
        List<BluetoothDevice> devices = new ArrayList<>();
        if (bluetoothAdapter == null) {
            return devices;
        }
        // The bonded set is copied into a new list, which is empty, never null, when there is no
        // adapter or nothing is paired.
        Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
        if (bondedDevices != null && !bondedDevices.isEmpty()) {
            for (BluetoothDevice device : bondedDevices) {
                devices.add(device);
            }
        }
        return devices;
    }

    /**
     * 开始扫描蓝牙设备
     *
     * @return 操作与否
     */
    public boolean startScanDevices() {
        if (bluetoothAdapter != null) {
            // Starts classic discovery, with found devices announced through
            // BluetoothDevice.ACTION_FOUND broadcasts; false means discovery did not start.
            return bluetoothAdapter.startDiscovery();
        }
        return false;
    }

    /**
     * 停止扫描蓝牙设备
     */
    public void stopScanDevices() {
        // On a device without Bluetooth this throws NullPointerException, which is why the handler
        // checks the adapter first.
        bluetoothAdapter.cancelDiscovery();
    }

    /**
     * 通过蓝牙设备进行连接
     *
     * @param device
     */
    public void connectDevice(BluetoothDevice device) {
    }

}

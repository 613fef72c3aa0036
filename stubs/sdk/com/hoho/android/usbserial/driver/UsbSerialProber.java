/*
 * Stand-in for usb-serial-for-android's UsbSerialProber (com.hoho.android.usbserial.driver), which is
 * not served. Only what print/usb (the USB scale reader) calls. Every attached device that has a bulk
 * IN endpoint is offered as a serial device with one port; the caller picks it by vendor and product id.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.List;

public class UsbSerialProber {

    private static final UsbSerialProber DEFAULT_PROBER = new UsbSerialProber();

    public static UsbSerialProber getDefaultProber() {
        return DEFAULT_PROBER;
    }

    public List<UsbSerialDriver> findAllDrivers(UsbManager usbManager) {
        List<UsbSerialDriver> drivers = new ArrayList<>();
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            if (UsbSerialPort.findInterface(device, UsbConstants.USB_DIR_IN) != null) {
                drivers.add(new UsbSerialDriver(device));
            }
        }
        return drivers;
    }
}

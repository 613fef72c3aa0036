/*
 * Passes PrinterWriter80mm's widths to the USB writer so both routes lay out alike. Construction
 * already sends the ESC @ reset over USB and throws IOException if that transfer fails.
 */
package com.gm.grasp.selfshop.print.usbprintexcuteter;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

import com.gm.grasp.selfshop.print.printexcuteter.PrinterWriter80mm;

import java.io.IOException;

/**
 * 80 mm paper over USB, laid out as PrinterWriter80mm.
 */
public class UsbPrinterWriter80mm extends UsbPrinterWriter {
    public UsbPrinterWriter80mm(UsbDeviceConnection connection, UsbEndpoint endpoint) throws IOException {
        super(connection, endpoint, PrinterWriter80mm.LINE_WIDTH, PrinterWriter80mm.DRAWING_WIDTH);
    }
}

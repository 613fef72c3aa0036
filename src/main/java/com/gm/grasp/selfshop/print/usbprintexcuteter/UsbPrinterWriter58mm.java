/*
 * Passes PrinterWriter58mm's widths to the USB writer so both routes lay out alike. Construction
 * already sends the ESC @ reset over USB and throws IOException if that transfer fails.
 */
package com.gm.grasp.selfshop.print.usbprintexcuteter;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

import com.gm.grasp.selfshop.print.printexcuteter.PrinterWriter58mm;

import java.io.IOException;

/**
 * 58 mm paper over USB, laid out as PrinterWriter58mm.
 */
public class UsbPrinterWriter58mm extends UsbPrinterWriter {
    public UsbPrinterWriter58mm(UsbDeviceConnection connection, UsbEndpoint endpoint) throws IOException {
        super(connection, endpoint, PrinterWriter58mm.LINE_WIDTH, PrinterWriter58mm.DRAWING_WIDTH);
    }
}

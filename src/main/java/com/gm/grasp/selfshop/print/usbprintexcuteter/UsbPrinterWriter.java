package com.gm.grasp.selfshop.print.usbprintexcuteter;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

import com.gm.grasp.selfshop.print.printexcuteter.PrinterWriter;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A PrinterWriter that sends each command at once as a bulk transfer to the printer's USB OUT
 * endpoint, so nothing is kept to flush.
 */
public abstract class UsbPrinterWriter extends PrinterWriter {

    private static final int TIMEOUT = 3000;
    /**
     * Largest bulk transfer Android takes in one call.
     */
    private static final int MAX_TRANSFER = 16384;

    private final UsbDeviceConnection connection;

    protected UsbPrinterWriter(UsbDeviceConnection connection, UsbEndpoint endpoint, int lineWidth, int drawingWidth) throws IOException {
        super(new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                write(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] data, int offset, int length) throws IOException {
                int end = offset + length;
                while (offset < end) {
                    int sent = connection.bulkTransfer(endpoint, data, offset, Math.min(MAX_TRANSFER, end - offset), TIMEOUT);
                    if (sent < 0) {
                        throw new IOException("USB打印机发送失败");
                    }
                    offset += sent;
                }
            }
        }, lineWidth, drawingWidth);
        this.connection = connection;
    }

    public void close() {
        connection.close();
    }
}

/*
 * Stand-in for usb-serial-for-android's UsbSerialPort (com.hoho.android.usbserial.driver), which is not
 * served. A serial port on the device's bulk endpoints: open claims the interface, setParameters sends
 * the USB CDC SET_LINE_CODING request, read waits for the bytes the device sends on its IN endpoint.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbRequest;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.TimeoutException;

public class UsbSerialPort {

    public static final int PARITY_NONE = 0;

    private static final int SET_LINE_CODING = 0x20;
    private static final int REQUEST_TYPE_CLASS_INTERFACE_OUT = 0x21;

    private final UsbDevice device;
    private UsbDeviceConnection connection;
    private UsbInterface usbInterface;
    private UsbRequest readRequest;

    UsbSerialPort(UsbDevice device) {
        this.device = device;
    }

    /**
     * The interface holding the first bulk endpoint of this direction, or null.
     */
    static UsbInterface findInterface(UsbDevice device, int direction) {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface candidate = device.getInterface(i);
            if (bulkEndpoint(candidate, direction) != null) {
                return candidate;
            }
        }
        return null;
    }

    private static UsbEndpoint bulkEndpoint(UsbInterface usbInterface, int direction) {
        for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
            UsbEndpoint endpoint = usbInterface.getEndpoint(i);
            if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && endpoint.getDirection() == direction) {
                return endpoint;
            }
        }
        return null;
    }

    public void open(UsbDeviceConnection connection) throws IOException {
        usbInterface = findInterface(device, UsbConstants.USB_DIR_IN);
        if (usbInterface == null || !connection.claimInterface(usbInterface, true)) {
            throw new IOException("Could not claim the serial interface");
        }
        readRequest = new UsbRequest();
        if (!readRequest.initialize(connection, bulkEndpoint(usbInterface, UsbConstants.USB_DIR_IN))) {
            throw new IOException("Could not set up reading");
        }
        this.connection = connection;
    }

    /**
     * @param stopBits 1 or 2
     * @param parity   PARITY_NONE
     */
    public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
        byte[] lineCoding = {
                (byte) baudRate, (byte) (baudRate >> 8), (byte) (baudRate >> 16), (byte) (baudRate >> 24),
                (byte) (stopBits == 2 ? 2 : 0), (byte) parity, (byte) dataBits};
        // Sent to interface 0, the communication interface of a CDC device
        if (connection.controlTransfer(REQUEST_TYPE_CLASS_INTERFACE_OUT, SET_LINE_CODING, 0, 0,
                lineCoding, lineCoding.length, 5000) < 0) {
            throw new IOException("Setting the line coding failed");
        }
    }

    /**
     * Reads what the device sends into dest, waiting up to timeout ms. Returns the count read, 0 on
     * timeout.
     */
    public int read(byte[] dest, int timeout) throws IOException {
        ByteBuffer buffer = ByteBuffer.wrap(dest);
        if (!readRequest.queue(buffer)) {
            throw new IOException("Queueing the read failed");
        }
        try {
            if (connection.requestWait(timeout) == null) {
                throw new IOException("Reading failed");
            }
        } catch (TimeoutException e) {
            readRequest.cancel();
            return 0;
        }
        return buffer.position();
    }

    public void close() throws IOException {
        if (readRequest != null) {
            readRequest.close();
            readRequest = null;
        }
        if (connection != null) {
            connection.releaseInterface(usbInterface);
            connection = null;
        }
    }
}

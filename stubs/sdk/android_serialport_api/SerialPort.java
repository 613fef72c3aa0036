/*
 * Stand-in for android_serialport_api.SerialPort (a JNI library that opens a tty device; not served).
 * Instead of the tty it connects to a loopback TCP port: the system property "serialport.<path>"
 * (e.g. -Dserialport./dev/ttyHSL1=47001) gives the port on 127.0.0.1 where the device stand-in
 * (stubs.spp.SppDevice) listens. A path without a port fails like a missing device. Baud rate and
 * flags are not used by the link.
 */
package android_serialport_api;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;

public class SerialPort {

    private final Socket socket;

    public SerialPort(String path, int baudrate, int flags) throws IOException {
        String port = System.getProperty("serialport." + path);
        if (port == null) {
            throw new IOException("No such device: " + path);
        }
        socket = new Socket(InetAddress.getLoopbackAddress(), Integer.parseInt(port));
    }

    public InputStream getInputStream() throws IOException {
        return socket.getInputStream();
    }

    public OutputStream getOutputStream() throws IOException {
        return socket.getOutputStream();
    }

    public void close() throws IOException {
        socket.close();
    }
}

/*
 * Stand-in for a network receipt printer (ESC/POS over raw TCP, usually port 9100), which can't be had
 * here. Listens on a loopback port and keeps the bytes of each connection; a connection closed by the
 * app is one job, so tests and runs can read the receipt the app sent.
 * By hand: java -cp stubs/server/target/classes stubs.printer.NetworkPrinter [port]  (default 9100)
 * prints each job's text (GBK) as it arrives.
 */
package stubs.printer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class NetworkPrinter implements AutoCloseable {

    private final ServerSocket server;
    private final BlockingQueue<byte[]> jobs = new LinkedBlockingQueue<>();

    /** Port 0 takes a free port; see port(). */
    public NetworkPrinter(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::accept, "network-printer");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    /** The bytes of the next finished job, or null if none finishes within the time. */
    public byte[] awaitJob(long timeoutMillis) throws InterruptedException {
        return jobs.poll(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread reader = new Thread(() -> receive(socket), "network-printer-job");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void receive(Socket socket) {
        ByteArrayOutputStream job = new ByteArrayOutputStream();
        try (Socket s = socket; InputStream in = s.getInputStream()) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                job.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // a reset link ends the job with what arrived
        }
        jobs.add(job.toByteArray());
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    public static void main(String[] args) throws Exception {
        NetworkPrinter printer = new NetworkPrinter(args.length > 0 ? Integer.parseInt(args[0]) : 9100);
        System.out.println("network printer on 127.0.0.1:" + printer.port());
        while (true) {
            byte[] job = printer.awaitJob(Long.MAX_VALUE);
            System.out.println("---- job, " + job.length + " bytes ----");
            System.out.println(new String(job, Charset.forName("GBK")));
        }
    }
}

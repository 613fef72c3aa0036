/*
 * Stand-in for the serial-port card payment device ("消费机") that pay/spp_pay talks to. It replaces the
 * device at the far end of the serial line: it listens on a loopback TCP port, which the SerialPort
 * stand-in (stubs/sdk/android_serialport_api) connects to in place of the tty.
 * Frames both ways: 0xBF | content length (2 bytes, big-endian) | function | JSON (UTF-8) | CRC16-Modbus
 * (low byte first) over all bytes before it. A frame with a bad CRC is dropped unanswered.
 * Requests and replies: 0xA1 pay -> 0xB1 verify result, then 0xB2 pay result once a card is tapped;
 * 0xA2 query -> 0xB3 order state; 0xA3 cancel -> 0xB4 cancel result. Order states: 1 paying, 2 paid,
 * 3 cancelled, 4 failed.
 * By hand: java stubs.spp.SppDevice [port [card balance in fen]]; each Enter taps a card.
 */
package stubs.spp;

import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SppDevice {

    static final int RH = 0xBF;
    static final int PAY = 0xA1, QUERY = 0xA2, CANCEL = 0xA3;
    static final int PAY_VERIFY_REPLY = 0xB1, PAY_REPLY = 0xB2, QUERY_REPLY = 0xB3, CANCEL_REPLY = 0xB4;
    static final int PAYING = 1, PAY_OK = 2, CANCELLED = 3, PAY_FAIL = 4;

    /** What the device reads from a request body. */
    static class Request {
        String orderNo;
        int orderAmount;
    }

    static class Order {
        String orderNo;
        int orderAmount;
        int status;
    }

    private final Gson gson = new Gson();
    private final ServerSocket server;
    private final Map<String, Order> orders = new HashMap<>();
    private Order waiting;          // order shown on the device, waiting for a card
    private OutputStream out;       // the line to the app
    private boolean corruptNext;
    private boolean splitNext;

    public SppDevice(int port) throws IOException {
        server = new ServerSocket(port, 1, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "spp-device");
        thread.setDaemon(true);
        thread.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public void close() throws IOException {
        server.close();
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                synchronized (this) {
                    out = socket.getOutputStream();
                }
                DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
                while (true) {
                    if (in.readUnsignedByte() != RH) continue;
                    int length = in.readUnsignedShort();
                    int fun = in.readUnsignedByte();
                    byte[] content = new byte[length];
                    in.readFully(content);
                    int crc = in.readUnsignedByte() | in.readUnsignedByte() << 8;
                    byte[] frame = frame(fun, content);
                    if (crc(frame, frame.length - 2) != crc) {
                        System.out.println("spp-device: bad CRC, frame dropped");
                        continue;
                    }
                    handle(fun, new String(content, StandardCharsets.UTF_8));
                }
            } catch (IOException e) {
                // line closed: wait for the next connection
            }
        }
    }

    private synchronized void handle(int fun, String json) throws IOException {
        System.out.println("spp-device <- " + Integer.toHexString(fun) + " " + json);
        Request request = gson.fromJson(json, Request.class);
        Order order = request.orderNo == null ? null : orders.get(request.orderNo);
        if (fun == PAY) {
            if (request.orderNo == null || request.orderNo.isEmpty() || request.orderAmount <= 0) {
                reply(PAY_VERIFY_REPLY, 400, request.orderNo, "订单数据错误");
            } else if (order != null && order.status == PAY_OK) {
                reply(PAY_VERIFY_REPLY, 400, request.orderNo, "订单已支付");
            } else {
                order = new Order();
                order.orderNo = request.orderNo;
                order.orderAmount = request.orderAmount;
                order.status = PAYING;
                orders.put(order.orderNo, order);
                waiting = order;
                reply(PAY_VERIFY_REPLY, 200, order.orderNo, "请刷卡");
            }
        } else if (fun == QUERY) {
            if (order == null) {
                reply(QUERY_REPLY, 404, request.orderNo, "订单不存在");
            } else {
                Map<String, Object> body = body(200, order.orderNo, "查询成功");
                body.put("orderStatus", order.status);
                send(QUERY_REPLY, body);
            }
        } else if (fun == CANCEL) {
            if (order == null) {
                reply(CANCEL_REPLY, 404, request.orderNo, "订单不存在");
            } else if (order.status != PAYING) {
                reply(CANCEL_REPLY, 400, order.orderNo, order.status == PAY_OK ? "订单已支付，不能取消" : "订单已结束");
            } else {
                order.status = CANCELLED;
                if (waiting == order) waiting = null;
                reply(CANCEL_REPLY, 200, order.orderNo, "取消成功");
            }
        }
    }

    /**
     * A card with the given balance (fen) is tapped: the waiting order is paid, or fails when the
     * balance is short. Returns false when no order is waiting.
     */
    public synchronized boolean tapCard(int balance) throws IOException {
        Order order = waiting;
        if (order == null) return false;
        waiting = null;
        if (balance >= order.orderAmount) {
            order.status = PAY_OK;
            reply(PAY_REPLY, 200, order.orderNo, "支付成功");
        } else {
            order.status = PAY_FAIL;
            reply(PAY_REPLY, 401, order.orderNo, "余额不足");
        }
        return true;
    }

    /** Line noise: the next reply goes out with a wrong CRC. */
    public synchronized void corruptNextReply() {
        corruptNext = true;
    }

    /** A slow line: the next reply's first 10 bytes reach the app before the rest. */
    public synchronized void splitNextReply() {
        splitNext = true;
    }

    private Map<String, Object> body(int code, String orderNo, String mes) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("orderNo", orderNo);
        body.put("mes", mes);
        return body;
    }

    private void reply(int fun, int code, String orderNo, String mes) throws IOException {
        send(fun, body(code, orderNo, mes));
    }

    private void send(int fun, Map<String, Object> body) throws IOException {
        String json = gson.toJson(body);
        System.out.println("spp-device -> " + Integer.toHexString(fun) + " " + json);
        byte[] frame = frame(fun, json.getBytes(StandardCharsets.UTF_8));
        int crc = crc(frame, frame.length - 2);
        if (corruptNext) {
            crc ^= 0xFFFF;
            corruptNext = false;
        }
        frame[frame.length - 2] = (byte) crc;
        frame[frame.length - 1] = (byte) (crc >> 8);
        if (out == null) return;
        int from = 0;
        if (splitNext) {
            splitNext = false;
            out.write(frame, 0, 10);
            out.flush();
            pause();
            from = 10;
        }
        out.write(frame, from, frame.length - from);
        out.flush();
        // the app's reader adds each read to one frame until it checks, so frames are kept apart
        pause();
    }

    private static void pause() {
        try {
            Thread.sleep(30);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Header and content, with room for the CRC. */
    private static byte[] frame(int fun, byte[] content) {
        byte[] frame = new byte[4 + content.length + 2];
        frame[0] = (byte) RH;
        frame[1] = (byte) (content.length >> 8);
        frame[2] = (byte) content.length;
        frame[3] = (byte) fun;
        System.arraycopy(content, 0, frame, 4, content.length);
        return frame;
    }

    /** CRC16-Modbus of the first n bytes. */
    static int crc(byte[] bytes, int n) {
        int crc = 0xFFFF;
        for (int i = 0; i < n; i++) {
            crc ^= bytes[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
            }
        }
        return crc;
    }

    public static void main(String[] args) throws IOException {
        SppDevice device = new SppDevice(args.length > 0 ? Integer.parseInt(args[0]) : 47001);
        int balance = args.length > 1 ? Integer.parseInt(args[1]) : 100000;
        System.out.println("spp-device on 127.0.0.1:" + device.getPort() + "; Enter taps a card of " + balance + " fen");
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        while (console.readLine() != null) {
            System.out.println(device.tapCard(balance) ? "card tapped" : "no order waiting");
        }
    }
}

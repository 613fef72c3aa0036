/*
 * Wraps one serial port: openSerialPort opens the device, takes its streams and starts a
 * ReadThread that loops until threadStatus becomes true. The send methods write raw bytes to the
 * port. The byte overload reopens the port when no reader was ever started, and flags a new
 * request so the reader drops bytes left from earlier replies. The reader appends chunks of up to
 * 32 bytes to a 2048-byte buffer and passes a frame to the DataCallBack once the header and check
 * code verify, or reports read errors there. closeSerialPort closes the streams and port and tells
 * the reader to stop.
 */
package com.gm.grasp.selfshop.pay.spp_pay;

import android_serialport_api.SerialPort;

import com.gm.grasp.selfshop.manager.DataManager;
import com.gm.grasp.selfshop.pay.spp_pay.util.CommonUtil;
import com.gm.grasp.selfshop.pay.spp_pay.util.ReceivedDataUtil;
import com.gm.grasp.selfshop.utils.CrashReportUtilsKt;
import com.tencent.bugly.crashreport.BuglyLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class SerialPortUtils {

    private final String TAG = "SerialPortUtils";
    /**
     * Used by the byte send overload when DataManager has no serial port setting.
     */
    private String path = "/dev/ttyHSL1";// 默认串口

    public SerialPort serialPort = null;
    public InputStream inputStream = null;
    public OutputStream outputStream = null;
    /**
     * The sense is inverted: false keeps ReadThread looping, openSerialPort clears it and
     * closeSerialPort sets it.
     */
    public volatile boolean threadStatus;  // 线程状态，为了安全终止线程
    /**
     * May stay null; every use below checks for null first.
     */
    DataCallBack dataCallBack;
    private Thread thread;           // 读取串口线程
    public boolean serialPortStatus = false; // 串口状态是否可用
    /**
     * The last payload sent, kept as text.
     */
    public String data;
    
    /**
     * 是否是新的请求 —— 每次发送新数据前都标记为true，读取线程据此清空已缓存的数据
     * */
    private volatile boolean isNewRequest = true;

    /**
     * 打开串口
     *
     * @param port     串口路径
     * @param baudRate 波特率
     */
    public SerialPort openSerialPort(String port, int baudRate) {
        // serialPortStatus, the streams and the reader are set only after the SerialPort
        // constructor succeeds; if it throws, the current serialPort field is returned unchanged,
        // null on a first attempt.
        try {
            // 根据串口号和波特率打开串口
            serialPort = new SerialPort(port, baudRate, 0);
            serialPortStatus = true;
            // Must be false before the thread starts, or the read loop exits at once.
            threadStatus = false;

            inputStream = serialPort.getInputStream();
            outputStream = serialPort.getOutputStream();
            // 开始接收数据
            thread = new ReadThread();
            thread.start();
        } catch (IOException e) {
            BuglyLog.e(TAG, "openSerialPort: 打开串口异常：" + e.toString());
            return serialPort;
        }

        BuglyLog.d(TAG, "openSerialPort: 打开串口");
        return serialPort;
    }

    /**
     * 关闭串口
     */
    public void closeSerialPort() {
        // The flag only stops the reader when its loop condition is next checked, which happens
        // after a blocked read returns.
        try {

            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
            serialPortStatus = false;
            threadStatus = true;   // 关闭线程
            if (serialPort != null) {
                serialPort.close();
            }
        } catch (IOException e) {
            BuglyLog.e(TAG, "closeSerialPort: 关闭串口异常：" + e.toString());
            return;
        }
        BuglyLog.d(TAG, "closeSerialPort: 关闭串口成功");

    }
    /**
     * Encodes as UTF-8; an empty string writes nothing; it does not set isNewRequest, and
     * outputStream must already be open.
     */
    public void sendSerialPort(String sendData) {
        BuglyLog.e(TAG, "sendSerialPort: 发送数据");
        try {
            byte[] sendData1 = sendData.getBytes(StandardCharsets.UTF_8);
            data = new String(sendData1);
            if (sendData1.length > 0) {
                BuglyLog.e(TAG, "sendSerialPort发送数据：" + CommonUtil.byteToString(sendData1).toLowerCase());
                outputStream.write(sendData1);
                outputStream.flush();
                BuglyLog.e(TAG, "sendSerialPort: 串口数据发送成功");
            }
        } catch (IOException e) {
            BuglyLog.e(TAG, "sendSerialPort: 串口数据发送失败：" + e.toString());
        }
    }

    public void sendSerialPort(byte[] sendData) {
        
        // thread is null only when openSerialPort never got past the SerialPort constructor; the
        // port is then reopened at 9600 baud.
        if (thread == null){
            try {
                //如果线程被回收，重新开启新线程
                BuglyLog.e(TAG, "线程被回收，重新开启新线程");
                openSerialPort(DataManager.INSTANCE.getSerialPortData() == null ? path : DataManager.INSTANCE.getSerialPortData().getSerialPortNote(), 9600);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        
        BuglyLog.e(TAG, "sendSerialPort: 发送数据");
        try {
            data = new String(sendData);
            if (sendData.length > 0) {
                BuglyLog.e(TAG, "sendSerialPort发送数据：" + CommonUtil.byteToString(sendData).toLowerCase());
                // Opening failed, so the error goes to the callback instead of a write.
                if (outputStream == null){
                    if (dataCallBack != null){
                        dataCallBack.onError("消费机连接出错");
                    }
                }else {
                    // Set before writing so the reader discards bytes buffered from any earlier
                    // reply.
                    isNewRequest = true;
                    outputStream.write(sendData);
                    outputStream.flush();
                    BuglyLog.e(TAG, "sendSerialPort: 串口数据发送成功");
                }
                
            }
        } catch (IOException e) {
            BuglyLog.e(TAG, "sendSerialPort: 串口数据发送失败：" + e.toString());
            CrashReportUtilsKt.sendCrashReport("SerialPortUtils  串口数据发送失败 " + e.toString());
        }
    }

    /**
     * Passes only when ReceivedDataUtil.rhVerify accepts the bytes and VerifyCode accepts them
     * with the length getLength reads from them.
     */
    private Boolean checkDataIsFinish(byte[] data) {
         
        //校验消息头
        if (!ReceivedDataUtil.rhVerify(data)) {
            return false;
        }
        //校验消息校验码
        int length = ReceivedDataUtil.getLength(data);
        if (ReceivedDataUtil.VerifyCode(data, length)) {
            return true;
        }
        return false;
    }


    private class ReadThread extends Thread {

        @Override
        public void run() {
            super.run();
            BuglyLog.e(TAG, "start receivedSerialPort进入线程run, threadStatus: " + threadStatus + "，线程： " + Thread.currentThread().getName());
            int size;
            byte[] buffer = new byte[2048];
            int allNum = 0;   // 已缓存的字节数
            while (!threadStatus) {
                BuglyLog.e(TAG, "receivedSerialPort进入线程run，线程： " + getName());
                //32 字节长的数组
                byte[] buffer32 = new byte[32];
                try {
                    // 每次最多读取32字节
                    size = inputStream.read(buffer32);
                    // Checked after read returns, so the chunk just read becomes the first bytes
                    // of the fresh buffer.
                    if (isNewRequest){
                        //清空上次读取的结果
                        buffer = new byte[2048];
                        isNewRequest = false;
                        allNum = 0;
                    }
                    // A negative size (end of stream) ends the reader loop.
                    if (size < 0) {
                        break;
                    }
                    if (size >= 0) {
                        // A chunk that would run past the 2048 bytes resets the buffer.
                        if (allNum + size > buffer.length) {
                            // 缓存已满仍未校验通过，丢弃已缓存的数据重新接收
                            BuglyLog.e(TAG, "receivedSerialPort:缓存已满，丢弃未完成的数据，allNum: " + allNum + "，线程： " + Thread.currentThread().getName());
                            // E.g. allNum 2030 plus size 32 gives 2062 > 2048, so the new chunk is
                            // stored from index 0.
                            allNum = 0;
                            buffer = new byte[2048];
                        }
                        // A read may return fewer than 32 bytes mid-reply, so the chunk goes right
                        // after the bytes already kept.
                        System.arraycopy(buffer32, 0, buffer, allNum, size);  // 追加到缓存中
                        
                        BuglyLog.e(TAG, "receivedSerialPort:size = " + size + "，线程： " + Thread.currentThread().getName());
                        BuglyLog.e(TAG, "receivedSerialPort:接收读取：" + CommonUtil.byteToString(buffer32).toLowerCase() + " ， allNum: " + allNum + "，线程： " + Thread.currentThread().getName());
                        // E.g. a 32-byte read then a 10-byte read: the first check sees 32 bytes
                        // and fails, allNum becomes 32, the second check sees all 42 bytes.
                        byte[] copyBytes = new byte[size + allNum];
                        System.arraycopy(buffer, 0, copyBytes, 0, copyBytes.length);

                        // Any read, short or full, may end a reply, so each is verified before
                        // waiting for more.
                        Boolean verifyResult = checkDataIsFinish(copyBytes);
                        if (!verifyResult) {
                            // 数据还不完整，保留缓存继续读取下一块
                            allNum = allNum + size;
                            continue;
                        }
                        // 发送包回传给应用层，和长度
                        BuglyLog.e(TAG, "receivedSerialPort:接收完成：" + CommonUtil.byteToString(copyBytes).toLowerCase() + " ， allNum: " + allNum + "，线程： " + Thread.currentThread().getName());
                        if (dataCallBack != null) {
                            dataCallBack.onDataReceived(copyBytes, copyBytes.length);
                        }
                        // Reset after delivery so the next frame starts at index 0.
                        allNum = 0;
                        buffer = new byte[2048];   // 清空上次的数据
                    }
                } catch (IOException e) {
                    // The loop ends here and the thread field stays set, so sendSerialPort does
                    // not reopen the port; only a new openSerialPort call restarts reading.
                    CrashReportUtilsKt.sendCrashReport("SerialPortUtils  数据读取异常 " + e.toString());
                    BuglyLog.e(TAG, "receivedSerialPort:数据读取异常：" + e.toString());
                    if (dataCallBack != null) {
                        dataCallBack.onError("数据读取异常");
                    }
                    break;
                }
            }

        }
    }

    /**
     * Replaces any earlier callback; it is read by both the reader thread and the sender.
     */
    public void setDataCallBack(DataCallBack dataCallBack) {
        this.dataCallBack = dataCallBack;
    }

    /**
     * 串口数据接收回调：一帧完整的数据及其长度，或读写出错的信息
     */
    public interface DataCallBack {
        void onDataReceived(byte[] buffer, int size);

        void onError(String msg);
    }
}

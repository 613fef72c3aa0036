/*
 * Sends requests to the device on the serial port and hands its replies back. send packs a
 * function code and a JSON body into a frame through SendDataUtil, and SerialPortUtils writes it.
 * Received bytes return through onDataReceived, which checks the frame and passes the content with
 * its FunEnum to the single result callback. One shared instance owns the port helper, and
 * setResultCallBack should be called before sending, because replies that arrive with no callback
 * are dropped.
 */
package com.gm.grasp.selfshop.pay.spp_pay;

import com.gm.grasp.selfshop.pay.spp_pay.callback.SPDataCallBack;
import com.gm.grasp.selfshop.pay.spp_pay.enums.FunEnum;
import com.gm.grasp.selfshop.pay.spp_pay.util.CommonUtil;
import com.gm.grasp.selfshop.pay.spp_pay.util.ReceivedDataUtil;
import com.gm.grasp.selfshop.pay.spp_pay.util.SendDataUtil;
import com.tencent.bugly.crashreport.BuglyLog;

/**
 * 消费机串口协议入口：把请求打包成帧发往串口，把收到的帧校验、解析后交给结果回调。
 * The port is opened by SerialPortUtils on the first send.
 */
public class SPP implements SerialPortUtils.DataCallBack {

    private final String TAG = "SPP";
    private static SPP instance;

    private final SerialPortUtils serialPortUtils = new SerialPortUtils();
    private SPDataCallBack resultCallBack;

    private SPP() {
        serialPortUtils.setDataCallBack(this);
    }

    /**
     * synchronized so that two threads calling at once cannot create two instances, each with its
     * own port helper.
     */
    public static synchronized SPP getInstance() {
        if (instance == null) {
            instance = new SPP();
        }
        return instance;
    }

    public void setResultCallBack(SPDataCallBack resultCallBack) {
        this.resultCallBack = resultCallBack;
    }

    /**
     * @param fun 功能码，见 FunEnum
     * @param obj 请求内容，以 JSON 发送
     */
    public void send(byte fun, Object obj) {
        serialPortUtils.sendSerialPort(new SendDataUtil().getSendData(fun, obj));
    }

    public void closeSerialPort() {
        serialPortUtils.closeSerialPort();
    }

    /**
     * A frame with a wrong header or verification code is dropped; the page's state queries
     * recover a lost reply.
     */
    @Override
    public void onDataReceived(byte[] buffer, int size) {
        // The length is read first because both VerifyCode and getContent take it.
        int length = ReceivedDataUtil.getLength(buffer);
        if (!ReceivedDataUtil.rhVerify(buffer) || !ReceivedDataUtil.VerifyCode(buffer, length)) {
            BuglyLog.e(TAG, "onDataReceived: 数据校验失败，丢弃：" + CommonUtil.byteToString(buffer));
            return;
        }
        // Byte 3 of the frame holds the function code; a code that FunEnum does not know is
        // ignored.
        FunEnum funEnum = FunEnum.getByValue(buffer[3]);
        if (funEnum == null || resultCallBack == null) {
            return;
        }
        resultCallBack.onSuccess(ReceivedDataUtil.getContent(buffer, length), funEnum);
    }

    @Override
    public void onError(String msg) {
        if (resultCallBack != null) {
            resultCallBack.onError(msg);
        }
    }
}

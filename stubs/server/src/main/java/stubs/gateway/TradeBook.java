/*
 * The trades one payment gateway stand-in keeps (GraspPayGateway, FuiouGateway, ChuangShiGateway): what the
 * scan-code gateways these replace (Grasp pay, Fuiou, ChuangShi) do with a payer's code.
 * - A payer's code is 18 digits of WeChat (10..15), Alipay (25..30) or UnionPay (62), or a face code the
 *   gateway issued; anything else, a used order number or an amount of 0 is refused.
 * - Above 1000.00 the payer must confirm with a password: the trade is in progress (USERPAYING) and settles
 *   to SUCCESS when it is next queried.
 * - A refund needs a settled trade and at most the amount not yet refunded; a fully refunded trade is REFUND.
 */
package stubs.gateway;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public class TradeBook {
    public static final long PASSWORD_ABOVE_FEN = 100000;

    public static class Trade {
        public String outTradeNo, tradeNo, authCode, channel, state;
        /** HuaBei instalment periods the payer chose ("" for none). */
        public String instalments = "";
        public long amountFen, refundedFen;
        public final Map<String, Long> refunds = new LinkedHashMap<>();
    }

    /** A refusal: the gateway's message for it. */
    public static class Refused extends RuntimeException {
        public Refused(String message) { super(message); }
    }

    private final String prefix;
    private final AtomicLong serial = new AtomicLong(System.currentTimeMillis() % 100000000L);
    private final Map<String, Trade> trades = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Set<String> faceCodes = Collections.synchronizedSet(new HashSet<>());

    public TradeBook(String prefix) { this.prefix = prefix; }

    public String nextSerial() { return prefix + serial.incrementAndGet(); }

    public void addFaceCode(String code) { faceCodes.add(code); }

    /** WECHAT, ALIPAY or UNIONPAY for a payer's code, null for one no wallet issues. */
    public String channelOf(String code) {
        if (code == null) return null;
        if (faceCodes.contains(code)) return code.startsWith("fp") ? "ALIPAY" : "WECHAT";
        if (!code.matches("\\d{18}")) return null;
        int p = Integer.parseInt(code.substring(0, 2));
        if (p >= 10 && p <= 15) return "WECHAT";
        if (p >= 25 && p <= 30) return "ALIPAY";
        if (p == 62) return "UNIONPAY";
        return null;
    }

    public synchronized Trade pay(String outTradeNo, String authCode, long amountFen) {
        if (outTradeNo == null || outTradeNo.isEmpty()) throw new Refused("订单号为空");
        if (trades.containsKey(outTradeNo)) throw new Refused("订单号重复");
        if (amountFen <= 0) throw new Refused("金额错误");
        String channel = channelOf(authCode);
        if (channel == null) throw new Refused("付款码无效");
        Trade t = new Trade();
        t.outTradeNo = outTradeNo;
        t.tradeNo = nextSerial();
        t.authCode = authCode;
        t.channel = channel;
        t.amountFen = amountFen;
        t.state = amountFen > PASSWORD_ABOVE_FEN ? "USERPAYING" : "SUCCESS";
        trades.put(outTradeNo, t);
        return t;
    }

    /** The trade as it stands; one in progress settles now. Null when unknown. */
    public synchronized Trade query(String outTradeNo) {
        Trade t = trades.get(outTradeNo);
        if (t != null && "USERPAYING".equals(t.state)) t.state = "SUCCESS";
        return t;
    }

    public synchronized Trade refund(String outTradeNo, String refundNo, long fen) {
        Trade t = trades.get(outTradeNo);
        if (t == null) throw new Refused("原订单不存在");
        if (!"SUCCESS".equals(t.state)) throw new Refused("订单状态不允许退款");
        if (refundNo == null || refundNo.isEmpty() || t.refunds.containsKey(refundNo)) throw new Refused("退款单号无效");
        if (fen <= 0 || fen > t.amountFen - t.refundedFen) throw new Refused("退款金额超出可退金额");
        t.refunds.put(refundNo, fen);
        t.refundedFen += fen;
        if (t.refundedFen == t.amountFen) t.state = "REFUND";
        return t;
    }

    /** The trade without settling it (for tests). */
    public Trade get(String outTradeNo) { return trades.get(outTradeNo); }
}

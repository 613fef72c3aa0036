/*
 * Stand-in for the ChuangShi scan-code gateway (gzp.echase.cn/api/chasepay/echasePay/) that pay/cs_pay
 * (CsPayManager, CsPayApi) calls. Written from those callers: POST pay, refund and tradeQuery under
 * /api/chasepay/echasePay/ take the JSON of PayReqParams, RefundReqParams and QueryRepParams (mch_id,
 * channel_no and sign required) and answer code "SUCCESS" (request handled) with trade_state SUCCESS,
 * PROCESSING (payer still paying), FAIL or REFUND, or code "FAIL" and a message. Trades are kept in a TradeBook.
 */
package stubs.gateway;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Answers the pay, tradeQuery and refund posts under PATH from a TradeBook, echoing mch_id and
 * answering code FAIL when mch_id, channel_no or sign is empty, or when a non-payment step is
 * refused or a number will not parse. A refused payment still answers code SUCCESS with
 * trade_state FAIL, and a trade that is still being paid shows as PROCESSING. Every reply carries
 * an empty sign.
 */
public class ChuangShiGateway extends GatewayServer {
    public static final String PATH = "/api/chasepay/echasePay/";
    private static final Gson GSON = new Gson();
    public final TradeBook book = new TradeBook("CS");

    @Override
    protected Reply handle(HttpExchange ex, String path, String body) {
        JsonObject req = JsonParser.parseString(body).getAsJsonObject();
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("mch_id", str(req, "mch_id"));
        if (str(req, "mch_id").isEmpty() || str(req, "channel_no").isEmpty() || str(req, "sign").isEmpty()) {
            return answer(out, "FAIL", "商户号、渠道号或签名为空");
        }
        try {
            switch (path) {
                case PATH + "pay": {
                    if (str(req, "nonce_str").isEmpty()) throw new TradeBook.Refused("随机串为空");
                    TradeBook.Trade t;
                    try {
                        t = book.pay(str(req, "out_trade_no"), str(req, "auth_code"), Long.parseLong(str(req, "total_fee")));
                    } catch (TradeBook.Refused e) {
                        out.put("trade_state", "FAIL");
                        return answer(out, "SUCCESS", e.getMessage());
                    }
                    putTrade(out, t);
                    out.put("trade_state", "USERPAYING".equals(t.state) ? "PROCESSING" : t.state);
                    return answer(out, "SUCCESS", "USERPAYING".equals(t.state) ? "用户支付中" : "交易成功");
                }
                case PATH + "tradeQuery": {
                    TradeBook.Trade t = book.query(str(req, "out_trade_no"));
                    if (t == null) throw new TradeBook.Refused("订单不存在");
                    putTrade(out, t);
                    out.put("trade_state", t.state);
                    return answer(out, "SUCCESS", "查询成功");
                }
                case PATH + "refund": {
                    TradeBook.Trade t = book.refund(str(req, "out_trade_no"), str(req, "out_refund_no"), Long.parseLong(str(req, "refund_fee")));
                    out.put("out_refund_no", str(req, "out_refund_no"));
                    out.put("refund_id", book.nextSerial());
                    out.put("refund_fee", str(req, "refund_fee"));
                    out.put("trade_type", t.channel);
                    return answer(out, "SUCCESS", "退款成功");
                }
                default:
                    return Reply.text(404, "not found");
            }
        } catch (TradeBook.Refused | NumberFormatException e) {
            return answer(out, "FAIL", e.getMessage());
        }
    }

    private static void putTrade(Map<String, Object> out, TradeBook.Trade t) {
        out.put("out_trade_no", t.outTradeNo);
        out.put("trade_no", t.tradeNo);
        out.put("transaction_id", t.tradeNo);
        out.put("total_fee", String.valueOf(t.amountFen));
        out.put("pay_fee", String.valueOf(t.amountFen));
        out.put("trade_type", t.channel);
        out.put("time_end", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
    }

    private static Reply answer(Map<String, Object> out, String code, String message) {
        out.put("code", code);
        out.put("message", message);
        out.put("sign", "");
        return Reply.json(GSON.toJson(out));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}

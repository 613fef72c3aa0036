/*
 * Stand-in for the Grasp pay gateway (api.gjppay.com / api.gjppay.cn) that com.telrotec.libpay (PayManager,
 * Util) and the face pay of utils/WxFacePay and utils/AliSmilePay call. Written from those callers:
 * GET /api/GraspToken/Token issues the signToken; POST /api/tradepay/pay, /api/tradepay/refund,
 * /api/service/getorderstatus and /api/tradepay/facepay take JSON with the grasp_appid, timestamp, random
 * and sdk_version headers and a signdata field, and answer ResultModel {StatusCode, Info, Success, Data}.
 * The trades are kept in a TradeBook; a payment in progress is settled by the gateway before it answers.
 */
package stubs.gateway;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class GraspPayGateway extends GatewayServer {
    private static final Gson GSON = new Gson();
    public final TradeBook book = new TradeBook("GP");
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    @Override
    protected Reply handle(HttpExchange ex, String path, String body) {
        String appId = ex.getRequestHeaders().getFirst("grasp_appid");
        if (appId == null || appId.isEmpty() || ex.getRequestHeaders().getFirst("timestamp") == null
                || ex.getRequestHeaders().getFirst("random") == null || ex.getRequestHeaders().getFirst("sdk_version") == null) {
            return result(400, false, "缺少请求头", null);
        }
        if (path.endsWith("/api/GraspToken/Token")) {
            String query = ex.getRequestURI().getRawQuery();
            if (query == null || !query.contains("grasp_appid=" + appId)) return result(400, false, "grasp_appid 错误", null);
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.add(token);
            Map<String, String> data = new LinkedHashMap<>();
            data.put("signToken", token);
            return result(200, true, "", data);
        }
        JsonObject req = JsonParser.parseString(body).getAsJsonObject();
        if (str(req, "signdata").isEmpty() || tokens.isEmpty()) return result(200, false, "签名错误", null);
        try {
            switch (path) {
                case "/api/tradepay/pay": {
                    if (str(req, "business_id").isEmpty()) throw new TradeBook.Refused("商户号为空");
                    TradeBook.Trade t = book.pay(str(req, "out_trade_no"), str(req, "auth_code"), fen(req, "total_fee"));
                    t.instalments = str(req, "hb_fq_num");
                    book.query(t.outTradeNo);
                    return result(200, true, "支付成功", tradeData(t.outTradeNo, t.tradeNo));
                }
                case "/api/tradepay/refund": {
                    TradeBook.Trade t = book.get(str(req, "out_trade_no"));
                    if (t != null && !str(req, "trade_no").isEmpty() && !str(req, "trade_no").equals(t.tradeNo)) throw new TradeBook.Refused("交易号不符");
                    String refundNo = book.nextSerial();
                    book.refund(str(req, "out_trade_no"), refundNo, fen(req, "refund_amount"));
                    return result(200, true, "退款成功", tradeData(str(req, "out_trade_no"), refundNo));
                }
                case "/api/service/getorderstatus": {
                    TradeBook.Trade t = book.query(str(req, "out_trade_no"));
                    if (t == null) throw new TradeBook.Refused("订单不存在");
                    Map<String, String> state = tradeData(t.outTradeNo, t.tradeNo);
                    state.put("trade_state", t.state);
                    return result(200, true, "", GSON.toJson(state));
                }
                case "/api/tradepay/facepay": {
                    Map<String, String> data = new LinkedHashMap<>();
                    if ("1".equals(str(req, "pay_type")) && !str(req, "rawdata").isEmpty()) {
                        String authinfo = book.nextSerial();
                        book.addFaceCode("fc" + authinfo);
                        data.put("appid", "wx" + str(req, "business_id"));
                        data.put("mch_id", str(req, "business_id"));
                        data.put("authinfo", authinfo);
                    } else if ("2".equals(str(req, "pay_type")) && !str(req, "zim_meta_info").isEmpty()) {
                        String zimId = book.nextSerial();
                        book.addFaceCode("fp" + zimId);
                        Map<String, String> zim = new LinkedHashMap<>();
                        zim.put("zimId", zimId);
                        zim.put("zimInitClientData", str(req, "zim_meta_info"));
                        data.put("zim_result", GSON.toJson(zim));
                    } else {
                        throw new TradeBook.Refused("刷脸参数错误");
                    }
                    return result(200, true, "", data);
                }
                default:
                    return Reply.text(404, "not found");
            }
        } catch (TradeBook.Refused e) {
            return result(200, false, e.getMessage(), null);
        }
    }

    private static Map<String, String> tradeData(String outTradeNo, String tradeNo) {
        Map<String, String> data = new LinkedHashMap<>();
        data.put("out_trade_no", outTradeNo);
        data.put("trade_no", tradeNo);
        return data;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long fen(JsonObject o, String key) {
        return Math.round(o.has(key) ? o.get(key).getAsDouble() * 100 : 0);
    }

    private static Reply result(int status, boolean success, String info, Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("StatusCode", status);
        r.put("Info", info);
        r.put("Success", success);
        r.put("Data", data);
        return Reply.json(GSON.toJson(r));
    }
}

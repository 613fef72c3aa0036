/*
 * Stand-in for the Fuiou scan-code gateway (spay-mc.fuioupay.com / spay-xs.fuioupay.com) that
 * pay/fy_pay (YzfPayManager, YzfPayApi, the XML converters) calls. Written from those callers: a GET of the
 * root answers 200 (their liveness probe); POST micropay, commonRefund and commonQuery take the form field
 * req, the URL-encoded GBK XML of the request, and answer URL-encoded GBK XML with result_code ("000000"
 * success, "030010" payer still paying) and result_msg. The trades are kept in a TradeBook.
 */
package stubs.gateway;

import com.sun.net.httpserver.HttpExchange;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.StringReader;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import org.xml.sax.InputSource;

/**
 * Answers a GET with 200. For a POST it decodes the req field into XML fields and echoes ins_cd,
 * mchnt_cd, term_id and random_str. It refuses with BAD_REQUEST when ins_cd, mchnt_cd or sign is
 * empty. micropay, commonQuery and commonRefund go to the shared TradeBook. A refusal from it, a
 * mismatched order_type or total_amt, or an order that commonQuery cannot find gives REFUSED, and
 * a trade that is still being paid gives USER_PAYING. Replies are GBK XML, URL-encoded, with
 * result_code and result_msg ahead of the echoed fields.
 */
public class FuiouGateway extends GatewayServer {
    public static final String OK = "000000", USER_PAYING = "030010", REFUSED = "030011", BAD_REQUEST = "010001";
    public final TradeBook book = new TradeBook("FY");

    @Override
    protected Reply handle(HttpExchange ex, String path, String body) throws Exception {
        if ("GET".equals(ex.getRequestMethod())) return Reply.text(200, "Fuiou");
        Map<String, String> req = parse(body);
        Map<String, String> out = new LinkedHashMap<>();
        for (String k : new String[]{"ins_cd", "mchnt_cd", "term_id", "random_str"}) out.put(k, req.getOrDefault(k, ""));
        if (req.getOrDefault("ins_cd", "").isEmpty() || req.getOrDefault("mchnt_cd", "").isEmpty()
                || req.getOrDefault("sign", "").isEmpty()) {
            return reply(BAD_REQUEST, "机构号、商户号或签名为空", out);
        }
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        try {
            switch (path) {
                case "/micropay": {
                    TradeBook.Trade t = book.pay(req.get("mchnt_order_no"), req.get("auth_code"), Long.parseLong(req.getOrDefault("order_amt", "0")));
                    if (!t.channel.equals(req.get("order_type"))) throw new TradeBook.Refused("订单类型与付款码不符");
                    out.put("order_type", t.channel);
                    out.put("total_amount", String.valueOf(t.amountFen));
                    out.put("transaction_id", t.tradeNo);
                    out.put("reserved_fy_order_no", t.tradeNo);
                    out.put("reserved_mchnt_order_no", t.outTradeNo);
                    out.put("reserved_fy_settle_dt", day);
                    out.put("reserved_fy_trace_no", t.tradeNo.substring(2));
                    return "USERPAYING".equals(t.state) ? reply(USER_PAYING, "用户支付中，请输入密码", out) : reply(OK, "SUCCESS", out);
                }
                case "/commonQuery": {
                    TradeBook.Trade t = book.query(req.get("mchnt_order_no"));
                    if (t == null) throw new TradeBook.Refused("订单不存在");
                    out.put("order_type", t.channel);
                    out.put("trans_stat", t.state);
                    out.put("order_amt", String.valueOf(t.amountFen));
                    out.put("transaction_id", t.tradeNo);
                    out.put("mchnt_order_no", t.outTradeNo);
                    out.put("reserved_txn_fin_ts", day + "000000");
                    out.put("reserved_fy_settle_dt", day);
                    out.put("reserved_fy_trace_no", t.tradeNo.substring(2));
                    return reply(OK, "SUCCESS", out);
                }
                case "/commonRefund": {
                    TradeBook.Trade t = book.get(req.get("mchnt_order_no"));
                    if (t != null && !t.channel.equals(req.get("order_type"))) throw new TradeBook.Refused("订单类型不符");
                    if (t != null && !String.valueOf(t.amountFen).equals(req.get("total_amt"))) throw new TradeBook.Refused("订单金额不符");
                    long fen = Long.parseLong(req.getOrDefault("refund_amt", "0"));
                    book.refund(req.get("mchnt_order_no"), req.get("refund_order_no"), fen);
                    out.put("order_type", t.channel);
                    out.put("mchnt_order_no", t.outTradeNo);
                    out.put("refund_order_no", req.get("refund_order_no"));
                    out.put("transaction_id", t.tradeNo);
                    out.put("refund_id", book.nextSerial());
                    out.put("reserved_fy_settle_dt", day);
                    out.put("reserved_refund_amt", String.valueOf(fen));
                    return reply(OK, "SUCCESS", out);
                }
                default:
                    return Reply.text(404, "not found");
            }
        } catch (TradeBook.Refused e) {
            return reply(REFUSED, e.getMessage(), out);
        }
    }

    /** The fields of the req form field: URL-encoded GBK XML under <xml>. */
    static Map<String, String> parse(String form) throws Exception {
        String req = "";
        for (String pair : form.split("&")) {
            if (pair.startsWith("req=")) req = URLDecoder.decode(pair.substring(4), "UTF-8");
        }
        String xml = URLDecoder.decode(req, "GBK");
        Map<String, String> fields = new LinkedHashMap<>();
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(xml))).getDocumentElement();
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) fields.put(n.getNodeName(), n.getTextContent().trim());
        }
        return fields;
    }

    private static Reply reply(String code, String msg, Map<String, String> fields) throws Exception {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"GBK\" standalone=\"yes\"?><xml>");
        xml.append("<result_code>").append(code).append("</result_code><result_msg>").append(msg).append("</result_msg>");
        for (Map.Entry<String, String> e : fields.entrySet()) {
            xml.append('<').append(e.getKey()).append('>').append(e.getValue()).append("</").append(e.getKey()).append('>');
        }
        xml.append("</xml>");
        return new Reply(200, "text/plain; charset=GBK", URLEncoder.encode(xml.toString(), "GBK").getBytes(StandardCharsets.US_ASCII));
    }
}

/*
 * The work of the backend stand-in (see BackendServer): enterprises, stores and POS binds, users and
 * tokens, the base data lists, members and their payments, coupons, bills, shifts and reports, held
 * in memory as the JSON of the data file loaded at start. Field names are those of the app's
 * net/entity classes, so lists go out as they are stored. Refusals use the codes HttpObserver knows.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Handler;
import stubs.backend.BackendServer.Unauthorized;

class ShopData {
    private static final String APP = "/api/services/app/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final JsonObject root;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Random random = new Random();
    private long nextId = 100000;

    /** Who a token was issued to. */
    private static class Session {
        JsonObject ent, bind, user;
    }

    ShopData(JsonObject root) {
        this.root = root;
        for (JsonObject ent : objs(root, "Enterprises")) {
            for (String k : new String[]{"Stores", "PosBinds", "Members", "MemberPays", "Coupons", "CouponMasters",
                    "Bills", "Shifts", "Trades", "MemberDepositPackages", "BarCodeLibrary", "Posters"}) {
                if (!ent.has(k)) ent.add(k, new JsonArray());
            }
            if (!ent.has("BaseInfo")) ent.add("BaseInfo", new JsonObject());
        }
        authRoutes();
        baseInfoRoutes();
        memberRoutes();
        checkoutRoutes();
        couponRoutes();
        otherRoutes();
    }

    Handler route(String method, String path) {
        Handler h = routes.get(method + " " + path.toLowerCase());
        if (h == null && "GET".equals(method) && path.toLowerCase().startsWith((APP + "BaseInfo/Get").toLowerCase())) {
            String kind = path.substring((APP + "BaseInfo/Get").length());
            return call -> baseInfoList(call, kind);
        }
        return h;
    }

    private void on(String method, String path, Handler h) {
        routes.put(method + " " + path.toLowerCase(), h);
    }

    /** A file the server offers for download (the update package, posters). */
    byte[] file(String name) {
        if (name.contains("..") || name.contains("/")) return null;
        try (InputStream in = ShopData.class.getResourceAsStream("/backend/files/" + name)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- Auth, binding and tokens

    private void authRoutes() {
        on("POST", APP + "Auth/CheckVersion", call -> {
            JsonObject v = root.getAsJsonObject("AppVersion");
            JsonObject p = call.obj();
            String current = str(p, "CurrentVersion");
            if (v == null || current == null || num(p, "Platform") != num(v, "Platform")) {
                throw new ApiError(100201, "更新信息错误");
            }
            Map<String, Object> r = new LinkedHashMap<>();
            boolean need = compareVersions(current, str(v, "Version")) < 0;
            r.put("NeedUpdate", need);
            r.put("Version", str(v, "Version"));
            if (need) {
                byte[] f = file(str(v, "File"));
                r.put("FilePath", "http://" + call.host + "/files/" + str(v, "File"));
                r.put("Md5", hex("MD5", f));
                r.put("Size", (long) f.length);
            }
            return r;
        });
        on("POST", APP + "Auth/Bind", call -> bind(call.obj()));
        on("GET", APP + "Auth/TryConnect", call -> true);
        on("GET", APP + "Auth/GetServerDateTime", call -> Map.of("ServerDateTime", LocalDateTime.now().format(TIME)));
        on("GET", APP + "Auth/GetLoginInfo", call -> {
            Session s = session(call);
            Map<String, Object> r = new LinkedHashMap<>();
            JsonObject store = store(s.ent, num(s.bind, "StoreId"));
            r.put("Store", store);
            JsonObject bind = bindData(s.ent, s.bind);
            for (String k : new String[]{"Province", "City", "Zone", "Address", "StorePhone"}) bind.add(k, store.get(k));
            r.put("ManagePosBind", bind);
            return r;
        });
        on("POST", APP + "Auth/ChangePassword4Me", call -> {
            Session s = session(call);
            JsonObject p = call.obj();
            if (!passwordMatches(s.user, str(p, "OldPassword"))) throw new ApiError(100301, "原密码输入错误");
            String salt = UUID.randomUUID().toString().replace("-", "").substring(0, 8);
            s.user.addProperty("PosClientSalt", salt);
            s.user.addProperty("PosClientPassword", sha1(salt + str(p, "NewPassword")));
            return true;
        });
        on("POST", "/api/TokenAuth/Authenticate", call -> {
            JsonObject p = call.obj();
            JsonObject ent = enterpriseById(num(p, "TenantId"));
            JsonObject bind = find(objs(ent, "PosBinds"), o -> num(o, "Id") == num(p, "ClientPosBindId"));
            checkBind(ent, bind);
            JsonObject user = find(objs(ent.getAsJsonObject("BaseInfo"), "UserList"),
                    o -> str(o, "UserName") != null && str(o, "UserName").equals(str(p, "userName")));
            if (user == null || !passwordMatches(user, str(p, "password"))) throw new ApiError(0, "用户名或密码错误");
            Session s = new Session();
            s.ent = ent;
            s.bind = bind;
            s.user = user;
            String token = UUID.randomUUID().toString().replace("-", "");
            sessions.put(token, s);
            return Map.of("AccessToken", token, "ExpireInSeconds", 86400);
        });
    }

    private Object bind(JsonObject p) {
        JsonObject ent = find(objs(root, "Enterprises"), o -> str(o, "Code").equals(str(p, "enterpriseCode")));
        if (ent == null) throw new ApiError(100101, "企业编号无效");
        checkEnterprise(ent);
        JsonObject store = find(objs(ent, "Stores"), o -> str(o, "Code").equals(str(p, "enterprisePositionCode")));
        if (store == null) throw new ApiError(100104, "店铺编号无效");
        if (!bool(store, "IsActive")) throw new ApiError(100107, "店铺已禁用");
        String mac = str(p, "machineMac");
        List<JsonObject> binds = objs(ent, "PosBinds");
        JsonObject bind = find(binds, o -> num(o, "StoreId") == num(store, "Id") && mac != null && mac.equals(str(o, "MachineMac")));
        if (bind == null) {
            long inStore = binds.stream().filter(o -> num(o, "StoreId") == num(store, "Id") && bool(o, "IsActive")).count();
            if (inStore >= num(store, "PosQty")) throw new ApiError(100105, "POS终端数量已用完");
            bind = new JsonObject();
            bind.addProperty("Id", nextId++);
            bind.addProperty("TenantId", num(ent, "TenantId"));
            bind.addProperty("StoreId", num(store, "Id"));
            bind.addProperty("MachineMac", mac);
            bind.addProperty("PosCode", String.format("%03d", binds.size() + 1));
            bind.addProperty("IsActive", true);
            ent.getAsJsonArray("PosBinds").add(bind);
        }
        bind.addProperty("Platform", num(p, "os"));
        bind.addProperty("MachineName", str(p, "deviceName"));
        bind.addProperty("BindTime", LocalDateTime.now().format(TIME));
        return bindData(ent, bind);
    }

    /** BindData: the bind with its enterprise's and store's fields. */
    private JsonObject bindData(JsonObject ent, JsonObject bind) {
        JsonObject r = bind.deepCopy();
        r.remove("IsActive");
        JsonObject store = store(ent, num(bind, "StoreId"));
        r.add("StoreName", store.get("Name"));
        r.add("StoreCode", store.get("Code"));
        for (String k : new String[]{"TenancyName", "CompanyVersion", "CompanyVersionName", "PayType", "PayTypeName",
                "PayAccount", "PayExtConfigJson"}) {
            r.add(k, ent.get(k));
        }
        return r;
    }

    private void checkEnterprise(JsonObject ent) {
        String today = LocalDate.now().toString();
        if (str(ent, "TrialEndDate") != null && str(ent, "TrialEndDate").compareTo(today) < 0) throw new ApiError(100102, "试用到期");
        if (str(ent, "AnnualFeeEndDate") != null && str(ent, "AnnualFeeEndDate").compareTo(today) < 0) throw new ApiError(100103, "年费到期");
    }

    private void checkBind(JsonObject ent, JsonObject bind) {
        checkEnterprise(ent);
        if (bind == null) throw new ApiError(100601, "绑定信息无效");
        if (!bool(bind, "IsActive")) throw new ApiError(100602, "当前设备未允许使用");
        if (!bool(store(ent, num(bind, "StoreId")), "IsActive")) throw new ApiError(100107, "店铺已禁用");
    }

    private JsonObject enterpriseById(long tenantId) {
        JsonObject ent = find(objs(root, "Enterprises"), o -> num(o, "TenantId") == tenantId);
        if (ent == null) throw new ApiError(100603, "公司信息无效");
        return ent;
    }

    private JsonObject store(JsonObject ent, long id) {
        return find(objs(ent, "Stores"), o -> num(o, "Id") == id);
    }

    private boolean passwordMatches(JsonObject user, String password) {
        return password != null && sha1(str(user, "PosClientSalt") + password).equals(str(user, "PosClientPassword"));
    }

    /** The caller's session from "Authorization: Bearer TOKEN", or Unauthorized. */
    private Session session(Call call) {
        String h = call.headers.get("authorization");
        Session s = h != null && h.startsWith("Bearer ") ? sessions.get(h.substring(7)) : null;
        if (s == null) throw new Unauthorized();
        return s;
    }

    // ---------------------------------------------------------------- Base data (bind parameters)

    /** The bind named by the query parameters NetManager adds to BaseInfo and Transmit calls. */
    private JsonObject[] boundTo(Call call) {
        String tenant = call.q("TenantId");
        JsonObject ent = enterpriseById(tenant == null ? -1 : Long.parseLong(tenant));
        JsonObject bind = find(objs(ent, "PosBinds"), o -> String.valueOf(num(o, "Id")).equals(call.q("ClientPosBind"))
                && String.valueOf(num(o, "StoreId")).equals(call.q("StoreId")) && str(o, "MachineMac").equals(call.q("MachineMac")));
        checkBind(ent, bind);
        return new JsonObject[]{ent, bind};
    }

    private void baseInfoRoutes() {
        on("GET", APP + "BaseInfo/IsNeedReBind", call -> {
            JsonObject bind = boundTo(call)[1];
            return !str(bind, "BindTime").equals(call.q("LastBindTime"));
        });
        on("GET", APP + "Transmit/Get", call -> boundTo(call)[0].get("Transmit"));
    }

    private Object baseInfoList(Call call, String kind) {
        JsonObject[] b = boundTo(call);
        JsonArray out = new JsonArray();
        for (JsonObject o : objs(b[0].getAsJsonObject("BaseInfo"), kind)) {
            if (!o.has("StoreId") || num(o, "StoreId") == num(b[1], "StoreId")) out.add(o);
        }
        return out;
    }

    // ---------------------------------------------------------------- Members

    private JsonObject member(Session s, long memberUserId) {
        JsonObject m = find(objs(s.ent, "Members"), o -> num(o.getAsJsonObject("MemberUser"), "Id") == memberUserId);
        if (m == null) throw new ApiError(100509, "没有查询到会员信息");
        return m;
    }

    private JsonObject activeMember(Session s, JsonObject p) {
        JsonObject m = member(s, num(p, "MemberUserId"));
        if (!bool(m, "IsActive")) throw new ApiError(100510, "会员已禁用");
        return m;
    }

    /** A member as the app reads it: without the card password, with ComeIntoForceState worked out. */
    private JsonObject out(JsonObject m) {
        JsonObject r = m.deepCopy();
        JsonObject u = r.getAsJsonObject("MemberUser");
        u.remove("CardPassword");
        String today = LocalDate.now().toString();
        String start = str(u, "StartEffectiveDate"), end = str(u, "EndEffectiveDate");
        int state = start != null && start.substring(0, 10).compareTo(today) > 0 ? 1
                : end != null && end.substring(0, 10).compareTo(today) < 0 ? 2 : 0;
        u.addProperty("ComeIntoForceState", state);
        return r;
    }

    private Map<String, Object> payResult(JsonObject pay, JsonObject m) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("MemberPayId", num(pay, "Id"));
        r.put("MemberPerson", out(m));
        return r;
    }

    private JsonObject newPay(Session s, JsonObject m, String kind) {
        JsonObject pay = new JsonObject();
        pay.addProperty("Id", nextId++);
        pay.addProperty("MemberUserId", num(m.getAsJsonObject("MemberUser"), "Id"));
        pay.addProperty("Kind", kind);
        s.ent.getAsJsonArray("MemberPays").add(pay);
        return pay;
    }

    /** Gives back up to amount (all when null) of a member payment of the kind (any when null). */
    private void refund(Session s, long payId, String kind, Double amount) {
        JsonObject pay = find(objs(s.ent, "MemberPays"), o -> num(o, "Id") == payId && (kind == null || kind.equals(str(o, "Kind"))));
        if (pay == null) throw new ApiError(100507, "没有查询到会员支付信息");
        JsonObject u = member(s, num(pay, "MemberUserId")).getAsJsonObject("MemberUser");
        if ("Point".equals(str(pay, "Kind"))) {
            double left = dbl(pay, "Point") - dbl(pay, "RefundedPoint");
            double back = amount == null ? left : amount;
            if (left <= 0) throw new ApiError(100508, "会员支付已退款");
            if (back > left) throw new ApiError(0, "退款超出支付数额");
            pay.addProperty("RefundedPoint", dbl(pay, "RefundedPoint") + back);
            u.addProperty("LeftPoint", dbl(u, "LeftPoint") + back);
            return;
        }
        double leftMoney = dbl(pay, "Money") - dbl(pay, "RefundedMoney");
        double leftGiven = dbl(pay, "GivenMoney") - dbl(pay, "RefundedGivenMoney");
        double back = amount == null ? leftMoney + leftGiven : amount;
        if (leftMoney + leftGiven <= 0) throw new ApiError(100508, "会员支付已退款");
        if (back > leftMoney + leftGiven + 1e-9) throw new ApiError(0, "退款超出支付数额");
        double money = Math.min(back, leftMoney), given = back - money;
        pay.addProperty("RefundedMoney", roundMoney(dbl(pay, "RefundedMoney") + money));
        pay.addProperty("RefundedGivenMoney", roundMoney(dbl(pay, "RefundedGivenMoney") + given));
        u.addProperty("LeftMoney", roundMoney(dbl(u, "LeftMoney") + money));
        u.addProperty("LeftGivenMoney", roundMoney(dbl(u, "LeftGivenMoney") + given));
        u.addProperty("PayTotal", roundMoney(dbl(u, "PayTotal") - back));
    }

    private void refundAll(Call call, String kind) {
        Session s = session(call);
        List<Long> ids = new ArrayList<>();
        for (JsonElement e : call.body.getAsJsonArray()) ids.add(num(e.getAsJsonObject(), "MemberPayId"));
        for (long id : ids) refund(s, id, kind, null);
    }

    private void memberRoutes() {
        String M = APP + "Member/";
        on("GET", M + "GetMemberInfo", call -> {
            Session s = session(call);
            String k = call.q("Keyword");
            JsonObject m = find(objs(s.ent, "Members"), o -> k != null && (k.equals(str(o, "PersonPhone"))
                    || k.equals(str(o.getAsJsonObject("MemberUser"), "CardNumber"))));
            if (m == null) throw new ApiError(100509, "没有查询到会员信息");
            return out(m);
        });
        on("GET", M + "GetMemberCardTypeList", call -> session(call).ent.get("MemberCardTypes"));
        on("GET", M + "GetMemberCardTypeLevelList", call -> session(call).ent.get("MemberCardTypeLevels"));
        on("POST", M + "ValidCardPassword", call -> {
            Session s = session(call);
            JsonObject p = call.obj();
            return String.valueOf(str(p, "CardPassword")).equals(str(member(s, num(p, "MemberUserId")).getAsJsonObject("MemberUser"), "CardPassword"));
        });
        on("POST", M + "MemberPay", call -> {
            Session s = session(call);
            JsonObject p = call.obj();
            JsonObject m = activeMember(s, p);
            JsonObject u = m.getAsJsonObject("MemberUser");
            double amount = dbl(p, "Amount");
            if (amount <= 0) throw new ApiError(0, "支付金额需大于0");
            if (dbl(u, "LeftMoney") + dbl(u, "LeftGivenMoney") + 1e-9 < amount) throw new ApiError(100506, "会员余额不足");
            double money = Math.min(amount, dbl(u, "LeftMoney")), given = amount - money;
            u.addProperty("LeftMoney", roundMoney(dbl(u, "LeftMoney") - money));
            u.addProperty("LeftGivenMoney", roundMoney(dbl(u, "LeftGivenMoney") - given));
            u.addProperty("PayTotal", roundMoney(dbl(u, "PayTotal") + amount));
            u.addProperty("PayTimes", num(u, "PayTimes") + 1);
            u.addProperty("LastPayTime", LocalDateTime.now().format(TIME));
            JsonObject pay = newPay(s, m, "Money");
            pay.addProperty("Money", roundMoney(money));
            pay.addProperty("GivenMoney", roundMoney(given));
            return payResult(pay, m);
        });
        on("POST", M + "MemberPointPay", call -> {
            Session s = session(call);
            JsonObject p = call.obj();
            JsonObject m = activeMember(s, p);
            JsonObject u = m.getAsJsonObject("MemberUser");
            double point = dbl(p, "Point");
            if (point <= 0 || dbl(u, "LeftPoint") < point) throw new ApiError(100511, "会员积分不足");
            u.addProperty("LeftPoint", dbl(u, "LeftPoint") - point);
            JsonObject pay = newPay(s, m, "Point");
            pay.addProperty("Point", point);
            return payResult(pay, m);
        });
        on("POST", M + "MemberPayRefund", call -> {
            refund(session(call), num(call.obj(), "MemberPayId"), "Money", null);
            return true;
        });
        on("POST", M + "MemberPointPayRefund", call -> {
            refund(session(call), num(call.obj(), "MemberPayId"), "Point", null);
            return true;
        });
        on("POST", M + "MemberPayRefundBatch", call -> {
            refundAll(call, "Money");
            return true;
        });
        on("POST", M + "MemberPointPayRefundBatch", call -> {
            refundAll(call, "Point");
            return true;
        });
        on("POST", M + "PayRefundBatch", call -> {
            Session s = session(call);
            for (JsonElement e : call.body.getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                refund(s, num(p, "MemberPayId"), null, p.has("Amount") ? dbl(p, "Amount") : null);
            }
            return true;
        });
        on("POST", M + "CreateMemberInfo", call -> {
            Session s = session(call);
            JsonObject p = call.obj();
            uniquePhoneAndCard(s, str(p, "PersonPhone"), str(p, "CardNumber"));
            JsonObject u = new JsonObject();
            u.addProperty("Id", nextId++);
            u.addProperty("CardNumber", str(p, "CardNumber"));
            u.addProperty("CardPassword", str(p, "CardPassword"));
            u.addProperty("JoinStoreId", num(s.bind, "StoreId"));
            u.add("JoinStoreName", store(s.ent, num(s.bind, "StoreId")).get("Name"));
            u.addProperty("JoinTime", LocalDateTime.now().format(TIME));
            u.addProperty("StartEffectiveDate", LocalDate.now().toString());
            for (String k : new String[]{"LeftMoney", "LeftGivenMoney", "LeftPoint", "Money", "GivenMoney", "Point", "PayTotal"}) u.addProperty(k, 0.0);
            setCardType(s, u, num(p, "MemberCardTypeId"), num(p, "MemberCardTypeLevelId"));
            JsonObject m = new JsonObject();
            m.addProperty("Id", nextId++);
            m.addProperty("IsActive", true);
            m.addProperty("IsMemberUser", true);
            for (String k : new String[]{"PersonName", "PersonPhone", "Gender", "Birthday", "Address", "Remark"}) if (p.has(k)) m.add(k, p.get(k));
            m.add("MemberUser", u);
            s.ent.getAsJsonArray("Members").add(m);
            return out(m);
        });
        on("POST", M + "DisableMemberPerson", call -> {
            JsonObject m = member(session(call), num(call.obj(), "MemberUserId"));
            if (!bool(m, "IsActive")) throw new ApiError(100503, "会员已停用");
            m.addProperty("IsActive", false);
            return out(m);
        });
        on("POST", M + "EnableMemberPerson", call -> {
            JsonObject m = member(session(call), num(call.obj(), "MemberUserId"));
            if (bool(m, "IsActive")) throw new ApiError(100502, "会员已启用");
            m.addProperty("IsActive", true);
            return out(m);
        });
        on("POST", M + "MemberDeposit", call -> {
            JsonObject p = call.obj();
            JsonObject m = activeMember(session(call), p);
            JsonObject u = m.getAsJsonObject("MemberUser");
            if (dbl(p, "Money") <= 0) throw new ApiError(100505, "储值金额需为正");
            add(u, "Money", dbl(p, "Money"), "LeftMoney");
            add(u, "GivenMoney", dbl(p, "GivenMoney"), "LeftGivenMoney");
            add(u, "Point", dbl(p, "GivenPoint"), "LeftPoint");
            u.addProperty("DepositTimes", num(u, "DepositTimes") + 1);
            return out(m);
        });
        on("POST", M + "ModifyCardNumber", call -> {
            Session s = session(call);
            JsonObject p = call.obj();
            JsonObject m = activeMember(s, p);
            uniquePhoneAndCard(s, null, str(p, "CardNumber"));
            m.getAsJsonObject("MemberUser").addProperty("CardNumber", str(p, "CardNumber"));
            return out(m);
        });
        on("POST", M + "ModifyCardPassword", call -> {
            JsonObject p = call.obj();
            JsonObject m = activeMember(session(call), p);
            JsonObject u = m.getAsJsonObject("MemberUser");
            if (!String.valueOf(str(p, "OldPassword")).equals(String.valueOf(str(u, "CardPassword")))) {
                throw new ApiError(100401, "会员原密码输入错误");
            }
            u.addProperty("CardPassword", str(p, "NewPassword"));
            return out(m);
        });
        on("POST", M + "ResetCardPassword", call -> {
            JsonObject m = activeMember(session(call), call.obj());
            m.getAsJsonObject("MemberUser").add("CardPassword", root.get("DefaultCardPassword"));
            return out(m);
        });
        on("POST", M + "ModifyCardTypeAndLevel", call -> {
            Session s = session(call);
            JsonObject p = call.obj();
            JsonObject m = activeMember(s, p);
            setCardType(s, m.getAsJsonObject("MemberUser"), num(p, "MemberCardTypeId"), num(p, "MemberCardTypeLevelId"));
            return out(m);
        });
        on("POST", M + "ModifyMemberInfo", call -> {
            JsonObject p = call.obj();
            JsonObject m = activeMember(session(call), p);
            for (String k : new String[]{"PersonName", "Gender", "Birthday", "Province", "City", "Address", "Remark", "IdNumber"}) {
                if (p.has(k)) m.add(k, p.get(k));
            }
            return out(m);
        });
        on("POST", M + "ModifyPersonPhone", call -> {
            Session s = session(call);
            JsonObject p = call.obj();
            JsonObject m = activeMember(s, p);
            uniquePhoneAndCard(s, str(p, "PersonPhone"), null);
            m.addProperty("PersonPhone", str(p, "PersonPhone"));
            return out(m);
        });
        on("POST", M + "ModifyMoneyAndGivenMoney", call -> {
            JsonObject p = call.obj();
            JsonObject m = activeMember(session(call), p);
            if (dbl(p, "Money") < 0) throw new ApiError(100512, "会员本金不足");
            if (dbl(p, "GivenMoney") < 0) throw new ApiError(100513, "会员赠送金额不足");
            m.getAsJsonObject("MemberUser").addProperty("LeftMoney", roundMoney(dbl(p, "Money")));
            m.getAsJsonObject("MemberUser").addProperty("LeftGivenMoney", roundMoney(dbl(p, "GivenMoney")));
            return out(m);
        });
        on("POST", M + "ModifyPoint", call -> {
            JsonObject p = call.obj();
            JsonObject m = activeMember(session(call), p);
            if (dbl(p, "Point") < 0) throw new ApiError(100511, "会员积分不足");
            m.getAsJsonObject("MemberUser").addProperty("LeftPoint", dbl(p, "Point"));
            return out(m);
        });
        on("POST", M + "ReturnCard", call -> {
            JsonObject m = activeMember(session(call), call.obj());
            JsonObject u = m.getAsJsonObject("MemberUser");
            u.addProperty("LeftMoney", 0.0);
            u.addProperty("LeftGivenMoney", 0.0);
            m.addProperty("IsActive", false);
            return out(m);
        });
        on("GET", APP + "MemberDepositPackage/GetMemberDepositPackageList", call -> {
            Session s = session(call);
            member(s, Long.parseLong(call.q("MemberUserId")));
            return s.ent.get("MemberDepositPackages");
        });
        on("GET", M + "GetOftenPurchase", call -> {
            Session s = session(call);
            long id = Long.parseLong(call.q("MemberUserId"));
            member(s, id);
            Map<Long, Double> qty = new LinkedHashMap<>();
            for (JsonObject bill : bills(s)) {
                if (num(bill, "MemberUserId") != id) continue;
                for (JsonObject d : objs(bill, "ClientBillOrderDetailList")) {
                    qty.merge(num(d, "ProductStandardId"), sign(bill) * dbl(d, "Qty"), Double::sum);
                }
            }
            List<Long> ids = new ArrayList<>();
            qty.entrySet().stream().filter(e -> e.getValue() > 0)
                    .sorted(Map.Entry.<Long, Double>comparingByValue().reversed()).forEach(e -> ids.add(e.getKey()));
            return ids;
        });
    }

    private static void add(JsonObject u, String total, double amount, String left) {
        u.addProperty(total, roundMoney(dbl(u, total) + amount));
        u.addProperty(left, roundMoney(dbl(u, left) + amount));
    }

    /** Money is kept to the cent, as a shop's server keeps it: each amount this stand-in sets or works out goes through here. */
    private static double roundMoney(double amount) {
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private void uniquePhoneAndCard(Session s, String phone, String card) {
        for (JsonObject o : objs(s.ent, "Members")) {
            if (phone != null && phone.equals(str(o, "PersonPhone"))) throw new ApiError(100501, "手机号重复");
            if (card != null && card.equals(str(o.getAsJsonObject("MemberUser"), "CardNumber"))) throw new ApiError(100504, "卡号重复");
        }
    }

    private void setCardType(Session s, JsonObject u, long typeId, long levelId) {
        JsonObject type = find(objs(s.ent, "MemberCardTypes"), o -> num(o, "Id") == typeId);
        JsonObject level = find(objs(s.ent, "MemberCardTypeLevels"), o -> num(o, "Id") == levelId && num(o, "MemberCardTypeId") == typeId);
        if (type == null || level == null) throw new ApiError(0, "会员卡类型或等级无效");
        u.addProperty("MemberCardTypeId", typeId);
        u.add("MemberCardType", type);
        u.add("MemberCardTypeLevel", level);
    }

    // ---------------------------------------------------------------- Bills, shifts, reports

    private List<JsonObject> bills(Session s) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject b : objs(s.ent, "Bills")) if (num(b, "StoreId") == num(s.bind, "StoreId")) r.add(b);
        return r;
    }

    private static int sign(JsonObject bill) {
        return num(bill, "BillType") == 2 ? -1 : 1;
    }

    private Map<String, Object> postBill(Session s, JsonObject bill) {
        Map<String, Object> r = new LinkedHashMap<>();
        String number = str(bill, "BillNumber");
        r.put("BillNumber", number);
        String error = null;
        if (number == null || number.isEmpty()) {
            error = "账单号为空";
        } else if (num(bill, "BillType") == 2 && find(bills(s), o -> String.valueOf(str(bill, "OriginalBillNumber")).equals(str(o, "BillNumber"))) == null) {
            error = "原账单不存在";
        } else if (find(bills(s), o -> number.equals(str(o, "BillNumber"))) == null) {
            JsonObject stored = bill.deepCopy();
            stored.addProperty("StoreId", num(s.bind, "StoreId"));
            s.ent.getAsJsonArray("Bills").add(stored);
        }
        r.put("IsOk", error == null);
        r.put("ErrorMessage", error);
        return r;
    }

    private List<JsonObject> billsBetween(Session s, String begin, String end) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject b : bills(s)) {
            String day = String.valueOf(str(b, "CreationTime"));
            day = day.length() >= 10 ? day.substring(0, 10) : day;
            if ((begin == null || day.compareTo(begin.substring(0, 10)) >= 0) && (end == null || day.compareTo(end.substring(0, 10)) <= 0)) r.add(b);
        }
        r.sort(Comparator.comparing((JsonObject b) -> String.valueOf(str(b, "CreationTime"))).reversed());
        return r;
    }

    private static List<JsonObject> page(List<JsonObject> all, String skip, String max) {
        int from = Math.min(all.size(), skip == null ? 0 : Integer.parseInt(skip));
        int to = max == null ? all.size() : Math.min(all.size(), from + Integer.parseInt(max));
        return all.subList(from, to);
    }

    private void checkoutRoutes() {
        String C = APP + "Checkout/";
        on("POST", C + "PostBill", call -> postBill(session(call), call.obj()));
        on("POST", C + "PostBillList", call -> {
            Session s = session(call);
            List<Object> r = new ArrayList<>();
            for (JsonElement e : call.body.getAsJsonArray()) r.add(postBill(s, e.getAsJsonObject()));
            return r;
        });
        on("POST", C + "PostShift", call -> {
            Session s = session(call);
            JsonObject shift = call.obj();
            Map<String, Object> r = new LinkedHashMap<>();
            String key = str(shift, "ShiftKey");
            String error = key == null || key.isEmpty() ? "班次Key为空"
                    : num(shift, "StoreId") != num(s.bind, "StoreId") ? "班次不属于当前店铺"
                    : find(objs(s.ent.getAsJsonObject("BaseInfo"), "UserList"), o -> num(o, "Id") == num(shift, "UserId")) == null ? "收银员不存在" : null;
            if (error == null) {
                JsonObject old = find(objs(s.ent, "Shifts"), o -> key.equals(str(o, "ShiftKey")));
                if (old != null) s.ent.getAsJsonArray("Shifts").remove(old);
                s.ent.getAsJsonArray("Shifts").add(shift);
            }
            r.put("IsOk", error == null);
            r.put("ShiftKey", key);
            r.put("ErrorMessage", error);
            return r;
        });
        on("GET", C + "GetBillList", call -> {
            Session s = session(call);
            String k = call.q("Keyword");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject b : billsBetween(s, call.q("BeginDate"), call.q("EndDate"))) {
                if (k == null || k.isEmpty() || String.valueOf(str(b, "BillNumber")).contains(k)
                        || String.valueOf(str(b, "MemberPersonName")).contains(k) || String.valueOf(str(b, "MemberUserCardNumber")).contains(k)) {
                    found.add(b);
                }
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("TotalCount", (long) found.size());
            r.put("Items", page(found, call.q("SkipCount"), call.q("MaxResultCount")));
            return r;
        });
        on("GET", C + "GetBill", call -> {
            JsonObject b = find(bills(session(call)), o -> String.valueOf(str(o, "BillNumber")).equals(call.q("BillNumber")));
            if (b == null) throw new ApiError(0, "账单不存在");
            return b;
        });
        on("GET", C + "GetAll", call -> page(billsBetween(session(call), null, null), call.q("SkipCount"), call.q("MaxResultCount")));
        on("GET", C + "GetCaptcha", call -> {
            Session s = session(call);
            long id = Long.parseLong(call.q("MemberUserId"));
            JsonObject m = member(s, id);
            if (!String.valueOf(str(m, "PersonPhone")).equals(call.q("MemberPhone"))) throw new ApiError(0, "手机号与会员不符");
            String code = String.format("%06d", random.nextInt(1000000));
            return code;
        });

        String R = APP + "Report/";
        on("GET", R + "GetReport4SalesDaily", call -> {
            Map<String, double[]> days = new LinkedHashMap<>();
            for (JsonObject b : billsBetween(session(call), call.q("BeginDate"), call.q("EndDate"))) {
                double[] t = days.computeIfAbsent(str(b, "CreationTime").substring(0, 10), d -> new double[4]);
                int sg = sign(b);
                t[0] += sg * Math.abs(dbl(b, "OriginalTotal"));
                t[1] += sg * Math.abs(dbl(b, "DiscountTotal"));
                t[2] += sg * Math.abs(dbl(b, "FinalTotal"));
                if (sg > 0) t[3]++;
            }
            List<Map<String, Object>> r = new ArrayList<>();
            days.entrySet().stream().sorted(Map.Entry.comparingByKey()).forEach(e -> {
                double[] t = e.getValue();
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("Date", e.getKey());
                d.put("OriginalTotal", roundMoney(t[0]));
                d.put("DiscountTotal", roundMoney(t[1]));
                d.put("FinalTotal", roundMoney(t[2]));
                d.put("BillCount", (int) t[3]);
                d.put("BillAvgPrice", t[3] == 0 ? 0 : Math.round(t[2] / t[3] * 100) / 100.0);
                r.add(d);
            });
            return r;
        });
        on("GET", R + "GetReport4SalesLeaderboard", call -> {
            Map<Long, JsonObject> rows = new LinkedHashMap<>();
            for (JsonObject b : billsBetween(session(call), call.q("BeginDate"), call.q("EndDate"))) {
                int sg = sign(b);
                for (JsonObject d : objs(b, "ClientBillOrderDetailList")) {
                    JsonObject row = rows.computeIfAbsent(num(d, "ProductStandardId"), id -> {
                        JsonObject o = new JsonObject();
                        o.add("ProductCategoryId", d.get("ProductCategoryId"));
                        o.add("ProductCategoryName", d.get("ProductCategoryName"));
                        o.add("ProductId", d.get("ProductId"));
                        o.add("ProductCode", d.get("ProductCode"));
                        o.add("ProductName", d.get("ProductName"));
                        o.addProperty("StandardId", id);
                        o.add("StandardName", d.get("StandardName"));
                        return o;
                    });
                    row.addProperty("SalesCount", dbl(row, "SalesCount") + sg * Math.abs(dbl(d, "Qty")));
                    for (String k : new String[]{"OriginalTotal", "DiscountTotal", "FinalTotal"}) {
                        row.addProperty(k, roundMoney(dbl(row, k) + sg * Math.abs(dbl(d, k))));
                    }
                }
            }
            List<JsonObject> r = new ArrayList<>(rows.values());
            r.sort(Comparator.comparingDouble((JsonObject o) -> dbl(o, "SalesCount")).reversed());
            return r;
        });
        on("GET", R + "GetReport4CashierStatistics", call -> {
            Map<Long, JsonObject> rows = new LinkedHashMap<>();
            double all = 0;
            for (JsonObject b : billsBetween(session(call), call.q("BeginDate"), call.q("EndDate"))) {
                for (JsonObject p : objs(b, "ClientBillPayDetailList")) {
                    JsonObject row = rows.computeIfAbsent(num(p, "PaymentWayId"), id -> {
                        JsonObject o = new JsonObject();
                        o.addProperty("PaymentWayId", id);
                        o.add("PaymentWayName", p.get("PaymentWayName"));
                        return o;
                    });
                    String k = sign(b) > 0 ? "OriginalTotal" : "RefundTotal";
                    row.addProperty(k, roundMoney(dbl(row, k) + Math.abs(dbl(p, "Amount"))));
                    all += sign(b) * Math.abs(dbl(p, "Amount"));
                }
            }
            for (JsonObject row : rows.values()) {
                double fin = dbl(row, "OriginalTotal") - dbl(row, "RefundTotal");
                row.addProperty("FinalTotal", roundMoney(fin));
                row.addProperty("Percent", all == 0 ? 0 : Math.round(fin / all * 10000) / 100.0);
            }
            return rows.values();
        });
    }

    // ---------------------------------------------------------------- Coupons

    private JsonObject coupon(Session s, String couponNo) {
        JsonObject c = find(objs(s.ent, "Coupons"), o -> String.valueOf(couponNo).equals(str(o, "CouponNo")));
        if (c == null) throw new ApiError(0, "券号不存在");
        return c;
    }

    /** The coupon as the app reads it: its master's fields with the coupon's number and dates. */
    private JsonObject couponOut(Session s, JsonObject c) {
        JsonObject master = find(objs(s.ent, "CouponMasters"), o -> num(o, "Id") == num(c, "CouponMasterId"));
        JsonObject r = master.deepCopy();
        r.add("CouponNo", c.get("CouponNo"));
        if (c.has("BeginDate")) r.add("BeginDate", c.get("BeginDate"));
        if (c.has("EndDate")) r.add("EndDate", c.get("EndDate"));
        return r;
    }

    private JsonObject usable(Session s, String couponNo) {
        JsonObject c = coupon(s, couponNo);
        if ("Used".equals(str(c, "State"))) throw new ApiError(0, "该券已使用");
        JsonObject out = couponOut(s, c);
        String today = LocalDate.now().toString();
        if (str(out, "EndDate") != null && str(out, "EndDate").substring(0, 10).compareTo(today) < 0) throw new ApiError(0, "该券已过期");
        if (str(out, "BeginDate") != null && str(out, "BeginDate").substring(0, 10).compareTo(today) > 0) throw new ApiError(0, "该券未到使用日期");
        if (!bool(out, "IsActive")) throw new ApiError(0, "该券已停用");
        return c;
    }

    /** Issues qty coupons of the master, valid per the gift detail (dates, or days from today). */
    private void give(Session s, JsonObject detail, long couponId, List<Map<String, Object>> out) {
        JsonObject master = find(objs(s.ent, "CouponMasters"), o -> num(o, "Id") == couponId);
        if (master == null) throw new ApiError(0, "券不存在");
        long qty = detail.has("Qty") ? num(detail, "Qty") : 1;
        for (int i = 0; i < qty; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("CouponNo", "C" + (nextId++));
            c.addProperty("CouponMasterId", couponId);
            c.addProperty("State", "Normal");
            if (detail.has("ValidDays") && num(detail, "ValidDays") > 0) {
                LocalDate begin = LocalDate.now().plusDays(num(detail, "ToStartDays"));
                c.addProperty("BeginDate", begin.toString());
                c.addProperty("EndDate", begin.plusDays(num(detail, "ValidDays") - 1).toString());
            } else {
                if (detail.has("BeginDate")) c.add("BeginDate", detail.get("BeginDate"));
                if (detail.has("EndDate")) c.add("EndDate", detail.get("EndDate"));
            }
            s.ent.getAsJsonArray("Coupons").add(c);
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("CouponName", str(master, "Name"));
            g.put("CouponNo", str(c, "CouponNo"));
            out.add(g);
        }
    }

    private void couponRoutes() {
        String C = APP + "Coupon/";
        on("GET", C + "GetCouponMaster", call -> {
            Session s = session(call);
            return couponOut(s, usable(s, call.q("CouponNo")));
        });
        on("GET", C + "GetMemberCouponMaster", call -> {
            Session s = session(call);
            String k = call.q("Keyword");
            JsonObject m = find(objs(s.ent, "Members"), o -> k != null && (k.equals(str(o, "PersonPhone"))
                    || k.equals(str(o.getAsJsonObject("MemberUser"), "CardNumber"))));
            if (m == null) throw new ApiError(100509, "没有查询到会员信息");
            long id = num(m.getAsJsonObject("MemberUser"), "Id");
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject c : objs(s.ent, "Coupons")) {
                if (num(c, "MemberUserId") == id && !"Used".equals(str(c, "State"))) r.add(couponOut(s, c));
            }
            return r;
        });
        on("POST", C + "UseCoupon", call -> {
            Session s = session(call);
            usable(s, str(call.obj(), "CouponNo")).addProperty("State", "Used");
            return true;
        });
        on("POST", C + "RevokeCoupon", call -> {
            JsonObject c = coupon(session(call), str(call.obj(), "CouponNo"));
            if (!"Used".equals(str(c, "State"))) throw new ApiError(0, "该券未使用，无需撤销");
            c.addProperty("State", "Normal");
            return true;
        });
        on("POST", C + "ProjectGiftCoupons", call -> {
            Session s = session(call);
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : call.body.getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                JsonObject project = find(objs(s.ent.getAsJsonObject("BaseInfo"), "ProjectMaster4BuyFullGiftsCouponList"), o -> num(o, "Id") == num(p, "ProjectId"));
                JsonObject detail = project == null ? null
                        : find(objs(project, "ProjectMaster4BuyFullGiftsCouponDetailList"), o -> num(o, "CouponId") == num(p, "CouponId"));
                if (detail == null) throw new ApiError(0, "促销方案未赠送该券");
                give(s, detail, num(p, "CouponId"), out);
            }
            return out;
        });
        on("POST", C + "ProjectPackageGiftCoupons", call -> {
            Session s = session(call);
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : call.body.getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                JsonObject pack = find(objs(s.ent, "MemberDepositPackages"), o -> num(o, "Id") == num(p, "ProjectId"));
                JsonObject detail = pack == null ? null : find(objs(pack, "GiftCoupons"), o -> num(o, "CouponId") == num(p, "CouponId"));
                if (detail == null) throw new ApiError(0, "充值套餐未赠送该券");
                give(s, detail, num(p, "CouponId"), out);
            }
            return out;
        });
    }

    // ---------------------------------------------------------------- Posters, products, SFYX

    private void otherRoutes() {
        on("GET", APP + "Poster/GetBasePosterList", call -> {
            Session s = session(call);
            List<String> r = new ArrayList<>();
            for (JsonObject o : objs(s.ent, "Posters")) {
                if (String.valueOf(num(o, "Type")).equals(call.q("Type"))) r.add("http://" + call.host + "/files/" + str(o, "File"));
            }
            return r;
        });
        on("GET", APP + "BaseProduct/GetProductInfo", call -> {
            Session s = session(call);
            String code = call.q("BarCode");
            JsonObject base = s.ent.getAsJsonObject("BaseInfo");
            JsonObject bar = find(objs(base, "BaseProductStandardBarCodeList"), o -> String.valueOf(code).equals(str(o, "BarCode")));
            if (bar != null) {
                JsonObject std = find(objs(base, "BaseProductStandardList"), o -> num(o, "Id") == num(bar, "BaseProductStandardId"));
                JsonObject product = find(objs(base, "BaseProductList"), o -> num(o, "Id") == num(std, "ProductId"));
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("BarCode", code);
                r.put("Name", str(product, "Name"));
                r.put("Specs", str(product, "Spec"));
                r.put("Unit", str(std, "StandardName"));
                r.put("Price", dbl(std, "RetailPrice"));
                return r;
            }
            JsonObject lib = find(objs(s.ent, "BarCodeLibrary"), o -> String.valueOf(code).equals(str(o, "BarCode")));
            if (lib == null) throw new ApiError(0, "没有查询到商品信息");
            return lib;
        });
        on("POST", APP + "BaseProduct/CreateBaseProduct", call -> {
            Session s = session(call);
            JsonObject p = call.obj();
            JsonObject base = s.ent.getAsJsonObject("BaseInfo");
            String code = str(p, "BarCode");
            if (code == null || code.isEmpty()) throw new ApiError(0, "条码不能为空");
            if (find(objs(base, "BaseProductStandardBarCodeList"), o -> code.equals(str(o, "BarCode"))) != null) throw new ApiError(0, "条码已存在");
            if (find(objs(base, "BaseProductCategoryList"), o -> num(o, "Id") == num(p, "ProductCategoryId")) == null) throw new ApiError(0, "商品分类不存在");
            JsonObject product = new JsonObject();
            product.addProperty("Id", nextId++);
            product.addProperty("Code", str(p, "Code") != null ? str(p, "Code") : code);
            for (String k : new String[]{"Name", "Spec", "ProductCategoryId", "BrandId", "PricingMode"}) product.add(k, p.get(k));
            for (String k : new String[]{"IsActive", "IsJoinMemberDiscount", "IsJoinProject", "IsAllowDiscount", "IsPoint"}) product.addProperty(k, true);
            JsonObject std = new JsonObject();
            std.addProperty("Id", nextId++);
            std.addProperty("ProductId", num(product, "Id"));
            std.addProperty("StandardName", str(p, "StandardName"));
            std.addProperty("StandardRelation", 1.0);
            std.add("RetailPrice", p.get("RetailPrice"));
            std.add("MemberPrice", p.get("MemberPrice"));
            JsonObject bar = new JsonObject();
            bar.addProperty("Id", nextId++);
            bar.addProperty("BaseProductStandardId", num(std, "Id"));
            bar.addProperty("BarCode", code);
            list(base, "BaseProductList").add(product);
            list(base, "BaseProductStandardList").add(std);
            list(base, "BaseProductStandardBarCodeList").add(bar);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("BaseProduct", product);
            r.put("BaseProductStandard", std);
            r.put("BaseProductStandardBarCode", bar);
            return r;
        });
        on("POST", APP + "SFYXPayService/SubmitTrade", call -> {
            Session s = session(call);
            JsonObject p = call.obj();
            String user = str(p, "User"), order = str(p, "OrderNo");
            if (user == null || !user.matches("\\d{10,24}")) throw new ApiError(0, "付款码无效");
            if (num(p, "Amount") <= 0) throw new ApiError(0, "交易金额需大于0");
            if (find(objs(s.ent, "Trades"), o -> String.valueOf(order).equals(str(o, "OrderNo"))) != null) throw new ApiError(0, "订单已支付");
            JsonObject trade = p.deepCopy();
            trade.addProperty("TradeNo", "T" + (nextId++));
            s.ent.getAsJsonArray("Trades").add(trade);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("Code", 0);
            r.put("Message", "交易成功");
            r.put("Content", str(trade, "TradeNo"));
            return r;
        });
    }

    // ---------------------------------------------------------------- JSON helpers

    private static JsonArray list(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private static List<JsonObject> objs(JsonObject o, String key) {
        List<JsonObject> r = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) r.add(x.getAsJsonObject());
        return r;
    }

    private static JsonObject find(List<JsonObject> list, Predicate<JsonObject> p) {
        for (JsonObject o : list) if (p.test(o)) return o;
        return null;
    }

    /** A member of o by name, ignoring case (the app sends both userName and TenantId). */
    private static JsonElement get(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement e = o.get(key);
        if (e == null) for (String k : o.keySet()) if (k.equalsIgnoreCase(key)) e = o.get(k);
        return e == null || e.isJsonNull() ? null : e;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e == null ? null : e.getAsString();
    }

    private static long num(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e == null ? 0 : e.getAsJsonPrimitive().isNumber() ? e.getAsLong() : Long.parseLong(e.getAsString());
    }

    private static double dbl(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e == null ? 0 : e.getAsDouble();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e != null && e.getAsBoolean();
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** Upper-case hex SHA-1 of the UTF-8 text, as the app's shaEncode makes it. */
    static String sha1(String text) {
        return hex("SHA-1", text.getBytes(StandardCharsets.UTF_8)).toUpperCase();
    }

    private static String hex(String algorithm, byte[] bytes) {
        try {
            byte[] d = MessageDigest.getInstance(algorithm).digest(bytes);
            return String.format("%0" + (d.length * 2) + "x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

// Stand-in backend: the endpoints of the KeepAccount jobs (hang-up guarantee, its deposit and
// payment, hang-up customers and bills, limit changes, deposit ledger, approval of hang-up requests).
package net.velrotia.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

class KeepAccountRoutes {

    static final int PAGE = 10;

    static void add(Backend b) {
        b.on("GET", "admins/guarantor/guarantor/info.jhtml", r -> {
            JsonObject g = one(b, "keepAccountApplies", "id", r.q("id"));
            if (g == null) {
                return Backend.fail("担保不存在");
            }
            JsonObject d = new JsonObject(), info = new JsonObject(), append = new JsonObject();
            for (String k : new String[]{"insuranceAmount", "guaranteeAmount", "leftInsuranceAmount", "leftGuaranteeAmount"}) {
                info.add(k, g.get(k));
            }
            d.add("hangupGuarantorInfo", info);
            d.add("hangupOrderCms", g.get("hangupOrderCms"));
            d.add("hangupGuarantorConfig", b.db.getAsJsonObject("center").get("hangupGuarantorConfig"));
            d.add("hangupGuarantorApplyProtocol", b.db.getAsJsonObject("center").get("hangupGuarantorApplyProtocol"));
            append.addProperty("status", "canApply");
            for (JsonObject a : all(b, "keepAccountApplies", a -> "append".equals(s(a, "applyType")) && s(a, "guarantorId").equals(s(g, "id")))) {
                if (s(a, "status").equals("unpay")) {
                    boolean paid = !all(b, "keepAccountPayments", p -> s(p, "applyId").equals(s(a, "id")) && p.get("paid").getAsBoolean()).isEmpty();
                    append.addProperty("status", paid ? "waitAudit" : "unpay");
                    append.add("appendId", a.get("id"));
                }
            }
            d.add("appendInfo", append);
            String[][] counts = {{"unPayClientNum", "unpay"}, {"overDueClientNum", "overDue"}, {"badFinanceClientNum", "badFinance"}};
            for (String[] c : counts) {
                d.addProperty(c[0], all(b, "keepAccountGarages", x -> s(x, "guarantorId").equals(s(g, "id")) && s(x, "status").equals(c[1])).size());
            }
            double draw = g.get("canDrawInsuranceAmount").getAsDouble();
            d.addProperty("canDrawInsurance", draw > 0);
            d.addProperty("canDrawInsuranceAmount", draw);
            d.add("drawInsuranceMsg", g.get("drawInsuranceMsg"));
            return Backend.ok(d);
        });
        b.on("POST", "admins/guarantor/apply.jhtml", r -> {
            JsonObject a = new JsonObject(), center = b.db.getAsJsonObject("center");
            long id = 0;
            for (JsonElement e : b.list("keepAccountApplies")) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsLong());
            }
            a.addProperty("id", ++id);
            a.addProperty("applyType", r.q("applyType"));
            a.addProperty("guarantorId", center.get("hangupGuarantorApplyId").getAsLong());
            a.addProperty("status", "unpay");
            for (String k : new String[]{"insuranceAmount", "guaranteeAmount"}) {
                a.addProperty(k, Double.parseDouble(r.q(k)));
            }
            a.addProperty("contactName", r.q("contactName"));
            a.addProperty("contactMobile", r.q("contactMobile"));
            a.add("applyName", b.db.getAsJsonObject("home").get("serviceTenetName"));
            b.list("keepAccountApplies").add(a);
            if ("open".equals(r.q("applyType"))) {
                center.addProperty("hangupGuarantorStatus", "unpay");
                center.addProperty("hangupGuarantorApplyId", id);
            }
            JsonObject d = new JsonObject();
            d.addProperty("applyId", id);
            return Backend.ok(d);
        });
        b.on("GET", "admins/guarantor/apply/detail.jhtml", r -> {
            JsonObject a = one(b, "keepAccountApplies", "id", r.q("applyId"));
            return a == null ? Backend.fail("申请不存在") : Backend.ok(a);
        });
        b.on("GET", "admins/guarantor/apply/cancel.jhtml", r -> {
            JsonObject a = one(b, "keepAccountApplies", "id", r.q("id"));
            if (a == null || !s(a, "status").equals("unpay")) {
                return Backend.fail("该申请不能取消");
            }
            a.addProperty("status", "cancelled");
            if (s(a, "applyType").equals("open")) {
                b.db.getAsJsonObject("center").addProperty("hangupGuarantorStatus", "unOpen");
            }
            JsonObject o = Backend.ok(null);
            o.addProperty("msg", "申请已取消");
            return o;
        });
        // Billing: a payment is recorded unpaid; only a test that sets "paid" moves the application on.
        b.on("POST", "payment/web/recharge/init.jhtml", r -> {
            JsonObject svc = one(b, "paymentServices", "paymentId", r.q("paymentConfigId"));
            if (svc == null) {
                return Backend.fail("支付方式不存在");
            }
            String sn = "PAY" + System.nanoTime();
            JsonObject p = new JsonObject(), params = new JsonObject(), d = new JsonObject();
            p.addProperty("paymentSn", sn);
            p.add("pluginId", svc.get("pluginId"));
            p.addProperty("amount", r.q("amount"));
            p.add("applyId", r.body.getAsJsonObject("extraParam").get("hangupGuarantorApplyId"));
            p.addProperty("paid", false);
            b.list("keepAccountPayments").add(p);
            params.addProperty("orderId", sn);
            params.addProperty("orderAmount", r.q("amount"));
            d.addProperty("paymentSn", sn);
            d.addProperty("requestUrl", b.url() + "/pay/" + s(svc, "pluginId"));
            d.add("parameters", params);
            d.addProperty("parameterString", "out_trade_no=" + sn + "&total_amount=" + r.q("amount"));
            return Backend.ok(d);
        });
        b.on("POST", "garages/hangup/garage/list.jhtml", r -> {
            String status = r.q("status"), name = r.q("memberName");
            JsonArray rows = new JsonArray();
            for (JsonObject g : page(r, all(b, "keepAccountGarages", g -> (status.isEmpty() || s(g, "status").equals(status)) && s(g, "name").contains(name)))) {
                JsonObject o = g.deepCopy();
                o.add("openDate", g.get("createDate"));
                o.addProperty("flag", pending(b, s(g, "garageId")) != null ? 1 : 0);
                rows.add(o);
            }
            return Backend.ok(retList(rows));
        });
        b.on("GET", "garages/hangup/garage/info.jhtml", r -> {
            JsonObject g = one(b, "keepAccountGarages", "garageId", r.q("garageId")), m = g.deepCopy();
            List<JsonObject> bills = all(b, "keepAccountBills", x -> s(x, "garageId").equals(r.q("garageId")));
            bills.sort(Comparator.comparingLong(x -> x.get("createDate").getAsLong()));
            int end = bills.size();
            for (int i = 0; i < bills.size(); i++) {
                end = s(bills.get(i), "id").equals(r.q("billId")) ? i + 1 : end;
            }
            JsonArray latest = new JsonArray();
            bills.subList(Math.max(0, end - 3), end).forEach(latest::add);
            m.add("latestBillList", latest);
            JsonObject d = new JsonObject();
            d.add("retMap", m);
            return Backend.ok(d);
        });
        b.on("POST", "garages/hangup/garage/info/billInfo.jhtml", r -> {
            long from = day(r.q("startDate"), 0), to = day(r.q("endDate"), Long.MAX_VALUE - Backend.DAY) + Backend.DAY;
            String supplier = r.q("supplierName") == null ? "" : r.q("supplierName");
            List<JsonObject> rows = all(b, "keepAccountBillOrders", o -> s(o, "billId").equals(r.q("billId")) && s(o, "supplierName").contains(supplier)
                    && o.get("createDate").getAsLong() >= from && o.get("createDate").getAsLong() < to);
            rows.sort("supplier".equals(r.q("orderType")) ? Comparator.comparing(o -> s(o, "supplierName"))
                    : Comparator.comparingLong((JsonObject o) -> o.get("createDate").getAsLong()).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject o : page(r, rows)) {
                JsonObject c = o.deepCopy();
                c.add("orderDate", o.get("createDate"));
                out.add(c);
            }
            JsonObject d = retList(out);
            d.add("centralCheckOrderInfo", one(b, "keepAccountBills", "id", r.q("billId")));
            return Backend.ok(d);
        });
        b.on("POST", "garages/hangup/garage/allList.jhtml", r -> {
            List<JsonObject> bills = all(b, "keepAccountBills", x -> s(x, "garageId").equals(r.q("garageId")));
            bills.sort(Comparator.comparingLong((JsonObject x) -> x.get("createDate").getAsLong()).reversed());
            JsonArray out = new JsonArray();
            bills.forEach(out::add);
            return Backend.ok(out);
        });
        b.on("GET", "member/hangUpLimitList/hangUpLimitDetailApp.jhtml", r -> {
            JsonObject g = one(b, "keepAccountGarages", "garageId", r.q("garageId"));
            List<JsonObject> limits = all(b, "keepAccountLimits", l -> s(l, "garageId").equals(s(g, "garageId")));
            limits.sort(Comparator.comparingLong(l -> l.get("createDate").getAsLong()));
            JsonObject d = quote(b, g), info = new JsonObject();
            info.add("createDate", g.get("createDate"));
            info.add("hangUpAmount", g.get("amount"));
            d.add("hangupApplyInfo", info);
            if (!limits.isEmpty()) {
                d.add("limitAudited", limits.get(limits.size() - 1));
            }
            return Backend.ok(d);
        });
        b.on("GET", "member/hangUpLimitList/hangUpLimitDetailAppByHangUpId.jhtml", r -> {
            JsonObject l = one(b, "keepAccountLimits", "id", r.q("hangUpId"));
            JsonObject d = quote(b, one(b, "keepAccountGarages", "garageId", s(l, "garageId")));
            d.addProperty("flag", s(l, "auditStatusAll").equals("limitAudited") ? 1 : 0);
            d.add("hangupApplyInfo", l);
            return Backend.ok(d);
        });
        b.on("POST", "member/hangUpLimitList/applyhangUpLimit.jhtml", r -> {
            JsonObject g = one(b, "keepAccountGarages", "garageId", r.q("memberId"));
            if (pending(b, s(g, "garageId")) != null) {
                return Backend.fail("已有审核中的额度申请");
            }
            long id = 0;
            for (JsonElement e : b.list("keepAccountLimits")) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsLong());
            }
            JsonObject l = new JsonObject(), c = new JsonObject();
            l.addProperty("id", id + 1);
            l.add("garageId", g.get("garageId"));
            l.add("hangUpAmount", g.get("amount"));
            l.addProperty("limitHangupAmount", Double.parseDouble(r.q("limitHangupAmount")));
            l.addProperty("auditStatusAll", "limitAudited");
            l.addProperty("createDate", System.currentTimeMillis());
            c.add("name", b.user().get("name"));
            c.addProperty("date", LocalDate.now().toString());
            c.addProperty("status", "提交申请");
            c.addProperty("memo", "");
            l.add("comments", new JsonArray());
            l.getAsJsonArray("comments").add(c);
            b.list("keepAccountLimits").add(l);
            return Backend.ok(null);
        });
        b.on("GET", "member/hangUpLimitList/cancelHangUpLimit.jhtml", r -> {
            JsonObject l = pending(b, r.q("garageId"));
            if (l == null) {
                return Backend.fail("没有审核中的额度申请");
            }
            l.addProperty("auditStatusAll", "canlled");
            return Backend.ok(null);
        });
        b.on("POST", "member/hangUpLimitList/hangUpLimitHistoryList.jhtml", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject l : all(b, "keepAccountLimits", l -> true)) {
                JsonObject g = one(b, "keepAccountGarages", "garageId", s(l, "garageId"));
                if (s(g, "guarantorId").equals(r.q("hangupGuarantorId")) && s(g, "name").contains(r.q("memberName"))) {
                    JsonObject o = l.deepCopy();
                    o.add("memberId", g.get("garageId"));
                    o.add("memberName", g.get("name"));
                    o.add("modifyDate", l.get("createDate"));
                    rows.add(o);
                }
            }
            rows.sort(Comparator.comparingLong((JsonObject o) -> o.get("createDate").getAsLong()).reversed());
            JsonArray out = new JsonArray();
            page(r, rows).forEach(out::add);
            JsonObject d = new JsonObject();
            d.add("list", out);
            return Backend.ok(d);
        });
        b.on("POST", "admins/guarantor/insurance/flow.jhtml", r -> {
            List<JsonObject> rows = all(b, "keepAccountFlows", f -> s(f, "applyId").equals(r.q("applyId")));
            rows.sort(Comparator.comparingLong((JsonObject o) -> o.get("createDate").getAsLong()).reversed());
            JsonArray out = new JsonArray();
            page(r, rows).forEach(out::add);
            return Backend.ok(retList(out));
        });
        b.on("POST", "member/hangUpInfo/findHangUpInfoList.jhtml", r -> {
            String status = r.q("status");
            List<JsonObject> rows = all(b, "keepAccountHangUps", h -> status.isEmpty() || s(h, "status").equals(status));
            rows.sort(Comparator.comparingLong((JsonObject o) -> o.get("createDate").getAsLong()).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject h : page(r, rows)) {
                JsonObject o = h.deepCopy(), ext = new JsonObject();
                ext.addProperty("openFlag", s(h, "status").equals("notAuditited"));
                ext.addProperty("statusName", h.has("result") ? "已驳回" : s(h, "status").equals("notAuditited") ? "待审批"
                        : s(h, "status").equals("guarantorAudited") ? "平台处理中" : "已完成");
                o.add("extend", ext);
                out.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("hangUpInfoList", out);
            d.addProperty("notAudititedCount", all(b, "keepAccountHangUps", h -> s(h, "status").equals("notAuditited")).size());
            d.addProperty("guarantorAuditedCount", all(b, "keepAccountHangUps", h -> s(h, "status").equals("guarantorAudited")).size());
            return Backend.ok(d);
        });
        b.on("GET", "member/hangUpInfo/hangUpDetail.jhtml", r -> {
            JsonObject h = one(b, "keepAccountHangUps", "id", r.q("id"));
            return h == null ? Backend.fail("挂账申请不存在") : Backend.ok(h);
        });
        b.on("POST", "member/hangUpInfo/auditHangUpApply.jhtml", r -> {
            JsonObject h = one(b, "keepAccountHangUps", "id", r.q("id"));
            if (h == null || !s(h, "status").equals("notAuditited")) {
                return Backend.fail("该申请已审核");
            }
            boolean pass = "pass".equals(r.q("auditStatus"));
            h.addProperty("status", pass ? "guarantorAudited" : "audited");
            if (!pass) {
                h.addProperty("result", "rejected");
            }
            h.addProperty("auditRemark", r.q("auditRemark"));
            return Backend.ok(null);
        });
    }

    /** The garage's fields that the limit-change screen shows. */
    private static JsonObject quote(Backend b, JsonObject g) {
        JsonObject d = new JsonObject();
        d.add("memberName", g.get("name"));
        for (String k : new String[]{"legalName", "legalPhone", "address", "createDate"}) {
            d.add(k, g.get(k));
        }
        d.add("hornImUsername", g.get("imUserName"));
        d.add("openDate", g.get("createDate"));
        d.addProperty("flag", pending(b, s(g, "garageId")) != null ? 1 : 0);
        return d;
    }

    private static JsonObject pending(Backend b, String garageId) {
        List<JsonObject> l = all(b, "keepAccountLimits", x -> s(x, "garageId").equals(garageId) && s(x, "auditStatusAll").equals("limitAudited"));
        return l.isEmpty() ? null : l.get(0);
    }

    private static String s(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static List<JsonObject> all(Backend b, String list, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.list(list)) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject one(Backend b, String list, String key, String value) {
        List<JsonObject> l = all(b, list, o -> s(o, key).equals(value));
        return l.isEmpty() ? null : l.get(0);
    }

    private static List<JsonObject> page(Backend.Req r, List<JsonObject> rows) {
        int n = r.q("pageNumber") == null ? 1 : (int) Double.parseDouble(r.q("pageNumber"));
        return rows.subList(Math.min(rows.size(), (n - 1) * PAGE), Math.min(rows.size(), n * PAGE));
    }

    private static JsonObject retList(JsonArray rows) {
        JsonObject d = new JsonObject();
        d.add("retList", rows);
        return d;
    }

    /** A filter date as the app writes it ("2026-3-05"), as epoch ms of its start; blank gives the fallback. */
    private static long day(String text, long blank) {
        return text == null || text.isEmpty() ? blank
                : LocalDate.parse(text, DateTimeFormatter.ofPattern("yyyy-M-d")).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}

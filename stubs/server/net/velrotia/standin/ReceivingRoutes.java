// Stand-in backend: the endpoints of the Receiving jobs (collection, receiving, delivery, payment, returns).
package net.velrotia.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.velrotia.standin.Backend.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

class ReceivingRoutes {

    private static final String ORDERS = "receivingShipOrders", RETURNS = "receivingReturns";
    private static final List<String> STATUS = Arrays.asList("Uncollected", "Collected", "UnDeliveried", "UnCollectMoney", "completed");
    private static final List<String> STATUS_NAME = Arrays.asList("待揽货", "待收货", "待配送", "待收款", "已完成");

    static void add(Backend b) {
        for (String part : new String[]{"collectin", "receiving"}) {
            b.on("POST", part + "/spShipOrder/page.jhtml", r -> shipPage(b, r));
        }
        b.on("GET", "collectin/spShipOrder/scan.jhtml", r -> scan(b, r.q("sn"), "Uncollected"));
        b.on("GET", "receiving/spShipOrder/scan.jhtml", r -> scan(b, r.q("sn"), "0".equals(r.q("type")) ? "Collected" : "UnDeliveried"));
        b.on("GET", "collectin/spShipOrder/confirm.jhtml", r -> move(b, r, "Uncollected"));
        b.on("GET", "receiving/spShipOrder/confirm.jhtml", r -> move(b, r, "Collected"));
        b.on("GET", "receiving/spShipOrder/deliveryConfirm.jhtml", r -> move(b, r, "UnDeliveried"));
        b.on("GET", "collectin/spShipOrder/info.jhtml", r -> {
            JsonObject o = byId(b.list(ORDERS), r.q("id"));
            if (o == null) {
                return Backend.fail("出货单不存在");
            }
            JsonObject d = new JsonObject(), contact = new JsonObject();
            contact.add("hornUserName", o.get("consigneeName"));
            contact.addProperty("hornImUsername", "garage" + s(o, "garageId"));
            d.add("shipOrder", view(o));
            d.getAsJsonObject("shipOrder").add("garageContact", contact);
            d.add("groupOrderItemList", o.has("groupOrderItemList") ? o.get("groupOrderItemList") : new JsonArray());
            return Backend.ok(d);
        });
        b.on("POST", "collectin/spShipOrder/info/modifyLogisticsInfo.jhtml", r -> {
            // the app names the ship order under a blank key
            JsonObject o = byId(b.list(ORDERS), r.q(""));
            if (o == null) {
                return Backend.fail("出货单不存在");
            }
            if (r.longQ("logisticsDate") != 0) {
                o.addProperty("logisticsDate", r.longQ("logisticsDate"));
            }
            for (JsonObject s : find(b, "receivingSchedules", r, "logisticsSchedule=sn")) {
                if (r.q("logisticsSchedule") != null) {
                    o.addProperty("logisticsSchedule", s.get("sn").getAsString());
                    o.addProperty("vehicleScheduleInfo", s.get("fullName").getAsString());
                }
            }
            return Backend.ok(null);
        });
        for (String path : new String[]{"collectin/spShipOrder/findShippingGarageByName", "receiving/spShipOrder/findShippingMemberByName"}) {
            b.on("GET", path + ".jhtml", r -> Backend.ok(wrap("list", find(b, "receivingGarages", r, "name~name"))));
        }
        for (String path : new String[]{"collectin/spShipOrder/findSupplierByName", "receiving/spShipOrder/findShippingSupplierByName"}) {
            b.on("GET", path + ".jhtml", r -> Backend.ok(wrap("list", find(b, "receivingSuppliers", r, "name~name"))));
        }
        b.on("GET", "collectin/spShipOrder/findFrimByAdminId.jhtml", r -> Backend.ok(wrap("list", find(b, "receivingFirms", r, "name~name"))));
        b.on("GET", "common/logistics/findLogisticsFirmsByAdmin2.jhtml", r -> Backend.ok(wrap("retList", find(b, "receivingFirms", r, "name~name"))));
        b.on("GET", "common/logistics/vehicle/schedules.jhtml", r -> Backend.ok(wrap("retList", find(b, "receivingSchedules", r, "logisticsFirmId=firmId"))));
        b.on("GET", "receiving/spShipOrder/findActualCollectMoney.jhtml", r -> {
            JsonArray list = new JsonArray();
            double total = 0;
            for (JsonObject o : bySns(b, r.q("shipOrderSns"))) {
                if ("UnCollectMoney".equals(s(o, "status")) && !paid(o)) {
                    JsonObject m = new JsonObject();
                    m.addProperty("orderSn", s(o, "supplierOrderSn"));
                    m.addProperty("collectAmount", o.get("collectAmount").getAsDouble());
                    list.add(m);
                    total += o.get("collectAmount").getAsDouble();
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("isCanCollectMoney", total > 0);
            d.addProperty("totalCollectAmount", total);
            d.addProperty("shipOrderSns", r.q("shipOrderSns"));
            d.add("collectMoneyList", list);
            return Backend.ok(d);
        });
        b.on("POST", "receiving/unDeliveried/group/list.jhtml", r -> {
            // every garage with undelivered orders: those of the saved order first, in that order, then the rest
            List<String> ids = new ArrayList<>();
            b.list("receivingGarageOrder").forEach(g -> ids.add(g.getAsString()));
            for (JsonObject o : find(b, ORDERS, r, "status=status")) {
                if ("UnDeliveried".equals(s(o, "status")) && !ids.contains(s(o, "garageId"))) {
                    ids.add(s(o, "garageId"));
                }
            }
            JsonArray groups = new JsonArray();
            for (String g : ids) {
                JsonObject garage = byId(b.list("receivingGarages"), g);
                List<JsonObject> orders = find(b, ORDERS, r, "garageId=garageId");
                orders.removeIf(o -> !"UnDeliveried".equals(s(o, "status")) || !s(o, "garageId").equals(g));
                if (orders.isEmpty()) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("garageId", Long.parseLong(g));
                row.addProperty("garageShortName", s(garage, "name"));
                row.addProperty("orderNum", String.valueOf(orders.size()));
                row.addProperty("totalCollectAmount", orders.stream().mapToDouble(o -> o.get("collectAmount").getAsDouble()).sum());
                row.addProperty("stationAssistUserName", b.user().get("name").getAsString());
                row.addProperty("stationAssistUserMobile", b.user().get("phone").getAsString());
                groups.add(row);
            }
            return Backend.ok(wrap("retList", groups));
        });
        b.on("POST", "receiving/unDeliveried/group/setOrder.jhtml", r -> {
            // the ids sent take, in the order sent, the places they held; ids not saved before go last
            List<String> saved = new ArrayList<>(), sent = Arrays.asList(r.q("garageIds").split(","));
            b.list("receivingGarageOrder").forEach(g -> saved.add(g.getAsString()));
            List<String> known = new ArrayList<>(sent), fresh = new ArrayList<>(sent);
            known.retainAll(saved);
            fresh.removeAll(saved);
            for (int i = 0, k = 0; i < saved.size(); i++) {
                if (sent.contains(saved.get(i))) {
                    saved.set(i, known.get(k++));
                }
            }
            saved.addAll(fresh);
            JsonArray order = new JsonArray();
            saved.forEach(id -> order.add(Long.parseLong(id)));
            b.db.add("receivingGarageOrder", order);
            return Backend.ok(null);
        });
        b.on("GET", "payment/services.jhtml", r -> Backend.ok(wrap("services", find(b, "paymentServices", r, "paymentType=paymentType", "orderType=orderType"))));
        b.on("POST", "receiving/spShipOrder/prePay/valid.jhtml", r -> {
            List<JsonObject> orders = bySns(b, r.q("shipOrderSns"));
            long paid = orders.stream().filter(o -> paid(o)).count();
            double due = orders.stream().filter(o -> !paid(o)).mapToDouble(o -> o.get("collectAmount").getAsDouble()).sum();
            JsonObject d = new JsonObject();
            if (paid == orders.size()) {
                orders.forEach(o -> o.addProperty("status", "completed"));
                d.addProperty("status", "allPaid");
            } else if (paid > 0) {
                d.addProperty("status", "partPaid");
                d.addProperty("msg", "部分出货单已付款，请重新收款");
            } else if (Math.abs(due - Double.parseDouble(r.q("payAmount"))) > 0.001) {
                d.addProperty("status", "payAmountChanged");
                d.addProperty("msg", "应收金额已变更，请重新收款");
            } else {
                d.addProperty("status", "allUnPaid");
            }
            return Backend.ok(d);
        });
        b.on("POST", "payment/web/order/init.jhtml", r -> {
            JsonArray payments = b.list("receivingPayments");
            String sn = "PAY" + (20001 + payments.size());
            JsonObject p = new JsonObject();
            p.addProperty("paymentSn", sn);
            p.addProperty("amount", r.q("amount"));
            p.addProperty("paymentConfigId", r.q("paymentConfigId"));
            p.add("extraParam", r.body.get("extraParam"));
            payments.add(p);
            JsonObject params = new JsonObject();
            params.addProperty("orderId", sn);
            params.addProperty("amount", r.q("amount"));
            JsonObject d = new JsonObject();
            d.addProperty("paymentSn", sn);
            d.addProperty("parameterString", "paySn=" + sn + "&amount=" + r.q("amount"));
            d.addProperty("requestUrl", b.url() + "/pay99bill/cashier.jhtml");
            d.add("parameters", params);
            return Backend.ok(d);
        });
        b.on("POST", "admin/backSupplierShipping/list.jhtml", r -> {
            List<JsonObject> l = find(b, RETURNS, r, "status=status", "memberId=memberId", "supplierId=supplierId",
                    "supplierName~supplierName,supplierOrderSn,sn", "memberName~memberName");
            JsonObject d = wrap("list", page(l, r.longQ("pageNumber")));
            d.addProperty("totalPage", (l.size() + 9) / 10);
            d.addProperty("hasNext", r.longQ("pageNumber") * 10 < l.size());
            return Backend.ok(d);
        });
        b.on("POST", "admin/backSupplierShipping/collectBackSupplier.jhtml", r -> returnStep(b, r, "Uncollected", "Deliveried", "待发货", "collect"));
        b.on("POST", "admin/backSupplierShipping/consiBackSupplier.jhtml", r -> returnStep(b, r, "Deliveried", "Consigned", "已发货", "consignee"));
        b.on("POST", "admin/backSupplierShipping/backSupplierShippingDetail.jhtml", r -> {
            JsonObject o = byId(b.list(RETURNS), r.q("id"));
            if (o == null) {
                return Backend.fail("退货单不存在");
            }
            JsonObject d = o.deepCopy();
            d.add("productName", o.get("goodsName"));
            return Backend.ok(d);
        });
    }

    /** Ship orders filtered by the request, those picked by scan (selectedIds) first, one page. */
    private static JsonObject shipPage(Backend b, Req r) {
        List<JsonObject> l = find(b, ORDERS, r, "status=status", "garageId=garageId", "supplierId=supplierId",
                "logisticsId=logisticsFirmId", "logisticsSchedule=logisticsSchedule",
                "supplierName~supplierName,supplierOrderSn,sn", "garageName~garageName");
        long day = r.longQ("logisticsDate");
        l.removeIf(o -> day != 0 && (!o.has("logisticsDate") || o.get("logisticsDate").getAsLong() / Backend.DAY != day / Backend.DAY));
        List<String> picked = Arrays.asList(String.valueOf(r.q("selectedIds")).split(","));
        l.sort(Comparator.comparing(o -> !picked.contains(s(o, "id"))));
        JsonObject d = wrap("retList", new JsonArray());
        for (JsonElement e : page(l, r.longQ("pageNo"))) {
            d.getAsJsonArray("retList").add(view(e.getAsJsonObject()));
        }
        JsonObject stat = new JsonObject();
        stat.addProperty("totalPkgNum", l.stream().mapToInt(o -> o.getAsJsonArray("labelList").size()).sum());
        stat.addProperty("totalOrderItemNum", l.size());
        stat.addProperty("totalProductNum", l.stream().mapToInt(o -> Integer.parseInt(s(o, "itemInfo").replaceAll(".*种|件", ""))).sum());
        stat.addProperty("totalAmount", l.stream().mapToDouble(o -> o.get("collectAmount").getAsDouble()).sum());
        stat.addProperty("totalPayAmount", l.stream().filter(o -> paid(o)).mapToDouble(o -> o.get("collectAmount").getAsDouble()).sum());
        d.add("statInfo", stat);
        if ("group".equals(r.q("queryType")) && !l.isEmpty()) {
            JsonObject g = new JsonObject();
            g.addProperty("garageName", s(l.get(0), "garageName"));
            g.addProperty("orderNum", String.valueOf(l.size()));
            g.addProperty("totalAmount", stat.get("totalAmount").getAsDouble());
            g.addProperty("rejectAmount", 0);
            g.addProperty("totalCollectAmount", stat.get("totalAmount").getAsDouble() - stat.get("totalPayAmount").getAsDouble());
            g.addProperty("stationAssistUserName", b.user().get("name").getAsString());
            g.addProperty("stationAssistUserMobile", b.user().get("phone").getAsString());
            d.add("garageInfo", g);
        }
        return Backend.ok(d);
    }

    private static JsonObject scan(Backend b, String sn, String status) {
        for (JsonElement e : b.list(ORDERS)) {
            JsonObject o = e.getAsJsonObject();
            if (sn.equals(s(o, "sn")) || o.getAsJsonArray("labelList").toString().contains("\"" + sn + "\"")) {
                if (!status.equals(s(o, "status"))) {
                    return Backend.fail("该出货单" + view(o).get("statusName").getAsString());
                }
                JsonObject ship = new JsonObject();
                ship.add("id", o.get("id"));
                ship.addProperty("scanSn", sn);
                ship.add("shipOrderInfo", view(o));
                return Backend.ok(wrap("shipOrder", ship));
            }
        }
        return Backend.fail("未找到该出货单");
    }

    /** Moves the ship orders "ids" from one status to the next; delivery keeps photos and signature. */
    private static JsonObject move(Backend b, Req r, String from) {
        List<JsonObject> orders = new ArrayList<>();
        for (String id : r.q("ids").split(",")) {
            JsonObject o = byId(b.list(ORDERS), id);
            if (o == null || !from.equals(s(o, "status"))) {
                return Backend.fail("出货单状态已变更，请刷新");
            }
            orders.add(o);
        }
        for (JsonObject o : orders) {
            String to = STATUS.get(STATUS.indexOf(from) + 1);
            if (from.equals("UnDeliveried")) {
                o.addProperty("goodsImg2", r.q("goodsImg2"));
                o.addProperty("signImg", r.q("signImg"));
                to = paid(o) ? "completed" : to;
            }
            o.addProperty("status", to);
        }
        return Backend.ok(null);
    }

    private static JsonObject returnStep(Backend b, Req r, String from, String to, String name, String who) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement id : r.body.getAsJsonArray("backId")) {
            JsonObject o = byId(b.list(RETURNS), id.getAsString());
            if (o == null || !from.equals(s(o, "status"))) {
                return Backend.fail("退货单状态已变更，请刷新");
            }
            l.add(o);
        }
        for (JsonObject o : l) {
            o.addProperty("status", to);
            o.getAsJsonObject("extend").addProperty("statusName", name);
            o.addProperty(who + "Date", System.currentTimeMillis());
            o.add(who + "Horn", b.user().get("hornImUsername"));
            o.addProperty(who + "Pic", r.q("collectPic"));
            o.add("collect".equals(who) ? "collectMan" : "consigneeName", b.user().get("name"));
            for (String k : new String[]{"consigneeLogisticsName", "consigneeLogisticsNo", "consigneeLogisticsFlag", "consigneeLogisticsPic", "consigneeLogisticsId"}) {
                if (r.q(k) != null) {
                    o.addProperty(k, r.q(k));
                }
            }
        }
        return Backend.ok(null);
    }

    /** A ship order as the lists read it, with the names and flags that follow from its status. */
    private static JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        String status = s(o, "status");
        v.addProperty("statusName", STATUS_NAME.get(STATUS.indexOf(status)));
        v.addProperty("paid", paid(o));
        v.addProperty("canSelected", !paid(o));
        v.addProperty("canDeliveryGoods", status.equals("UnDeliveried"));
        v.addProperty("canCollectMoney", status.equals("UnCollectMoney") && !paid(o));
        v.remove("groupOrderItemList");
        return v;
    }

    /**
     * Records of a list that match the request: "param=field" equal, "param~f1,f2" contained in one of the
     * fields (a blank or missing param matches all), and startDate/endDate (days) around createDate.
     */
    private static List<JsonObject> find(Backend b, String list, Req r, String... rules) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.list(list)) {
            JsonObject o = e.getAsJsonObject();
            boolean ok = true;
            for (String rule : rules) {
                String[] p = rule.split("[=~]");
                String v = r.q(p[0]);
                boolean hit = v == null || v.isEmpty();
                for (String f : p[1].split(",")) {
                    hit = hit || (rule.contains("=") ? s(o, f).equals(v) : s(o, f).contains(v));
                }
                ok &= hit;
            }
            long created = o.has("createDate") ? o.get("createDate").getAsLong() : 0;
            ok &= r.longQ("startDate") == 0 || created >= r.longQ("startDate");
            ok &= r.longQ("endDate") == 0 || created < r.longQ("endDate") + Backend.DAY;
            if (ok) {
                out.add(o);
            }
        }
        out.sort(Comparator.comparing(o -> -(o.has("createDate") ? o.get("createDate").getAsLong() : 0)));
        return out;
    }

    private static JsonArray page(List<JsonObject> l, long pageNo) {
        JsonArray a = new JsonArray();
        l.subList((int) Math.min(l.size(), (Math.max(pageNo, 1) - 1) * 10), (int) Math.min(l.size(), Math.max(pageNo, 1) * 10)).forEach(a::add);
        return a;
    }

    private static JsonObject wrap(String key, Object list) {
        JsonObject d = new JsonObject();
        JsonArray a = new JsonArray();
        if (list instanceof JsonElement) {
            d.add(key, (JsonElement) list);
        } else {
            ((List<?>) list).forEach(o -> a.add((JsonElement) o));
            d.add(key, a);
        }
        return d;
    }

    private static List<JsonObject> bySns(Backend b, String sns) {
        List<String> wanted = Arrays.asList(sns.split(","));
        List<JsonObject> out = new ArrayList<>();
        b.list(ORDERS).forEach(e -> {
            if (wanted.contains(s(e.getAsJsonObject(), "sn"))) {
                out.add(e.getAsJsonObject());
            }
        });
        return out;
    }

    private static JsonObject byId(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (s(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean paid(JsonObject o) {
        return o.has("paid") && o.get("paid").getAsBoolean();
    }

    private static String s(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }
}

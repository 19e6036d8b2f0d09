// Stand-in backend: the endpoints of the Order jobs (purchase, return, reject orders, inquiries,
// charge-up statements) and the area tree the inquiry search picks from.
package net.velrotia.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

class OrderRoutes {

    static void add(Backend b) {
        b.on("POST", "orders/findSupplierOrderList.jhtml", r -> page(b, "orders", r, "status", r.q("status"), "orderList", o -> {
            o.add("supplierOrderId", o.get("id"));
            o.add("spOrderStatus", o.get("status"));
            o.add("orderDate", o.get("createDate"));
            o.add("actualPayAmount", o.get("amount"));
        }));
        b.on("GET", "orders/supplierOrderDetail.jhtml", r -> one(b, "orders", r.q("supplierOrderId"), o -> {
            o.add("orderStatus", o.get("status"));
            o.add("orderDate", o.get("createDate"));
            o.add("actualPayAmount", o.get("amount"));
            o.add("subTotalPrice", o.get("amount"));
        }));
        Consumer<JsonObject> afterSale = o -> {
            o.add("create", o.get("createDate"));
            o.add("returnCreate", o.get("createDate"));
            o.add("orderCreateDate", o.getAsJsonObject("order").get("createDate"));
        };
        b.on("POST", "orders/returnOrderList.jhtml", r -> page(b, "orderReturns", r, "status", r.q("status"), "list", afterSale));
        b.on("GET", "orders/returnOrderDetailList.jhtml", r -> one(b, "orderReturns", r.q("id"), afterSale));
        Consumer<JsonObject> reject = afterSale.andThen(o -> {
            o.add("orderItemSn", o.get("sn"));
            o.add("resolveStatus", o.get("status"));
            o.add("returnAmount", o.get("rejectAmount"));
            o.add("returnQuantity", o.get("rejectQuantity"));
            o.add("memberName", o.getAsJsonObject("extend").get("memberName"));
            o.add("memberUser", o.getAsJsonObject("order").get("memberUserName"));
            o.add("paymentMethod", o.getAsJsonObject("order").get("paymentMethodName"));
            o.add("logisticsInfo", o.getAsJsonObject("extend").get("logisticsInfo"));
            o.add("logisticsID", o.getAsJsonObject("extend").get("logisticsID"));
        });
        b.on("POST", "orders/rejectOrderList.jhtml", r -> page(b, "orderRejects", r, "status", r.q("status"), "list", reject));
        b.on("GET", "orders/rejectOrderDetailList.jhtml", r -> one(b, "orderRejects", r.q("id"), reject));
        b.on("POST", "orders/checkAccount/central/page.jhtml", r -> page(b, "orderChargeups", r, "status", r.q("status"), "tradeList", o -> {
        }));
        b.on("POST", "orders/checkAccount/central/info.jhtml", r -> {
            JsonObject o = find(b, "orderChargeups", r.q("id"));
            if (o == null) {
                return Backend.fail("对账单不存在");
            }
            o.add("lastPayDate", o.getAsJsonObject("lastPay").get("createDate"));
            JsonObject data = new JsonObject();
            data.add("groupList", o.remove("groupList"));
            data.add("centralCheckOrderInfo", o);
            return Backend.ok(data);
        });
        b.on("POST", "admin/orders/enquiryOrder/garage/enquiryList.jhtml", r -> {
            boolean unOrdered = "unOrdered".equals(r.q("status"));
            JsonObject data = page(b, "inquiries", r, unOrdered ? "status" : "bidStatus", unOrdered ? "unOrder" : r.q("status"), "enquiryList", o -> {
                o.add("enquiryTime", o.get("createDate"));
                o.addProperty("enquiryStatus", "ordered".equals(o.get("status").getAsString()) ? "isOrdered" : "unOrdered");
                o.add("status", o.get("bidStatus"));
                o.remove("items");
            }).getAsJsonObject("data");
            data.addProperty("unOrderedFlag", unOrdered && data.getAsJsonArray("enquiryList").size() > 0 ? 1 : 0);
            return Backend.ok(data);
        });
        b.on("GET", "admin/orders/enquiryOrder/garage/detail/{id}.jhtml", r -> {
            JsonObject o = find(b, "inquiries", r.vars.get(0));
            if (o == null) {
                return Backend.fail("询价单不存在");
            }
            for (JsonElement item : o.getAsJsonArray("items")) {
                for (JsonElement bid : item.getAsJsonObject().getAsJsonArray("bidList")) {
                    bid.getAsJsonObject().add("expireDate", bid.getAsJsonObject().get("createDate"));
                }
            }
            JsonObject data = new JsonObject();
            data.add("items", o.get("items"));
            return Backend.ok(data);
        });
    }

    private static JsonObject find(Backend b, String kind, String id) {
        for (JsonElement e : b.list(kind)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    private static JsonObject one(Backend b, String kind, String id, Consumer<JsonObject> shape) {
        JsonObject o = find(b, kind, id);
        if (o == null) {
            return Backend.fail("记录不存在");
        }
        shape.accept(o);
        return Backend.ok(o);
    }

    /** Records filtered by status, dates, sn, pay method, staff and area, newest first, 10 a page. */
    private static JsonObject page(Backend b, String kind, Backend.Req r, String statusKey, String status, String listKey, Consumer<JsonObject> shape) {
        long start = r.longQ("startDate"), end = r.longQ("endDate");
        String sn = r.q("searchKey") != null ? r.q("searchKey") : r.q("sn");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : b.list(kind)) {
            JsonObject o = e.getAsJsonObject();
            long t = o.get("createDate").getAsLong();
            if ((status == null || status.isEmpty() || "all".equals(status) || status.equals(o.get(statusKey).getAsString()))
                    && (start == 0 || t >= start) && (end == 0 || t < end + Backend.DAY)
                    && (sn == null || o.get("sn").getAsString().contains(sn))
                    && is(o, "paymentMethod", r.q("paymentMethod")) && is(o, "stationUserId", r.q("stationUserId"))
                    && (r.q("treePath") == null || o.get("treePath").getAsString().contains("," + r.q("treePath") + ","))) {
                hits.add(o.deepCopy());
            }
        }
        hits.sort((x, y) -> Long.compare(y.get("createDate").getAsLong(), x.get("createDate").getAsLong()));
        int from = Math.min(hits.size(), (Integer.parseInt(r.q("pageNumber")) - 1) * 10);
        JsonArray list = new JsonArray();
        for (JsonObject o : hits.subList(from, Math.min(hits.size(), from + 10))) {
            shape.accept(o);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add(listKey, list);
        return Backend.ok(data);
    }

    private static boolean is(JsonObject o, String key, String want) {
        return want == null || want.isEmpty() || o.has(key) && want.equals(o.get(key).getAsString());
    }
}

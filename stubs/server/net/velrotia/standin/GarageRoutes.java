// Stand-in backend: the endpoints of the Garage jobs (customers, supplier directory, garage
// registration with area/station pickers, station staff, sales reports).
package net.velrotia.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class GarageRoutes {

    private static final int PAGE = 10;

    static String s(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static boolean like(String value, String key) {
        return key == null || key.isEmpty() || value.contains(key);
    }

    static JsonArray where(JsonArray list, Predicate<JsonObject> p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            if (p.test(e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }

    static JsonArray page(JsonArray list, long page, long size) {
        JsonArray out = new JsonArray();
        for (long i = (Math.max(page, 1) - 1) * size; i < Math.min(list.size(), page * size); i++) {
            out.add(list.get((int) i));
        }
        return out;
    }

    static JsonObject find(JsonArray list, String key, String value) {
        JsonArray m = where(list, o -> s(o, key).equals(value));
        return m.size() == 0 ? null : m.get(0).getAsJsonObject();
    }

    static boolean inDays(JsonObject o, long start, long end) {
        long t = o.get("createDate").getAsLong();
        return (start == 0 || t >= start) && (end == 0 || t < end + Backend.DAY);
    }

    static JsonObject obj(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    static boolean num(String min, String max, double v) {
        return (min == null || min.isEmpty() || v >= Double.parseDouble(min)) && (max == null || max.isEmpty() || v <= Double.parseDouble(max));
    }

    /** Area names from the root down to the given area, joined as the area picker joins them. */
    static String areaName(Backend b, String id) {
        JsonObject a = find(b.list("garageAreas"), "id", id);
        return a == null ? "" : areaName(b, s(a, "parentId")) + s(a, "name");
    }

    static JsonObject tree(Backend b, String node, String pickingCenterId) {
        JsonArray nodes = where(b.list("garageStationTree"), o -> s(o, "parent").equals(node == null ? "" : node)
                && (pickingCenterId == null || s(o, "pickingCenterId").equals(pickingCenterId)));
        return Backend.ok(obj("list", nodes));
    }

    static void add(Backend b) {
        b.on("GET", "garages/myList.jhtml", r -> {
            String status = r.q("status"), type = r.q("queryType"), charge = r.q("isChargeUpUser");
            return Backend.ok(page(where(b.list("garageCustomers"), o -> like(s(o, "name"), r.q("name"))
                    && ("deal".equals(status) ? o.get("orderNum").getAsInt() > 0 : "unDeal".equals(status) ? o.get("orderNum").getAsInt() == 0
                    : !"hangUp".equals(status) || o.get("hangUp").getAsBoolean())
                    && (!"my".equals(type) || s(o, "serviceStationUserId").equals(s(b.user(), "id")))
                    && (charge == null || charge.isEmpty() || o.get("chargeUp").getAsBoolean() == "1".equals(charge))
                    && num(r.q("minOrderNum"), r.q("maxOrderNum"), o.get("orderNum").getAsInt())
                    && num(r.q("minOrderAmount"), r.q("maxOrderAmount"), o.get("purchaseTotalAmount").getAsDouble())), r.longQ("pageNumber"), PAGE));
        });
        b.on("GET", "garages/modifyServiceStationUser.jhtml", r -> {
            JsonObject g = find(b.list("garageCustomers"), "id", r.q("garageId")), staff = find(b.list("garageStaff"), "id", r.q("adminId"));
            if (g == null || staff == null) {
                return Backend.fail("汽修站或业务员不存在");
            }
            g.add("serviceStationUserId", staff.get("id"));
            g.add("serviceStationUserName", staff.get("userName"));
            return Backend.ok(null);
        });
        b.on("GET", "garages/{garageId}.jhtml", r -> {
            JsonObject g = find(b.list("garageCustomers"), "id", r.vars.get(0));
            if (g == null) {
                return Backend.fail("汽修站不存在");
            }
            JsonObject d = g.deepCopy(), info = new JsonObject();
            info.add("enquiryNum", g.get("enquiryNum"));
            info.add("orderNum", g.get("orderNum"));
            info.add("orderAmount", g.get("purchaseTotalAmount"));
            d.add("businessInfo", info);
            d.add("serviceTenetUserName", g.get("serviceStationUserName"));
            return Backend.ok(d);
        });
        b.on("POST", "deliveryCenter/express/findDeliveryCenterUserById.jhtml", r -> {
            long size = r.longQ("pageSize") > 0 ? r.longQ("pageSize") : PAGE;
            return Backend.ok(obj("list", page(where(b.list("garageStaff"), o -> s(o, "deliveryCenterId").equals(r.q("deliveryCenterId"))
                    && (!"2".equals(r.q("status")) || o.get("isEnabled").getAsBoolean())), r.longQ("pageNumber"), size)));
        });
        b.on("POST", "deliveryCenter/express/addDeliveryCenterUser.jhtml", r -> {
            JsonObject staff = r.q("id") == null ? null : find(b.list("garageStaff"), "id", r.q("id"));
            if (staff == null) {
                staff = new JsonObject();
                staff.addProperty("id", 2100 + b.list("garageStaff").size());
                staff.addProperty("locked", false);
                staff.addProperty("password", "000000");
                b.list("garageStaff").add(staff);
            }
            for (String k : new String[]{"deliveryCenterId", "userPhone", "userName", "jobName", "idNo", "sex", "isEnabled"}) {
                staff.add(k, r.body.get(k));
            }
            return Backend.ok(null);
        });
        b.on("POST", "admins/supplierShop/menus.jhtml", r -> {
            String brand = r.q("brandCode");
            JsonArray shops = where(b.list("garageSuppliers"), o -> like(s(o, "shopName"), r.q("searchKey"))
                    && (brand == null || o.getAsJsonArray("makeCodes").contains(r.body.get("brandCode"))));
            JsonObject data = obj("shopList", page(shops, r.longQ("pageNo"), PAGE));
            data.addProperty("isHasNext", r.longQ("pageNo") * PAGE < shops.size());
            return Backend.ok(data);
        });
        b.on("GET", "vehicle/factory/list.jhtml", r -> Backend.ok(where(b.list("garageBrands"), o -> like(s(o, "brandName"), r.q("searchKey")))));
        b.on("POST", "member/acquisition/list.jhtml", r -> {
            String status = r.q("status"), key = r.q("searchKey");
            JsonArray found = where(b.list("garageAcquisitions"), o -> s(o, "userId").equals(r.q("userId"))
                    && (status == null || status.isEmpty() || s(o, "status").equals(status))
                    && (like(s(o, "garageName"), key) || like(s(o, "garageLegalName"), key) || like(s(o, "mobile"), key))
                    && inDays(o, r.longQ("startDate"), r.longQ("endDate")));
            List<JsonElement> sorted = new ArrayList<>();
            found.forEach(sorted::add);
            sorted.sort(Comparator.comparingLong(e -> -e.getAsJsonObject().get("createDate").getAsLong()));
            JsonArray out = new JsonArray();
            sorted.forEach(out::add);
            return Backend.ok(obj("collectionLists", page(out, r.longQ("pageNumber"), PAGE)));
        });
        b.on("GET", "member/acquisition/acquisitionInfo.jhtml", r -> {
            JsonObject a = find(b.list("garageAcquisitions"), "id", r.q("id"));
            if (a == null) {
                return Backend.fail("登记记录不存在");
            }
            JsonObject d = a.deepCopy();
            d.addProperty("areaName", areaName(b, s(a, "areaId")));
            return Backend.ok(d);
        });
        b.on("POST", "member/acquisition/upload.jhtml", r -> {
            JsonObject a = r.q("id") == null ? null : find(b.list("garageAcquisitions"), "id", r.q("id"));
            if (a == null) {
                a = new JsonObject();
                a.addProperty("id", 4100 + b.list("garageAcquisitions").size());
                a.addProperty("createDate", System.currentTimeMillis());
                a.addProperty("memo", "");
                b.list("garageAcquisitions").add(a);
            }
            for (Map.Entry<String, String> e : r.query.entrySet()) {
                if (!e.getKey().equals("id")) {
                    a.addProperty(e.getKey(), e.getValue());
                }
            }
            return Backend.ok(null);
        });
        b.on("GET", "common/area/listByPickingCenter.jhtml", r ->
                Backend.ok(obj("areaList", where(b.list("garageAreas"), o -> s(o, "parentId").equals(r.q("cityCode"))))));
        b.on("GET", "deliveryCenter/express/serviceStations.jhtml", r -> tree(b, r.q("node"), null));
        b.on("GET", "deliveryCenter/express/serviceStations2.jhtml", r -> tree(b, r.q("node"), r.q("pickingCenterId")));
        b.on("GET", "admin/orders/enquiryOrder/stat/dropDown.jhtml", r -> Backend.ok(b.list("garagePickingCenters")));
        b.on("POST", "admin/xiuxiu/rpt/business/findServiceTenetList.jhtml", r -> {
            String path = r.q("areaTreePath"), station = r.q("serviceTentId");
            Map<String, JsonObject> rows = new LinkedHashMap<>();
            JsonObject data = new JsonObject();
            String[] keys = {"saleAmount", "cancleTotalAmount", "rejectAmount", "returnAmount"}, totals = {"saleAmountAll", "actualCancelAmountAll", "rejectAmountAll", "returnAmountAll"};
            for (String t : totals) {
                data.addProperty(t, 0.0);
            }
            for (JsonElement e : b.list("garageStationSales")) {
                JsonObject sale = e.getAsJsonObject(), st = find(b.list("garageStationTree"), "id", s(sale, "stationId"));
                if (!s(st, "pickingCenterId").equals(r.q("pickingCenterId")) || !inDays(sale, r.longQ("startDate"), r.longQ("endDate"))
                        || !st.getAsJsonObject("extra").get("treePath").getAsString().startsWith(path == null ? "" : path)
                        || station != null && !station.isEmpty() && !station.equals(s(st, "id"))) {
                    continue;
                }
                JsonObject row = rows.computeIfAbsent(s(st, "id"), k -> obj("name", st.get("text")));
                for (int i = 0; i < keys.length; i++) {
                    double v = sale.get(keys[i]).getAsDouble();
                    row.addProperty(keys[i], (row.has(keys[i]) ? row.get(keys[i]).getAsDouble() : 0) + v);
                    data.addProperty(totals[i], data.get(totals[i]).getAsDouble() + v);
                }
            }
            JsonArray stats = new JsonArray();
            rows.values().forEach(row -> stats.add(obj("extend", row)));
            data.add("orderStat", page(stats, r.longQ("pageNumber"), PAGE));
            data.addProperty("isHasNext", r.longQ("pageNumber") * PAGE < stats.size());
            return Backend.ok(data);
        });
        b.on("POST", "admins/list.jhtml", r -> Backend.ok(where(b.list("garageAdmins"), o -> like(s(o, "name"), r.q("name")))));
        b.on("POST", "admins/manager/admin/report.jhtml", r -> {
            Map<String, JsonObject> rows = new LinkedHashMap<>();
            for (JsonElement e : b.list("garageAdminSales")) {
                JsonObject sale = e.getAsJsonObject();
                String admin = s(sale, "adminId"), only = r.q("stationUserId");
                if (!inDays(sale, r.longQ("startDate"), r.longQ("endDate")) || only != null && !only.isEmpty() && !only.equals(admin)) {
                    continue;
                }
                JsonObject row = rows.computeIfAbsent(admin, k -> {
                    JsonObject o = obj("adminId", sale.get("adminId"));
                    o.add("adminName", find(b.list("garageAdmins"), "id", k).get("name"));
                    return o;
                });
                for (Map.Entry<String, JsonElement> f : sale.entrySet()) {
                    if (!f.getKey().matches("adminId|daysAgo|createDate")) {
                        row.addProperty(f.getKey(), (row.has(f.getKey()) ? row.get(f.getKey()).getAsDouble() : 0) + f.getValue().getAsDouble());
                    }
                }
            }
            List<JsonObject> list = new ArrayList<>(rows.values());
            String field = "saleAmount".equals(r.q("orderField")) ? "totalAmount" : r.q("orderField");
            if (field != null && !field.isEmpty()) {
                list.sort(Comparator.comparingDouble(o -> ("desc".equals(r.q("orderType")) ? -1 : 1) * o.get(field).getAsDouble()));
            }
            JsonArray out = new JsonArray();
            list.forEach(out::add);
            return Backend.ok(obj("rptList", out));
        });
        b.on("GET", "admins/resetPass.jhtml", r -> {
            JsonObject staff = find(b.list("garageStaff"), "id", r.q("userId"));
            if (staff == null) {
                return Backend.fail("员工不存在");
            }
            staff.addProperty("password", "000000");
            return Backend.ok(null);
        });
    }
}

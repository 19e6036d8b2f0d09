// Stand-in backend: the endpoints of the app's start (token refresh, login, password recovery,
// IM sign, dashboard, banner, profile, version check).
package net.velrotia.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class StartRoutes {

    static void add(Backend b) {
        b.on("GET", "members/auth/token/refresh.jhtml", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("newToken", b.token);
            return Backend.ok(data);
        });
        b.open("POST", "admin/login.jhtml", r -> {
            JsonObject u = b.user();
            if (!u.get("phone").getAsString().equals(r.q("username")) || !u.get("password").getAsString().equals(r.q("password"))) {
                return Backend.fail("用户名或密码错误");
            }
            JsonObject data = new JsonObject();
            data.addProperty("id", u.get("id").getAsString());
            data.addProperty("token", b.newToken());
            data.addProperty("optName", u.get("name").getAsString());
            data.addProperty("username", u.get("phone").getAsString());
            data.addProperty("hornImUsername", u.get("hornImUsername").getAsString());
            data.add("isLocked", u.get("isLocked"));
            data.add("initPass", u.get("initPass"));
            return Backend.ok(data);
        });
        b.on("POST", "admins/{userId}/password.jhtml", r -> {
            b.user().addProperty("password", r.q("password"));
            b.user().addProperty("initPass", false);
            return Backend.ok(null);
        });
        b.open("GET", "admins/user/valid.jhtml", r ->
                b.user().get("phone").getAsString().equals(r.q("mobile")) ? Backend.ok(null) : Backend.fail("该用户不存在"));
        b.open("POST", "sms/v1/sendMessagesNew", r -> {
            b.newSmsCode(r.q("Mobile"));
            return Backend.shenzhen(true, "发送成功", null);
        });
        b.on("POST", "sms/v1/CheckVerifyCode", r -> b.checkSmsCode(r.q("Mobile"), r.q("VerifyCode"))
                ? Backend.shenzhen(true, "验证成功", null) : Backend.shenzhen(false, "验证码错误", null));
        b.open("POST", "admins/modifyPassword2.jhtml", r -> {
            if (!b.user().get("phone").getAsString().equals(r.q("username")) || !b.checkSmsCode(r.q("username"), r.q("code"))) {
                return Backend.fail("验证码错误");
            }
            b.user().addProperty("password", r.q("password"));
            JsonObject o = Backend.ok(null);
            o.addProperty("msg", "密码修改成功");
            return o;
        });
        b.on("POST", "im/horn/user/sign.jhtml", r -> Backend.ok("sig-" + r.q("userId") + "-" + b.token));
        b.on("GET", "admins/home.jhtml", r -> {
            JsonObject home = b.db.getAsJsonObject("home").deepCopy();
            long start = r.longQ("startDate"), end = r.longQ("endDate") + Backend.DAY;
            JsonObject stat = new JsonObject();
            double sale = 0, cancel = 0;
            int orders = 0, inquiries = 0;
            for (JsonElement e : b.list("orders")) {
                JsonObject o = e.getAsJsonObject();
                long t = o.get("createDate").getAsLong();
                if (t >= start && t < end) {
                    orders++;
                    double amount = o.get("amount").getAsDouble();
                    if ("cancelled".equals(o.get("status").getAsString())) {
                        cancel += amount;
                    } else {
                        sale += amount;
                    }
                }
            }
            for (JsonElement e : b.list("inquiries")) {
                long t = e.getAsJsonObject().get("createDate").getAsLong();
                inquiries += t >= start && t < end ? 1 : 0;
            }
            stat.addProperty("saleAmount", sale);
            stat.addProperty("actualCancelAmount", cancel);
            stat.addProperty("saleOrder", orders);
            stat.addProperty("enquiryNum", inquiries);
            int afterSale = 0;
            for (String[] kind : new String[][]{{"orderRejects", "rejectAmount"}, {"orderReturns", "returnAmount"}}) {
                double amount = 0;
                for (JsonElement e : b.list(kind[0])) {
                    long t = e.getAsJsonObject().get("createDate").getAsLong();
                    if (t >= start && t < end) {
                        amount += e.getAsJsonObject().get(kind[1]).getAsDouble();
                        afterSale++;
                    }
                }
                stat.addProperty(kind[1], amount);
            }
            stat.addProperty("afterSaleNum", afterSale);
            int total = 0, ordered = 0, hangUp = 0, one = 0, three = 0, ten = 0, registered = 0;
            for (JsonElement e : b.list("garageCustomers")) {
                int n = e.getAsJsonObject().get("orderNum").getAsInt();
                total++;
                ordered += n > 0 ? 1 : 0;
                hangUp += e.getAsJsonObject().get("hangUp").getAsBoolean() ? 1 : 0;
                one += n > 1 ? 1 : 0;
                three += n > 3 ? 1 : 0;
                ten += n > 10 ? 1 : 0;
            }
            stat.addProperty("totalGarageNum", total);
            stat.addProperty("orderedGarageNum", ordered);
            stat.addProperty("unOrderGarageNum", total - ordered);
            stat.addProperty("hangUpGarageNum", hangUp);
            stat.addProperty("greatOneGarageNum", one);
            stat.addProperty("greatThreeGarageNum", three);
            stat.addProperty("greatTenGarageNum", ten);
            for (JsonElement e : b.list("garageAcquisitions")) {
                long t = e.getAsJsonObject().get("createDate").getAsLong();
                registered += t >= start && t < end && b.user().get("id").equals(e.getAsJsonObject().get("userId")) ? 1 : 0;
            }
            stat.addProperty("registerGarageNum", registered);
            home.add("saleStat", stat);
            // each badge counts the records that the pending tab of the list it opens shows
            String[][] badges = {{"unResolveEnquiryNum", "inquiries", "bidStatus", "bidding"}, {"unResolveOrderNum", "orders", "status", "confirmed"},
                    {"unResolveReturnOrderNum", "orderReturns", "status", "waitAudit"}, {"unResolveRejectOrderNum", "orderRejects", "status", "waitAudit"},
                    {"unResolveHangupOrderNum", "orderChargeups", "status", "Payment"}, {"unResolveReceiveNum", "receivingShipOrders", "status", "Collected"},
                    {"unResolveBackReturnNum", "receivingReturns", "status", "Uncollected"}};
            for (String[] badge : badges) {
                int n = 0;
                for (JsonElement e : b.list(badge[1])) {
                    n += badge[3].equals(e.getAsJsonObject().get(badge[2]).getAsString()) ? 1 : 0;
                }
                home.addProperty(badge[0], n);
            }
            return Backend.ok(home);
        });
        b.on("GET", "middleSlider/hotInfo/admin.jhtml", r -> {
            JsonObject data = new JsonObject();
            data.add("hotInfoList", b.list("hotInfo"));
            return Backend.ok(data);
        });
        b.on("GET", "admins/{userId}.jhtml", r -> Backend.ok(b.db.get("center")));
        b.on("POST", "common/upload/uploadImage.jhtml", r -> {
            JsonObject image = new JsonObject();
            image.addProperty("url", "/upload/image/" + b.list("uploads").size() + ".jpg");
            b.list("uploads").add(image);
            JsonArray data = new JsonArray();
            data.add(image);
            return Backend.ok(data);
        });
        b.on("POST", "app/version/getLastedByPackName.jhtml", r -> Backend.ok(b.db.get("appVersion")));
    }
}

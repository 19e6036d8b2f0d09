// Stand-in backend: the endpoints of the My jobs (business-change notice, the tenCar SMS proxy, merchant info).
package net.velrotia.standin;

import com.google.gson.JsonObject;

class MyRoutes {

    static void add(Backend b) {
        b.on("GET", "common/vendor/business/change.jhtml", r -> Backend.ok(b.db.get("myBusinessChange")));
        b.on("POST", "tenCar/common/withToken.jhtml", r -> {
            JsonObject p = r.body.getAsJsonObject("params"), data = new JsonObject();
            String url = r.q("url"), mobile = p.get("Mobile").getAsString();
            boolean ok = url.endsWith("sms/v1/sendMessagesNew") ? b.newSmsCode(mobile) != null
                    : url.endsWith("sms/v1/CheckVerifyCode") && b.checkSmsCode(mobile, p.get("VerifyCode").getAsString());
            data.addProperty("resultCode", ok ? "10001" : "10002");
            return Backend.ok(data);
        });
        b.on("POST", "admin/finance/fc/citic/saveOrUpdateFcCiticInfo.jhtml", r -> {
            b.list("myCiticInfos").add(r.body);
            b.db.getAsJsonObject("home").addProperty("showFulfillFcInfo", false);
            return Backend.ok(null);
        });
    }

}

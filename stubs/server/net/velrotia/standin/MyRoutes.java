// Stand-in backend: the endpoints of the My jobs (business-change notice, the tenCar SMS proxy, merchant info).
package net.velrotia.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

class MyRoutes {

    static void add(Backend b) {
        try {
            uploads(b);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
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

    /** Multipart image uploads, which Backend's form parser can't read, get their own context on its server. */
    private static void uploads(Backend b) throws ReflectiveOperationException {
        Field f = Backend.class.getDeclaredField("server");
        f.setAccessible(true);
        ((HttpServer) f.get(b)).createContext("/api/common/upload/uploadImage.jhtml", ex -> {
            ex.getRequestBody().readAllBytes();
            boolean in = b.token != null && b.token.equals(ex.getRequestHeaders().getFirst("token"));
            JsonObject img = new JsonObject();
            img.addProperty("url", "/upload/" + System.nanoTime() + ".jpg");
            JsonArray data = new JsonArray();
            data.add(img);
            byte[] out = (in ? Backend.ok(data) : new JsonObject()).toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
            ex.sendResponseHeaders(in ? 200 : 401, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
    }
}

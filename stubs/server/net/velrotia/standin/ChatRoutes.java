// Stand-in backend: the endpoints of the Chat jobs (IM users' online state, common phrases).
package net.velrotia.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class ChatRoutes {

    static void add(Backend b) {
        b.on("POST", "im/v1/QueryUserStatus", r -> {
            JsonObject states = b.db.getAsJsonObject("chatUserStates");
            JsonArray data = new JsonArray();
            for (JsonElement id : r.body.getAsJsonArray("userList")) {
                JsonObject s = new JsonObject();
                s.add("To_Account", id);
                s.addProperty("State", states.has(id.getAsString()) ? states.get(id.getAsString()).getAsString() : "Offline");
                data.add(s);
            }
            JsonObject o = new JsonObject();
            o.add("data", data);
            return o;
        });
        b.on("POST", "im/v1/CustomTextList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : b.list("chatPhrases")) {
                JsonObject p = e.getAsJsonObject();
                boolean own = p.has("owner") && p.get("owner").getAsString().equals(r.q("TIM_Id"));
                if (own || !p.has("owner")) {
                    JsonObject m = new JsonObject();
                    m.add("id", p.get("id"));
                    m.add("content", p.get("content"));
                    m.addProperty("flag", own ? "1" : "0");
                    out.add(m);
                }
            }
            return Backend.shenzhen(true, "", out);
        });
        b.on("POST", "im/v1/CustomTextAdd", r -> {
            JsonObject p = new JsonObject();
            p.addProperty("id", "p" + System.nanoTime());
            p.addProperty("owner", r.q("TIM_Id"));
            p.addProperty("content", r.q("CustomText"));
            b.list("chatPhrases").add(p);
            return Backend.shenzhen(true, "添加成功", null);
        });
        b.on("POST", "im/v1/CustomTextEdit", r -> {
            JsonObject p = own(b, r);
            if (p != null) {
                p.addProperty("content", r.q("CustomText"));
            }
            return Backend.shenzhen(p != null, p != null ? "编辑成功" : "无此常用语", null);
        });
        b.on("POST", "im/v1/CustomTextDelete", r -> {
            JsonObject p = own(b, r);
            b.list("chatPhrases").remove(p);
            return Backend.shenzhen(p != null, p != null ? "删除成功" : "无此常用语", null);
        });
    }

    /** The phrase with the request's Id that belongs to its TIM_Id, or null. */
    private static JsonObject own(Backend b, Backend.Req r) {
        for (JsonElement e : b.list("chatPhrases")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("id").getAsString().equals(r.q("Id")) && p.has("owner") && p.get("owner").getAsString().equals(r.q("TIM_Id"))) {
                return p;
            }
        }
        return null;
    }
}

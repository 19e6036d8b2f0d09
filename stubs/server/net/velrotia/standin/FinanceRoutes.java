// Stand-in backend: the endpoints of the Finance jobs (commission, withdrawal, the citic bank-card
// paths).
package net.velrotia.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class FinanceRoutes {

    static List<JsonObject> rows(Backend b, String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.list(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    static JsonArray page(List<JsonObject> rows, long page, int size) {
        JsonArray out = new JsonArray();
        for (int i = (int) Math.max(0, page - 1) * size; i < rows.size() && i < page * size; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    static String day(JsonObject o) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(o.get("createDate").getAsLong()));
    }

    static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static List<JsonObject> cards(Backend b, Backend.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : rows(b, "financeCards")) {
            if (s(c, "supplier_no").equals(r.q("supplier_no"))) out.add(c.deepCopy());
        }
        return out;
    }

    /** The staff's hang-up guarantee, whose deposit a draw with accountType "G" takes from. */
    static JsonObject guarantor(Backend b) {
        String id = b.db.getAsJsonObject("center").get("hangupGuarantorApplyId").getAsString();
        for (JsonObject g : rows(b, "keepAccountApplies")) {
            if (s(g, "id").equals(id)) return g;
        }
        return null;
    }

    static void add(Backend b) {
        b.on("GET", "admin/finance/admin/group/page.jhtml", r -> {
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            List<JsonObject> trades = rows(b, "financeTrades");
            trades.sort(Comparator.comparingLong(t -> -t.get("createDate").getAsLong()));
            for (JsonObject t : trades) {
                JsonObject g = groups.computeIfAbsent(day(t) + "/" + s(t, "subjectCode"), k -> {
                    JsonObject n = new JsonObject();
                    n.addProperty("financeDay", day(t));
                    n.addProperty("subjectCode", s(t, "subjectCode"));
                    n.addProperty("subjectName", s(t, "subjectName"));
                    return n;
                });
                for (String[] f : new String[][]{{"daySubAmount", "actualPayAmount"}, {"cinAmount", "cinAmount"}, {"coutAmount", "coutAmount"}}) {
                    g.addProperty(f[0], (g.has(f[0]) ? g.get(f[0]).getAsDouble() : 0) + t.get(f[1]).getAsDouble());
                }
            }
            JsonObject data = new JsonObject();
            data.add("statInfo", b.db.get("financeStat"));
            data.add("tradeList", page(new ArrayList<>(groups.values()), r.longQ("pageNumber"), 10));
            return Backend.ok(data);
        });
        b.on("GET", "admin/finance/admin/group/day/detail.jhtml", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : rows(b, "financeTrades")) {
                if (day(t).equals(r.q("financeDate")) && s(t, "subjectCode").equals(r.q("subjectCode"))) {
                    JsonObject o = t.deepCopy();
                    o.addProperty("financeDate", String.valueOf(t.get("createDate").getAsLong()));
                    o.add("orderDate", t.get("createDate"));
                    list.add(o);
                }
            }
            JsonObject data = new JsonObject();
            data.add("tradeList", list);
            return Backend.ok(data);
        });
        b.on("GET", "suppliers/finances/draw/apply/fee.jhtml", r -> {
            JsonObject fee = b.db.getAsJsonObject("financeFee");
            double money = Double.parseDouble(r.q("drawMoney"));
            return Backend.ok(Math.max(fee.get("min").getAsDouble(), Math.round(money * fee.get("rate").getAsDouble() * 100) / 100.0));
        });
        b.on("POST", "admin/finance/draw/apply.jhtml", r -> {
            double money = Double.parseDouble(r.q("drawMoney"));
            boolean commission = !"G".equals(r.q("accountType"));
            JsonObject stat = b.db.getAsJsonObject("financeStat");
            String key = commission ? "canOutBalance" : "canDrawInsuranceAmount";
            JsonObject acc = commission ? stat : guarantor(b);
            if (money <= 0 || money > acc.get(key).getAsDouble()) {
                return Backend.fail("提现金额超过可提现金额");
            }
            JsonObject draw = new JsonObject();
            draw.addProperty("createDate", System.currentTimeMillis());
            draw.addProperty("applyMoney", money);
            draw.addProperty("state", 0);
            draw.addProperty("auditDate", 0);
            draw.addProperty("bankAccountName", r.q("cardName"));
            draw.addProperty("bankName", r.q("bank"));
            draw.addProperty("bankAccount", r.q("cardNo"));
            draw.addProperty("accountType", commission ? "" : "G");
            b.list("financeDraws").add(draw);
            acc.addProperty(key, Math.round((acc.get(key).getAsDouble() - money) * 100) / 100.0);
            if (commission) {
                JsonObject t = new JsonObject();
                t.addProperty("subjectCode", "draw");
                t.addProperty("subjectName", "提现");
                t.addProperty("actualPayAmount", 0);
                t.addProperty("cinAmount", 0);
                t.addProperty("coutAmount", money);
                t.add("createDate", draw.get("createDate"));
                b.list("financeTrades").add(t);
            }
            JsonObject o = Backend.ok(null);
            o.addProperty("msg", "提现申请已提交");
            return o;
        });
        b.on("POST", "admin/finance/drawMoney/page.jhtml", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : rows(b, "financeDraws")) {
                if (s(d, "accountType").equals(r.q("accountType") == null ? "" : r.q("accountType"))) {
                    JsonObject o = d.deepCopy();
                    if (o.has("auditDaysAgo")) {
                        o.addProperty("auditDate", o.get("createDate").getAsLong() + (o.get("daysAgo").getAsLong() - o.get("auditDaysAgo").getAsLong()) * Backend.DAY);
                    }
                    list.add(o);
                }
            }
            list.sort(Comparator.comparingLong(d -> -d.get("createDate").getAsLong()));
            JsonObject data = new JsonObject();
            data.add("list", page(list, r.longQ("pageNumber"), 10));
            return Backend.ok(data);
        });
        b.on("POST", "citic/v1/SupplierBindBankList", r -> Backend.shenzhen(true, "", cards(b, r)));
        b.on("POST", "citic/v1/QuerySupplierBindCardNo", r -> {
            List<JsonObject> cards = cards(b, r);
            for (JsonObject c : cards) {
                String no = s(c, "card_no");
                c.addProperty("card_no", no.substring(Math.max(0, no.length() - 4)));
                c.addProperty("bank_type_name", "1".equals(s(c, "bank_type")) ? "信用卡" : "储蓄卡");
            }
            return Backend.shenzhen(true, "", cards);
        });
        b.on("POST", "citic/v1/QueryBankList", r -> {
            List<JsonObject> banks = new ArrayList<>();
            for (JsonObject k : rows(b, "financeBanks")) {
                if (r.q("InputText") == null || s(k, "bank_name").contains(r.q("InputText"))) banks.add(k);
            }
            return Backend.shenzhen(true, "", page(banks, r.longQ("PageIndex"), (int) r.longQ("PageSize")));
        });
        b.on("POST", "citic/v1/QuerySubBankList", r -> {
            JsonArray subs = new JsonArray();
            for (JsonObject k : rows(b, "financeSubBanks")) {
                if (s(k, "parent_id").equals(r.q("parent_id")) && (r.q("InputText") == null || s(k, "sub_bank_name").contains(r.q("InputText")))) subs.add(k);
            }
            return Backend.shenzhen(true, "", subs);
        });
        b.on("POST", "citic/v1/SupplierBindCardNoV1", r -> {
            for (JsonObject c : cards(b, r)) {
                if (s(c, "card_no").equals(r.q("card_no"))) return Backend.shenzhen(false, "该银行卡已绑定", null);
            }
            JsonObject card = r.body.deepCopy();
            card.addProperty("id", "c" + System.nanoTime());
            b.list("financeCards").add(card);
            return Backend.shenzhen(true, "绑定成功", null);
        });
        b.on("POST", "citic/v1/SupplierUnBindCardNoV1", r -> {
            for (JsonElement c : b.list("financeCards")) {
                if (s(c.getAsJsonObject(), "id").equals(r.q("id"))) {
                    b.list("financeCards").remove(c);
                    return Backend.shenzhen(true, "解绑成功", null);
                }
            }
            return Backend.shenzhen(false, "银行卡不存在", null);
        });
    }
}

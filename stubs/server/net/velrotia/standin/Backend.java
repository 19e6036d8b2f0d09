// Stand-in for the app's REST backend, which can't be had here: an HTTP server on a free loopback
// port, holding its records in memory from the seed files stubs/server/*.json. Reads answer from the records,
// writes change them; login checks phone and password and hands out the token that every other
// request must carry (header "token"), else HTTP 401. Compiled with the tests, not into the app.
package net.velrotia.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

public class Backend {

    /** One request: its query, path variables and JSON body. */
    public static class Req {
        public final Map<String, String> query = new HashMap<>();
        public final List<String> vars = new ArrayList<>();
        public JsonObject body = new JsonObject();

        public String q(String name) {
            String v = query.get(name);
            return v != null ? v : body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
        }

        public long longQ(String name) {
            String v = q(name);
            return v == null || v.isEmpty() ? 0 : Long.parseLong(v);
        }
    }

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(Pattern.quote(path).replaceAll("\\{[a-zA-Z]+}", "\\\\E([^/]+)\\\\Q"));
            this.open = open;
            this.handler = handler;
        }
    }

    public static final long DAY = 24 * 3600 * 1000L;

    public JsonObject db;
    public String token;
    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    private final Random random = new Random();
    private final Gson gson = new Gson();

    public Backend() throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        StartRoutes.add(this);
        MyRoutes.add(this);
        ChatRoutes.add(this);
        ReceivingRoutes.add(this);
        OrderRoutes.add(this);
        KeepAccountRoutes.add(this);
        FinanceRoutes.add(this);
        GarageRoutes.add(this);
        server.start();
    }

    /** Reloads the records from the seed file and forgets the login. */
    public synchronized void reset() throws IOException {
        db = new JsonObject();
        try (java.util.stream.Stream<java.nio.file.Path> seeds = Files.list(Paths.get("stubs/server"))) {
            for (java.nio.file.Path seed : (Iterable<java.nio.file.Path>) seeds.filter(f -> f.toString().endsWith(".json")).sorted()::iterator) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                    db.add(e.getKey(), e.getValue());
                }
            }
        }
        relativeDates(db, java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
        token = null;
    }

    /** Scheme, host and port, the value of the system property garage.server. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** A route that needs the login token; fixed paths are matched before those with {variables}. */
    public void on(String method, String path, Handler handler) {
        routes.add(path.contains("{") ? routes.size() : 0, new Route(method, path, false, handler));
    }

    /** A route open without a login. */
    public void open(String method, String path, Handler handler) {
        routes.add(path.contains("{") ? routes.size() : 0, new Route(method, path, true, handler));
    }

    public JsonObject user() {
        return db.getAsJsonObject("user");
    }

    public JsonArray list(String name) {
        return db.getAsJsonArray(name);
    }

    public static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("msg", "");
        o.add("data", data instanceof JsonElement ? (JsonElement) data : data == null ? JsonNull.INSTANCE : new Gson().toJsonTree(data));
        return o;
    }

    public static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("msg", msg);
        return o;
    }

    /** The answer of the api/sms and api/citic paths: resultContent is gzip then Base64, as GZipUtils reads it. */
    public static JsonObject shenzhen(boolean ok, String msg, Object content) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", ok ? "10001" : "10002");
        o.addProperty("resultMsg", msg);
        if (content != null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (GZIPOutputStream zip = new GZIPOutputStream(bytes)) {
                zip.write((content instanceof String ? (String) content : new Gson().toJson(content)).getBytes(StandardCharsets.UTF_8));
            }
            o.addProperty("resultContent", java.util.Base64.getEncoder().encodeToString(bytes.toByteArray()));
        }
        return o;
    }

    /** Hands out a new SMS code for a phone and keeps it in the records, where a test or a person reads it. */
    public String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        db.getAsJsonObject("smsCodes").addProperty(phone, code);
        return code;
    }

    public boolean checkSmsCode(String phone, String code) {
        JsonElement c = db.getAsJsonObject("smsCodes").get(phone);
        return c != null && code != null && c.getAsString().equals(code);
    }

    public String newToken() {
        token = Long.toHexString(random.nextLong());
        return token;
    }

    /** A seed record with "daysAgo" gets its createDate that many days before today. */
    private static void relativeDates(JsonElement e, long today) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) {
                relativeDates(c, today);
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("daysAgo")) {
                o.addProperty("createDate", today - o.get("daysAgo").getAsLong() * DAY + 10 * 3600 * 1000L);
            }
            for (Map.Entry<String, JsonElement> c : o.entrySet()) {
                relativeDates(c.getValue(), today);
            }
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceFirst("^/api/", "");
        int status = 404;
        String out = "{}";
        try {
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (!r.method.equals(ex.getRequestMethod()) || !m.matches()) {
                    continue;
                }
                if (!r.open && (token == null || !token.equals(ex.getRequestHeaders().getFirst("token")))) {
                    status = 401;
                    break;
                }
                Req req = new Req();
                for (int i = 1; i <= m.groupCount(); i++) {
                    req.vars.add(URLDecoder.decode(m.group(i), "UTF-8"));
                }
                String raw = ex.getRequestURI().getRawQuery();
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
                if (body.startsWith("{")) {
                    req.body = JsonParser.parseString(body).getAsJsonObject();
                } else if (!body.isEmpty() && !String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("multipart/")) {
                    raw = raw == null ? body : raw + "&" + body;
                }
                if (raw != null) {
                    for (String kv : raw.split("&")) {
                        String[] p = kv.split("=", 2);
                        req.query.put(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
                    }
                }
                Object result;
                synchronized (this) {
                    result = r.handler.handle(req);
                }
                out = result instanceof JsonElement ? result.toString() : gson.toJson(result);
                status = 200;
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}

// Stand-in for the app's own HTTP API server: in-memory, seeded from data.json.
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ApiServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final List<String> ENDPOINTS = Arrays.asList(("getinfo setonesignel getmedia langlist getselctedmedia"
            + " getdebate adddebatereview getreviewlist getreviewlistnews getdebatereviewlist getmedialist addnews"
            + " getnews getnewsdetail getmediadetail login addmedia").split(" "));

    /** The in-memory store (data.json's shape); lock on the server when touching it from tests. */
    public final JsonObject db;
    /** Paths of the requests served, e.g. "/api/getmedia". */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer http;

    private ApiServer(HttpServer http, JsonObject db) {
        this.http = http;
        this.db = db;
        for (JsonElement m : arr("media")) rerate("media", m.getAsJsonObject(), "media_id");
        for (JsonElement d : arr("debates")) rerate("debate", d.getAsJsonObject(), "debate_id");
    }

    public static ApiServer start(int port) {
        try {
            Path file = Paths.get(System.getProperty("data", "stubs/server/data.json"));
            JsonObject db = new JsonParser().parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
            HttpServer h = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ApiServer s = new ApiServer(h, db);
            h.createContext("/", s::handle);
            h.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) {
        ApiServer s = start(Integer.getInteger("port", 8808));
        System.out.println("Stand-in server on http://127.0.0.1:" + s.port() + "/ (api/ and demo/)");
    }

    // ---- crypto: SHA-256(key) -> AES/CBC/PKCS5Padding, Base64(IV || ciphertext)
    static Cipher cipher(int mode, String key, byte[] iv) throws Exception {
        byte[] k = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(iv));
        return c;
    }

    public static String decrypt(String key, String b64) throws Exception {
        byte[] in = Base64.getDecoder().decode(b64.replace(' ', '+').replaceAll("\\s", ""));
        return new String(cipher(Cipher.DECRYPT_MODE, key, Arrays.copyOf(in, 16))
                .doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
    }

    // ---- HTTP
    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        requests.add(path);
        String[] p = path.split("/");
        int code = 200;
        JsonObject out;
        try {
            if (p.length != 3 || !(p[1].equals("api") || p[1].equals("demo")) || !ENDPOINTS.contains(p[2])) {
                code = 404;
                out = fail("Not found");
            } else if (!authorized(ex.getRequestHeaders().getFirst("Authorization"))) {
                code = 401;
                out = fail("Unauthorized");
            } else if (!"POST".equals(ex.getRequestMethod())) {
                code = 405;
                out = fail("POST only");
            } else {
                Map<String, String> f = form(readAll(ex.getRequestBody()));
                out = f == null ? fail("Bad request") : answer(p[2], f);
            }
        } catch (Exception e) {
            code = 500;
            out = fail(String.valueOf(e));
        }
        byte[] b = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    private boolean authorized(String h) {
        JsonObject st = db.getAsJsonObject("settings");
        if (h == null || !h.startsWith("Basic ")) return false;
        try {
            String up = new String(Base64.getDecoder().decode(h.substring(6).trim()), StandardCharsets.UTF_8);
            return up.equals(s(st, "username") + ":" + s(st, "password"));
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    /** URL-decodes the form and decrypts each value but news_detail; null when a value fails. */
    private Map<String, String> form(String body) throws IOException {
        Map<String, String> f = new HashMap<>();
        String key = s(db.getAsJsonObject("settings"), "key");
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            try {
                f.put(k, k.equals("news_detail") ? v : decrypt(key, v));
            } catch (Exception e) {
                return null;
            }
        }
        return f;
    }

    // ---- store helpers
    JsonArray arr(String name) { return db.getAsJsonArray(name); }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    JsonObject find(String list, String field, String value) {
        for (JsonElement e : arr(list))
            if (s(e.getAsJsonObject(), field).equals(value)) return e.getAsJsonObject();
        return null;
    }

    String nextId(String list, String field) {
        int max = 0;
        for (JsonElement e : arr(list)) max = Math.max(max, Integer.parseInt(s(e.getAsJsonObject(), field)));
        return String.valueOf(max + 1);
    }

    static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    static JsonObject fail(String msg) { return obj("status", "false", "msg", msg); }

    static JsonObject ok(String msg, JsonElement data) {
        JsonObject o = obj("status", "true", "msg", msg);
        if (data != null) o.add("data", data);
        return o;
    }

    static JsonObject list(JsonArray data, String none) { return data.size() == 0 ? fail(none) : ok("", data); }

    /** Reviews of one thing, newest first. */
    List<JsonObject> reviews(String kind, String id) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : arr("reviews")) {
            JsonObject o = e.getAsJsonObject();
            if (s(o, "kind").equals(kind) && s(o, "ref_id").equals(id)) r.add(0, o);
        }
        return r;
    }

    void rerate(String kind, JsonObject o, String idField) {
        List<JsonObject> r = reviews(kind, s(o, idField));
        if (r.isEmpty()) return;
        double sum = 0;
        for (JsonObject x : r) sum += Double.parseDouble(s(x, "rating"));
        o.addProperty("rating", String.format(Locale.US, "%.1f", sum / r.size()));
    }

    JsonObject reviewPage(String kind, String id, String page) {
        List<JsonObject> r = reviews(kind, id);
        if (r.isEmpty()) return fail("No Review Found");
        int pages = (r.size() + 9) / 10, pg = Math.max(1, toInt(page, 1));
        JsonArray items = new JsonArray();
        for (int i = (pg - 1) * 10; i < Math.min(r.size(), pg * 10); i++) {
            JsonObject x = r.get(i);
            items.add(obj("review_id", s(x, "review_id"), "name", s(x, "name"), "rating", s(x, "rating"),
                    "review", s(x, "review"), "date", s(x, "date")));
        }
        JsonObject out = ok("", null);
        out.addProperty("page", pages);
        JsonObject wrap = new JsonObject();
        wrap.add("review", items);
        JsonArray data = new JsonArray();
        data.add(wrap);
        out.add("data", data);
        return out;
    }

    static int toInt(String v, int dflt) {
        try { return Integer.parseInt(v.trim()); } catch (RuntimeException e) { return dflt; }
    }

    JsonObject debate(JsonObject d) {
        JsonObject o = d.deepCopy();
        o.addProperty("language", s(find("languages", "language_id", s(d, "language_id")), "language"));
        o.addProperty("media_name", s(find("media", "media_id", s(d, "media_id")), "name"));
        return o;
    }

    static boolean has(JsonObject news, String q) {
        for (JsonElement e : news.getAsJsonArray("entries")) {
            JsonObject x = e.getAsJsonObject();
            if (s(x, "title").toLowerCase().contains(q) || s(x, "description").toLowerCase().contains(q)) return true;
        }
        return false;
    }

    // ---- endpoints
    private JsonObject answer(String ep, Map<String, String> f) {
        String type = f.getOrDefault("media_type", "");
        JsonArray data = new JsonArray();
        switch (ep) {
            case "getinfo": {
                JsonObject app = find("apps", "package_name", f.getOrDefault("package_name", ""));
                if (app == null) return fail("This app is not registered");
                JsonObject d = new JsonObject();
                d.add("app_detail", app.get("app_detail"));
                d.add("category", arr("categories"));
                return ok("", d);
            }
            case "setonesignel": {
                String uid = f.getOrDefault("onesignal_user_id", ""), pid = f.getOrDefault("onesignal_player_id", "");
                if (uid.isEmpty() || pid.isEmpty()) return fail("Missing push ids");
                JsonObject o = find("push_ids", "onesignal_user_id", uid);
                if (o == null) arr("push_ids").add(o = obj("onesignal_user_id", uid));
                o.addProperty("onesignal_player_id", pid);
                o.addProperty("app_id", f.getOrDefault("app_id", ""));
                o.addProperty("state_id", f.getOrDefault("state_id", ""));
                return ok("Subscribed", null);
            }
            case "getmedia":
            case "getselctedmedia":
                for (JsonElement e : arr("media")) {
                    JsonObject m = e.getAsJsonObject();
                    if (s(m, "media_type").equals(type)
                            && (ep.equals("getmedia") || s(m, "language_id").equals(f.get("language_id")))) data.add(m);
                }
                return list(data, "No Media Found");
            case "langlist": {
                for (JsonElement l : arr("languages")) {
                    String lid = s(l.getAsJsonObject(), "language_id");
                    for (JsonElement e : arr("media"))
                        if (s(e.getAsJsonObject(), "media_type").equals(type) && s(e.getAsJsonObject(), "language_id").equals(lid)) {
                            data.add(l);
                            break;
                        }
                }
                if (data.size() == 0) return fail("No Language Found");
                JsonObject d = new JsonObject();
                d.add("language", data);
                return ok("", d);
            }
            case "getdebate":
                for (JsonElement l : arr("languages")) {
                    JsonArray group = new JsonArray();
                    for (JsonElement e : arr("debates"))
                        if (s(e.getAsJsonObject(), "language_id").equals(s(l.getAsJsonObject(), "language_id")))
                            group.add(debate(e.getAsJsonObject()));
                    if (group.size() == 0) continue;
                    JsonObject g = obj("value", s(l.getAsJsonObject(), "language"));
                    g.add("debate", group);
                    data.add(g);
                }
                return list(data, "No Debate Found");
            case "adddebatereview": {
                JsonObject d = find("debates", "debate_id", f.getOrDefault("debate_id", ""));
                JsonObject u = find("users", "user_id", f.getOrDefault("user_id", ""));
                double r;
                try { r = Double.parseDouble(f.getOrDefault("rating", "")); } catch (NumberFormatException e) { r = 0; }
                if (d == null || u == null || r < 1 || r > 5) return fail("Review not added");
                arr("reviews").add(obj("review_id", nextId("reviews", "review_id"), "kind", "debate", "ref_id", s(d, "debate_id"),
                        "user_id", s(u, "user_id"), "name", s(u, "name"), "rating", r == Math.floor(r) ? String.valueOf((int) r) : String.valueOf(r),
                        "review", f.getOrDefault("review", ""), "date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())));
                rerate("debate", d, "debate_id");
                return ok("Review Added Successfully", null);
            }
            case "getreviewlist": return reviewPage("media", f.getOrDefault("media_id", ""), f.getOrDefault("page", "1"));
            case "getreviewlistnews": return reviewPage("news", f.getOrDefault("news_detail_id", ""), f.getOrDefault("page", "1"));
            case "getdebatereviewlist": return reviewPage("debate", f.getOrDefault("debate_id", ""), f.getOrDefault("page", "1"));
            case "getmedialist":
                for (JsonElement e : arr("media"))
                    data.add(obj("news_media_id", s(e.getAsJsonObject(), "media_id"), "news_media_name", s(e.getAsJsonObject(), "name")));
                return list(data, "No Media Found");
            case "addnews": {
                String cat = f.getOrDefault("category_id", "");
                if (find("categories", "category_id", cat) == null || find("users", "user_id", f.getOrDefault("user_id", "")) == null)
                    return fail("Unknown category or user");
                JsonArray in;
                try { in = new JsonParser().parse(f.getOrDefault("news_detail", "")).getAsJsonArray(); } catch (RuntimeException e) { return fail("Bad request"); }
                if (in.size() < 2) return fail("Add at least 2 news");
                for (JsonElement e : in) {
                    JsonObject x = e.getAsJsonObject();
                    String mt = s(x, "mediatype"), name = s(x, "newsmedianame"), img = s(x, "newsimage").replaceAll("\\s", "");
                    if (mt.equals("default")) {
                        JsonObject m = find("media", "media_id", name);
                        if (m == null) return fail("Unknown media");
                        name = s(m, "name");
                    } else if (!mt.equals("custom") || name.isEmpty()) return fail("Bad media");
                    data.add(obj("media_name", name, "title", s(x, "newstitel"), "description", s(x, "newsdisc"),
                            "image", img.isEmpty() ? "" : "data:image/jpeg;base64," + img, "link", s(x, "newslink")));
                }
                JsonObject n = obj("news_id", nextId("news", "news_id"), "category_id", cat, "user_id", f.get("user_id"));
                n.add("entries", data);
                arr("news").add(n);
                return ok("News Added Successfully", null);
            }
            case "getnews": {
                JsonObject c = find("categories", "category_id", f.getOrDefault("category_id", ""));
                String q = f.getOrDefault("search", "").trim().toLowerCase();
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement e : arr("news")) {
                    JsonObject n = e.getAsJsonObject();
                    if (c != null && (s(c, "type").equals("mix") || s(n, "category_id").equals(s(c, "category_id"))) && has(n, q))
                        found.add(n);
                }
                found.sort((a, b) -> toInt(s(b, "news_id"), 0) - toInt(s(a, "news_id"), 0));
                for (JsonObject n : found) {
                    JsonArray en = n.getAsJsonArray("entries");
                    JsonObject first = en.get(0).getAsJsonObject();
                    data.add(obj("news_id", s(n, "news_id"), "category_id", s(n, "category_id"), "title", s(first, "title"),
                            "image", s(first, "image"), "count", String.valueOf(en.size())));
                }
                return list(data, "No News Found");
            }
            case "getnewsdetail": {
                JsonObject n = find("news", "news_id", f.getOrDefault("news_id", ""));
                return n == null ? fail("No News Found") : ok("", n.get("entries"));
            }
            case "getmediadetail": {
                JsonObject m = find("media", "media_id", f.getOrDefault("media_id", ""));
                return m == null ? fail("No Media Found") : ok("", m);
            }
            case "login": {
                String name = f.getOrDefault("name", "").trim(), email = f.getOrDefault("email", "").trim();
                if (name.isEmpty() || email.isEmpty()) return fail("Enter name and email");
                JsonObject u = null;
                for (JsonElement e : arr("users"))
                    if (s(e.getAsJsonObject(), "email").equalsIgnoreCase(email)) u = e.getAsJsonObject();
                String msg = "Login Successfully";
                if (u == null) {
                    arr("users").add(u = obj("user_id", nextId("users", "user_id"), "name", name, "email", email, "image", ""));
                    msg = "Registered Successfully";
                }
                JsonObject d = obj("user_id", s(u, "user_id"), "name", s(u, "name"), "email", s(u, "email"));
                if (!s(u, "image").isEmpty()) d.addProperty("image", s(u, "image"));
                return ok(msg, d);
            }
            case "addmedia": {
                String name = f.getOrDefault("media_name", "").trim(), link = f.getOrDefault("media_link", "").trim();
                if (name.isEmpty() || link.isEmpty() || !(type.equals("1") || type.equals("2"))
                        || find("users", "user_id", f.getOrDefault("user_id", "")) == null) return fail("Media not added");
                arr("media").add(obj("media_id", nextId("media", "media_id"), "name", name, "image", "", "link", link,
                        "media_type", type, "language_id", s(arr("languages").get(0).getAsJsonObject(), "language_id"), "rating", "0"));
                return ok("Media Added Successfully", null);
            }
            default: return fail("Not found");
        }
    }
}

// Stand-in for the app's server: JDK HttpServer + Gson, in-memory tables seeded from stubs/server/seed.json.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.*;
import java.util.function.Predicate;

/** HTTP core, envelope, tables and the generic save/list/get/delete machinery. */
public class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Map<String, H> ROUTES = new HashMap<>();
    static final Map<String, Table> TABLES = new HashMap<>();
    static final Map<String, Long> TOKENS = new HashMap<>();
    static final Set<String> GONE = new HashSet<>();
    static final Map<String, byte[]> FILES = new HashMap<>();
    static final Random RND = new Random();
    static HttpServer http;
    static int port;

    interface H {
        Object h(Req r) throws Exception;
    }

    /** A business refusal or other failure answered in the envelope with its code. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Fail no(String msg) {
        return new Fail("201", msg);
    }

    /** A reply written as it stands, outside the envelope. */
    static class Raw {
        final Object body;

        Raw(Object body) {
            this.body = body;
        }
    }

    static class Row extends LinkedHashMap<String, Object> {
        String s(String k) {
            Object v = get(k);
            if (v == null) return "";
            if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
            return String.valueOf(v);
        }

        long l(String k) {
            try {
                return (long) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        Row with(Object... kv) {
            for (int i = 0; i < kv.length; i += 2) put((String) kv[i], kv[i + 1]);
            return this;
        }

        Row copy() {
            Row r = new Row();
            r.putAll(this);
            return r;
        }
    }

    static class Table {
        final String key;
        long seq;
        final LinkedHashMap<Long, Row> rows = new LinkedHashMap<>();

        Table(String key, long seq) {
            this.key = key;
            this.seq = seq;
        }

        Row get(long id) {
            return rows.get(id);
        }

        Row add(Row r) {
            long id = r.l(key);
            if (id == 0) id = ++seq;
            seq = Math.max(seq, id);
            r.put(key, id);
            if (!r.containsKey("createtime")) r.put("createtime", now());
            rows.put(id, r);
            return r;
        }

        List<Row> find(Predicate<Row> f) {
            List<Row> out = new ArrayList<>();
            for (Row r : rows.values()) if (f.test(r)) out.add(r);
            return out;
        }

        Row one(Predicate<Row> f) {
            for (Row r : rows.values()) if (f.test(r)) return r;
            return null;
        }

        void del(long id) {
            rows.remove(id);
        }
    }

    /** Table name : id key : first id. */
    static final String KEYS = "member:mid:10000 shop:sid:0 shopapply:said:0 goods:gid:0 goodsclass:gcid:0 twoclass:gtcid:0"
            + " cart:scid:0 address:daid:0 ordermain:omid:100000 ordershop:osid:0 ordergoods:osgid:0 refund:rid:0"
            + " evaluate:eid:0 rel:relid:0 discuss:dpid:0 posttype:ptid:0 comment:cmid:0 notice:nid:0 message:iid:0"
            + " ledger:acid:0 envelope:elid:0 designation:deid:0 integralrule:irid:0 levelrule:lrid:0 platform:pid:0"
            + " package:paid:0 packorder:order_id:500000 paywaytype:maptid:0 payway:mapid:0 account:maid:0"
            + " capital:order_id:200000 tord:oblid:0 video:svid:0 bgm:vbid:0 live:brid:0 buyinfo:biid:0"
            + " logistics:lcid:0 hotword:hsid:0 column:cid:0 area:aid:0 config:id:0 ad:adid:0 service:rcid:0"
            + " feedback:fid:0 report:rpid:0 suggest:siid:0 page:pgid:0";

    static Table t(String name) {
        Table t = TABLES.get(name);
        if (t == null) throw new IllegalStateException("no table " + name);
        return t;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String md5(String s) {
        try {
            byte[] b = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : b) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String rnd(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append((char) ('a' + RND.nextInt(26)));
        return sb.toString();
    }

    // ---------------------------------------------------------------- request

    static class Req {
        final Map<String, String> p;
        final String token, host;
        Row me;
        Row pageInfo;

        Req(Map<String, String> p, String token, String host) {
            this.p = p;
            this.token = token;
            this.host = host;
            Long mid = TOKENS.get(token);
            if (mid != null) me = t("member").get(mid);
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        long l(String k) {
            try {
                return (long) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** The caller, or 400 when the token is missing, unknown or replaced by a newer login. */
        Row me() {
            if (me == null) throw new Fail("400", GONE.contains(token) ? "您的账号已在其他设备登录" : "您还没登录");
            return me;
        }

        long mid() {
            return me().l("mid");
        }

        long viewer() {
            return me == null ? 0 : me.l("mid");
        }

        /** One page (from 1) of the list; the page info goes into the envelope. */
        <T> List<T> page(List<T> all) {
            int size = (int) (p.containsKey("pageSize") ? l("pageSize") : l("size"));
            int page = (int) (p.containsKey("pageNumber") ? l("pageNumber") : l("page"));
            if (size <= 0) size = 10;
            if (page <= 0) page = 1;
            pageInfo = new Row().with("totalPage", (all.size() + size - 1) / size, "totalCount", all.size(),
                    "page", page, "size", size);
            int from = Math.min(all.size(), (page - 1) * size);
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        }

        String url(String path) {
            return "http://" + host + "/" + path;
        }
    }

    // ---------------------------------------------------------------- generic machinery

    static Row own(Req r, String table, String param) {
        Row row = t(table).get(r.l(param));
        if (row == null || row.l("mid") != r.mid()) throw no("记录不存在");
        return row;
    }

    static Row need(String table, long id) {
        Row row = t(table).get(id);
        if (row == null) throw no("记录不存在");
        return row;
    }

    /** Insert or (when the id param names the caller's row) update, copying the listed fields. */
    static Row upsert(Req r, String table, String fields) {
        Table tb = t(table);
        Row row = tb.get(r.l(tb.key));
        if (row == null || row.l("mid") != r.mid()) row = tb.add(new Row().with("mid", r.mid()));
        for (String f : fields.split(" ")) if (r.p.containsKey(f)) row.put(f, r.s(f));
        return row;
    }

    static void save(String path, String table, String fields) {
        ROUTES.put(path, r -> {
            upsert(r, table, fields);
            return "";
        });
    }

    static void del(String path, String table, String param) {
        ROUTES.put(path, r -> {
            t(table).del(own(r, table, param).l(t(table).key));
            return "";
        });
    }

    /** A whole reference table. */
    static void ref(String path, String table, View v) {
        ROUTES.put(path, r -> views(new ArrayList<>(t(table).rows.values()), r, v));
    }

    interface View {
        Row v(Row row, Req r);
    }

    static final View PLAIN = (row, r) -> row.copy();

    static List<Row> views(List<Row> rows, Req r, View v) {
        List<Row> out = new ArrayList<>();
        for (Row x : rows) out.add(v.v(x, r));
        return out;
    }

    static List<Row> newest(List<Row> rows) {
        Collections.reverse(rows);
        rows.sort((a, b) -> Long.compare(b.l("createtime"), a.l("createtime")));
        return rows;
    }

    static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        for (String x : s.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    /** Images come as comma-joined URLs or as a JSON array of {url}; kept as [{url, giimg}]. */
    static List<Row> imgs(String s) {
        List<Row> out = new ArrayList<>();
        if (s.startsWith("[")) {
            for (JsonElement e : new JsonParser().parse(s).getAsJsonArray()) {
                String u = e.isJsonObject() ? (e.getAsJsonObject().has("url") ? e.getAsJsonObject().get("url")
                        : e.getAsJsonObject().get("giimg")).getAsString() : e.getAsString();
                out.add(new Row().with("url", u, "giimg", u));
            }
        } else {
            for (String u : split(s)) out.add(new Row().with("url", u, "giimg", u));
        }
        return out;
    }

    static Object done(Object ignored) {
        return "";
    }

    /** Flips a "0"/"1" flag. */
    static Object flip(Row row, String f) {
        row.put(f, row.s(f).equals("1") ? "0" : "1");
        return "";
    }

    // ---------------------------------------------------------------- relations (collect, praise, follow...)

    static boolean has(long mid, String kind, long target) {
        return mid != 0 && t("rel").one(x -> x.l("mid") == mid && x.s("kind").equals(kind) && x.l("target") == target) != null;
    }

    static int count(String kind, long target) {
        return t("rel").find(x -> x.s("kind").equals(kind) && x.l("target") == target).size();
    }

    /** Adds the relation once; answers whether it is new. */
    static boolean relate(long mid, String kind, long target) {
        if (has(mid, kind, target)) return false;
        t("rel").add(new Row().with("mid", mid, "kind", kind, "target", target));
        return true;
    }

    static void unrelate(long mid, String kind, long target) {
        t("rel").rows.values().removeIf(x -> x.l("mid") == mid && x.s("kind").equals(kind) && x.l("target") == target);
    }

    static List<Long> targets(long mid, String kind) {
        List<Long> out = new ArrayList<>();
        for (Row x : newest(t("rel").find(y -> y.l("mid") == mid && y.s("kind").equals(kind)))) out.add(x.l("target"));
        return out;
    }

    // ---------------------------------------------------------------- seed

    static void load() throws Exception {
        TABLES.clear();
        TOKENS.clear();
        GONE.clear();
        FILES.clear();
        for (String k : KEYS.split(" ")) {
            String[] a = k.split(":");
            TABLES.put(a[0], new Table(a[1], Long.parseLong(a[2])));
        }
        String path = System.getProperty("stub.seed", "stubs/server/seed.json");
        JsonElement seed = new JsonParser().parse(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject().entrySet()) {
            if (e.getKey().startsWith("_")) continue;
            for (JsonElement row : e.getValue().getAsJsonArray()) t(e.getKey()).add((Row) conv(row));
        }
        config().put("appversion", System.getProperty("stub.appversion", config().s("appversion")));
    }

    static Object conv(JsonElement e) {
        if (e.isJsonObject()) {
            Row r = new Row();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) r.put(x.getKey(), conv(x.getValue()));
            return r;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(conv(x));
            return l;
        }
        if (e.isJsonNull()) return "";
        if (e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            return d == Math.rint(d) ? (Object) (long) d : (Object) d;
        }
        if (e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
        return e.getAsString();
    }

    static Row config() {
        return t("config").rows.values().iterator().next();
    }

    // ---------------------------------------------------------------- HTTP

    public static synchronized void start() throws Exception {
        start(Integer.getInteger("stub.port", 18080));
    }

    public static synchronized void start(int p) throws Exception {
        stop();
        synchronized (StubServer.class) {
            ROUTES.clear();
            load();
            Account.init();
            Shop.init();
            Social.init();
            Tasks.init();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", p), 0);
        http.createContext("/", StubServer::handle);
        http.start();
        port = http.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** The code last sent to a phone (what the SMS would carry). */
    public static synchronized String lastCode(String phone) {
        return Account.lastCode(phone);
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("server stand-in on http://127.0.0.1:" + port + "/v5/");
    }

    static void handle(HttpExchange ex) {
        try {
            byte[] body = readAll(ex.getRequestBody());
            String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            if (ctype.startsWith("multipart/")) multipart(body, ctype, p, files);
            else {
                String s = new String(body, StandardCharsets.UTF_8).trim();
                if (s.startsWith("{")) {
                    for (Map.Entry<String, JsonElement> e : new JsonParser().parse(s).getAsJsonObject().entrySet())
                        p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                } else form(s, p);
            }
            String token = ex.getRequestHeaders().getFirst("token");
            if (token == null || token.isEmpty()) token = p.getOrDefault("token", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            Object out;
            synchronized (StubServer.class) {
                if (path.equals("/") && files.containsKey("file")) out = upload(p, files.get("file"));
                else out = dispatch(path.replaceFirst("^/(v5/)?", ""), new Req(p, token, host == null ? "127.0.0.1:" + port : host));
            }
            byte[] b = out instanceof byte[] ? (byte[]) out : (out instanceof String ? (String) out : GSON.toJson(out)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", out instanceof byte[] ? "application/vnd.android.package-archive"
                    : (path.startsWith("/h5/") ? "text/html" : "application/json") + "; charset=utf-8");
            ex.sendResponseHeaders(out instanceof Row && ((Row) out).containsKey("error") ? 401 : 200, b.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(b);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    static Object dispatch(String path, Req r) {
        Row env = new Row().with("code", "200", "msg", "ok");
        H h = ROUTES.get(path);
        int cut = path.lastIndexOf('/') + 1;
        // A route ending in "/" serves the files under it, named by "file".
        if (h == null && (h = ROUTES.get(path.substring(0, cut))) != null) r.p.put("file", path.substring(cut));
        try {
            if (h == null) throw new Fail("404", "接口不存在: " + path);
            Object data = h.h(r);
            if (data instanceof Raw) return ((Raw) data).body;
            env.put("data", data == null ? "" : data);
        } catch (Fail f) {
            env.with("code", f.code, "msg", f.getMessage(), "data", "");
        } catch (Exception e) {
            e.printStackTrace();
            env.with("code", "500", "msg", String.valueOf(e), "data", "");
        }
        if (r.pageInfo != null) env.put("page", r.pageInfo);
        return env;
    }

    /** The Qiniu form upload: fields token, key, file; answers {key, hash}. */
    static Object upload(Map<String, String> p, byte[] file) {
        if (!Account.UPLOAD_TOKENS.contains(p.getOrDefault("token", ""))) {
            return new Row().with("error", "bad token");
        }
        // The hash here is the hex MD5 of the file bytes, and it becomes the key when none is
        // sent. Qiniu instead answers with its own SHA-1-based etag as the hash, and uses that
        // etag as the default key.
        String hash = md5(new String(file, StandardCharsets.ISO_8859_1));
        String key = p.getOrDefault("key", "");
        if (key.isEmpty()) key = hash;
        FILES.put(key, file);
        return new Row().with("key", key, "hash", hash);
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    static void form(String s, Map<String, String> p) throws Exception {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    static void multipart(byte[] body, String ctype, Map<String, String> p, Map<String, byte[]> files) {
        String boundary = "--" + ctype.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int i = part.indexOf("\r\n\r\n");
            if (i < 0) continue;
            String head = part.substring(0, i);
            String val = part.substring(i + 4);
            if (val.endsWith("\r\n")) val = val.substring(0, val.length() - 2);
            String name = head.replaceFirst("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
            byte[] bytes = val.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) files.put(name, bytes);
            else p.put(name, new String(bytes, StandardCharsets.UTF_8));
        }
    }
}

package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's servers (the app server at AppConfig.tinyBaseUrl, the feedback host apiBaseUrl,
 * the ad server adBaseUrl, the statistics server statsBaseUrl and the IP-location service mapBaseUrl) on
 * one local port. Answers are computed from the request over the small data set in stubs/server/data.
 * What POST endpoints receive is kept in memory and listed by GET /_received?kind=feedback|report|stats|ad|tag.
 */
public final class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private static HttpServer server;
    private static final Map<String, List<JsonObject>> RECEIVED = new LinkedHashMap<>();
    /** Published releases by package: version name, version code, channels ("a_b", "" for all). */
    private static final Map<String, String[]> RELEASES = new LinkedHashMap<>();

    private StubServer() {
    }

    /** Starts on the port (0 = a free one) of 127.0.0.1 and returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) {
            return server.getAddress().getPort();
        }
        Data.load();
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.createContext("/", StubServer::handle);
        s.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        s.start();
        server = s;
        return s.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            reset();
        }
    }

    /** The base URL of the running server, "http://127.0.0.1:PORT/". */
    public static synchronized String baseUrl() {
        return server == null ? null : "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** What was received under a kind, oldest first. */
    public static List<JsonObject> received(String kind) {
        synchronized (RECEIVED) {
            return new ArrayList<>(RECEIVED.getOrDefault(kind, Collections.emptyList()));
        }
    }

    public static void clearReceived() {
        synchronized (RECEIVED) {
            RECEIVED.clear();
        }
    }

    /** Forgets what was received and published, as a newly started server. */
    public static void reset() {
        clearReceived();
        synchronized (RELEASES) {
            RELEASES.clear();
        }
    }

    /** Publishes a release of a package, which app/update then offers. */
    public static void release(String packageName, String version, int versionCode, String channel) {
        synchronized (RELEASES) {
            RELEASES.put(packageName, new String[]{version, String.valueOf(versionCode), channel});
        }
    }

    /** The latest release of a package; without one published, version 1.0 (code 1), the app's own. */
    static String[] releaseOf(String packageName) {
        synchronized (RELEASES) {
            return RELEASES.getOrDefault(packageName, new String[]{"1.0", "1", ""});
        }
    }

    static void keep(String kind, JsonObject item) {
        item.addProperty("_time", System.currentTimeMillis());
        synchronized (RECEIVED) {
            RECEIVED.computeIfAbsent(kind, k -> new ArrayList<>()).add(item);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server on http://127.0.0.1:" + port + "/");
    }

    // ---------------------------------------------------------------- plumbing

    /** One request: method, path (no leading slash), query and form/multipart fields, files, raw body. */
    static final class Req {
        String method;
        String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final List<JsonObject> files = new ArrayList<>();
        byte[] body = new byte[0];
        String remoteIp;

        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        int i(String name, int def) {
            try {
                return Integer.parseInt(p(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** An answer: status, content type and bytes. */
    static final class Res {
        final int status;
        final String type;
        final byte[] bytes;

        Res(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        static Res json(JsonElement e) {
            return new Res(200, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
        }

        /** The app server's envelope {"error":0,"message":"ok","data":...}. */
        static Res ok(JsonElement data) {
            JsonObject o = new JsonObject();
            o.addProperty("error", 0);
            o.addProperty("message", "ok");
            o.add("data", data);
            return json(o);
        }

        static Res error(int status, int error, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("error", error);
            o.addProperty("message", message);
            return new Res(status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        long t0 = System.nanoTime();
        Res res;
        Req req = new Req();
        try {
            req.method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            req.path = path;
            req.remoteIp = ex.getRemoteAddress().getAddress().getHostAddress();
            parseQuery(ex.getRequestURI().getRawQuery(), req.params);
            req.body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(req.bodyText(), req.params);
            } else if (ct != null && ct.startsWith("multipart/form-data")) {
                Multipart.parse(ct, req.body, req.params, req.files);
            }
            res = Routes.route(req);
        } catch (Exception e) {
            e.printStackTrace();
            res = Res.error(500, 500, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.sendResponseHeaders(res.status, res.bytes.length == 0 ? -1 : res.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(res.bytes);
        }
        System.err.printf("[stub] %s /%s %s -> %d (%d ms)%n", req.method, req.path, req.params.isEmpty() ? "" : req.params,
                res.status, (System.nanoTime() - t0) / 1_000_000);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** The request's JSON body as an object (an array or text is wrapped under "body"). */
    static JsonObject jsonBody(Req req) {
        String text = req.bodyText().trim();
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) {
                return e.getAsJsonObject();
            }
            JsonObject o = new JsonObject();
            o.add("body", e);
            return o;
        } catch (RuntimeException e) {
            JsonObject o = new JsonObject();
            o.addProperty("body", text);
            return o;
        }
    }

    static JsonObject paramsJson(Req req) {
        JsonObject o = new JsonObject();
        req.params.forEach(o::addProperty);
        if (!req.files.isEmpty()) {
            JsonArray a = new JsonArray();
            req.files.forEach(a::add);
            o.add("files", a);
        }
        return o;
    }
}

// Stand-in for the school's server, used by tests and the start command: a small HTTP server on
// 127.0.0.1 that answers the app's ApiService calls from seeded, in-memory state (seed.json).
package campusserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves every path on one port; the app's single host setting points all its hosts here.
 * <pre>
 *   CampusServer server = CampusServer.start();      // fresh RSA pair, state from seed.json
 *   RsaKeys.publicKey = server.publicKeyBase64();     // the app encrypts params with it
 *   RsaKeys.privateKey = server.privateKeyBase64();   // the app decrypts user info with it
 *   ... point the app's hosts at server.baseUrl() ...
 *   server.stop();
 * </pre>
 * Endpoints are handler methods registered per path (see {@link LoginEndpoints#register}); add a
 * class like it and one line in the constructor. Every reply is HTTP 200 with
 * {"code","message","content"}; code 40001 is success (DefaultObserver).
 */
public final class CampusServer {
    public static final String OK = "40001";
    public static final String FAIL = "20001";
    public static final String SIMPLE_PASSWORD = "20101";
    public static final String TOKEN_EXPIRED = "30006";
    public static final String RELOGIN = "30007";
    public static final String BAD_REQUEST = "10001";

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    final RsaPair keys;
    final CampusState state;
    /** "METHOD /path/{var}" to handler, in registration order. */
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    /** A handler computes one path's reply; it may throw {@link Refusal} for a coded failure. */
    @FunctionalInterface
    public interface Handler {
        JsonObject handle(Call call) throws Exception;
    }

    /** A coded failure reply (HTTP 200), e.g. a refused token or a bad sign. */
    public static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        public Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private CampusServer(RsaPair keys) throws IOException {
        this.keys = keys;
        this.state = CampusState.load();
        LoginEndpoints.register(this);
        ExploreEndpoints.register(this);
        HomeEndpoints.register(this);
        MessageEndpoints.register(this);
        MicroEndpoints.register(this);
        MainEndpoints.register(this);
        LoginFlowEndpoints.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "campus-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        WebEndpoints.register(http);
        MineEndpoints.register(this, http);
        PushEndpoints.register(this, http);
        state.keepAsSeed();
        http.start();
    }

    /** Starts on a free port with a fresh 2048-bit RSA pair. */
    public static CampusServer start() {
        return start(RsaPair.generate());
    }

    /** Starts with a given pair (X.509 public key, PKCS#8 private key, both Base64). */
    public static CampusServer start(String publicKeyBase64, String privateKeyBase64) {
        return start(RsaPair.of(publicKeyBase64, privateKeyBase64));
    }

    private static CampusServer start(RsaPair keys) {
        try {
            return new CampusServer(keys);
        } catch (IOException e) {
            throw new IllegalStateException("campus server did not start", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public String publicKeyBase64() {
        return keys.publicBase64();
    }

    public String privateKeyBase64() {
        return keys.privateBase64();
    }

    /** Back to the seeded state, with no calls recorded: one test's changes don't reach the next. */
    public void reset() {
        state.reset();
        calls.clear();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The stored password of a seeded account (null if none), e.g. after a reset. */
    public String password(String account) {
        return state.password(account);
    }

    /** Tokens issued to an account that are still accepted. */
    public List<String> tokens(String account) {
        return state.liveTokens(account);
    }

    /** A scan log-in ticket as the server keeps it (sceneId, appCode, state, account), or null. */
    public JsonObject scanTicket(String sceneId) {
        synchronized (state) {
            JsonObject ticket = state.find("scanTickets", "sceneId", sceneId);
            return ticket == null ? null : ticket.deepCopy();
        }
    }

    /** Makes every issued token expired: the next call with one gets 30006 (refresh). */
    public void expireTokens() {
        state.expireTokens();
    }

    /** "METHOD /path" of every request received, in order. */
    public List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** Registers a handler; path segments written {name} match any one segment. */
    public void route(String method, String pathTemplate, Handler handler) {
        routes.put(method + " " + pathTemplate, handler);
    }

    public static JsonObject ok(Object content) {
        return reply(OK, "成功", content);
    }

    public static JsonObject fail(String code, String message) {
        return reply(code, message, null);
    }

    private static JsonObject reply(String code, String message, Object content) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("success", OK.equals(code));
        o.add("content", content instanceof JsonElement ? (JsonElement) content : GSON.toJsonTree(content));
        return o;
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        calls.add(method + " " + path);
        int status = 200;
        JsonObject body;
        try {
            String template = null;
            boolean pathKnown = false;
            for (String key : routes.keySet()) {
                String t = key.substring(key.indexOf(' ') + 1);
                if (match(t, path) != null) {
                    pathKnown = true;
                    if (key.startsWith(method + " ") && (template == null || !t.contains("{"))) {
                        template = t;
                    }
                }
            }
            if (template == null) {
                status = pathKnown ? 405 : 404;
                body = fail(String.valueOf(status), "no endpoint " + method + " " + path);
            } else {
                Call call = new Call(ex, method, path, template);
                body = routes.get(method + " " + template).handle(call);
            }
        } catch (Refusal r) {
            body = fail(r.code, r.getMessage());
        } catch (Exception e) {
            status = 500;
            body = fail("500", String.valueOf(e));
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Path variables when template matches path, else null. */
    private static Map<String, String> match(String template, String path) {
        String[] t = template.split("/", -1);
        String[] p = path.split("/", -1);
        if (t.length != p.length) {
            return null;
        }
        Map<String, String> vars = new LinkedHashMap<>();
        for (int i = 0; i < t.length; i++) {
            if (t[i].startsWith("{") && t[i].endsWith("}") && !p[i].isEmpty()) {
                vars.put(t[i].substring(1, t[i].length() - 1), p[i]);
            } else if (!t[i].equals(p[i])) {
                return null;
            }
        }
        return vars;
    }

    /** One request: its path variables, its params (decrypted secretParam merged in), its token. */
    public final class Call {
        public final String method;
        public final String path;
        private final Map<String, String> pathVars;
        /** What came on the wire (query, form or JSON body); this is what the app signed. */
        private final Map<String, String> wire = new LinkedHashMap<>();
        private final Map<String, String> params = new LinkedHashMap<>();
        private final String token;
        private final boolean encrypted;

        Call(HttpExchange ex, String method, String path, String template) throws IOException {
            this.method = method;
            this.path = path;
            this.pathVars = match(template, path);
            this.token = ex.getRequestHeaders().getFirst("token");
            readForm(ex.getRequestURI().getRawQuery(), wire);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("json") && !body.isBlank()) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    wire.put(e.getKey(), text(e.getValue()));
                }
            } else if (type.contains("x-www-form-urlencoded")) {
                readForm(body, wire);
            }
            checkSign(template);
            params.putAll(wire);
            String secret = wire.get("secretParam");
            encrypted = secret != null;
            if (encrypted) {
                JsonObject inner;
                try {
                    JsonArray chunks = JsonParser.parseString(secret).getAsJsonArray();
                    inner = JsonParser.parseString(keys.decryptChunks(chunks)).getAsJsonObject();
                } catch (Exception e) {
                    throw new Refusal(BAD_REQUEST, "参数解密失败");
                }
                params.remove("secretParam");
                for (Map.Entry<String, JsonElement> e : inner.entrySet()) {
                    params.put(e.getKey(), text(e.getValue()));
                }
            }
        }

        public String pathVar(String name) {
            return pathVars.get(name);
        }

        /** A param (plain or from secretParam), or null. */
        public String param(String name) {
            return params.get(name);
        }

        /** A param that must be present and non-empty, else a BAD_REQUEST reply. */
        public String require(String name) {
            String v = params.get(name);
            if (v == null || v.isEmpty()) {
                throw new Refusal(BAD_REQUEST, "缺少参数 " + name);
            }
            return v;
        }

        /** Refuses the call unless its params came inside secretParam. */
        public void requireEncrypted() {
            if (!encrypted) {
                throw new Refusal(BAD_REQUEST, "参数须加密传输");
            }
        }

        /** The session of the "token" header: 30007 when unknown, 30006 when expired. */
        public CampusState.Session session() {
            return state.session(token);
        }

        /**
         * SignUtil's form: digest(uri + "?" + k=v& over the sorted params + "appSecret=" + secret).
         * The uri is the path, or the template with %s for its variables (some callers sign that).
         * The digest is DigestUtil's: hex MD5.
         */
        private void checkSign(String template) {
            String sign = wire.get("sign");
            if (sign == null) {
                return;
            }
            JsonObject app = state.find("apps", "appKey", String.valueOf(wire.get("appKey")));
            if (!state.appKey().equals(wire.get("appKey")) && app == null) {
                throw new Refusal(BAD_REQUEST, "appKey无效");
            }
            TreeMap<String, String> sorted = new TreeMap<>(wire);
            sorted.remove("sign");
            StringBuilder query = new StringBuilder("?");
            sorted.forEach((k, v) -> query.append(k).append('=').append(v).append('&'));
            query.append("appSecret=").append(app == null ? state.appSecret() : app.get("appSecret").getAsString());
            // the push server (/mqmanager) signs paths as they are inside it
            for (String uri : new String[]{path, template.replaceAll("\\{[^/]*}", "%s"), path.replaceFirst("^/mqmanager/", "/")}) {
                if (hex("MD5", uri + query).equalsIgnoreCase(sign)) {
                    return;
                }
            }
            throw new Refusal(BAD_REQUEST, "签名错误");
        }
    }

    private static void readForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** A JSON value as the app's toString gave it: strings bare, numbers as written. */
    private static String text(JsonElement e) {
        return e.isJsonNull() ? "null" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String hex(String algorithm, String text) {
        try {
            byte[] d = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String randomId(int bytes) {
        byte[] b = new byte[bytes];
        new java.security.SecureRandom().nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }
}

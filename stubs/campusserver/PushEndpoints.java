// Stand-in for the school's server, used by tests and the start command: push's part — the push
// service's alias REST path (the JPush device API, called with the app's JPush keys), the content a
// pushed notification's ticket names (opening it clicks the message through MessageEndpoints).
// Seeded from campusserver/push.json.
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * <pre>
 *   GET    /v3/aliases/{alias}              {"registration_ids": [...]}: the devices bound to it
 *   DELETE /v3/aliases/{alias}              unbinds every device from it: 200 {}
 *                                           (both need "Authorization: Basic base64(appKey:masterSecret)", else 401)
 *   GET    /mqmanager/ticket/{ticket}       the push {extra: {type, messageCategory, messageCode}},
 *                                           for its own recipient only
 * </pre>
 */
final class PushEndpoints {
    private final CampusState state;
    private final JsonObject jpush;
    private final JsonObject aliases;

    private PushEndpoints(CampusServer server) {
        this.state = server.state;
        JsonObject seed;
        try (InputStream in = PushEndpoints.class.getClassLoader().getResourceAsStream("campusserver/push.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        jpush = seed.getAsJsonObject("jpush");
        aliases = seed.getAsJsonObject("jpushAliases");
        state.table("pushes").addAll(seed.getAsJsonArray("pushes"));
    }

    static void register(CampusServer server, HttpServer http) {
        PushEndpoints e = new PushEndpoints(server);
        server.route("GET", "/mqmanager/ticket/{ticket}", e::pushContent);
        http.createContext("/v3/aliases/", e::aliases);
    }

    JsonObject pushContent(CampusServer.Call call) {
        String account = call.session().account;
        JsonObject push = state.find("pushes", "ticket", call.pathVar("ticket"));
        if (push == null || !push.get("account").getAsString().equals(account)) {
            return CampusServer.fail(CampusServer.FAIL, "推送不存在");
        }
        JsonObject extra = new JsonObject();
        for (String field : new String[]{"type", "messageCategory", "messageCode"}) {
            extra.add(field, push.get(field));
        }
        JsonObject content = new JsonObject();
        content.add("extra", extra);
        return CampusServer.ok(content);
    }

    private void aliases(HttpExchange ex) throws IOException {
        String alias = ex.getRequestURI().getPath().substring("/v3/aliases/".length());
        String expected = "Basic " + Base64.getEncoder().encodeToString((jpush.get("appKey").getAsString() + ":"
                + jpush.get("masterSecret").getAsString()).getBytes(StandardCharsets.UTF_8));
        int status = 200;
        String body;
        synchronized (aliases) {
            if (!expected.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
                status = 401;
                body = "{\"error\":{\"code\":1004,\"message\":\"Authen failed\"}}";
            } else if (alias.isEmpty() || alias.contains("/")) {
                status = 404;
                body = "{\"error\":{\"code\":1011,\"message\":\"no such path\"}}";
            } else if ("GET".equals(ex.getRequestMethod())) {
                JsonElement ids = aliases.get(alias);
                JsonObject reply = new JsonObject();
                reply.add("registration_ids", ids == null ? new JsonArray() : ids);
                body = reply.toString();
            } else if ("DELETE".equals(ex.getRequestMethod())) {
                aliases.remove(alias);
                body = "{}";
            } else {
                status = 405;
                body = "{\"error\":{\"code\":1003,\"message\":\"method not allowed\"}}";
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}

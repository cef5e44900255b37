// Stand-in for the school's server, used by tests and the start command: the main screen's
// endpoints (privacy policy, update check, application launch url and access log).
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Seeded from main.json beside seed.json into the state's tables (so a reset brings them back).
 * PolicyAgreementEntity {show, text}; UpdateEntity {list: [{clientCategory, realLatestVersion,
 * url}]}; GetIntentUrlEntity {redirectUrl}. Agreements ("policyAgreements") and access logs
 * ("accessLogs") are stored in the state; applications are the state's one catalogue.
 */
public final class MainEndpoints {
    private final CampusServer server;
    private final CampusState state;
    private final String policyText;

    private MainEndpoints(CampusServer server) {
        this.server = server;
        this.state = server.state;
        JsonObject seed;
        try (InputStream in = MainEndpoints.class.getClassLoader().getResourceAsStream("campusserver/main.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        policyText = seed.getAsJsonObject("policyAgreement").get("text").getAsString();
        state.table("appVersions").addAll(seed.getAsJsonArray("appVersions"));
    }

    static void register(CampusServer server) {
        MainEndpoints e = new MainEndpoints(server);
        server.route("GET", "/ump/privacyAgreementUser/show", e::showPolicy);
        server.route("POST", "/ump/privacyAgreementUser/agree", e::agreePolicy);
        server.route("GET", "/ump/configAppUpdate/getLatestVersion", e::latestVersion);
        server.route("GET", "/ump/officeHall/getApplicationUrl", e::applicationUrl);
        server.route("POST", "/ump/application/mobileApplicationAccessLog", e::accessLog);
    }

    /** "account applicationCode" of every access logged, in order. */
    public static List<String> accessLog(CampusServer server) {
        List<String> out = new ArrayList<>();
        synchronized (server.state) {
            for (JsonElement e : server.state.table("accessLogs")) {
                out.add(e.getAsJsonObject().get("account").getAsString() + " " + e.getAsJsonObject().get("applicationCode").getAsString());
            }
        }
        return out;
    }

    /** Publishes a version of a client (as the school's admin does): its number and file. */
    public static void publishVersion(CampusServer server, String clientCategory, int version, String file) {
        synchronized (server.state) {
            JsonObject row = server.state.find("appVersions", "clientCategory", clientCategory);
            row.addProperty("realLatestVersion", version);
            row.addProperty("file", file);
        }
    }

    /** show=YES with the policy text until the user has agreed, then show=NO. */
    JsonObject showPolicy(CampusServer.Call call) {
        String account = call.session().account;
        JsonObject content = new JsonObject();
        content.addProperty("show", state.find("policyAgreements", "account", account) == null ? "YES" : "NO");
        content.addProperty("text", policyText);
        return CampusServer.ok(content);
    }

    /** agree=YES stores the user's agreement. */
    JsonObject agreePolicy(CampusServer.Call call) {
        String account = call.session().account;
        if (!"YES".equals(call.require("agree"))) {
            return CampusServer.fail(CampusServer.FAIL, "未同意隐私政策");
        }
        synchronized (state) {
            if (state.find("policyAgreements", "account", account) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("account", account);
                row.addProperty("agreedAt", System.currentTimeMillis());
                state.table("policyAgreements").add(row);
            }
        }
        return CampusServer.ok(new JsonObject());
    }

    /** Each client's latest version, its url a download from this server. */
    JsonObject latestVersion(CampusServer.Call call) {
        JsonArray list = new JsonArray();
        synchronized (state) {
            for (JsonElement e : state.table("appVersions")) {
                JsonObject row = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("clientCategory", row.get("clientCategory"));
                item.add("realLatestVersion", row.get("realLatestVersion"));
                item.addProperty("url", server.baseUrl() + "/web/file/" + row.get("file").getAsString());
                list.add(item);
            }
        }
        JsonObject content = new JsonObject();
        content.add("list", list);
        return CampusServer.ok(content);
    }

    /** The application's address (its h5Url) with the user's openId and the application code as parameters. */
    JsonObject applicationUrl(CampusServer.Call call) {
        String account = call.session().account;
        JsonObject app = state.application(call.require("applicationCode"));
        if (app == null) {
            return CampusServer.fail(CampusServer.FAIL, "应用不存在");
        }
        JsonObject visit = app.getAsJsonObject("mobileVisitIdent");
        if (!visit.has("h5Url")) {
            return CampusServer.fail(CampusServer.FAIL, "应用没有访问地址");
        }
        JsonObject content = new JsonObject();
        content.addProperty("redirectUrl", visit.get("h5Url").getAsString() + "?openId="
                + state.user(account).get("openId").getAsString() + "&applicationCode=" + app.get("applicationCode").getAsString());
        return CampusServer.ok(content);
    }

    /** Logs the user's access to a known application. */
    JsonObject accessLog(CampusServer.Call call) {
        String account = call.session().account;
        String code = call.require("applicationCode");
        if (state.application(code) == null) {
            return CampusServer.fail(CampusServer.FAIL, "应用不存在");
        }
        JsonObject row = new JsonObject();
        row.addProperty("account", account);
        row.addProperty("applicationCode", code);
        synchronized (state) {
            state.table("accessLogs").add(row);
        }
        return CampusServer.ok(null);
    }
}

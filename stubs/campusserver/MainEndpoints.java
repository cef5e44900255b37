// Stand-in for the school's server, used by tests and the start command: the main screen's
// endpoints (privacy policy, update check, application launch url and access log, message clicks).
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
 * Seeded from main.json beside seed.json. PolicyAgreementEntity {show, text}; UpdateEntity {list:
 * [{clientCategory, realLatestVersion, url}]}; GetIntentUrlEntity {redirectUrl};
 * ClickMessageToReadEntity {appUrl}. Agreements, access logs and clicks are stored here.
 */
public final class MainEndpoints {
    private final CampusServer server;
    private final JsonObject data;
    private final List<String> agreed = new ArrayList<>();
    private final List<String> accessLog = new ArrayList<>();

    private MainEndpoints(CampusServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    static void register(CampusServer server) {
        MainEndpoints e = new MainEndpoints(server, load());
        server.mainEndpoints = e;
        server.route("GET", "/ump/privacyAgreementUser/show", e::showPolicy);
        server.route("POST", "/ump/privacyAgreementUser/agree", e::agreePolicy);
        server.route("GET", "/ump/configAppUpdate/getLatestVersion", e::latestVersion);
        server.route("GET", "/ump/officeHall/getApplicationUrl", e::applicationUrl);
        server.route("POST", "/ump/application/mobileApplicationAccessLog", e::accessLog);
        server.route("POST", "/ump/message/clickMessageToDeal", call -> e.clickMessage(call, true));
        server.route("POST", "/ump/message/clickMessageToRead", call -> e.clickMessage(call, false));
    }

    private static JsonObject load() {
        try (InputStream in = MainEndpoints.class.getClassLoader().getResourceAsStream("campusserver/main.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** "account applicationCode" of every access logged, in order. */
    public static List<String> accessLog(CampusServer server) {
        synchronized (server.mainEndpoints) {
            return new ArrayList<>(server.mainEndpoints.accessLog);
        }
    }

    /** Publishes a version of a client (as the school's admin does): its number and file. */
    public static void publishVersion(CampusServer server, String clientCategory, int version, String file) {
        MainEndpoints e = server.mainEndpoints;
        synchronized (e) {
            for (JsonElement row : e.data.getAsJsonArray("appVersions")) {
                if (clientCategory.equals(row.getAsJsonObject().get("clientCategory").getAsString())) {
                    row.getAsJsonObject().addProperty("realLatestVersion", version);
                    row.getAsJsonObject().addProperty("file", file);
                }
            }
        }
    }

    /** show=YES with the policy text until the user has agreed, then show=NO. */
    synchronized JsonObject showPolicy(CampusServer.Call call) {
        String account = call.session().account;
        JsonObject content = new JsonObject();
        content.addProperty("show", agreed.contains(account) ? "NO" : "YES");
        content.add("text", data.getAsJsonObject("policyAgreement").get("text"));
        return CampusServer.ok(content);
    }

    /** agree=YES stores the user's agreement. */
    synchronized JsonObject agreePolicy(CampusServer.Call call) {
        String account = call.session().account;
        if (!"YES".equals(call.require("agree"))) {
            return CampusServer.fail(CampusServer.FAIL, "未同意隐私政策");
        }
        if (!agreed.contains(account)) {
            agreed.add(account);
        }
        return CampusServer.ok(new JsonObject());
    }

    /** Each client's latest version, its url a download from this server. */
    synchronized JsonObject latestVersion(CampusServer.Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("appVersions")) {
            JsonObject row = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("clientCategory", row.get("clientCategory"));
            item.add("realLatestVersion", row.get("realLatestVersion"));
            item.addProperty("url", server.baseUrl() + "/web/file/" + row.get("file").getAsString());
            list.add(item);
        }
        JsonObject content = new JsonObject();
        content.add("list", list);
        return CampusServer.ok(content);
    }

    /** The application's address with the user's openId and the application code as parameters. */
    synchronized JsonObject applicationUrl(CampusServer.Call call) {
        String account = call.session().account;
        JsonObject app = application(call.require("applicationCode"));
        if (app == null) {
            return CampusServer.fail(CampusServer.FAIL, "应用不存在");
        }
        JsonObject content = new JsonObject();
        content.addProperty("redirectUrl", app.get("redirectUrl").getAsString() + "?openId="
                + server.state.user(account).get("openId").getAsString() + "&applicationCode=" + app.get("applicationCode").getAsString());
        return CampusServer.ok(content);
    }

    synchronized JsonObject accessLog(CampusServer.Call call) {
        String account = call.session().account;
        String code = call.require("applicationCode");
        if (application(code) == null) {
            return CampusServer.fail(CampusServer.FAIL, "应用不存在");
        }
        accessLog.add(account + " " + code);
        return CampusServer.ok(null);
    }

    /** The user's message, marked clicked; a to-deal message only through the deal path. */
    synchronized JsonObject clickMessage(CampusServer.Call call, boolean toDeal) {
        String account = call.session().account;
        String code = call.require("messageCode");
        for (JsonElement e : data.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (code.equals(m.get("messageCode").getAsString()) && account.equals(m.get("account").getAsString())) {
                if (toDeal != "WAIT_TO_DEAL".equals(m.get("sendType").getAsString())) {
                    return CampusServer.fail(CampusServer.FAIL, "消息类型不符");
                }
                m.addProperty("clicked", true);
                JsonObject content = new JsonObject();
                content.add("appUrl", m.get("appUrl"));
                return CampusServer.ok(content);
            }
        }
        return CampusServer.fail(CampusServer.FAIL, "消息不存在");
    }

    /** Whether the user's message was clicked (opened) through either path. */
    public static boolean clicked(CampusServer server, String messageCode) {
        synchronized (server.mainEndpoints) {
            for (JsonElement e : server.mainEndpoints.data.getAsJsonArray("messages")) {
                if (messageCode.equals(e.getAsJsonObject().get("messageCode").getAsString())) {
                    return e.getAsJsonObject().get("clicked").getAsBoolean();
                }
            }
            return false;
        }
    }

    private JsonObject application(String code) {
        for (JsonElement e : data.getAsJsonArray("applications")) {
            if (code.equals(e.getAsJsonObject().get("applicationCode").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}

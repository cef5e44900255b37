// Stand-in for the school's server, used by tests and the start command: the log-in chain's
// endpoints (ticket, account and password, simple-password reset, user info, tabs, theme, refresh).
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.List;

/**
 * One handler method per ApiService path. Replies follow the app's entities: GetLoginTicketEntity
 * {ticket}, CheckAccountEntity {openId, token, refreshToken, userState}, UserInfoEntity
 * {secretUserInfo: [chunk...]}, MainTabEntity, ThemeEntity, RefreshTokenEntity {token,
 * refreshToken, openId}.
 */
final class LoginEndpoints {
    private static final List<String> LOGIN_WAYS = Arrays.asList("ACCOUNT", "MOBILE", "NEW_USER", "THIRD_LOGIN");
    private final CampusServer server;
    private final CampusState state;

    private LoginEndpoints(CampusServer server) {
        this.server = server;
        this.state = server.state;
    }

    static void register(CampusServer server) {
        LoginEndpoints e = new LoginEndpoints(server);
        server.route("POST", "/ump/common/login/getLoginTicket", e::getLoginTicket);
        server.route("POST", "/ump/mobile/login/account/checkAccount/{ticket}", e::checkAccount);
        server.route("POST", "/ump/mobile/login/simplePassword/reset/{ticket}", e::simplePassword);
        server.route("POST", "/ump/mobile/login/refreshToken/{refreshToken}", e::refreshToken);
        server.route("POST", "/ump/user/front/info", e::info);
        server.route("GET", "/ump/user/front/listNavigation", e::listNavigation);
        server.route("GET", "/ump/theme/getThemeAPPEnd", e::getThemeAPPEnd);
    }

    /** Encrypted accountNumber, loginWay, appCode (+ equipment): a ticket for that log-in. */
    JsonObject getLoginTicket(CampusServer.Call call) {
        call.requireEncrypted();
        String account = call.require("accountNumber");
        String loginWay = call.require("loginWay");
        if (!LOGIN_WAYS.contains(loginWay)) {
            return CampusServer.fail(CampusServer.FAIL, "不支持的登录方式");
        }
        if (!state.setting("appCode").equals(call.param("appCode"))) {
            return CampusServer.fail(CampusServer.FAIL, "应用不存在");
        }
        CampusState.Ticket t = state.issueTicket(loginWay, account, call.param("equipmentId"), call.param("equipmentName"));
        LoginFlowEndpoints.carryThirdLogin(state, call.param("ticket"), t.id);
        JsonObject content = new JsonObject();
        content.addProperty("ticket", t.id);
        return CampusServer.ok(content);
    }

    /** Encrypted password against the ticket's account; a right but simple password gives 20101. */
    JsonObject checkAccount(CampusServer.Call call) {
        call.requireEncrypted();
        CampusState.Ticket t = state.ticket(call.pathVar("ticket"));
        if (t == null || !"ACCOUNT".equals(t.loginWay)) {
            return CampusServer.fail(CampusServer.FAIL, "登录凭证已失效，请重新登录");
        }
        String password = call.require("password");
        JsonObject user = state.user(t.accountNumber);
        if (user == null || !password.equals(user.get("password").getAsString())) {
            return CampusServer.fail(CampusServer.FAIL, "账号或密码错误");
        }
        if (isSimple(password)) {
            t.passwordChecked = true;
            return CampusServer.fail(CampusServer.SIMPLE_PASSWORD, "密码过于简单，请修改密码");
        }
        LoginFlowEndpoints.bindThirdLogin(state, t.id, t.accountNumber);
        return CampusServer.ok(authentication(state.logIn(t), user));
    }

    /** A new password for the ticket that got 20101; stored, then the user is logged in. */
    JsonObject simplePassword(CampusServer.Call call) {
        call.requireEncrypted();
        CampusState.Ticket t = state.ticket(call.pathVar("ticket"));
        if (t == null || !t.passwordChecked) {
            return CampusServer.fail(CampusServer.FAIL, "登录凭证已失效，请重新登录");
        }
        String password = call.require("password");
        if (isSimple(password)) {
            return CampusServer.fail(CampusServer.FAIL, "密码至少8位，须同时包含字母和数字");
        }
        if (password.equals(state.password(t.accountNumber))) {
            return CampusServer.fail(CampusServer.FAIL, "新密码不能与原密码相同");
        }
        state.setPassword(t.accountNumber, password);
        return CampusServer.ok(authentication(state.logIn(t), state.user(t.accountNumber)));
    }

    /** A live refresh token gives a new token pair; a refused one gives 30007 (log in again). */
    JsonObject refreshToken(CampusServer.Call call) {
        CampusState.Session s = state.refresh(call.pathVar("refreshToken"));
        if (s == null) {
            return CampusServer.fail(CampusServer.RELOGIN, "登录已失效，请重新登录");
        }
        JsonObject content = new JsonObject();
        content.addProperty("token", s.token);
        content.addProperty("refreshToken", s.refreshToken);
        content.addProperty("openId", state.user(s.account).get("openId").getAsString());
        return CampusServer.ok(content);
    }

    /** The token's user in its log-in's identity as UserInfoEntity.AnalysisUserInfo JSON, RSA-encrypted in chunks. */
    JsonObject info(CampusServer.Call call) throws Exception {
        CampusState.Session s = call.session();
        JsonObject user = state.user(s.account);
        JsonObject info = new JsonObject();
        for (String field : new String[]{"clientId", "headIcon", "mobilePhone", "openId", "userName"}) {
            info.add(field, user.get(field));
        }
        info.addProperty("staffCode", s.staffCode);
        info.addProperty("userType", s.userType);
        info.addProperty("equipmentId", s.equipmentId);
        info.addProperty("equipmentName", s.equipmentName);
        JsonArray chunks = new JsonArray();
        for (String chunk : server.keys.encryptChunks(CampusServer.GSON.toJson(info))) {
            chunks.add(chunk);
        }
        JsonObject content = new JsonObject();
        content.add("secretUserInfo", chunks);
        return CampusServer.ok(content);
    }

    /**
     * Tabs for clientType MOBILE, those with "userTypes" only for those types; an APPLICATION tab
     * opens as the catalogue says. defaultHeaderAction is the seeded one if a shown tab has it,
     * else the first shown tab's action.
     */
    JsonObject listNavigation(CampusServer.Call call) {
        CampusState.Session s = call.session();
        if (!"MOBILE".equals(call.param("clientType"))) {
            return CampusServer.fail(CampusServer.FAIL, "不支持的客户端类型");
        }
        String userType = s.userType;
        JsonObject navigation = state.object("navigation");
        JsonArray list = new JsonArray();
        boolean hasDefault = false;
        for (JsonElement e : navigation.getAsJsonArray("list")) {
            JsonObject tab = e.getAsJsonObject().deepCopy();
            JsonElement only = tab.remove("userTypes");
            if (only == null || only.getAsJsonArray().contains(new JsonPrimitive(userType))) {
                list.add("APPLICATION".equals(tab.get("redirectType").getAsString())
                        ? state.withVisit(tab, tab.get("redirectAction").getAsString()) : tab);
                hasDefault |= navigation.get("defaultHeaderAction").equals(tab.get("redirectAction"));
            }
        }
        JsonObject content = new JsonObject();
        content.add("defaultHeaderAction", hasDefault || list.size() == 0 ? navigation.get("defaultHeaderAction")
                : list.get(0).getAsJsonObject().get("redirectAction"));
        content.add("list", list);
        return CampusServer.ok(content);
    }

    /** The school's theme (ThemeEntity), for a logged-in user. */
    JsonObject getThemeAPPEnd(CampusServer.Call call) {
        call.session();
        return CampusServer.ok(state.object("theme").deepCopy());
    }

    private JsonObject authentication(CampusState.Session s, JsonObject user) {
        JsonObject content = new JsonObject();
        content.add("openId", user.get("openId"));
        content.addProperty("token", s.token);
        content.addProperty("refreshToken", s.refreshToken);
        content.add("userState", user.get("userState"));
        return content;
    }

    /** Simple: shorter than 8, or without a letter, or without a digit. */
    static boolean isSimple(String password) {
        return password.length() < 8 || !password.matches(".*[A-Za-z].*") || !password.matches(".*[0-9].*");
    }
}

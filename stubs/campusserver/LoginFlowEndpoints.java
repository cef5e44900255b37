// Stand-in for the school's server, used by tests and the start command: the other log-in flows'
// endpoints (phone and SMS code, forgotten password, log-in notes). Seeded from
// campusserver/loginflows.json.
package campusserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * <pre>
 *   POST /ump/common/login/mobile/sendAuthCode/{ticket}            a MOBILE ticket's phone (a user's mobilePhone) gets a code
 *   POST /ump/mobile/login/mobile/checkAuthCode/{ticket}           authCode: right code logs that user in
 *   POST /ump/common/login/forgetPassword/sendAuthCode             encrypted mobilePhone: a ticket {ticket}, a code to the phone
 *   POST /ump/common/login/forgetPassword/checkAuthCode/{ticket}   authCode
 *   POST /ump/common/login/forgetPassword/setNewPassword/{ticket}  encrypted password, once the code was checked: stored
 *   GET  /ump/configSetting/get/{keys}                             comma-separated keys: {key: value}
 *   POST /ump/mobile/login/thirdLogin/checkBind/{ticket}           a THIRD_LOGIN ticket and the platform's accountType and
 *                                                                  thirdOpenId: the bound user logged in, else userState
 *                                                                  NOT_ACTIVATED and the identity kept for binding
 *   GET  /ump/enums/IdentityNumberTypeEnum                         the identity types [{code, message}]
 *   POST /ump/common/login/newUser/checkUserInfo/{ticket}          a NEW_USER ticket of a NOT_ACTIVATED user: encrypted
 *                                                                  accountNumber, identityNumberType, identityNumber match it
 *   POST /ump/common/login/newUser/sendAuthCode/{ticket}           then encrypted mobilePhone (no other user's): a code
 *   POST /ump/common/login/newUser/checkAuthCode/{ticket}          authCode: the phone is the checked one
 *   POST /ump/mobile/login/newUser/setPassword/{ticket}            encrypted password: stored with the phone, user
 *                                                                  ACTIVATED and logged in
 * </pre>
 * A log-in ticket asked with "ticket" naming a NOT_ACTIVATED third log-in carries its identity; the
 * log-in it leads to binds the identity to that account (thirdBindings {accountType, thirdOpenId, account}).
 * <pre>
 * </pre>
 * SMS codes are rows of the "smsCodes" table {ticket, phone, code}: one per ticket, the latest wins.
 */
public final class LoginFlowEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();
    private final CampusState state;

    private LoginFlowEndpoints(CampusServer server) {
        this.state = server.state;
        JsonObject seed;
        try (InputStream in = LoginFlowEndpoints.class.getClassLoader().getResourceAsStream("campusserver/loginflows.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        state.table("apps").addAll(seed.getAsJsonArray("apps"));
        state.table("configSettings").addAll(seed.getAsJsonArray("configSettings"));
        state.table("thirdBindings").addAll(seed.getAsJsonArray("thirdBindings"));
        state.table("users").addAll(seed.getAsJsonArray("newUsers"));
        state.table("identityTypes").addAll(seed.getAsJsonArray("identityTypes"));
    }

    static void register(CampusServer server) {
        LoginFlowEndpoints e = new LoginFlowEndpoints(server);
        server.route("POST", "/ump/common/login/mobile/sendAuthCode/{ticket}", e::sendMobileCode);
        server.route("POST", "/ump/mobile/login/mobile/checkAuthCode/{ticket}", e::checkMobileCode);
        server.route("POST", "/ump/common/login/forgetPassword/sendAuthCode", e::sendForgetCode);
        server.route("POST", "/ump/common/login/forgetPassword/checkAuthCode/{ticket}", e::checkForgetCode);
        server.route("POST", "/ump/common/login/forgetPassword/setNewPassword/{ticket}", e::setNewPassword);
        server.route("GET", "/ump/configSetting/get/{keys}", e::configSetting);
        server.route("POST", "/ump/mobile/login/thirdLogin/checkBind/{ticket}", e::checkBind);
        server.route("GET", "/ump/enums/IdentityNumberTypeEnum", call -> e.identityTypes());
        server.route("POST", "/ump/common/login/newUser/checkUserInfo/{ticket}", e::checkUserInfo);
        server.route("POST", "/ump/common/login/newUser/sendAuthCode/{ticket}", e::sendNewUserCode);
        server.route("POST", "/ump/common/login/newUser/checkAuthCode/{ticket}", e::checkNewUserCode);
        server.route("POST", "/ump/mobile/login/newUser/setPassword/{ticket}", e::setPassword);
    }

    /** The last SMS code sent to a phone, or null (what the user reads on the phone). */
    public static String smsCode(CampusServer server, String phone) {
        String code = null;
        synchronized (server.state) {
            for (JsonElement e : server.state.table("smsCodes")) {
                if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) {
                    code = e.getAsJsonObject().get("code").getAsString();
                }
            }
        }
        return code;
    }

    JsonObject sendMobileCode(CampusServer.Call call) {
        CampusState.Ticket t = state.ticket(call.pathVar("ticket"));
        if (t == null || !"MOBILE".equals(t.loginWay)) {
            return CampusServer.fail(CampusServer.FAIL, "登录凭证已失效，请重新登录");
        }
        if (state.find("users", "mobilePhone", t.accountNumber) == null) {
            return CampusServer.fail(CampusServer.FAIL, "该手机号未绑定账号");
        }
        issueCode(t.id, t.accountNumber);
        return CampusServer.ok(null);
    }

    JsonObject checkMobileCode(CampusServer.Call call) {
        CampusState.Ticket t = state.ticket(call.pathVar("ticket"));
        if (t == null || !"MOBILE".equals(t.loginWay)) {
            return CampusServer.fail(CampusServer.FAIL, "登录凭证已失效，请重新登录");
        }
        if (!codeMatches(t.id, call.require("authCode"))) {
            return CampusServer.fail(CampusServer.FAIL, "验证码错误");
        }
        return CampusServer.ok(loggedIn(t, state.find("users", "mobilePhone", t.accountNumber)));
    }

    JsonObject sendForgetCode(CampusServer.Call call) {
        call.requireEncrypted();
        String phone = call.require("mobilePhone");
        JsonObject user = state.find("users", "mobilePhone", phone);
        if (user == null) {
            return CampusServer.fail(CampusServer.FAIL, "该手机号未绑定账号");
        }
        CampusState.Ticket t = state.issueTicket("FORGET_PASSWORD", user.get("account").getAsString(), null, null);
        issueCode(t.id, phone);
        JsonObject content = new JsonObject();
        content.addProperty("ticket", t.id);
        return CampusServer.ok(content);
    }

    JsonObject checkForgetCode(CampusServer.Call call) {
        CampusState.Ticket t = forgetTicket(call);
        if (!codeMatches(t.id, call.require("authCode"))) {
            return CampusServer.fail(CampusServer.FAIL, "验证码错误");
        }
        t.passwordChecked = true;
        return CampusServer.ok(null);
    }

    JsonObject setNewPassword(CampusServer.Call call) {
        call.requireEncrypted();
        CampusState.Ticket t = forgetTicket(call);
        if (!t.passwordChecked) {
            return CampusServer.fail(CampusServer.FAIL, "请先验证手机号");
        }
        String password = call.require("password");
        if (LoginEndpoints.isSimple(password)) {
            return CampusServer.fail(CampusServer.FAIL, "密码至少8位，须同时包含字母和数字");
        }
        state.setPassword(t.accountNumber, password);
        t.passwordChecked = false;
        return CampusServer.ok(null);
    }

    /** The seeded settings of the keys asked, "" for a key without one. */
    JsonObject configSetting(CampusServer.Call call) {
        JsonObject content = new JsonObject();
        for (String key : call.pathVar("keys").split(",")) {
            JsonObject row = state.find("configSettings", "key", key);
            content.addProperty(key, row == null ? "" : row.get("value").getAsString());
        }
        return CampusServer.ok(content);
    }

    JsonObject checkBind(CampusServer.Call call) {
        CampusState.Ticket t = state.ticket(call.pathVar("ticket"));
        if (t == null || !"THIRD_LOGIN".equals(t.loginWay)) {
            return CampusServer.fail(CampusServer.FAIL, "登录凭证已失效，请重新登录");
        }
        String type = call.require("accountType");
        String openId = call.require("thirdOpenId");
        if (!type.equals(t.accountNumber)) {
            return CampusServer.fail(CampusServer.FAIL, "登录方式不一致");
        }
        JsonObject user = null;
        synchronized (state) {
            for (JsonElement e : state.table("thirdBindings")) {
                JsonObject b = e.getAsJsonObject();
                if (type.equals(b.get("accountType").getAsString()) && openId.equals(b.get("thirdOpenId").getAsString())) {
                    user = state.user(b.get("account").getAsString());
                }
            }
        }
        if (user == null) {
            JsonObject pending = new JsonObject();
            pending.addProperty("ticket", t.id);
            pending.addProperty("accountType", type);
            pending.addProperty("thirdOpenId", openId);
            synchronized (state) {
                state.table("thirdPending").add(pending);
            }
            JsonObject content = new JsonObject();
            content.addProperty("userState", "NOT_ACTIVATED");
            return CampusServer.ok(content);
        }
        return CampusServer.ok(loggedIn(t, user));
    }

    /** IDListEntity: the content is the list itself. */
    JsonObject identityTypes() {
        return CampusServer.ok(state.table("identityTypes").deepCopy());
    }

    JsonObject checkUserInfo(CampusServer.Call call) {
        call.requireEncrypted();
        CampusState.Ticket t = newUserTicket(call);
        JsonObject user = state.user(t.accountNumber);
        if (user == null || !t.accountNumber.equals(call.require("accountNumber"))
                || !call.require("identityNumberType").equals(text(user, "identityNumberType"))
                || !call.require("identityNumber").equalsIgnoreCase(text(user, "identityNumber"))) {
            return CampusServer.fail(CampusServer.FAIL, "账号或证件信息不正确");
        }
        if (!"NOT_ACTIVATED".equals(text(user, "userState"))) {
            return CampusServer.fail(CampusServer.FAIL, "该账号已激活，请直接登录");
        }
        newUserStep(t.id, "identityChecked", null);
        return CampusServer.ok(null);
    }

    JsonObject sendNewUserCode(CampusServer.Call call) {
        call.requireEncrypted();
        CampusState.Ticket t = newUserTicket(call);
        if (state.find("newUserSteps", "ticket", t.id) == null) {
            return CampusServer.fail(CampusServer.FAIL, "请先验证身份信息");
        }
        String phone = call.require("mobilePhone");
        if (state.find("users", "mobilePhone", phone) != null) {
            return CampusServer.fail(CampusServer.FAIL, "该手机号已绑定其他账号");
        }
        issueCode(t.id, phone);
        return CampusServer.ok(null);
    }

    JsonObject checkNewUserCode(CampusServer.Call call) {
        CampusState.Ticket t = newUserTicket(call);
        if (!codeMatches(t.id, call.require("authCode"))) {
            return CampusServer.fail(CampusServer.FAIL, "验证码错误");
        }
        newUserStep(t.id, "phoneChecked", lastCode(t.id).get("phone").getAsString());
        return CampusServer.ok(null);
    }

    JsonObject setPassword(CampusServer.Call call) {
        call.requireEncrypted();
        CampusState.Ticket t = newUserTicket(call);
        JsonObject step = state.find("newUserSteps", "ticket", t.id);
        if (step == null || !"phoneChecked".equals(text(step, "step"))) {
            return CampusServer.fail(CampusServer.FAIL, "请先验证手机号");
        }
        String password = call.require("password");
        if (LoginEndpoints.isSimple(password)) {
            return CampusServer.fail(CampusServer.FAIL, "密码至少8位，须同时包含字母和数字");
        }
        JsonObject user = state.user(t.accountNumber);
        synchronized (state) {
            user.addProperty("password", password);
            user.add("mobilePhone", step.get("phone"));
            user.addProperty("userState", "ACTIVATED");
        }
        return CampusServer.ok(loggedIn(t, user));
    }

    private CampusState.Ticket newUserTicket(CampusServer.Call call) {
        CampusState.Ticket t = state.ticket(call.pathVar("ticket"));
        if (t == null || !"NEW_USER".equals(t.loginWay)) {
            throw new CampusServer.Refusal(CampusServer.FAIL, "登录凭证已失效，请重新登录");
        }
        return t;
    }

    private void newUserStep(String ticket, String step, String phone) {
        synchronized (state) {
            JsonObject row = state.find("newUserSteps", "ticket", ticket);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("ticket", ticket);
                state.table("newUserSteps").add(row);
            }
            row.addProperty("step", step);
            row.addProperty("phone", phone);
        }
    }

    private static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : null;
    }

    /** A log-in ticket asked for with the ticket of a not yet bound third log-in carries its identity. */
    static void carryThirdLogin(CampusState state, String thirdTicket, String ticket) {
        JsonObject pending = thirdTicket == null ? null : state.find("thirdPending", "ticket", thirdTicket);
        if (pending != null) {
            JsonObject carried = pending.deepCopy();
            carried.addProperty("ticket", ticket);
            synchronized (state) {
                state.table("thirdPending").add(carried);
            }
        }
    }

    /** The identity the ticket carries, if any, is bound to the account it logged in. */
    static void bindThirdLogin(CampusState state, String ticket, String account) {
        JsonObject pending = state.find("thirdPending", "ticket", ticket);
        if (pending != null) {
            JsonObject binding = new JsonObject();
            binding.add("accountType", pending.get("accountType"));
            binding.add("thirdOpenId", pending.get("thirdOpenId"));
            binding.addProperty("account", account);
            synchronized (state) {
                state.table("thirdBindings").add(binding);
                state.table("thirdPending").remove(pending);
            }
        }
    }

    /** Logs the user in on the ticket: CheckAccountEntity's content. */
    private JsonObject loggedIn(CampusState.Ticket t, JsonObject user) {
        String account = user.get("account").getAsString();
        bindThirdLogin(state, t.id, account);
        CampusState.Session s = state.logIn(new CampusState.Ticket(t.id, t.loginWay, account, t.equipmentId, t.equipmentName));
        JsonObject content = new JsonObject();
        content.add("openId", user.get("openId"));
        content.addProperty("token", s.token);
        content.addProperty("refreshToken", s.refreshToken);
        content.add("userState", user.get("userState"));
        return content;
    }

    private CampusState.Ticket forgetTicket(CampusServer.Call call) {
        CampusState.Ticket t = state.ticket(call.pathVar("ticket"));
        if (t == null || !"FORGET_PASSWORD".equals(t.loginWay)) {
            throw new CampusServer.Refusal(CampusServer.FAIL, "验证已失效，请重新获取验证码");
        }
        return t;
    }

    private void issueCode(String ticket, String phone) {
        JsonObject row = new JsonObject();
        row.addProperty("ticket", ticket);
        row.addProperty("phone", phone);
        row.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        synchronized (state) {
            state.table("smsCodes").add(row);
        }
    }

    private boolean codeMatches(String ticket, String code) {
        JsonObject last = lastCode(ticket);
        return last != null && last.get("code").getAsString().equals(code);
    }

    private JsonObject lastCode(String ticket) {
        JsonObject last = null;
        synchronized (state) {
            for (JsonElement e : state.table("smsCodes")) {
                if (ticket.equals(e.getAsJsonObject().get("ticket").getAsString())) {
                    last = e.getAsJsonObject();
                }
            }
        }
        return last;
    }
}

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
    }

    static void register(CampusServer server) {
        LoginFlowEndpoints e = new LoginFlowEndpoints(server);
        server.route("POST", "/ump/common/login/mobile/sendAuthCode/{ticket}", e::sendMobileCode);
        server.route("POST", "/ump/mobile/login/mobile/checkAuthCode/{ticket}", e::checkMobileCode);
        server.route("POST", "/ump/common/login/forgetPassword/sendAuthCode", e::sendForgetCode);
        server.route("POST", "/ump/common/login/forgetPassword/checkAuthCode/{ticket}", e::checkForgetCode);
        server.route("POST", "/ump/common/login/forgetPassword/setNewPassword/{ticket}", e::setNewPassword);
        server.route("GET", "/ump/configSetting/get/{keys}", e::configSetting);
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
        JsonObject user = state.find("users", "mobilePhone", t.accountNumber);
        CampusState.Session s = state.logIn(new CampusState.Ticket(t.id, t.loginWay,
                user.get("account").getAsString(), t.equipmentId, t.equipmentName));
        JsonObject content = new JsonObject();
        content.add("openId", user.get("openId"));
        content.addProperty("token", s.token);
        content.addProperty("refreshToken", s.refreshToken);
        content.add("userState", user.get("userState"));
        return CampusServer.ok(content);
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
        JsonObject last = null;
        synchronized (state) {
            for (JsonElement e : state.table("smsCodes")) {
                if (ticket.equals(e.getAsJsonObject().get("ticket").getAsString())) {
                    last = e.getAsJsonObject();
                }
            }
        }
        return last != null && last.get("code").getAsString().equals(code);
    }
}

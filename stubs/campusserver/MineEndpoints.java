// Stand-in for the school's server: model_mine's endpoints (the mine tab's widgets, profile,
// avatar upload and change, log-out, identities, bound accounts, phone and password changes,
// message switches, the work page's cards and the collection's order; evaluating applications and
// services, feedback), computed from the seeded state and mine.json.
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class MineEndpoints {
    private final CampusServer server;
    private final CampusState state;
    /** Uploaded pictures by file name, served back under /imageserver/files/. */
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    private MineEndpoints(CampusServer server) {
        this.server = server;
        this.state = server.state;
    }

    static void register(CampusServer server, HttpServer http) {
        MineEndpoints e = new MineEndpoints(server);
        e.seed();
        http.createContext("/imageserver/", e::images);
        server.route("GET", "/ump/user/front/listMyWidget", e::listMyWidget);
        server.route("POST", "/ump/user/front/data/info", e::profile);
        server.route("POST", "/ump/user/front/changeHead", e::changeHead);
        server.route("POST", "/ump/user/front/logout", e::logout);
        server.route("GET", "/ump/user/front/listUserType", e::listUserType);
        server.route("POST", "/ump/user/front/changeUserType", e::changeUserType);
        server.route("POST", "/ump/user/front/listThirdBind", e::listThirdBind);
        server.route("POST", "/ump/user/front/bindThirdAccount", e::bindThirdAccount);
        server.route("POST", "/ump/user/front/unbindThirdAccount", e::unbindThirdAccount);
        server.route("POST", "/ump/user/front/changeMobile/checkPassword", e::checkPassword);
        server.route("POST", "/ump/user/front/changeMobile/sendAuthCode/{ticket}", e::sendChangeMobileCode);
        server.route("POST", "/ump/user/front/changeMobile/checkAuthCode/{ticket}", e::checkChangeMobileCode);
        server.route("POST", "/ump/user/front/changePassword", e::changePassword);
        server.route("POST", "/ump/message/switch", e::messageSwitch);
        server.route("GET", "/ump/appHomeCardLayout/listMine", e::listMineCards);
        server.route("POST", "/ump/appHomeCardLayout/turn/{cardId}", e::turnCard);
        server.route("POST", "/ump/applicationCollect/collectAppsAppEnd", e::collectApps);
        // evaluate and feedback
        server.route("GET", "/ump/serveCenter/listMobileCommentApplications", e::commentApplications);
        server.route("GET", "/ump/serveCenter/listMobileCommentServices", e::commentServices);
        server.route("GET", "/ump/officeHallPageHome/applicationGradeByUser", e::gradeByUser);
        server.route("POST", "/ump/officeHallPageHome/addApplicationGradeByUser", e::addGrade);
        server.route("GET", "/ump/configSetting/all", e::configSettings);
        server.route("GET", "/ump/feedback/mine", e::feedbackList);
        server.route("GET", "/ump/feedback/view", e::feedbackView);
        server.route("POST", "/ump/feedback/add", e::feedbackAdd);
    }

    /** Adds mine.json's tables to the state. */
    private void seed() {
        try (InputStream in = MineEndpoints.class.getClassLoader().getResourceAsStream("campusserver/mine.json")) {
            JsonObject mine = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : mine.entrySet()) {
                state.table(table.getKey()).addAll(table.getValue().getAsJsonArray());
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The mine tab's widget groups (MyWidgetEntity): those seeded for the user's type. */
    JsonObject listMyWidget(CampusServer.Call call) {
        CampusState.Session s = call.session();
        String userType = s.userType;
        JsonArray groups = new JsonArray();
        synchronized (state) {
            for (JsonElement e : state.table("myWidgets")) {
                JsonObject group = e.getAsJsonObject();
                if (group.getAsJsonArray("userTypes").contains(new com.google.gson.JsonPrimitive(userType))) {
                    JsonObject out = new JsonObject();
                    out.add("list", group.get("list").deepCopy());
                    groups.add(out);
                }
            }
        }
        JsonObject content = new JsonObject();
        content.add("list", groups);
        return CampusServer.ok(content);
    }

    /** The user's profile rows as a JSON array of {key, value}, RSA-encrypted in chunks. */
    JsonObject profile(CampusServer.Call call) throws Exception {
        CampusState.Session s = call.session();
        JsonObject user = state.user(s.account);
        boolean student = "STUDENT".equals(s.userType);
        JsonArray rows = new JsonArray();
        rows.add(row("姓名", user.get("userName").getAsString()));
        rows.add(row(student ? "学号" : "工号", s.staffCode));
        rows.add(row("身份", student ? "学生" : "教职工"));
        String phone = user.get("mobilePhone").getAsString();
        rows.add(row("手机号", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone));
        JsonArray chunks = new JsonArray();
        for (String chunk : server.keys.encryptChunks(CampusServer.GSON.toJson(rows))) {
            chunks.add(chunk);
        }
        JsonObject content = new JsonObject();
        content.add("secretUserInfo", chunks);
        return CampusServer.ok(content);
    }

    private static JsonObject row(String key, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("key", key);
        row.addProperty("value", value);
        return row;
    }

    /** Stores the new head icon's URL as the user's headIcon. */
    JsonObject changeHead(CampusServer.Call call) {
        CampusState.Session s = call.session();
        String url = call.require("headerIcon");
        synchronized (state) {
            state.user(s.account).addProperty("headIcon", url);
        }
        return CampusServer.ok(null);
    }

    /**
     * POST /imageserver/imageUpload (multipart, part "file", a live token): stores each file and
     * answers its URL (ImageUploadEntity); GET /imageserver/files/{name} serves a stored file.
     */
    private void images(HttpExchange ex) throws java.io.IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        byte[] out;
        String type = "application/json;charset=UTF-8";
        try {
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/imageserver/files/")) {
                out = uploads.get(path.substring("/imageserver/files/".length()));
                if (out == null) {
                    status = 404;
                    out = new byte[0];
                } else {
                    type = "image/png";
                }
            } else if ("POST".equals(ex.getRequestMethod()) && path.equals("/imageserver/imageUpload")) {
                state.session(ex.getRequestHeaders().getFirst("token"));
                String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                byte[] body = ex.getRequestBody().readAllBytes();
                JsonArray result = new JsonArray();
                for (byte[] file : fileParts(body, contentType.substring(contentType.indexOf("boundary=") + 9))) {
                    String name = CampusServer.randomId(9) + ".png";
                    uploads.put(name, file);
                    JsonObject r = new JsonObject();
                    r.addProperty("url", server.baseUrl() + "/imageserver/files/" + name);
                    result.add(r);
                }
                JsonObject content = new JsonObject();
                content.add("result", result);
                out = CampusServer.GSON.toJson(result.size() == 0 ? CampusServer.fail(CampusServer.BAD_REQUEST, "没有文件")
                        : CampusServer.ok(content)).getBytes(StandardCharsets.UTF_8);
            } else {
                status = 404;
                out = new byte[0];
            }
        } catch (CampusServer.Refusal r) {
            out = CampusServer.GSON.toJson(CampusServer.fail(r.code, r.getMessage())).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    /** The contents of the multipart body's parts named "file" that carry a filename. */
    private static java.util.List<byte[]> fileParts(byte[] body, String boundary) {
        java.util.List<byte[]> files = new java.util.ArrayList<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersStart);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            if (headers.contains("name=\"file\"") && headers.contains("filename=")) {
                files.add(Arrays.copyOfRange(body, headersEnd + 4, next - 2));
            }
            start = next;
        }
        return files;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Ends the token's session: its token is no longer accepted. */
    JsonObject logout(CampusServer.Call call) {
        CampusState.Session s = call.session();
        call.require("appKey");
        state.logOut(s);
        return CampusServer.ok(null);
    }

    /** The identities of the token's account (IDMEntity). */
    JsonObject listUserType(CampusServer.Call call) {
        CampusState.Session s = call.session();
        JsonArray list = new JsonArray();
        synchronized (state) {
            for (JsonElement e : state.table("userTypes")) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("account").getAsString().equals(s.account)) {
                    JsonObject type = row.deepCopy();
                    type.remove("account");
                    list.add(type);
                }
            }
        }
        JsonObject content = new JsonObject();
        content.add("listUserTypeVO", list);
        return CampusServer.ok(content);
    }

    /** Makes one of the account's identities its default log-in identity. */
    JsonObject changeUserType(CampusServer.Call call) {
        CampusState.Session s = call.session();
        String staffCode = call.require("staffCode");
        synchronized (state) {
            JsonObject chosen = null;
            for (JsonElement e : state.table("userTypes")) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("account").getAsString().equals(s.account) && row.get("staffCode").getAsString().equals(staffCode)) {
                    chosen = row;
                }
            }
            if (chosen == null) {
                return CampusServer.fail(CampusServer.FAIL, "身份不存在");
            }
            for (JsonElement e : state.table("userTypes")) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("account").getAsString().equals(s.account)) {
                    row.addProperty("isDefault", row == chosen ? "YES" : "NO");
                }
            }
        }
        return CampusServer.ok(null);
    }

    private static final java.util.List<String> THIRD_TYPES = java.util.Arrays.asList("WE_CHAT", "QQ");

    /** The account's QQ/WeChat binding of that type (thirdBindings {accountType, thirdOpenId, account}), or null. */
    private JsonObject binding(String account, String type) {
        synchronized (state) {
            for (JsonElement e : state.table("thirdBindings")) {
                JsonObject b = e.getAsJsonObject();
                if (account.equals(b.get("account").getAsString()) && type.equals(b.get("accountType").getAsString())) {
                    return b;
                }
            }
        }
        return null;
    }

    private static String text(JsonObject row, String field) {
        return row != null && row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : null;
    }

    /** BindingAccountEntity: the phone, then WeChat and QQ with their binding (nick name and union id) if any. */
    JsonObject listThirdBind(CampusServer.Call call) {
        String account = call.session().account;
        JsonArray list = new JsonArray();
        String phone = text(state.user(account), "mobilePhone");
        list.add(account("MOBILE", "手机号", phone, null));
        for (String type : THIRD_TYPES) {
            JsonObject b = binding(account, type);
            String number = b == null ? null : text(b, "unionId") != null ? text(b, "unionId") : text(b, "thirdOpenId");
            list.add(account(type, "QQ".equals(type) ? "QQ" : "微信", number, text(b, "nickName")));
        }
        JsonObject content = new JsonObject();
        content.add("list", list);
        return CampusServer.ok(content);
    }

    private static JsonObject account(String type, String name, String number, String nickName) {
        JsonObject row = new JsonObject();
        row.addProperty("accountType", type);
        row.addProperty("accountName", name);
        row.addProperty("accountNumber", number == null || number.isEmpty() ? null : number);
        row.addProperty("nickName", nickName);
        row.addProperty("isBind", number == null || number.isEmpty() ? "NO" : "YES");
        return row;
    }

    /** Binds a QQ/WeChat identity to the token's account; it then logs in to it (checkBind). */
    JsonObject bindThirdAccount(CampusServer.Call call) {
        String account = call.session().account;
        String type = call.require("thirdAccountType");
        String openId = call.require("thirdOpenId");
        if (!THIRD_TYPES.contains(type)) {
            return CampusServer.fail(CampusServer.BAD_REQUEST, "账号类型无效");
        }
        synchronized (state) {
            if (binding(account, type) != null) {
                return CampusServer.fail(CampusServer.FAIL, "该类型账号已绑定");
            }
            for (JsonElement e : state.table("thirdBindings")) {
                JsonObject b = e.getAsJsonObject();
                if (type.equals(b.get("accountType").getAsString()) && openId.equals(b.get("thirdOpenId").getAsString())) {
                    return CampusServer.fail(CampusServer.FAIL, "该账号已绑定其他用户");
                }
            }
            JsonObject b = new JsonObject();
            b.addProperty("accountType", type);
            b.addProperty("thirdOpenId", openId);
            b.addProperty("account", account);
            b.addProperty("unionId", call.param("accountNumber"));
            b.addProperty("nickName", call.param("nickName"));
            state.table("thirdBindings").add(b);
        }
        return CampusServer.ok(null);
    }

    JsonObject unbindThirdAccount(CampusServer.Call call) {
        String account = call.session().account;
        String type = call.require("thirdAccountType");
        synchronized (state) {
            JsonObject b = binding(account, type);
            if (b == null) {
                return CampusServer.fail(CampusServer.FAIL, "该账号未绑定");
            }
            state.table("thirdBindings").remove(b);
        }
        return CampusServer.ok(null);
    }

    /** Encrypted password of the token's account: a CHANGE_MOBILE ticket {ticket}, else the refusal. */
    JsonObject checkPassword(CampusServer.Call call) {
        String account = call.session().account;
        call.requireEncrypted();
        if (!state.password(account).equals(call.param("password"))) {
            return CampusServer.fail(CampusServer.FAIL, "登录密码错误");
        }
        CampusState.Ticket t = state.issueTicket("CHANGE_MOBILE", account, null, null);
        JsonObject content = new JsonObject();
        content.addProperty("ticket", t.id);
        return CampusServer.ok(content);
    }

    private CampusState.Ticket changeMobileTicket(CampusServer.Call call) {
        String account = call.session().account;
        CampusState.Ticket t = state.ticket(call.pathVar("ticket"));
        if (t == null || !"CHANGE_MOBILE".equals(t.loginWay) || !account.equals(t.accountNumber)) {
            throw new CampusServer.Refusal(CampusServer.FAIL, "验证已失效，请重新验证密码");
        }
        return t;
    }

    /** Encrypted mobilePhone, no other user's: a code to it (a smsCodes row, as the log-in flows keep them). */
    JsonObject sendChangeMobileCode(CampusServer.Call call) {
        CampusState.Ticket t = changeMobileTicket(call);
        call.requireEncrypted();
        String phone = call.require("mobilePhone");
        JsonObject owner = state.find("users", "mobilePhone", phone);
        if (owner != null && !t.accountNumber.equals(owner.get("account").getAsString())) {
            return CampusServer.fail(CampusServer.FAIL, "该手机号已绑定其他账号");
        }
        JsonObject row = new JsonObject();
        row.addProperty("ticket", t.id);
        row.addProperty("phone", phone);
        row.addProperty("code", String.format("%06d", new java.security.SecureRandom().nextInt(1000000)));
        synchronized (state) {
            state.table("smsCodes").add(row);
        }
        return CampusServer.ok(null);
    }

    /** authCode, the last one sent on the ticket: that phone becomes the account's. */
    JsonObject checkChangeMobileCode(CampusServer.Call call) {
        CampusState.Ticket t = changeMobileTicket(call);
        String code = call.require("authCode");
        JsonObject last = null;
        synchronized (state) {
            for (JsonElement e : state.table("smsCodes")) {
                if (t.id.equals(e.getAsJsonObject().get("ticket").getAsString())) {
                    last = e.getAsJsonObject();
                }
            }
            if (last == null || !last.get("code").getAsString().equals(code)) {
                return CampusServer.fail(CampusServer.FAIL, "验证码错误");
            }
            state.user(t.accountNumber).add("mobilePhone", last.get("phone"));
        }
        return CampusServer.ok(null);
    }

    /** Encrypted oldPassword and newPassword: the new one stored when the old one is right and it is not simple. */
    JsonObject changePassword(CampusServer.Call call) {
        String account = call.session().account;
        call.requireEncrypted();
        if (!state.password(account).equals(call.param("oldPassword"))) {
            return CampusServer.fail(CampusServer.FAIL, "原密码错误");
        }
        String password = call.require("newPassword");
        if (LoginEndpoints.isSimple(password)) {
            return CampusServer.fail(CampusServer.FAIL, "密码至少8位，须同时包含字母和数字");
        }
        state.setPassword(account, password);
        return CampusServer.ok(null);
    }

    /** The switch of an application's messages: ON or OFF, kept per account (messageSwitches). */
    JsonObject messageSwitch(CampusServer.Call call) {
        return keepSwitch(call, "messageSwitches", call.require("applicationCode"), call.require("toState"));
    }

    private JsonObject keepSwitch(CampusServer.Call call, String table, String code, String onOff) {
        String account = call.session().account;
        if (!"ON".equals(onOff) && !"OFF".equals(onOff)) {
            return CampusServer.fail(CampusServer.BAD_REQUEST, "开关状态无效");
        }
        synchronized (state) {
            JsonObject row = null;
            for (JsonElement e : state.table(table)) {
                JsonObject r = e.getAsJsonObject();
                if (account.equals(r.get("account").getAsString()) && code.equals(r.get("code").getAsString())) {
                    row = r;
                }
            }
            if (row == null) {
                row = new JsonObject();
                row.addProperty("account", account);
                row.addProperty("code", code);
                state.table(table).add(row);
            }
            row.addProperty("state", onOff);
        }
        return CampusServer.ok(null);
    }

    /** ON unless the account turned it OFF in that switch table. */
    static String switchState(CampusState state, String table, String account, String code) {
        synchronized (state) {
            for (JsonElement e : state.table(table)) {
                JsonObject r = e.getAsJsonObject();
                if (account.equals(r.get("account").getAsString()) && code.equals(r.get("code").getAsString())) {
                    return r.get("state").getAsString();
                }
            }
        }
        return "ON";
    }

    /** CardListEntity: the work page's cards for the user's type {cardId, name, isOpen}. */
    JsonObject listMineCards(CampusServer.Call call) {
        String account = call.session().account;
        String userType = call.session().userType;
        JsonArray list = new JsonArray();
        synchronized (state) {
            for (JsonElement e : state.table("homeCards")) {
                JsonObject card = e.getAsJsonObject();
                if (card.has("userTypes") && !card.getAsJsonArray("userTypes").contains(new com.google.gson.JsonPrimitive(userType))) {
                    continue;
                }
                String id = card.get("cardCategory").getAsString();
                JsonObject row = new JsonObject();
                row.addProperty("cardId", id);
                row.addProperty("name", text(state.find("cardNames", "cardCategory", id), "name"));
                row.addProperty("isOpen", switchState(state, "cardSwitches", account, id));
                list.add(row);
            }
        }
        JsonObject content = new JsonObject();
        content.add("list", list);
        return CampusServer.ok(content);
    }

    /** onOffState of a card: an OFF card is left out of the work page (HomeEndpoints). */
    JsonObject turnCard(CampusServer.Call call) {
        String id = call.pathVar("cardId");
        if (state.find("homeCards", "cardCategory", id) == null) {
            return CampusServer.fail(CampusServer.FAIL, "控件不存在");
        }
        return keepSwitch(call, "cardSwitches", id, call.require("onOffState"));
    }

    /** appCodes "a,b,": the account's collection becomes these catalogue applications, in this order. */
    JsonObject collectApps(CampusServer.Call call) {
        String account = call.session().account;
        String codes = call.param("appCodes");
        java.util.List<String> kept = new java.util.ArrayList<>();
        for (String code : codes == null ? new String[0] : codes.split(",")) {
            if (code.isEmpty()) {
                continue;
            }
            if (state.application(code) == null) {
                return CampusServer.fail(CampusServer.FAIL, "应用不存在");
            }
            kept.add(code);
        }
        state.collect(account, kept);
        return CampusServer.ok(null);
    }

    // ----- evaluate (the catalogue's services and applications, explore's classifies, grades by account) and feedback -----

    /** The catalogue rows of a kind whose name contains serviceName (all when it is absent). */
    private java.util.List<JsonObject> commentable(String kind, String serviceName) {
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement e : state.table("applications")) {
            JsonObject row = e.getAsJsonObject();
            if (kind.equals(text(row, "kind"))
                    && (serviceName == null || row.get("applicationName").getAsString().contains(serviceName))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The account's grade of an application, or null. */
    private JsonObject grade(String account, String applicationCode) {
        for (JsonElement e : state.table("grades")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("account").getAsString().equals(account) && g.get("applicationCode").getAsString().equals(applicationCode)) {
                return g;
            }
        }
        return null;
    }

    /** A row to evaluate: isCommented and score are the caller's own grade. */
    private JsonObject commentRow(JsonObject row, String account) {
        JsonObject grade = grade(account, row.get("applicationCode").getAsString());
        JsonObject out = new JsonObject();
        out.add("applicationCode", row.get("applicationCode"));
        out.add("applicationName", row.get("applicationName"));
        out.add("serviceType", row.get("serviceType"));
        out.add("iconPath", row.get("iconPath"));
        out.addProperty("isCommented", grade == null ? "NO" : "YES");
        out.addProperty("score", grade == null ? 0 : grade.get("score").getAsInt());
        return out;
    }

    /** The applications by classify (EvaluateApplicationEntity); a classify with none is left out. */
    JsonObject commentApplications(CampusServer.Call call) {
        String account = call.session().account;
        JsonArray list = new JsonArray();
        synchronized (state) {
            for (JsonElement c : state.table("classifies")) {
                JsonArray apps = new JsonArray();
                for (JsonObject row : commentable("APPLICATION", call.param("serviceName"))) {
                    if (row.get("classifyCode").equals(c.getAsJsonObject().get("classifyCode"))) {
                        apps.add(commentRow(row, account));
                    }
                }
                if (apps.size() > 0) {
                    JsonObject group = new JsonObject();
                    group.add("classifyName", c.getAsJsonObject().get("classifyName"));
                    group.add("appList", apps);
                    list.add(group);
                }
            }
        }
        JsonObject content = new JsonObject();
        content.add("list", list);
        return CampusServer.ok(content);
    }

    /** The services (EvaluateServerEntity). */
    JsonObject commentServices(CampusServer.Call call) {
        String account = call.session().account;
        JsonArray list = new JsonArray();
        synchronized (state) {
            for (JsonObject row : commentable("SERVICE", call.param("serviceName"))) {
                list.add(commentRow(row, account));
            }
        }
        JsonObject content = new JsonObject();
        content.add("list", list);
        return CampusServer.ok(content);
    }

    /** The caller's grade of an application (EvaluateDetailEntity): score 0 and no comment when none. */
    JsonObject gradeByUser(CampusServer.Call call) {
        String account = call.session().account;
        String code = call.require("applicationCode");
        JsonObject content = new JsonObject();
        synchronized (state) {
            JsonObject grade = grade(account, code);
            content.addProperty("score", grade == null ? 0 : grade.get("score").getAsInt());
            content.addProperty("comment", grade == null ? "" : grade.get("comment").getAsString());
        }
        return CampusServer.ok(content);
    }

    /** Stores the caller's grade (1 to 5) and comment of an application or service, replacing an earlier one. */
    JsonObject addGrade(CampusServer.Call call) {
        String account = call.session().account;
        String code = call.require("applicationCode");
        int score = Integer.parseInt(call.require("score"));
        String comment = call.param("comment") == null ? "" : call.param("comment");
        if (score < 1 || score > 5) {
            return CampusServer.fail(CampusServer.BAD_REQUEST, "评分须为1到5");
        }
        synchronized (state) {
            if (state.application(code) == null) {
                return CampusServer.fail(CampusServer.FAIL, "应用不存在");
            }
            JsonObject grade = grade(account, code);
            if (grade == null) {
                grade = new JsonObject();
                grade.addProperty("account", account);
                grade.addProperty("applicationCode", code);
                state.table("grades").add(grade);
            }
            grade.addProperty("score", score);
            grade.addProperty("comment", comment);
        }
        return CampusServer.ok(null);
    }

    /** Every seeded setting as {key: value} (ConfigSettingEntity reads the comment switches). */
    JsonObject configSettings(CampusServer.Call call) {
        call.session();
        JsonObject content = new JsonObject();
        synchronized (state) {
            for (JsonElement e : state.table("configSettings")) {
                content.add(e.getAsJsonObject().get("key").getAsString(), e.getAsJsonObject().get("value"));
            }
        }
        return CampusServer.ok(content);
    }

    /** The caller's staff code, which must be the one the request names. */
    private String staffCode(CampusServer.Call call) {
        String own = call.session().staffCode;
        if (!own.equals(call.require("staffCode"))) {
            throw new CampusServer.Refusal(CampusServer.FAIL, "无权查看");
        }
        return own;
    }

    /** One page (pageNum from 1, pageSize) of the caller's feedback, newest first (FeedbackEntity). */
    JsonObject feedbackList(CampusServer.Call call) {
        String staffCode = staffCode(call);
        int pageNum = Integer.parseInt(call.require("pageNum"));
        int pageSize = Integer.parseInt(call.require("pageSize"));
        java.util.List<JsonObject> mine = new java.util.ArrayList<>();
        synchronized (state) {
            for (JsonElement e : state.table("feedbacks")) {
                if (e.getAsJsonObject().get("staffCode").getAsString().equals(staffCode)) {
                    mine.add(e.getAsJsonObject());
                }
            }
        }
        mine.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i >= 0 && i < Math.min(mine.size(), pageNum * pageSize); i++) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"feedbackCode", "title", "createTime", "dealStatus"}) {
                row.add(field, mine.get(i).get(field));
            }
            list.add(row);
        }
        JsonObject content = new JsonObject();
        content.add("list", list);
        return CampusServer.ok(content);
    }

    /** One of the caller's feedbacks (FeebakDetailEntity); seeded picture paths get this server's address. */
    JsonObject feedbackView(CampusServer.Call call) {
        String own = call.session().staffCode;
        JsonObject row = state.find("feedbacks", "feedbackCode", call.require("feedbackCode"));
        if (row == null || !row.get("staffCode").getAsString().equals(own)) {
            return CampusServer.fail(CampusServer.FAIL, "反馈不存在");
        }
        JsonObject content = new JsonObject();
        synchronized (state) {
            for (String field : new String[]{"title", "description", "contact", "dealStatus", "dealResult", "dealTime"}) {
                content.add(field, row.get(field));
            }
            JsonArray pictures = new JsonArray();
            for (JsonElement url : row.getAsJsonArray("pictureUrls")) {
                pictures.add(url.getAsString().startsWith("/") ? server.baseUrl() + url.getAsString() : url.getAsString());
            }
            content.add("pictureUrls", pictures);
        }
        return CampusServer.ok(content);
    }

    /** Stores a new feedback of the caller, waiting to be dealt with; pictureUrls is a comma-separated list. */
    JsonObject feedbackAdd(CampusServer.Call call) {
        String staffCode = staffCode(call);
        JsonObject row = new JsonObject();
        row.addProperty("feedbackCode", "FB" + CampusServer.randomId(6));
        row.addProperty("staffCode", staffCode);
        for (String field : new String[]{"title", "description", "contact"}) {
            row.addProperty(field, call.require(field));
        }
        JsonArray pictures = new JsonArray();
        for (String url : String.valueOf(call.param("pictureUrls")).split(",")) {
            if (url.startsWith("http")) {
                pictures.add(url);
            }
        }
        if (pictures.size() > 4) {
            return CampusServer.fail(CampusServer.BAD_REQUEST, "图片最多4张");
        }
        row.add("pictureUrls", pictures);
        row.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        row.addProperty("dealStatus", "WAIT_TO_DEAL");
        row.addProperty("dealResult", "");
        row.addProperty("dealTime", "");
        synchronized (state) {
            state.table("feedbacks").add(row);
        }
        return CampusServer.ok(null);
    }
}

// Stand-in for the school's server, used by tests and the start command: the message endpoints
// (message home, to-deal and to-read lists, counts, application groups with their message switch
// as MineEndpoints keeps it, read all, click, hide),
// over the seeded messages of campusserver/message.json.
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each message row belongs to an account and a category (WAIT_TO_DEAL or WAIT_TO_READ); it keeps
 * hasRead (YES/NO), dealStatus (to-deal only: WAIT_TO_DEAL/DEALT) and hidden. Lists are the
 * caller's shown messages, newest first. Replies follow MessageHomeEntity, MessageToDeal,
 * MessageToRead, CountEntity, ApplicationGroupEntity and ClickMessageToReadEntity.
 */
public final class MessageEndpoints {
    private static final List<String> CATEGORIES = Arrays.asList("WAIT_TO_DEAL", "WAIT_TO_READ");
    private final CampusServer server;
    private final CampusState state;

    private MessageEndpoints(CampusServer server) {
        this.server = server;
        this.state = server.state;
    }

    static void register(CampusServer server) {
        MessageEndpoints e = new MessageEndpoints(server);
        e.seed();
        server.route("POST", "/ump/message/messageHome", e::messageHome);
        server.route("POST", "/ump/message/listMessageToDeal", c -> e.list(c, "WAIT_TO_DEAL", "dealStatus"));
        server.route("POST", "/ump/message/listMessageToRead", c -> e.list(c, "WAIT_TO_READ", "hasRead"));
        server.route("POST", "/ump/message/countMessage", e::countMessage);
        server.route("POST", "/ump/message/applicationGroup", e::applicationGroup);
        server.route("POST", "/ump/message/readAll", e::readAll);
        server.route("POST", "/ump/message/clickMessageToDeal", e::click);
        server.route("POST", "/ump/message/clickMessageToRead", e::click);
        server.route("POST", "/ump/message/hidden", e::hidden);
    }

    /** Seeds the messages table from message.json (the server's reset goes back to it). */
    private void seed() {
        try (InputStreamReader in = new InputStreamReader(MessageEndpoints.class.getClassLoader()
                .getResourceAsStream("campusserver/message.json"), StandardCharsets.UTF_8)) {
            state.table("messages").addAll(JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("messages"));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The caller's shown messages of a category (all categories for null), newest first. */
    private List<JsonObject> shown(String account, String category) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (state) {
            for (JsonElement e : state.table("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("account").getAsString().equals(account) && !m.has("hidden")
                        && (category == null || category.equals(m.get("messageCategory").getAsString()))) {
                    out.add(m);
                }
            }
        }
        out.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
        return out;
    }

    private static boolean unread(JsonObject m) {
        return !"YES".equals(m.get("hasRead").getAsString());
    }

    private static String category(CampusServer.Call call) {
        String category = call.param("messageCategory");
        if (category != null && !CATEGORIES.contains(category)) {
            throw new CampusServer.Refusal(CampusServer.BAD_REQUEST, "消息类型无效");
        }
        return category;
    }

    /** Per category: its unread count (badge) and its newest message. */
    JsonObject messageHome(CampusServer.Call call) {
        String account = call.session().account;
        JsonArray list = new JsonArray();
        for (String category : CATEGORIES) {
            List<JsonObject> messages = shown(account, category);
            JsonObject row = new JsonObject();
            row.addProperty("badge", messages.stream().filter(MessageEndpoints::unread).count());
            row.addProperty("category", category);
            if (!messages.isEmpty()) {
                JsonObject latest = new JsonObject();
                latest.addProperty("content", messages.get(0).get("content").getAsString());
                latest.addProperty("time", messages.get(0).get("createTime").getAsString());
                row.add("latestMessage", latest);
            }
            list.add(row);
        }
        JsonObject content = new JsonObject();
        content.add("list", list);
        return CampusServer.ok(content);
    }

    /** One page (pageNum from 1, pageSize) of a category, filtered by applicationCode and a status. */
    JsonObject list(CampusServer.Call call, String category, String statusField) {
        String account = call.session().account;
        int pageNum = Integer.parseInt(call.require("pageNum"));
        int pageSize = Integer.parseInt(call.require("pageSize"));
        if (pageNum < 1 || pageSize < 1) {
            throw new CampusServer.Refusal(CampusServer.BAD_REQUEST, "分页参数无效");
        }
        String application = call.param("applicationCode");
        String status = call.param(statusField);
        List<JsonObject> matched = new ArrayList<>();
        for (JsonObject m : shown(account, category)) {
            if ((application == null || application.equals(m.get("applicationCode").getAsString()))
                    && (status == null || status.equals(m.get(statusField).getAsString()))) {
                matched.add(m);
            }
        }
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(matched.size(), pageNum * pageSize); i++) {
            JsonObject row = matched.get(i).deepCopy();
            row.remove("account");
            page.add(row);
        }
        JsonObject content = new JsonObject();
        content.add("list", page);
        content.addProperty("total", matched.size());
        content.addProperty("pageNum", pageNum);
        content.addProperty("pageSize", pageSize);
        return CampusServer.ok(content);
    }

    /** The unread count of the category asked for (of each category when none is). */
    JsonObject countMessage(CampusServer.Call call) {
        String account = call.session().account;
        String asked = category(call);
        JsonArray countList = new JsonArray();
        for (String category : CATEGORIES) {
            if (asked == null || asked.equals(category)) {
                JsonObject row = new JsonObject();
                row.addProperty("messageCategory", category);
                row.addProperty("notRead", shown(account, category).stream().filter(MessageEndpoints::unread).count());
                countList.add(row);
            }
        }
        JsonObject content = new JsonObject();
        content.add("countList", countList);
        return CampusServer.ok(content);
    }

    /** The applications the caller's messages of the category come from, in first-seen order. */
    JsonObject applicationGroup(CampusServer.Call call) {
        String account = call.session().account;
        Map<String, String> names = new LinkedHashMap<>();
        for (JsonObject m : shown(account, category(call))) {
            names.putIfAbsent(m.get("applicationCode").getAsString(), m.get("applicationName").getAsString());
        }
        JsonArray applications = new JsonArray();
        names.forEach((code, name) -> {
            JsonObject row = new JsonObject();
            row.addProperty("code", code);
            row.addProperty("name", name);
            row.addProperty("receiveMessage", MineEndpoints.switchState(state, "messageSwitches", account, code));
            applications.add(row);
        });
        JsonObject content = new JsonObject();
        content.add("applications", applications);
        return CampusServer.ok(content);
    }

    /** Marks every shown message of the category read. */
    JsonObject readAll(CampusServer.Call call) {
        String account = call.session().account;
        String category = category(call);
        if (category == null) {
            throw new CampusServer.Refusal(CampusServer.BAD_REQUEST, "缺少参数 messageCategory");
        }
        synchronized (state) {
            for (JsonObject m : shown(account, category)) {
                m.addProperty("hasRead", "YES");
            }
        }
        return CampusServer.ok(null);
    }

    /**
     * Opening a message (from a list or a push) marks it read and answers the page it opens; a
     * url seeded as a path ("/web/...") is answered on this server.
     */
    JsonObject click(CampusServer.Call call) {
        JsonObject m = find(call.session().account, null, call.require("messageCode"));
        synchronized (state) {
            m.addProperty("hasRead", "YES");
        }
        String url = m.get("appUrl").getAsString();
        JsonObject content = new JsonObject();
        content.addProperty("appUrl", url.startsWith("/") ? server.baseUrl() + url : url);
        return CampusServer.ok(content);
    }

    /** Hides the listed messages ("A,B," or "A") of the category; all must be the caller's. */
    JsonObject hidden(CampusServer.Call call) {
        String account = call.session().account;
        String category = category(call);
        List<JsonObject> found = new ArrayList<>();
        for (String code : call.require("messageCodes").split(",")) {
            if (!code.isEmpty()) {
                found.add(find(account, category, code));
            }
        }
        if (found.isEmpty()) {
            throw new CampusServer.Refusal(CampusServer.BAD_REQUEST, "缺少参数 messageCodes");
        }
        synchronized (state) {
            for (JsonObject m : found) {
                m.addProperty("hidden", true);
            }
        }
        return CampusServer.ok(null);
    }

    private JsonObject find(String account, String category, String code) {
        for (JsonObject m : shown(account, category)) {
            if (m.get("messageCode").getAsString().equals(code)) {
                return m;
            }
        }
        throw new CampusServer.Refusal(CampusServer.FAIL, "消息不存在");
    }

    /** A stored message by code (hidden ones too), for checks of what the app changed. */
    public static JsonObject message(CampusServer server, String code) {
        JsonObject m = server.state.find("messages", "messageCode", code);
        return m == null ? null : m.deepCopy();
    }
}

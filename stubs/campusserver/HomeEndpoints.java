// Stand-in for the school's server, used by tests and the start command: the work page's
// endpoints (card layout, banners, to-deal / to-read message lists, collected applications,
// today's calendar), on the rows of home.json (its messages join push's "messages" table).
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Replies follow the app's entities: HomeCardListEntity {list: [{cardCategory, list}]},
 * ConfigEntity {list}, MessageToDeal / MessageToRead {list, total, pageNum, pageSize},
 * ApplicationListEntity {list: [{itemizeName, list}]},
 * CalendarDailyEntity {list}. Rows with "userTypes" are only for those user types.
 */
final class HomeEndpoints {
    private final CampusState state;

    private HomeEndpoints(CampusServer server) {
        this.state = server.state;
    }

    static void register(CampusServer server) {
        HomeEndpoints e = new HomeEndpoints(server);
        seed(server.state);
        server.route("GET", "/ump/appHomeCardLayout/home", e::cards);
        server.route("GET", "/ump/user/front/listBanner", e::banners);
        server.route("POST", "/ump/message/listMessageToDeal", call -> e.messages(call, true));
        server.route("POST", "/ump/message/listMessageToRead", call -> e.messages(call, false));
        server.route("GET", "/ump/officeHallPageHome/mobileApplicationCollects", e::collects);
        server.route("GET", "/generalservice/calendarTeachYear/listTeachYearActionDaily", e::calendarDaily);
    }

    /** Adds home.json's tables to the state; calendar rows get their date from "day" (days from today). */
    private static void seed(CampusState state) {
        try (InputStream in = HomeEndpoints.class.getClassLoader().getResourceAsStream("campusserver/home.json")) {
            JsonObject home = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : home.entrySet()) {
                state.table(table.getKey()).addAll(table.getValue().getAsJsonArray());
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement e : state.table("homeCalendar")) {
            JsonObject row = e.getAsJsonObject();
            row.addProperty("actionDateTime", LocalDate.now().plusDays(row.get("day").getAsLong()).toString());
        }
    }

    private String userType(CampusState.Session s) {
        return state.user(s.account).get("userType").getAsString();
    }

    private static boolean forUser(JsonObject row, String userType) {
        return !row.has("userTypes") || row.getAsJsonArray("userTypes").contains(new JsonPrimitive(userType));
    }

    /** Copy of a row without the stand-in's own fields. */
    private static JsonObject shown(JsonObject row, String... own) {
        JsonObject copy = row.deepCopy();
        copy.remove("userTypes");
        for (String name : own) {
            copy.remove(name);
        }
        return copy;
    }

    /** The work page's cards for the user's type, in the seeded order. */
    JsonObject cards(CampusServer.Call call) {
        String type = userType(call.session());
        JsonArray list = new JsonArray();
        for (JsonElement e : state.table("homeCards")) {
            if (forUser(e.getAsJsonObject(), type)) {
                list.add(shown(e.getAsJsonObject()));
            }
        }
        JsonObject content = new JsonObject();
        content.add("list", list);
        return CampusServer.ok(content);
    }

    /** Enabled banners for the user's type. */
    JsonObject banners(CampusServer.Call call) {
        String type = userType(call.session());
        JsonArray list = new JsonArray();
        for (JsonElement e : state.table("banners")) {
            JsonObject row = e.getAsJsonObject();
            if (forUser(row, type) && (!row.has("enabled") || row.get("enabled").getAsBoolean())) {
                list.add(shown(row, "enabled"));
            }
        }
        JsonObject content = new JsonObject();
        content.add("list", list);
        return CampusServer.ok(content);
    }

    /**
     * The user's messages on the "messages" table (PushEndpoints marks them read and dealt when
     * clicked): WAIT_TO_DEAL ones for the to-deal list, the others for the to-read list; newest
     * first; hasRead=NO keeps the unread (to deal: not dealt); paged.
     */
    JsonObject messages(CampusServer.Call call, boolean deal) {
        CampusState.Session s = call.session();
        int pageNum = Integer.parseInt(call.require("pageNum"));
        int pageSize = Integer.parseInt(call.require("pageSize"));
        String hasRead = call.param("hasRead");
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement e : state.table("messages")) {
            JsonObject row = e.getAsJsonObject();
            boolean done = row.get(deal ? "dealt" : "read").getAsBoolean();
            if (s.account.equals(row.get("account").getAsString())
                    && deal == "WAIT_TO_DEAL".equals(row.get("messageCategory").getAsString())
                    && (hasRead == null || hasRead.equals(done ? "YES" : "NO"))) {
                rows.add(row);
            }
        }
        rows.sort((a, b) -> text(b, "createTime").compareTo(text(a, "createTime")));
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(rows.size(), pageNum * pageSize); i++) {
            JsonObject row = shown(rows.get(i), "account", "read", "dealt");
            row.addProperty("hasRead", rows.get(i).get("read").getAsBoolean() ? "YES" : "NO");
            list.add(row);
        }
        JsonObject content = new JsonObject();
        content.add("list", list);
        content.addProperty("total", rows.size());
        content.addProperty("pageNum", pageNum);
        content.addProperty("pageSize", pageSize);
        return CampusServer.ok(content);
    }

    private static String text(JsonObject row, String field) {
        return row.has(field) ? row.get(field).getAsString() : "";
    }

    /** The user's collected applications, grouped by their group name in first-seen order. */
    JsonObject collects(CampusServer.Call call) {
        CampusState.Session s = call.session();
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement c : state.table("homeCollects")) {
            if (!s.account.equals(c.getAsJsonObject().get("account").getAsString())) {
                continue;
            }
            JsonObject app = state.find("homeApplications", "applicationCode", c.getAsJsonObject().get("applicationCode").getAsString());
            if (app != null) {
                groups.computeIfAbsent(app.get("itemizeName").getAsString(), k -> new JsonArray()).add(shown(app, "itemizeName"));
            }
        }
        JsonArray list = new JsonArray();
        groups.forEach((name, apps) -> {
            JsonObject group = new JsonObject();
            group.addProperty("itemizeName", name);
            group.add("list", apps);
            list.add(group);
        });
        JsonObject content = new JsonObject();
        content.add("list", list);
        return CampusServer.ok(content);
    }

    /** The date's actions: school ones for everybody, personal ones for their owner alone. */
    JsonObject calendarDaily(CampusServer.Call call) {
        call.session();
        String date = call.require("date");
        String userCode = call.param("userCode");
        JsonArray list = new JsonArray();
        for (JsonElement e : state.table("homeCalendar")) {
            JsonObject row = e.getAsJsonObject();
            if (date.equals(row.get("actionDateTime").getAsString())
                    && (!row.has("userCode") || row.get("userCode").getAsString().equals(userCode))) {
                list.add(shown(row, "day", "userCode"));
            }
        }
        JsonObject content = new JsonObject();
        content.add("list", list);
        return CampusServer.ok(content);
    }
}

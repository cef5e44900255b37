// Stand-in for the school's server, used by tests and the start command: the work page's
// endpoints (card layout, banners, collected applications) on the rows of home.json; its
// message lists and clicks are MessageEndpoints', its calendar MicroEndpoints'.
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Replies follow the app's entities: HomeCardListEntity {list: [{cardCategory, list}]},
 * ConfigEntity {list}, ApplicationListEntity {list: [{itemizeName, list}]}. Rows with "userTypes" are only for those user types.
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
        server.route("GET", "/ump/officeHallPageHome/mobileApplicationCollects", e::collects);
    }

    /** Adds home.json's tables to the state. */
    private static void seed(CampusState state) {
        try (InputStream in = HomeEndpoints.class.getClassLoader().getResourceAsStream("campusserver/home.json")) {
            JsonObject home = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : home.entrySet()) {
                state.table(table.getKey()).addAll(table.getValue().getAsJsonArray());
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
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

    /** The work page's cards for the user's type that the user did not turn off (MineEndpoints), in the seeded order. */
    JsonObject cards(CampusServer.Call call) {
        CampusState.Session s = call.session();
        String type = userType(s);
        JsonArray list = new JsonArray();
        for (JsonElement e : state.table("homeCards")) {
            if (forUser(e.getAsJsonObject(), type) && "ON".equals(MineEndpoints.switchState(state, "cardSwitches", s.account,
                    e.getAsJsonObject().get("cardCategory").getAsString()))) {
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
}

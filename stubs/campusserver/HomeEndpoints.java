// Stand-in for the school's server, used by tests and the start command: the work page's
// endpoints (card layout, banners, the user's collection), the recommend tab's applications, the news
// tab's columns and pages, and the scan log-in's tickets, on the rows of home.json and the state's
// one application catalogue; its message lists and clicks are MessageEndpoints', its calendar
// MicroEndpoints'.
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Replies follow the app's entities: HomeCardListEntity {list: [{cardCategory, list}]},
 * ConfigEntity {list}, ApplicationListEntity {list: [{itemizeName, list}]}, ContentListEntity
 * [{code, name}], ContenetNewsListEntity {list} (a page), AppInfoEntity {appName}. Rows with
 * "userTypes" are only for those user types. Tiles (a card's applicationCodes, an APPLICATION
 * banner's redirectAction) open as the catalogue says. A scan ticket (scanTickets: the code a web page shows
 * for log-in) goes from WAITING to CONFIRMED (with the account) or CANCELLED, once.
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
        server.route("GET", "/ump/officeHallPageHome/mobileApplicationItemize", e::catalogue);
        server.route("GET", "/ump/news/contentList", e::newsColumns);
        server.route("GET", "/ump/news/list", e::news);
        server.route("GET", "/ump/user/front/appInfo/{ticket}", e::scanAppInfo);
        server.route("GET", "/ump/user/front/mobile/scan/code/{ticket}", call -> e.scanAnswer(call, "CONFIRMED"));
        server.route("GET", "/ump/user/front/mobile/scan/code/cancel/{ticket}", call -> e.scanAnswer(call, "CANCELLED"));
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
        String type = s.userType;
        JsonArray list = new JsonArray();
        for (JsonElement e : state.table("homeCards")) {
            if (forUser(e.getAsJsonObject(), type) && "ON".equals(MineEndpoints.switchState(state, "cardSwitches", s.account,
                    e.getAsJsonObject().get("cardCategory").getAsString()))) {
                JsonObject card = shown(e.getAsJsonObject(), "applicationCodes");
                JsonArray tiles = new JsonArray();
                for (JsonElement code : e.getAsJsonObject().has("applicationCodes") ? e.getAsJsonObject().getAsJsonArray("applicationCodes") : new JsonArray()) {
                    JsonObject tile = new JsonObject();
                    tile.add("applicationCode", code);
                    tile.add("applicationIconPath", state.application(code.getAsString()).get("iconPath"));
                    tiles.add(state.withVisit(tile, code.getAsString()));
                }
                card.add("list", tiles);
                list.add(card);
            }
        }
        JsonObject content = new JsonObject();
        content.add("list", list);
        return CampusServer.ok(content);
    }

    /** Enabled banners for the user's type. */
    JsonObject banners(CampusServer.Call call) {
        String type = call.session().userType;
        JsonArray list = new JsonArray();
        for (JsonElement e : state.table("banners")) {
            JsonObject row = e.getAsJsonObject();
            if (forUser(row, type) && (!row.has("enabled") || row.get("enabled").getAsBoolean())) {
                JsonObject banner = shown(row, "enabled");
                list.add("APPLICATION".equals(row.get("redirectType").getAsString())
                        ? state.withVisit(banner, row.get("redirectAction").getAsString()) : banner);
            }
        }
        JsonObject content = new JsonObject();
        content.add("list", list);
        return CampusServer.ok(content);
    }

    /**
     * The user's collection, grouped in first-seen order by the group name: the recommend tab's
     * (itemizeName), else 服务 or 应用 as explore's search groups them.
     */
    JsonObject collects(CampusServer.Call call) {
        CampusState.Session s = call.session();
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (String code : state.collection(s.account)) {
            JsonObject app = state.application(code);
            String group = app.has("itemizeName") ? app.get("itemizeName").getAsString()
                    : app.has("kind") && "SERVICE".equals(app.get("kind").getAsString()) ? "服务" : "应用";
            groups.computeIfAbsent(group, k -> new JsonArray()).add(item(app));
        }
        return grouped(groups);
    }

    /** A catalogue row as ApplicationListEntity's ListBean (its listType as recommendType). */
    private static JsonObject item(JsonObject app) {
        JsonObject item = new JsonObject();
        for (String field : new String[]{"applicationCode", "applicationName", "iconPath", "visitWay", "serviceType", "mobileVisitIdent"}) {
            item.add(field, app.get(field));
        }
        item.add("recommendType", app.get("listType"));
        return item;
    }

    private static JsonObject grouped(Map<String, JsonArray> groups) {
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

    /** The catalogue's recommended applications (those with an itemizeName) the user's type may use, by group in first-seen order. */
    JsonObject catalogue(CampusServer.Call call) {
        String type = call.session().userType;
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement e : state.table("applications")) {
            JsonObject app = e.getAsJsonObject();
            if (app.has("itemizeName") && forUser(app, type)) {
                groups.computeIfAbsent(app.get("itemizeName").getAsString(), k -> new JsonArray()).add(item(app));
            }
        }
        return grouped(groups);
    }

    /** The news columns, in the seeded order (the reply is the bare list). */
    JsonObject newsColumns(CampusServer.Call call) {
        call.session();
        JsonArray list = new JsonArray();
        for (JsonElement e : state.table("newsColumns")) {
            list.add(shown(e.getAsJsonObject()));
        }
        return CampusServer.ok(list);
    }

    /** One page (pageNum from 1, pageSize) of a column's news, newest first. */
    JsonObject news(CampusServer.Call call) {
        call.session();
        String column = call.require("contentCode");
        int page = Integer.parseInt(call.require("pageNum"));
        int size = Integer.parseInt(call.require("pageSize"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : state.table("news")) {
            if (column.equals(e.getAsJsonObject().get("contentCode").getAsString())) {
                rows.add(shown(e.getAsJsonObject(), "contentCode"));
            }
        }
        rows.sort(Comparator.comparing((JsonObject r) -> r.get("time").getAsString()).reversed());
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(rows.size(), page * size); i++) {
            list.add(rows.get(i));
        }
        JsonObject content = new JsonObject();
        content.add("list", list);
        return CampusServer.ok(content);
    }

    /** A scan ticket still waiting for an answer, else the refusal a used or unknown code gets. */
    private JsonObject waitingTicket(CampusServer.Call call) {
        JsonObject ticket = state.find("scanTickets", "sceneId", call.pathVar("ticket"));
        if (ticket == null || !"WAITING".equals(ticket.get("state").getAsString())) {
            throw new CampusServer.Refusal(CampusServer.FAIL, "二维码已失效，请重新扫码");
        }
        return ticket;
    }

    /** The name of the application a waiting ticket logs in to; appCode must be the ticket's. */
    JsonObject scanAppInfo(CampusServer.Call call) {
        call.session();
        JsonObject ticket = waitingTicket(call);
        if (!ticket.get("appCode").getAsString().equals(call.require("appCode"))) {
            throw new CampusServer.Refusal(CampusServer.FAIL, "二维码与应用不符");
        }
        JsonObject app = state.find("scanApps", "appCode", call.param("appCode"));
        JsonObject content = new JsonObject();
        content.addProperty("appName", app.get("appName").getAsString());
        return CampusServer.ok(content);
    }

    /** The user's answer to a waiting ticket: confirmed for the user's account, or cancelled. */
    JsonObject scanAnswer(CampusServer.Call call, String answer) {
        CampusState.Session s = call.session();
        synchronized (state) {
            JsonObject ticket = waitingTicket(call);
            ticket.addProperty("state", answer);
            ticket.addProperty("account", s.account);
        }
        return CampusServer.ok(null);
    }
}

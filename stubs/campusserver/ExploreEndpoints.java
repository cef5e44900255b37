// Stand-in for the school's server, used by tests and the start command: the explore endpoints
// (services by label, labels, applications by classify, search with its per-user log, hot searches,
// collect and cancel) over the state's one catalogue and collections, and campusserver/explore.json.
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Explore lists the catalogue's services (kind SERVICE, with label codes) and applications (kind
 * APPLICATION, under a classify). Collects are the user's one collection, search logs are per user
 * (openId). Replies follow
 * ServerEntity, SelectLabelEntity, ApplicationEntity, SearchEntity, HistorySearchEntity and
 * HotSearchEntity; isCollect is YES or NO for the caller.
 */
final class ExploreEndpoints {
    private static final int HOT_COUNT = 6;
    private final CampusState state;
    private long nextLog = 1;

    private ExploreEndpoints(CampusServer server) {
        this.state = server.state;
    }

    static void register(CampusServer server) {
        ExploreEndpoints e = new ExploreEndpoints(server);
        e.seed();
        server.route("GET", "/ump/serveCenter/mobileService", e::mobileService);
        server.route("POST", "/ump/serveCenter/mobileSelectLabelAndGroup", e::labels);
        server.route("GET", "/ump/serveCenter/mobileApplication", e::mobileApplication);
        server.route("POST", "/ump/serveCenter/appSearchByValue", e::search);
        server.route("GET", "/ump/serveCenter/mobileSelectSearchLog", e::searchLogs);
        server.route("POST", "/ump/serveCenter/mobileDeleteSearchLog", e::deleteSearchLog);
        server.route("POST", "/ump/serveCenter/mobileDeleteAllSearchLog", e::deleteAllSearchLogs);
        server.route("GET", "/ump/serveCenter/mobileHotSearchApplication", e::hot);
        server.route("POST", "/ump/serveCenter/mobilePersonCollect", c -> e.collect(c, true));
        server.route("POST", "/ump/serveCenter/mobileCancelPersonCollect", c -> e.collect(c, false));
    }

    private void seed() {
        try (InputStreamReader in = new InputStreamReader(ExploreEndpoints.class.getClassLoader()
                .getResourceAsStream("campusserver/explore.json"), StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(in).getAsJsonObject();
            for (String table : Arrays.asList("classifies", "labelGroups", "searchLogs")) {
                state.table(table).addAll(seed.getAsJsonArray(table));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private String openId(CampusServer.Call call) {
        return state.user(call.session().account).get("openId").getAsString();
    }

    private String account(CampusServer.Call call) {
        return call.session().account;
    }

    /** The catalogue's rows of a kind (SERVICE or APPLICATION); null for those explore lists. */
    private List<JsonObject> catalogue(String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject app : rows("applications")) {
            if (app.has("kind") && (kind == null || kind.equals(app.get("kind").getAsString()))) {
                out.add(app);
            }
        }
        return out;
    }

    private List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : state.table(table)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** A catalogue row as the app's list beans carry it, for this user. */
    private JsonObject bean(JsonObject app, String account) {
        JsonObject b = new JsonObject();
        for (String f : Arrays.asList("applicationCode", "applicationName", "serviceType", "iconPath", "listType", "visitWay")) {
            b.add(f, app.get(f));
        }
        b.add("accessAmount", app.get("accessAmount"));
        b.add("collectAmount", app.get("collectAmount"));
        b.addProperty("isCollect", state.collection(account).contains(app.get("applicationCode").getAsString()) ? "YES" : "NO");
        b.add("mobileVisitIdent", app.get("mobileVisitIdent"));
        return b;
    }

    private static JsonObject list(JsonArray list) {
        JsonObject content = new JsonObject();
        content.add("list", list);
        return content;
    }

    /** Services; with labelCodes ("A,B,"), those having any of the labels. */
    JsonObject mobileService(CampusServer.Call call) {
        String account = account(call);
        List<String> wanted = new ArrayList<>();
        if (call.param("labelCodes") != null) {
            for (String code : call.param("labelCodes").split(",")) {
                if (!code.trim().isEmpty()) {
                    wanted.add(code.trim());
                }
            }
        }
        JsonArray out = new JsonArray();
        synchronized (state) {
            for (JsonObject app : catalogue("SERVICE")) {
                boolean match = wanted.isEmpty();
                for (JsonElement label : app.getAsJsonArray("labels")) {
                    match |= wanted.contains(label.getAsString());
                }
                if (match) {
                    out.add(bean(app, account));
                }
            }
        }
        return CampusServer.ok(list(out));
    }

    JsonObject labels(CampusServer.Call call) {
        call.session();
        JsonArray out = new JsonArray();
        synchronized (state) {
            for (JsonObject group : rows("labelGroups")) {
                JsonObject g = new JsonObject();
                g.add("labelGroupCode", group.get("labelGroupCode"));
                g.add("labelGroupName", group.get("labelGroupName"));
                g.add("labelDtoList", group.get("labels"));
                out.add(g);
            }
        }
        return CampusServer.ok(list(out));
    }

    /** Applications under their classifies, each classify with its count. */
    JsonObject mobileApplication(CampusServer.Call call) {
        String account = account(call);
        JsonArray out = new JsonArray();
        synchronized (state) {
            for (JsonObject classify : rows("classifies")) {
                JsonArray apps = new JsonArray();
                for (JsonObject app : catalogue("APPLICATION")) {
                    if (classify.get("classifyCode").equals(app.get("classifyCode"))) {
                        apps.add(bean(app, account));
                    }
                }
                JsonObject c = new JsonObject();
                c.add("classifyCode", classify.get("classifyCode"));
                c.add("classifyName", classify.get("classifyName"));
                c.addProperty("applicationAmount", apps.size());
                c.add("mobileAppDtoList", apps);
                out.add(c);
            }
        }
        return CampusServer.ok(list(out));
    }

    /** Services and applications whose name holds the keyword, in two groups; the keyword is logged. */
    JsonObject search(CampusServer.Call call) {
        String openId = openId(call);
        String account = account(call);
        String keyword = call.require("search").trim();
        JsonArray groups = new JsonArray();
        synchronized (state) {
            for (String[] kind : new String[][]{{"SERVICE", "服务"}, {"APPLICATION", "应用"}}) {
                JsonArray found = new JsonArray();
                for (JsonObject app : catalogue(kind[0])) {
                    if (app.get("applicationName").getAsString().toLowerCase().contains(keyword.toLowerCase())) {
                        found.add(bean(app, account));
                    }
                }
                if (found.size() > 0) {
                    JsonObject g = new JsonObject();
                    g.addProperty("applicationType", kind[0]);
                    g.addProperty("applicationTypeName", kind[1]);
                    g.add("list", found);
                    groups.add(g);
                }
            }
            JsonArray logs = state.table("searchLogs");
            for (int i = logs.size() - 1; i >= 0; i--) {
                JsonObject log = logs.get(i).getAsJsonObject();
                if (log.get("openId").getAsString().equals(openId) && log.get("keyWord").getAsString().equals(keyword)) {
                    logs.remove(i);
                }
            }
            JsonObject log = new JsonObject();
            log.addProperty("code", "LOG-" + (nextLog++));
            log.addProperty("openId", openId);
            log.addProperty("keyWord", keyword);
            log.addProperty("time", System.currentTimeMillis());
            logs.add(log);
        }
        return CampusServer.ok(list(groups));
    }

    /** The caller's search log, newest first. */
    JsonObject searchLogs(CampusServer.Call call) {
        String openId = openId(call);
        List<JsonObject> mine = new ArrayList<>();
        synchronized (state) {
            for (JsonObject log : rows("searchLogs")) {
                if (log.get("openId").getAsString().equals(openId)) {
                    mine.add(log);
                }
            }
        }
        mine.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
        JsonArray out = new JsonArray();
        for (JsonObject log : mine) {
            JsonObject l = new JsonObject();
            l.add("code", log.get("code"));
            l.add("keyWord", log.get("keyWord"));
            out.add(l);
        }
        return CampusServer.ok(list(out));
    }

    JsonObject deleteSearchLog(CampusServer.Call call) {
        String openId = openId(call);
        String code = call.require("code");
        synchronized (state) {
            JsonArray logs = state.table("searchLogs");
            for (int i = 0; i < logs.size(); i++) {
                JsonObject log = logs.get(i).getAsJsonObject();
                if (log.get("openId").getAsString().equals(openId) && log.get("code").getAsString().equals(code)) {
                    logs.remove(i);
                    return CampusServer.ok(null);
                }
            }
        }
        return CampusServer.fail(CampusServer.FAIL, "搜索记录不存在");
    }

    JsonObject deleteAllSearchLogs(CampusServer.Call call) {
        String openId = openId(call);
        synchronized (state) {
            JsonArray logs = state.table("searchLogs");
            for (int i = logs.size() - 1; i >= 0; i--) {
                if (logs.get(i).getAsJsonObject().get("openId").getAsString().equals(openId)) {
                    logs.remove(i);
                }
            }
        }
        return CampusServer.ok(null);
    }

    /** The most visited services and applications. */
    JsonObject hot(CampusServer.Call call) {
        call.session();
        List<JsonObject> all;
        synchronized (state) {
            all = catalogue(null);
        }
        all.sort((a, b) -> Integer.compare(b.get("accessAmount").getAsInt(), a.get("accessAmount").getAsInt()));
        JsonArray out = new JsonArray();
        for (JsonObject app : all.subList(0, Math.min(HOT_COUNT, all.size()))) {
            JsonObject h = new JsonObject();
            h.add("applicationCode", app.get("applicationCode"));
            h.add("applicationName", app.get("applicationName"));
            out.add(h);
        }
        return CampusServer.ok(list(out));
    }

    /** Adds an application to the end of the caller's collection, or removes it (the collect count follows). */
    JsonObject collect(CampusServer.Call call, boolean add) {
        String account = account(call);
        String code = call.require("applicationCode");
        synchronized (state) {
            if (state.application(code) == null) {
                return CampusServer.fail(CampusServer.FAIL, "该应用已下架或删除");
            }
            List<String> codes = state.collection(account);
            if (codes.contains(code) == add) {
                return CampusServer.fail(CampusServer.FAIL, add ? "已收藏该应用" : "未收藏该应用");
            }
            if (add) {
                codes.add(code);
            } else {
                codes.remove(code);
            }
            state.collect(account, codes);
        }
        return CampusServer.ok(null);
    }
}

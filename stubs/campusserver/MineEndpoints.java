// Stand-in for the school's server: model_mine's endpoints (log-out, identities), computed from
// the seeded state and the data in mine.json.
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

final class MineEndpoints {
    private final CampusState state;

    private MineEndpoints(CampusServer server) {
        this.state = server.state;
    }

    static void register(CampusServer server) {
        MineEndpoints e = new MineEndpoints(server);
        e.seed();
        server.route("POST", "/ump/user/front/logout", e::logout);
        server.route("GET", "/ump/user/front/listUserType", e::listUserType);
        server.route("POST", "/ump/user/front/changeUserType", e::changeUserType);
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
}

// Stand-in for the school's server, used by tests and the start command: its in-memory state,
// seeded from the class-path resource campusserver/seed.json (users, navigation, theme, ...).
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Seeded tables are JSON arrays, changed in place ({@link #table}); tickets and sessions are
 * issued here. Every method is synchronized: the server answers on several threads.
 */
final class CampusState {
    private final JsonObject seed;
    private final Map<String, Ticket> tickets = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Session> byRefreshToken = new HashMap<>();

    /** A log-in ticket: issued by getLoginTicket, spent by the log-in it leads to. */
    static final class Ticket {
        final String id;
        final String loginWay;
        final String accountNumber;
        final String equipmentId;
        final String equipmentName;
        final long issuedAt = System.currentTimeMillis();
        /** Set when the password was right but simple (20101): the ticket may then reset it. */
        boolean passwordChecked;

        Ticket(String id, String loginWay, String accountNumber, String equipmentId, String equipmentName) {
            this.id = id;
            this.loginWay = loginWay;
            this.accountNumber = accountNumber;
            this.equipmentId = equipmentId;
            this.equipmentName = equipmentName;
        }
    }

    /** One log-in: its token (header "token") and refresh token. */
    static final class Session {
        final String token = CampusServer.randomId(24);
        final String refreshToken = CampusServer.randomId(24);
        final String account;
        final String equipmentId;
        final String equipmentName;
        final long issuedAt = System.currentTimeMillis();
        boolean expired;

        Session(String account, String equipmentId, String equipmentName) {
            this.account = account;
            this.equipmentId = equipmentId;
            this.equipmentName = equipmentName;
        }
    }

    private CampusState(JsonObject seed) {
        this.seed = seed;
    }

    static CampusState load() {
        try (InputStream in = CampusState.class.getClassLoader().getResourceAsStream("campusserver/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("class-path resource campusserver/seed.json is missing");
            }
            // parseReader is lenient: the file's leading // comment is allowed
            return new CampusState(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The state as the endpoints seeded it at start, which reset goes back to. */
    private JsonObject started;

    synchronized void keepAsSeed() {
        started = seed.deepCopy();
    }

    /** Back to the seed: tables, tickets and sessions as at start. */
    synchronized void reset() {
        for (String name : new java.util.ArrayList<>(seed.keySet())) {
            seed.remove(name);
        }
        started.deepCopy().entrySet().forEach(e -> seed.add(e.getKey(), e.getValue()));
        tickets.clear();
        sessions.clear();
        byRefreshToken.clear();
    }

    synchronized String setting(String name) {
        return seed.get(name).getAsString();
    }

    String appKey() {
        return setting("appKey");
    }

    String appSecret() {
        return setting("appSecret");
    }

    private long millis(String name) {
        return Long.parseLong(setting(name)) * 1000;
    }

    /** A seeded object (e.g. "theme", "navigation"); changes to it are kept. */
    synchronized JsonObject object(String name) {
        return seed.getAsJsonObject(name);
    }

    /** A seeded table (e.g. "users"), created empty if absent; rows are changed in place. */
    synchronized JsonArray table(String name) {
        if (!seed.has(name)) {
            seed.add(name, new JsonArray());
        }
        return seed.getAsJsonArray(name);
    }

    /** The first row of a table whose field equals value, or null. */
    synchronized JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    synchronized JsonObject user(String account) {
        return find("users", "account", account);
    }

    synchronized String password(String account) {
        JsonObject u = user(account);
        return u == null ? null : u.get("password").getAsString();
    }

    synchronized void setPassword(String account, String password) {
        user(account).addProperty("password", password);
    }

    synchronized Ticket issueTicket(String loginWay, String accountNumber, String equipmentId, String equipmentName) {
        Ticket t = new Ticket(CampusServer.randomId(18), loginWay, accountNumber, equipmentId, equipmentName);
        tickets.put(t.id, t);
        return t;
    }

    /** A ticket still within its lifetime, else null. */
    synchronized Ticket ticket(String id) {
        Ticket t = id == null ? null : tickets.get(id);
        if (t != null && System.currentTimeMillis() - t.issuedAt > millis("ticketTtlSeconds")) {
            tickets.remove(id);
            return null;
        }
        return t;
    }

    /** Spends the ticket and opens a session for its account. */
    synchronized Session logIn(Ticket t) {
        tickets.remove(t.id);
        return open(new Session(t.accountNumber, t.equipmentId, t.equipmentName));
    }

    private Session open(Session s) {
        sessions.put(s.token, s);
        byRefreshToken.put(s.refreshToken, s);
        return s;
    }

    /** The session of a token: 30007 when unknown or absent, 30006 when expired. */
    synchronized Session session(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null) {
            throw new CampusServer.Refusal(CampusServer.RELOGIN, "登录已失效，请重新登录");
        }
        if (s.expired || System.currentTimeMillis() - s.issuedAt > millis("tokenTtlSeconds")) {
            throw new CampusServer.Refusal(CampusServer.TOKEN_EXPIRED, "token已过期");
        }
        return s;
    }

    /** Swaps a live refresh token for a new session (old token and refresh token dropped), or null. */
    synchronized Session refresh(String refreshToken) {
        Session old = refreshToken == null ? null : byRefreshToken.get(refreshToken);
        if (old == null || System.currentTimeMillis() - old.issuedAt > millis("refreshTokenTtlSeconds")) {
            return null;
        }
        sessions.remove(old.token);
        byRefreshToken.remove(old.refreshToken);
        return open(new Session(old.account, old.equipmentId, old.equipmentName));
    }

    synchronized List<String> liveTokens(String account) {
        List<String> out = new ArrayList<>();
        for (Session s : sessions.values()) {
            if (s.account.equals(account) && !s.expired
                    && System.currentTimeMillis() - s.issuedAt <= millis("tokenTtlSeconds")) {
                out.add(s.token);
            }
        }
        return out;
    }

    synchronized void expireTokens() {
        for (Session s : sessions.values()) {
            s.expired = true;
        }
    }
}

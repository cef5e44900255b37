// Stand-in for the school's server, used by tests and the start command: its in-memory state,
// seeded from the class-path resource campusserver/seed.json (users, navigation, theme, the
// school's one application catalogue and each user's one collection, ...).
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

    /**
     * One log-in: its token (header "token"), refresh token and identity (the staff code and user
     * type of the account's default identity when it logged in).
     */
    static final class Session {
        final String token = CampusServer.randomId(24);
        final String refreshToken = CampusServer.randomId(24);
        final String account;
        final String staffCode;
        final String userType;
        final String equipmentId;
        final String equipmentName;
        final long issuedAt = System.currentTimeMillis();
        boolean expired;
        /** The session its refresh token was swapped for, and when. */
        Session next;
        long refreshedAt;

        Session(String account, JsonObject identity, String equipmentId, String equipmentName) {
            this.account = account;
            this.staffCode = identity.get("staffCode").getAsString();
            this.userType = identity.get("userType").getAsString();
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

    /** Spends the ticket and opens a session for its account, in the account's default identity. */
    synchronized Session logIn(Ticket t) {
        tickets.remove(t.id);
        JsonObject identity = user(t.accountNumber);
        for (JsonElement e : table("userTypes")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("account").getAsString().equals(t.accountNumber) && "YES".equals(row.get("isDefault").getAsString())) {
                identity = row;
            }
        }
        return open(new Session(t.accountNumber, identity, t.equipmentId, t.equipmentName));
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

    /**
     * Swaps a live refresh token for a new session, or null; the old token stays expired (a request
     * still sent with it gets 30006). The same refresh token used again within the grace answers
     * the same new session while it lives (requests sent together each get 30006, and each answer
     * refreshes).
     */
    synchronized Session refresh(String refreshToken) {
        Session old = refreshToken == null ? null : byRefreshToken.get(refreshToken);
        if (old == null || System.currentTimeMillis() - old.issuedAt > millis("refreshTokenTtlSeconds")) {
            return null;
        }
        if (old.next != null) {
            boolean again = System.currentTimeMillis() - old.refreshedAt <= millis("refreshGraceSeconds");
            return again && sessions.get(old.next.token) == old.next ? old.next : null;
        }
        old.expired = true;
        old.refreshedAt = System.currentTimeMillis();
        old.next = open(new Session(old.account, identityOf(old), old.equipmentId, old.equipmentName));
        return old.next;
    }

    private static JsonObject identityOf(Session s) {
        JsonObject identity = new JsonObject();
        identity.addProperty("staffCode", s.staffCode);
        identity.addProperty("userType", s.userType);
        return identity;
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

    /** Ends a session: its token and refresh token are no longer known. */
    synchronized void logOut(Session s) {
        sessions.remove(s.token);
        byRefreshToken.remove(s.refreshToken);
    }

    /** A row of the school's one application catalogue ("applications"), or null. */
    synchronized JsonObject application(String code) {
        return find("applications", "applicationCode", code);
    }

    /** Adds the catalogue's way to open that application (serviceType, mobileVisitIdent) to an item. */
    synchronized JsonObject withVisit(JsonObject item, String code) {
        JsonObject app = application(code);
        if (app != null) {
            item.add("serviceType", app.get("serviceType"));
            item.add("mobileVisitIdent", app.get("mobileVisitIdent"));
        }
        return item;
    }

    /** The account's one collection ("collects"): application codes in its order. */
    synchronized List<String> collection(String account) {
        List<String> codes = new ArrayList<>();
        for (JsonElement e : table("collects")) {
            if (account.equals(e.getAsJsonObject().get("account").getAsString())) {
                codes.add(e.getAsJsonObject().get("applicationCode").getAsString());
            }
        }
        return codes;
    }

    /** Makes the account's collection these codes, in this order; the collect counts follow. */
    synchronized void collect(String account, List<String> codes) {
        List<String> before = collection(account);
        JsonArray collects = table("collects");
        for (int i = collects.size() - 1; i >= 0; i--) {
            if (account.equals(collects.get(i).getAsJsonObject().get("account").getAsString())) {
                collects.remove(i);
            }
        }
        for (String code : codes) {
            JsonObject row = new JsonObject();
            row.addProperty("account", account);
            row.addProperty("applicationCode", code);
            collects.add(row);
            count(code, before.contains(code) ? 0 : 1);
        }
        before.stream().filter(code -> !codes.contains(code)).forEach(code -> count(code, -1));
    }

    private void count(String code, int by) {
        JsonObject app = application(code);
        if (app != null && app.has("collectAmount")) {
            app.addProperty("collectAmount", app.get("collectAmount").getAsInt() + by);
        }
    }

    synchronized void expireTokens() {
        for (Session s : sessions.values()) {
            s.expired = true;
        }
    }
}

// Stand-in for the school's server, used by tests and the start command: the micro applications'
// endpoints (bus routes, notes and notices; school calendar and personal events; office phones).
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Seeded from the class-path resource campusserver/micro.json (read-only here). Calendar seeds are
 * day offsets from the first day of the month the server started in, so the school calendar always
 * has a term, a holiday and events around the current month. Personal events are stored per user
 * (staffCode) with a generated code in the state's table "personalActivities" (so a reset clears
 * them); only their owner may read or delete them.
 */
final class MicroEndpoints {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final CampusState state;
    private final JsonObject seed;
    private final LocalDate anchor = LocalDate.now().withDayOfMonth(1);
    private int nextCode = 1;

    private MicroEndpoints(CampusServer server) {
        this.state = server.state;
        try (InputStream in = MicroEndpoints.class.getClassLoader().getResourceAsStream("campusserver/micro.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("class-path resource campusserver/micro.json is missing", e);
        }
    }

    static void register(CampusServer server) {
        MicroEndpoints e = new MicroEndpoints(server);
        server.route("POST", "/busqueryweb/bus/app/listBusRoute", e::listBusRoute);
        server.route("POST", "/busqueryweb/bus/app/getBusNotesInfo", e::getBusNotesInfo);
        server.route("POST", "/busqueryweb/bus/app/listBusNotice", e::listBusNotice);
        server.route("GET", "/generalservice/calendarTeachYear/listTeachYearInfo", e::listTeachYearInfo);
        server.route("GET", "/generalservice/calendarTeachYear/listTeachYearActionMonthly", e::monthly);
        server.route("GET", "/generalservice/calendarTeachYear/listTeachYearActionDaily", e::daily);
        server.route("POST", "/generalservice/calendarPersonalActivity", e::savePersonal);
        server.route("GET", "/generalservice/calendarPersonalActivity/{code}", e::getPersonal);
        server.route("DELETE", "/generalservice/calendarPersonalActivity/{code}", e::deletePersonal);
        server.route("GET", "/generalservice/contact/listContact", e::listContact);
        server.route("GET", "/generalservice/contact/searchPhoneNumber", e::searchPhoneNumber);
    }

    JsonObject listBusRoute(CampusServer.Call call) {
        call.session();
        JsonObject content = new JsonObject();
        content.add("list", seed.get("busRoutes").deepCopy());
        return CampusServer.ok(content);
    }

    JsonObject getBusNotesInfo(CampusServer.Call call) {
        call.session();
        JsonObject content = new JsonObject();
        content.add("notes", seed.get("busNotes"));
        return CampusServer.ok(content);
    }

    /** Newest first, pageNum from 1; total counts every notice. */
    JsonObject listBusNotice(CampusServer.Call call) {
        call.session();
        return CampusServer.ok(page(seed.getAsJsonArray("busNotices"), call));
    }

    /** Teaching years whose first term starts in the asked range of years ("from-to"). */
    JsonObject listTeachYearInfo(CampusServer.Call call) {
        String[] range = call.require("teachYearList").split("-");
        int from = Integer.parseInt(range[0]);
        int to = Integer.parseInt(range[1]);
        JsonArray years = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("teachYears")) {
            JsonObject year = e.getAsJsonObject();
            JsonArray semesters = dated(year.getAsJsonArray("semesterInfo"));
            int startYear = Integer.parseInt(semesters.get(0).getAsJsonObject().get("startDate").getAsString().substring(0, 4));
            if (startYear >= from && startYear <= to) {
                JsonObject out = new JsonObject();
                out.add("semesterInfo", semesters);
                out.add("holidayInfo", dated(year.getAsJsonArray("holidayInfo")));
                years.add(out);
            }
        }
        JsonObject content = new JsonObject();
        content.add("teachYearInfoList", years);
        return CampusServer.ok(content);
    }

    /** Each date from the first month to the end of the last that has school or own events. */
    JsonObject monthly(CampusServer.Call call) {
        String user = owner(call);
        LocalDate day = YearMonth.parse(call.require("yearMonthFrom")).atDay(1);
        LocalDate end = YearMonth.parse(call.require("yearMonthTo")).atEndOfMonth();
        JsonArray dates = new JsonArray();
        for (; !day.isAfter(end); day = day.plusDays(1)) {
            List<JsonObject> events = events(day, user);
            if (events.isEmpty()) {
                continue;
            }
            Set<String> origins = new LinkedHashSet<>();
            for (JsonObject event : events) {
                origins.add(event.get("actionOrigin").getAsString());
            }
            JsonArray originList = new JsonArray();
            origins.stream().limit(2).forEach(originList::add);
            JsonObject date = new JsonObject();
            date.addProperty("date", day.toString());
            date.addProperty("actionNameForShow", events.get(0).get("title").getAsString());
            date.add("actionOriginList", originList);
            dates.add(date);
        }
        JsonObject content = new JsonObject();
        content.add("dateActionList", dates);
        return CampusServer.ok(content);
    }

    /** The school's events covering the date, then the user's own events of that date. */
    JsonObject daily(CampusServer.Call call) {
        String user = owner(call);
        JsonArray list = new JsonArray();
        events(LocalDate.parse(call.require("date")), user).forEach(list::add);
        return CampusServer.ok(page(list, call));
    }

    JsonObject savePersonal(CampusServer.Call call) {
        String user = owner(call);
        String text = call.require("personalActivityContent");
        LocalDate date = LocalDate.parse(call.require("personalActivityDate"));
        JsonObject row = new JsonObject();
        synchronized (state) {
            row.addProperty("code", "PA" + nextCode++);
            row.addProperty("userCode", user);
            row.addProperty("date", date.toString());
            row.addProperty("personalActivityContent", text);
            row.addProperty("createdDate", LocalDateTime.now().format(TIME));
            personal().add(row);
        }
        return CampusServer.ok(null);
    }

    JsonObject getPersonal(CampusServer.Call call) {
        JsonObject row = own(call);
        JsonObject content = new JsonObject();
        content.add("createdDate", row.get("createdDate"));
        content.add("personalActivityContent", row.get("personalActivityContent"));
        return CampusServer.ok(content);
    }

    JsonObject deletePersonal(CampusServer.Call call) {
        JsonObject row = own(call);
        synchronized (state) {
            personal().remove(row);
        }
        return CampusServer.ok(null);
    }

    JsonObject listContact(CampusServer.Call call) {
        call.session();
        JsonObject content = new JsonObject();
        content.add("list", seed.get("contacts").deepCopy());
        return CampusServer.ok(content);
    }

    /** Entries whose name or one of whose numbers contains the search text, paged. */
    JsonObject searchPhoneNumber(CampusServer.Call call) {
        call.session();
        String text = call.require("searchContent");
        JsonArray found = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("contacts")) {
            JsonObject contact = e.getAsJsonObject();
            boolean hit = contact.get("name").getAsString().contains(text);
            for (JsonElement number : contact.getAsJsonArray("phoneNumber")) {
                hit |= number.getAsString().contains(text);
            }
            if (hit && contact.getAsJsonArray("phoneNumber").size() > 0) {
                found.add(contact.deepCopy());
            }
        }
        return CampusServer.ok(page(found, call));
    }

    /** The logged-in user's staffCode; a userCode param must be that user's. */
    private String owner(CampusServer.Call call) {
        String staffCode = call.session().staffCode;
        String asked = call.param("userCode");
        if (asked != null && !asked.equals(staffCode)) {
            throw new CampusServer.Refusal(CampusServer.FAIL, "无权访问该用户的日程");
        }
        return staffCode;
    }

    private JsonObject own(CampusServer.Call call) {
        String user = owner(call);
        synchronized (state) {
            for (JsonElement e : personal()) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("code").getAsString().equals(call.pathVar("code")) && row.get("userCode").getAsString().equals(user)) {
                    return row;
                }
            }
        }
        throw new CampusServer.Refusal(CampusServer.FAIL, "日程不存在");
    }

    /** The stored personal events (the state's table, renewed by a reset). */
    private JsonArray personal() {
        return state.table("personalActivities");
    }

    private List<JsonObject> events(LocalDate day, String user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("calendarActions")) {
            JsonObject action = e.getAsJsonObject();
            LocalDate from = anchor.plusDays(action.get("from").getAsInt());
            LocalDate to = from.plusDays(action.get("days").getAsInt() - 1);
            if (!day.isBefore(from) && !day.isAfter(to)) {
                JsonObject period = new JsonObject();
                period.addProperty("from", from + " 00:00:00");
                period.addProperty("to", to + " 23:59:59");
                JsonArray periods = new JsonArray();
                periods.add(period);
                JsonObject event = new JsonObject();
                event.addProperty("actionDateTime", from + " 00:00:00");
                event.add("content", action.get("content"));
                event.add("title", action.get("title"));
                event.add("actionOrigin", action.get("actionOrigin"));
                event.add("refCode", null);
                event.add("actionDateTimePeriod", periods);
                out.add(event);
            }
        }
        synchronized (state) {
            for (JsonElement e : personal()) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("userCode").getAsString().equals(user) && row.get("date").getAsString().equals(day.toString())) {
                    JsonObject event = new JsonObject();
                    event.addProperty("actionDateTime", row.get("date").getAsString());
                    event.add("content", row.get("personalActivityContent"));
                    event.addProperty("title", "个人日程");
                    event.addProperty("actionOrigin", "PERSONAL_ACTIVITY");
                    event.add("refCode", row.get("code"));
                    event.add("actionDateTimePeriod", null);
                    out.add(event);
                }
            }
        }
        return out;
    }

    /** Offsets {from, to} as startDate and endDate (yyyy-MM-dd), other fields kept. */
    private JsonArray dated(JsonArray spans) {
        JsonArray out = new JsonArray();
        for (JsonElement e : spans) {
            JsonObject span = e.getAsJsonObject().deepCopy();
            span.addProperty("startDate", anchor.plusDays(span.remove("from").getAsInt()).toString());
            span.addProperty("endDate", anchor.plusDays(span.remove("to").getAsInt()).toString());
            out.add(span);
        }
        return out;
    }

    /** {list: that page, total}; pageNum from 1, pageSize 10 unless given. */
    private static JsonObject page(JsonArray all, CampusServer.Call call) {
        int pageNum = call.param("pageNum") == null ? 1 : Integer.parseInt(call.param("pageNum"));
        int pageSize = call.param("pageSize") == null ? 10 : Integer.parseInt(call.param("pageSize"));
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(all.size(), pageNum * pageSize); i++) {
            list.add(all.get(i).deepCopy());
        }
        JsonObject content = new JsonObject();
        content.add("list", list);
        content.addProperty("total", all.size());
        return content;
    }
}

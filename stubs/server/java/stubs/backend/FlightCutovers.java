/*
 * The back end's flight search page that the app's flight cut-over opens, and its booking, part of
 * the back-end stand-in (see BackendServer); written from the app's caller
 * (FlightCutoverActivity.createIntent: the base URL with the search as Base64 JSON in the query
 * parameter DYgH, the app's hidden name kept as given; the page asked for with the user's token).
 * The root sends the web view on to the results page (/flights/cutover, the same query, at its
 * fragment #DYDq-results, which tells the app that the results show), which lists the schedules of /backend/flights.json for the search's first leg in its cabin;
 * a flight's form books it (posted to the page's own address with the token) and sends the app to
 * its action address dravavo://33NP?33N9=<booking reference>&33Nr=<trip id> (the hidden names that
 * the app's CheckoutCutbackPresenter reads, kept as given), the trip being the search's own trip
 * where it has one. Also the meetings query of the hub's flight tab (MeetingQuery, whose hidden
 * operation name PPrRr is kept as given): the user's meetings of /backend/meetings.json whose day
 * lies within the search's dates, days counted from the day of the call.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Handler;
import stubs.backend.BackendServer.Html;
import stubs.backend.BackendServer.Reply;

public final class FlightCutovers {

    /** The query parameter that carries the search (FlightCutoverActivity's hidden name, kept as given). */
    public static final String SEARCH = "DYgH";

    /** The meetings query's operation name (MeetingQuery.name(), a hidden string kept as given). */
    public static final String MEETINGS = "PPrRr";

    /** The search's results page. */
    public static final String RESULTS = "/flights/cutover";

    private final SignIn signIn;
    private final JsonNode flights;
    private final JsonNode meetings;

    FlightCutovers(SignIn signIn, JsonNode flights, JsonNode meetings) {
        this.signIn = signIn;
        this.flights = flights;
        this.meetings = meetings.path("meetings");
    }

    /** The page at the back end's root, where the root's other pages stay, and its results' booking. */
    void register(BackendServer server) {
        Handler get = server.handler("GET", "/");
        server.route("GET", "/", call -> call.query.containsKey(SEARCH) ? page(call) : get.handle(call));
        server.route("GET", RESULTS, this::results);
        server.route("POST", RESULTS, this::book);
        server.graphql.operation(MEETINGS, this::meetings);
    }

    /** The cut-over's address: on to the search's results page. */
    Reply page(Call call) {
        if (call.token() == null || signIn.accountOf(call.token()) == null) {
            return new Reply(401, new Html("<html><body><p>Please sign in again.</p></body></html>"));
        }
        return new Reply(302, new BackendServer.Redirect(RESULTS + "?" + call.rawQuery + "#DYDq-results"));
    }

    /** The search's flights with their fares and a form each that books it. */
    Reply results(Call call) throws IOException {
        String token = call.token();
        if (token == null || signIn.accountOf(token) == null) {
            return new Reply(401, new Html("<html><body><p>Please sign in again.</p></body></html>"));
        }
        JsonNode search = search(call);
        JsonNode leg = search.path("origin_destination_requests").path(0);
        String origin = leg.path("origin_location").path("code").asText();
        String destination = leg.path("destination_location").path("code").asText();
        String date = leg.path("departure_date_time").path("date").asText();
        String cabin = search.path("cabin_class").asText("ECONOMY");
        StringBuilder page = new StringBuilder("<html><body><h1>Flights from ").append(origin).append(" to ")
                .append(destination).append(" on ").append(date).append("</h1>");
        List<JsonNode> found = schedules(origin, destination, cabin);
        if (found.isEmpty()) {
            page.append("<p>No flights were found for this search.</p>");
        }
        for (JsonNode schedule : found) {
            JsonNode first = schedule.path("legs").get(0);
            page.append("<form method=\"post\"><p>").append(schedule.path("carrier").asText()).append(' ')
                    .append(first.path("number").asText()).append(", departs ").append(first.path("departs").asText())
                    .append(", ").append(schedule.path("fares").path(cabin).asInt()).append(' ')
                    .append(schedule.path("currency").asText()).append("</p><input type=\"hidden\" name=\"flight\" value=\"")
                    .append(schedule.path("id").asText()).append("\"><input type=\"hidden\" name=\"token\" value=\"").append(token)
                    .append("\"><button type=\"submit\">Book</button></form>");
        }
        return Reply.ok(new Html(page.append("</body></html>").toString()));
    }

    /** Books the posted flight of the search for the token's user; the page sends the app to its action address. */
    Reply book(Call call) throws IOException {
        Map<String, String> fields = call.fields();
        String token = fields.getOrDefault("token", call.token());
        JsonNode account = token == null ? null : signIn.accountOf(token);
        if (account == null) {
            return new Reply(401, new Html("<html><body><p>Please sign in again.</p></body></html>"));
        }
        JsonNode search = search(call);
        JsonNode leg = search.path("origin_destination_requests").path(0);
        String flight = fields.get("flight");
        JsonNode schedule = null;
        for (JsonNode candidate : schedules(leg.path("origin_location").path("code").asText(),
                leg.path("destination_location").path("code").asText(), search.path("cabin_class").asText("ECONOMY"))) {
            if (candidate.path("id").asText().equals(flight)) {
                schedule = candidate;
            }
        }
        if (schedule == null) {
            return new Reply(404, new Html("<html><body><p>This flight is no longer available.</p></body></html>"));
        }
        String key = account.get("userId").asText() + "/" + flight + "/" + leg.path("departure_date_time").path("date").asText();
        String reference = "FC" + Long.toString(Integer.toUnsignedLong(key.hashCode()) % 1_000_000_000L, 36).toUpperCase();
        String tripId = search.hasNonNull("trip_id") ? search.get("trip_id").asText() : "T-" + reference;
        return Reply.ok(BackendServer.messagePage("Booked: " + reference, "dravavo://33NP?33N9=" + reference + "&33Nr=" + tripId));
    }

    /**
     * The user's meetings within the search's dates (startDate to endDate); null when there are
     * none. The skip button is offered unless the company requires a meeting.
     */
    Object meetings(JsonNode variables, Call call) {
        JsonNode account = signIn.accountOf(call);
        if (account == null) {
            throw new GraphQL.Error("Please sign in again.");
        }
        JsonNode input = variables.path("meetingSelectorInput");
        LocalDate start = LocalDate.parse(input.path("startDate").asText());
        LocalDate end = LocalDate.parse(input.path("endDate").asText());
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        List<Map<String, Object>> cards = new ArrayList<>();
        for (JsonNode meeting : meetings) {
            LocalDate day = today.plusDays(meeting.path("dayOffset").asInt());
            if (meeting.path("userId").asInt() != account.get("userId").asInt() || day.isBefore(start) || day.isAfter(end)) {
                continue;
            }
            Map<String, Object> action = new LinkedHashMap<>();
            action.put("__typename", "MeetingSelectedAction");
            action.put("meetingId", meeting.path("meetingId").asText());
            action.put("tripId", meeting.hasNonNull("tripId") ? meeting.get("tripId").asText() : null);
            cards.add(Map.of("__typename", "EGDSSlimCard", "primary", meeting.path("name").asText(),
                    "secondaries", List.of(meeting.path("city").asText() + ", " + day), "action", action));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("meetingsSelector", null);
        if (!cards.isEmpty()) {
            Map<String, Object> selector = new LinkedHashMap<>();
            selector.put("heading", "Which meeting is this trip for?");
            selector.put("subheading", "Your meetings from " + start + " to " + end);
            selector.put("subheadingInfoTriggerText", null);
            selector.put("meetingCards", cards);
            selector.put("skipButton", input.path("meetingRequired").asBoolean() ? null : Map.of("__typename", "UISecondaryButton",
                    "primary", "Continue without a meeting", "action", Map.of("__typename", "MeetingSkipAction", "referrerId", "meeting_skip")));
            data.put("meetingsSelector", selector);
        }
        return data;
    }

    private static JsonNode search(Call call) throws IOException {
        return BackendServer.JSON.readTree(new String(Base64.getDecoder().decode(call.query.get(SEARCH)), StandardCharsets.UTF_8));
    }

    /** The schedules from origin to destination that have a fare in the cabin. */
    private List<JsonNode> schedules(String origin, String destination, String cabin) {
        List<JsonNode> found = new ArrayList<>();
        for (JsonNode schedule : flights.path("schedules")) {
            JsonNode legs = schedule.path("legs");
            if (legs.get(0).path("from").asText().equals(origin) && legs.get(legs.size() - 1).path("to").asText().equals(destination)
                    && schedule.path("fares").has(cabin)) {
                found.add(schedule);
            }
        }
        return found;
    }
}

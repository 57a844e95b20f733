/*
 * Stand-in for the trips service's list and group-trip calls, part of the back-end stand-in (see
 * BackendServer). Written from the app's callers (TripManager and the group-trip requests): the
 * trips of /backend/trips.json, their days counted from the day of the call, are listed for the
 * travelers asked for (the signed-in account when none are), from from_date on, up to to_date when
 * given; DETAILED,PAST lists the latest first, else the earliest first. A group trip is made of the
 * travelers and trips sent (their managers marked), and shown to
 * its travelers and to the arrangers of one of them; a group manager or the traveler themself can
 * take a traveler off it, and add one of the traveler's other trips to it or take one off (a JSON patch
 * of the traveler's trip ids). One trip is shown anew to its travelers (the trip summary's refresh).
 * A booked hotel stay carries, for each traveler, the booking reference that the check-out page gives it.
 * A flight that lands where the trip has no hotel is followed by the offer of one (HOTEL_ATTACH).
 * Without a signed-in bearer token a call gets 401.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Reply;

public final class Trips {

    public static final String LIST = "/satellite-service/v1/trips";
    public static final String TRIP = "/satellite-service/v1/trips/{tripId}";
    public static final String GROUP_TRIPS = "/satellite-service/v1/group-trips";
    public static final String GROUP_TRIP = GROUP_TRIPS + "/{groupTripId}";
    public static final String GROUP_TRIP_TRAVELER = "/satellite-service/v1/group-trips/{groupTripId}/travelers/{userId}";
    public static final String TRIP_SUGGESTIONS = GROUP_TRIP_TRAVELER + "/trip-suggestions";

    private final SignIn signIn;
    private final JsonNode accounts;
    private final JsonNode trips;
    /** Each group trip's travelers as they are now, by group trip id. */
    private final Map<String, List<JsonNode>> groupTravelers = new ConcurrentHashMap<>();
    private final Map<String, JsonNode> groupTrips = new ConcurrentHashMap<>();
    /** The items cancelled on the flight change or trip action page, and the days each changed item moved by (FlightChanges, TripActions). */
    final Set<String> cancelled = ConcurrentHashMap.newKeySet();
    /** The items booked on the unbooked item's check-out page (UnbookedItems). */
    final Set<String> booked = ConcurrentHashMap.newKeySet();
    final Map<String, Integer> movedDays = new ConcurrentHashMap<>();

    Trips(SignIn signIn, JsonNode accounts, JsonNode data) {
        this.signIn = signIn;
        this.accounts = accounts.get("accounts");
        this.trips = data.get("trips");
        for (JsonNode group : data.get("group_trips")) {
            String id = group.get("group_trip_id").asText();
            groupTrips.put(id, group);
            List<JsonNode> travelers = new ArrayList<>();
            group.get("travelers").forEach(travelers::add);
            groupTravelers.put(id, travelers);
        }
    }

    void register(BackendServer server) {
        server.route("GET", LIST, this::list);
        server.route("GET", TRIP, this::trip);
        server.route("GET", GROUP_TRIP, this::groupTrip);
        server.route("POST", GROUP_TRIPS, this::createGroupTrip);
        server.route("DELETE", GROUP_TRIP_TRAVELER, this::removeTraveler);
        server.route("GET", TRIP_SUGGESTIONS, this::tripSuggestions);
        server.route("PATCH", GROUP_TRIP_TRAVELER, this::updateTraveler);
    }

    Reply list(Call call) {
        JsonNode account = signIn.accountOf(call);
        if (account == null) {
            return unauthorized();
        }
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        LocalDate from = date(call.query.get("from_date"), LocalDate.MIN);
        LocalDate to = date(call.query.get("to_date"), LocalDate.MAX);
        Set<Integer> travelers = new LinkedHashSet<>();
        String asked = call.query.get("travelers");
        if (asked == null || asked.isBlank()) {
            travelers.add(account.get("userId").asInt());
        } else {
            for (String id : asked.split(",")) {
                travelers.add(Integer.parseInt(id.trim()));
            }
        }
        List<ObjectNode> found = new ArrayList<>();
        for (JsonNode trip : trips) {
            LocalDate end = endDay(trip, today);
            if (end.isBefore(from) || end.isAfter(to) || !anyTraveler(trip, travelers)) {
                continue;
            }
            found.add(materialize(trip, today));
        }
        for (Map.Entry<String, JsonNode> group : groupTrips.entrySet()) {
            ObjectNode groupTrip = groupTrip(group.getKey(), account.get("userId").asInt(), today, true);
            LocalDate end = groupTrip == null ? null : LocalDate.parse(groupTrip.get("end_datetime").asText().substring(0, 10));
            if (end != null && !end.isBefore(from) && !end.isAfter(to)) {
                found.add(groupTrip);
            }
        }
        Comparator<ObjectNode> byStart = Comparator.comparing(trip -> trip.get("start_datetime").asText());
        Comparator<ObjectNode> byEnd = Comparator.comparing(trip -> trip.get("end_datetime").asText());
        found.sort(String.valueOf(call.query.get("content")).contains("PAST") ? byEnd.reversed() : byStart);
        ObjectNode answer = BackendServer.JSON.createObjectNode();
        answer.putArray("trips").addAll(found);
        return Reply.ok(answer);
    }

    /** One trip as it is now (the summary's reconstruct), for a traveler of it. */
    Reply trip(Call call) {
        JsonNode account = signIn.accountOf(call);
        if (account == null) {
            return unauthorized();
        }
        String id = call.pathParams.get("tripId");
        for (JsonNode trip : trips) {
            if (trip.get("trip_id").asText().equals(id)) {
                if (!anyTraveler(trip, Set.of(account.get("userId").asInt()))) {
                    return new Reply(403, Map.of("error", "forbidden", "localized_message", "Not a traveler of " + id));
                }
                ObjectNode answer = BackendServer.JSON.createObjectNode();
                answer.putArray("trips").add(materialize(trip, LocalDate.now(ZoneOffset.UTC)));
                return Reply.ok(answer);
            }
        }
        return notFound(id);
    }

    Reply groupTrip(Call call) {
        JsonNode account = signIn.accountOf(call);
        if (account == null) {
            return unauthorized();
        }
        String id = call.pathParams.get("groupTripId");
        if (!groupTrips.containsKey(id)) {
            return notFound(id);
        }
        ObjectNode groupTrip = groupTrip(id, account.get("userId").asInt(), LocalDate.now(ZoneOffset.UTC), true);
        return groupTrip == null ? new Reply(403, Map.of("error", "forbidden", "localized_message", "Not a traveler of " + id)) : Reply.ok(groupTrip);
    }

    Reply removeTraveler(Call call) {
        JsonNode account = signIn.accountOf(call);
        if (account == null) {
            return unauthorized();
        }
        String id = call.pathParams.get("groupTripId");
        List<JsonNode> travelers = groupTravelers.get(id);
        int userId = Integer.parseInt(call.pathParams.get("userId"));
        int caller = account.get("userId").asInt();
        if (travelers == null || travelers.stream().noneMatch(t -> t.get("user_id").asInt() == userId)) {
            return notFound(id + "/" + userId);
        }
        if (caller != userId && !isManager(groupTrips.get(id), caller)) {
            return new Reply(403, Map.of("error", "forbidden", "localized_message", "Only a group manager can remove another traveler."));
        }
        travelers.removeIf(t -> t.get("user_id").asInt() == userId);
        return Reply.ok(Map.of("group_trip_id", id, "removed", userId));
    }

    /**
     * A new group trip of the travelers sent, each with those of their trips that are sent; those
     * marked group_manager manage it, and a caller who does not travel on it arranges for them.
     */
    Reply createGroupTrip(Call call) {
        JsonNode account = signIn.accountOf(call);
        if (account == null) {
            return unauthorized();
        }
        JsonNode body;
        try {
            body = BackendServer.JSON.readTree(call.body);
        } catch (java.io.IOException e) {
            return new Reply(400, Map.of("error", "bad_request", "localized_message", String.valueOf(e.getMessage())));
        }
        String name = body.path("name").asText("").trim();
        if (name.isEmpty() || !body.path("travelers").isArray() || body.path("travelers").isEmpty()) {
            return new Reply(400, Map.of("error", "bad_request", "localized_message", "A group trip needs a name and a traveler."));
        }
        int caller = account.get("userId").asInt();
        ObjectNode group = BackendServer.JSON.createObjectNode();
        group.put("name", name);
        ArrayNode managers = group.putArray("managers");
        List<JsonNode> members = new ArrayList<>();
        ArrayNode arrangees = BackendServer.JSON.createArrayNode();
        for (JsonNode sent : body.get("travelers")) {
            int userId = sent.path("user_id").asInt();
            ObjectNode member = BackendServer.JSON.createObjectNode();
            member.put("user_id", userId);
            ArrayNode tripIds = member.putArray("trip_ids");
            for (JsonNode tripId : sent.path("trip_ids")) {
                boolean own = false;
                for (JsonNode trip : trips) {
                    own |= trip.get("trip_id").asText().equals(tripId.asText()) && anyTraveler(trip, Set.of(userId));
                }
                if (!own) {
                    return new Reply(400, Map.of("error", "bad_request", "localized_message", tripId.asText() + " is not a trip of " + userId));
                }
                tripIds.add(tripId.asText());
            }
            if (sent.path("group_manager").asBoolean()) {
                managers.add(userId);
            }
            if (userId != caller) {
                arrangees.add(userId);
            }
            members.add(member);
        }
        if (arrangees.size() == members.size()) {
            group.putObject("arrangers").set(String.valueOf(caller), arrangees);
        }
        String id = "G-" + (7001 + groupTrips.size());
        group.put("group_trip_id", id);
        groupTrips.put(id, group);
        groupTravelers.put(id, members);
        return Reply.ok(groupTrip(id, caller, LocalDate.now(ZoneOffset.UTC), true));
    }

    /**
     * The traveler's trips that are not yet in the group trip, which a group manager or the
     * traveler can add to it.
     */
    Reply tripSuggestions(Call call) {
        JsonNode member = memberToChange(call);
        if (member == null || member.has("status")) {
            return member == null ? unauthorized() : new Reply(member.get("status").asInt(), Map.of("error", member.get("error").asText()));
        }
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        Set<String> inGroup = new LinkedHashSet<>();
        member.get("trip_ids").forEach(id -> inGroup.add(id.asText()));
        ArrayNode suggestions = BackendServer.JSON.createArrayNode();
        for (JsonNode trip : trips) {
            if (!inGroup.contains(trip.get("trip_id").asText()) && anyTraveler(trip, Set.of(member.get("user_id").asInt()))) {
                ObjectNode shown = materialize(trip, today);
                shown.set("items", shown.remove("timelines"));
                suggestions.add(shown);
            }
        }
        ObjectNode answer = BackendServer.JSON.createObjectNode();
        answer.set("trips", suggestions);
        return Reply.ok(answer);
    }

    /**
     * A JSON patch of the traveler's trip ids in the group trip: "add" one of the traveler's trips
     * at "/trip_ids/-", "remove" the one at "/trip_ids/N"; answers the traveler as they are now.
     */
    Reply updateTraveler(Call call) {
        JsonNode member = memberToChange(call);
        if (member == null || member.has("status")) {
            return member == null ? unauthorized() : new Reply(member.get("status").asInt(), Map.of("error", member.get("error").asText()));
        }
        int userId = member.get("user_id").asInt();
        ObjectNode changed = member.deepCopy();
        ArrayNode tripIds = (ArrayNode) changed.get("trip_ids");
        try {
            for (JsonNode op : BackendServer.JSON.readTree(call.body)) {
                String path = op.path("path").asText();
                if ("add".equals(op.path("op").asText()) && "/trip_ids/-".equals(path)) {
                    String tripId = op.path("value").asText();
                    boolean own = false;
                    for (JsonNode trip : trips) {
                        own |= trip.get("trip_id").asText().equals(tripId) && anyTraveler(trip, Set.of(userId));
                    }
                    if (!own) {
                        return new Reply(400, Map.of("error", "bad_request", "localized_message", tripId + " is not a trip of " + userId));
                    }
                    tripIds.add(tripId);
                } else if ("remove".equals(op.path("op").asText()) && path.startsWith("/trip_ids/")) {
                    int index = Integer.parseInt(path.substring("/trip_ids/".length()));
                    if (index < 0 || index >= tripIds.size()) {
                        return new Reply(400, Map.of("error", "bad_request", "localized_message", "No trip at " + path));
                    }
                    tripIds.remove(index);
                } else {
                    return new Reply(400, Map.of("error", "bad_request", "localized_message", "Unsupported patch " + op));
                }
            }
        } catch (java.io.IOException | NumberFormatException e) {
            return new Reply(400, Map.of("error", "bad_request", "localized_message", String.valueOf(e.getMessage())));
        }
        List<JsonNode> travelers = groupTravelers.get(call.pathParams.get("groupTripId"));
        travelers.replaceAll(t -> t.get("user_id").asInt() == userId ? changed : t);
        ObjectNode answer = traveler(userId, false);
        answer.set("trip_ids", tripIds);
        return Reply.ok(answer);
    }

    /**
     * The group trip's traveler named by the call, when the caller is a group manager or that
     * traveler; else {"status", "error"}; null without a signed-in caller.
     */
    private JsonNode memberToChange(Call call) {
        JsonNode account = signIn.accountOf(call);
        if (account == null) {
            return null;
        }
        String id = call.pathParams.get("groupTripId");
        List<JsonNode> travelers = groupTravelers.get(id);
        int userId = Integer.parseInt(call.pathParams.get("userId"));
        int caller = account.get("userId").asInt();
        JsonNode member = travelers == null ? null
                : travelers.stream().filter(t -> t.get("user_id").asInt() == userId).findFirst().orElse(null);
        if (member == null) {
            return BackendServer.JSON.createObjectNode().put("status", 404).put("error", "not_found");
        }
        if (caller != userId && !isManager(groupTrips.get(id), caller)) {
            return BackendServer.JSON.createObjectNode().put("status", 403).put("error", "forbidden");
        }
        return member;
    }

    /** The group trip as the user sees it, or null when the user neither travels nor arranges on it. */
    private ObjectNode groupTrip(String id, int userId, LocalDate today, boolean withTrips) {
        JsonNode group = groupTrips.get(id);
        List<JsonNode> members = groupTravelers.get(id);
        List<Integer> arrangees = new ArrayList<>();
        group.path("arrangers").path(String.valueOf(userId)).forEach(a -> arrangees.add(a.asInt()));
        boolean member = members.stream().anyMatch(t -> t.get("user_id").asInt() == userId);
        if (members.isEmpty() || !member && members.stream().noneMatch(t -> arrangees.contains(t.get("user_id").asInt()))) {
            return null;
        }
        ObjectNode out = BackendServer.JSON.createObjectNode();
        out.put("type", "GROUP_TRIP");
        out.put("group_trip_id", id);
        out.put("name", group.get("name").asText());
        String start = null;
        String end = null;
        ArrayNode travelers = out.putArray("travelers");
        for (JsonNode member1 : members) {
            int travelerId = member1.get("user_id").asInt();
            ObjectNode traveler = traveler(travelerId, false);
            traveler.put("group_manager", isManager(group, travelerId));
            traveler.set("trip_ids", member1.get("trip_ids"));
            List<ObjectNode> memberTrips = new ArrayList<>();
            for (JsonNode tripId : member1.get("trip_ids")) {
                for (JsonNode trip : trips) {
                    if (trip.get("trip_id").asText().equals(tripId.asText())) {
                        ObjectNode shown = materialize(trip, today);
                        memberTrips.add(shown);
                        start = min(start, shown.get("start_datetime").asText());
                        end = max(end, shown.get("end_datetime").asText());
                    }
                }
            }
            if (withTrips) {
                // The traveler's trips the earliest first, as the app's date range reads them.
                memberTrips.sort(Comparator.comparing(trip -> trip.get("start_datetime").asText()));
                traveler.putArray("trips").addAll(memberTrips);
            }
            travelers.add(traveler);
        }
        out.put("start_datetime", start);
        out.put("end_datetime", end);
        ObjectNode profile = out.putObject("user_profile");
        profile.put("user_id", userId);
        profile.put("group_manager", isManager(group, userId));
        ArrayNode arrangeeIds = profile.putArray("arrangees");
        arrangees.forEach(arrangeeIds::add);
        return out;
    }

    /** The trip with its days turned into dates and its travelers' ids into traveler records. */
    private ObjectNode materialize(JsonNode trip, LocalDate today) {
        ObjectNode out = trip.deepCopy();
        out.put("type", "TRIP");
        ArrayNode events = BackendServer.JSON.createArrayNode();
        for (JsonNode event : trip.get("timelines")) {
            ObjectNode shown = event.deepCopy();
            shown.remove(List.of("start", "end", "travelers"));
            String itemId = event.get("item_id").asText();
            LocalDate day = today.plusDays(movedDays.getOrDefault(itemId, 0));
            shown.put("start_datetime", dateTime(event.get("start"), day));
            shown.put("end_datetime", dateTime(event.get("end"), day));
            if (cancelled.contains(itemId)) {
                shown.putObject("status").put("code", "CANCELLED").put("name", "Cancelled");
            }
            if (booked.contains(itemId)) {
                shown.putObject("status").put("code", "CONFIRMED").put("name", "Confirmed");
            }
            for (JsonNode route : shown.path("origin_destinations")) {
                // A flight's segment keeps the item's times.
                for (JsonNode segment : route.path("segments")) {
                    ((ObjectNode) segment).put("scheduled_departure_datetime", shown.get("start_datetime").asText());
                    ((ObjectNode) segment).put("scheduled_arrival_datetime", shown.get("end_datetime").asText());
                }
            }
            shown.putArray("trip_ids").add(trip.get("trip_id").asText());
            if (shown.has("hotel")) {
                // The stay follows from the hotel's days: check-in on the first, check-out on the last.
                LocalDate in = day.plusDays(event.get("start").get(0).asInt());
                LocalDate out1 = day.plusDays(event.get("end").get(0).asInt());
                ObjectNode stay = ((ObjectNode) shown.get("hotel")).putObject("stay");
                stay.put("checkin_date", in.toString());
                stay.put("checkout_date", out1.toString());
                stay.put("number_of_nights", (int) (out1.toEpochDay() - in.toEpochDay()));
                stay.put("room_description", event.path("room").asText("Standard room"));
                if (!"RESERVED".equals(shown.path("status").path("code").asText()) && !shown.get("hotel").has("traveler_info")) {
                    // A booked stay carries its booking reference for each traveler (the one the check-out page gives).
                    ArrayNode info = ((ObjectNode) shown.get("hotel")).putArray("traveler_info");
                    for (JsonNode id : event.get("travelers")) {
                        info.addObject().put("user_id", id.asInt()).put("booking_reference", Checkout.reference(trip.get("trip_id").asText(), itemId));
                    }
                }
            }
            ArrayNode travelers = shown.putArray("travelers");
            boolean first = true;
            for (JsonNode id : event.get("travelers")) {
                travelers.add(traveler(id.asInt(), first));
                first = false;
            }
            events.add(shown);
        }
        events = withHotelOffers(events);
        out.set("timelines", events);
        out.put("start_datetime", events.get(0).get("start_datetime").asText());
        out.put("end_datetime", events.get(events.size() - 1).get("end_datetime").asText());
        return out;
    }

    /**
     * The trip's events with the offer of a hotel (HOTEL_ATTACH) after each flight still to land that
     * lands away from where the trip's first flight took off, in a city where the trip has no hotel:
     * for the stay from the landing to the next flight's take-off, or a day, at the arrival airport.
     */
    private static ArrayNode withHotelOffers(ArrayNode events) {
        Set<String> hotelCities = new HashSet<>();
        List<JsonNode> flights = new ArrayList<>();
        for (JsonNode event : events) {
            hotelCities.add(event.path("hotel").path("location").path("city").asText());
            if ("FLIGHT".equals(event.path("item_type").asText()) && !"CANCELLED".equals(event.path("status").path("code").asText())) {
                flights.add(event);
            }
        }
        ArrayNode out = BackendServer.JSON.createArrayNode();
        String home = flights.isEmpty() ? null : flights.get(0).path("origin_destinations").path(0).path("segments").path(0)
                .path("departure_location").path("city").asText();
        OffsetDateTime now = OffsetDateTime.now(ZoneOffset.UTC);
        int index = -1;
        for (JsonNode event : events) {
            out.add(event);
            // The flights stand in the events' order: the next flight is this event or none is.
            if (index + 1 >= flights.size() || flights.get(index + 1) != event) {
                continue;
            }
            index++;
            JsonNode routes = event.path("origin_destinations");
            JsonNode segments = routes.path(routes.size() - 1).path("segments");
            JsonNode arrival = segments.path(segments.size() - 1).path("arrival_location");
            OffsetDateTime landing = OffsetDateTime.parse(event.get("end_datetime").asText());
            if (home.equals(arrival.path("city").asText()) || hotelCities.contains(arrival.path("city").asText())
                    || landing.isBefore(now)) {
                continue;
            }
            ObjectNode offer = out.addObject();
            offer.put("item_type", "HOTEL_ATTACH");
            offer.put("item_id", "HA-" + event.get("item_id").asText());
            offer.put("start_datetime", landing.toString());
            offer.put("end_datetime", index + 1 < flights.size() ? flights.get(index + 1).get("start_datetime").asText() : landing.plusDays(1).toString());
            offer.put("city", arrival.path("city").asText());
            offer.put("locationName", arrival.path("name").asText());
            offer.put("latitude", arrival.path("geo_coordinates").path(0).asDouble());
            offer.put("longitude", arrival.path("geo_coordinates").path(1).asDouble());
            offer.set("trip_ids", event.get("trip_ids"));
            offer.set("travelers", event.get("travelers"));
        }
        return out;
    }

    private ObjectNode traveler(int userId, boolean main) {
        ObjectNode traveler = BackendServer.JSON.createObjectNode();
        traveler.put("user_id", userId);
        for (JsonNode account : accounts) {
            if (account.get("userId").asInt() == userId) {
                traveler.put("company_id", account.get("companyId").asInt());
                traveler.put("first_name", account.get("firstName").asText());
                traveler.put("last_name", account.get("lastName").asText());
                traveler.put("email", account.get("email").asText());
            }
        }
        traveler.put("main_traveler", main);
        return traveler;
    }

    /** Whether the account is one of the item's travelers. */
    static boolean travels(JsonNode item, JsonNode account) {
        for (JsonNode traveler : item.get("travelers")) {
            if (traveler.asInt() == account.get("userId").asInt()) {
                return true;
            }
        }
        return false;
    }

    /** The day the item starts: its day counted from today, moved by its changes. */
    LocalDate startDay(JsonNode item) {
        return LocalDate.now(ZoneOffset.UTC).plusDays(item.get("start").get(0).asInt() + movedDays.getOrDefault(item.get("item_id").asText(), 0));
    }

    /**
     * Moves the items to the new day that a change form sends (yyyy-mm-dd, today or later): the
     * first of them starts on it, the others keep their days apart. Answers the error to show, or null.
     */
    String move(List<JsonNode> items, String newDay) {
        LocalDate day;
        try {
            day = LocalDate.parse(String.valueOf(newDay));
        } catch (DateTimeParseException e) {
            return "Give the new day as yyyy-mm-dd.";
        }
        if (day.isBefore(LocalDate.now(ZoneOffset.UTC))) {
            return "The new day can't be in the past.";
        }
        LocalDate first = items.stream().map(this::startDay).min(LocalDate::compareTo).orElseThrow();
        int by = (int) (day.toEpochDay() - first.toEpochDay());
        for (JsonNode item : items) {
            movedDays.merge(item.get("item_id").asText(), by, Integer::sum);
        }
        return null;
    }

    private static boolean anyTraveler(JsonNode trip, Set<Integer> travelers) {
        for (JsonNode event : trip.get("timelines")) {
            for (JsonNode id : event.get("travelers")) {
                if (travelers.contains(id.asInt())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isManager(JsonNode group, int userId) {
        for (JsonNode id : group.path("managers")) {
            if (id.asInt() == userId) {
                return true;
            }
        }
        return false;
    }

    private static LocalDate endDay(JsonNode trip, LocalDate today) {
        JsonNode events = trip.get("timelines");
        return today.plusDays(events.get(events.size() - 1).get("end").get(0).asInt());
    }

    /** [day offset, "HH:mm"] as an ISO date and time in UTC. */
    private static String dateTime(JsonNode dayAndTime, LocalDate today) {
        return today.plusDays(dayAndTime.get(0).asInt()).atTime(LocalTime.parse(dayAndTime.get(1).asText()))
                .atOffset(ZoneOffset.UTC).toString();
    }

    private static LocalDate date(String text, LocalDate fallback) {
        return text == null || text.isBlank() ? fallback : LocalDate.parse(text);
    }

    private static String min(String a, String b) {
        return a == null || b.compareTo(a) < 0 ? b : a;
    }

    private static String max(String a, String b) {
        return a == null || b.compareTo(a) > 0 ? b : a;
    }

    private static Reply unauthorized() {
        return new Reply(401, Map.of("error", "unauthorized", "localized_message", "Sign in first."));
    }

    private static Reply notFound(String what) {
        return new Reply(404, Map.of("error", "not_found", "localized_message", "No group trip " + what));
    }
}

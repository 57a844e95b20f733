/*
 * The phone's home screen of the back-end stand-in (see BackendServer), written from the app's
 * HomeQuery and its response adapter: for the signed-in user (the token that the app's GraphQL
 * client sends), a greeting by first name, the trips of /backend/trips.json that the user travels
 * on and that have not ended (a carousel of trip cards, soonest first) or an empty state where
 * there are none, the trips that ended (latest first, up to three), and the buttons that start a
 * search. Days in the data file count from the day of the call. Without a signed-in user the
 * query answers with a GraphQL error.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.backend.BackendServer.Call;

public final class Home {

    /** The operation name that the app sends with its home query (HomeQuery.OPERATION_NAME). */
    public static final String OPERATION = "Home";

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MMM d", Locale.US);
    private static final int RECENT = 3;
    private static final String[][] SEARCHES = {{"Hotel", "hotel"}, {"Car", "car"}, {"Flight", "flight"}, {"Rail", "rail"}};

    private final SignIn signIn;
    private final JsonNode trips;

    Home(SignIn signIn, JsonNode data) {
        this.signIn = signIn;
        this.trips = data.get("trips");
    }

    void register(BackendServer server) {
        server.graphql.operation(OPERATION, this::home);
    }

    /** A trip of the user with its first and last day. */
    private record Trip(JsonNode trip, LocalDate start, LocalDate end) {}

    Object home(JsonNode variables, Call call) {
        JsonNode account = signIn.accountOf(call);
        if (account == null) {
            throw new GraphQL.Error("Please sign in again.");
        }
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        int userId = account.get("userId").asInt();
        List<Trip> upcoming = new ArrayList<>();
        List<Trip> past = new ArrayList<>();
        for (JsonNode trip : trips) {
            LocalDate start = null;
            LocalDate end = null;
            boolean travels = false;
            for (JsonNode item : trip.get("timelines")) {
                LocalDate from = today.plusDays(item.get("start").get(0).asInt());
                LocalDate to = today.plusDays(item.get("end").get(0).asInt());
                start = start == null || from.isBefore(start) ? from : start;
                end = end == null || to.isAfter(end) ? to : end;
                for (JsonNode traveler : item.get("travelers")) {
                    travels |= traveler.asInt() == userId;
                }
            }
            if (travels && start != null) {
                (end.isBefore(today) ? past : upcoming).add(new Trip(trip, start, end));
            }
        }
        upcoming.sort(Comparator.comparing(Trip::start));
        past.sort(Comparator.comparing(Trip::end).reversed());

        List<Object> sections = new ArrayList<>();
        sections.add(Map.of("__typename", "HomeSalutation", "heading", "Hello, " + account.get("firstName").asText(),
                "subheading", upcoming.size() == 1 ? "You have 1 upcoming trip" : "You have " + upcoming.size() + " upcoming trips"));
        if (upcoming.isEmpty()) {
            sections.add(Map.of("__typename", "HomeEmptyState", "sectionHeading", "Upcoming trips",
                    "emptyStateCard", Map.of("__typename", "EGDSEmptyStateCard", "heading", "No upcoming trips",
                            "message", "Trips that you book show here.")));
        } else {
            List<Object> cards = new ArrayList<>();
            for (Trip trip : upcoming) {
                Map<String, Object> card = new LinkedHashMap<>();
                card.put("__typename", "TripCard");
                card.put("tripId", trip.trip.get("trip_id").asText());
                card.put("primary", trip.trip.get("name").asText());
                card.put("secondaries", List.of(dates(trip), cities(trip.trip)));
                card.put("cardAction", tripAction(trip));
                cards.add(card);
            }
            sections.add(Map.of("__typename", "HomeTripCarousel", "heading", "Upcoming trips",
                    "carousel", Map.of("__typename", "EGDSStandardCarousel", "items", cards)));
        }
        if (!past.isEmpty()) {
            List<Object> cards = new ArrayList<>();
            for (Trip trip : past.subList(0, Math.min(RECENT, past.size()))) {
                cards.add(Map.of("__typename", "TripSlimCard",
                        "slimCard", Map.of("primary", trip.trip.get("name").asText(), "secondaries", List.of(dates(trip))),
                        "action", tripAction(trip)));
            }
            sections.add(Map.of("__typename", "HomeRecentTrips", "heading", "Recent trips", "tripCards", cards));
        }
        List<Object> buttons = new ArrayList<>();
        for (String[] search : SEARCHES) {
            buttons.add(Map.of("__typename", "HomeSecondaryButton",
                    "uiSecondaryButton", Map.of("primary", search[0]),
                    "action", Map.of("primary", link("dravavo://search/" + search[1], "home.search." + search[1]))));
        }
        sections.add(Map.of("__typename", "HomeShoppingButtons", "heading", "Book a trip", "buttons", buttons));
        return Map.of("mobileHomeScreen", Map.of("sections", sections));
    }

    private static String dates(Trip trip) {
        return DAY.format(trip.start) + " - " + DAY.format(trip.end);
    }

    private static String cities(JsonNode trip) {
        List<String> cities = new ArrayList<>();
        for (JsonNode item : trip.get("timelines")) {
            for (JsonNode part : item) {
                String city = part.path("location").path("city").asText(null);
                if (city != null && !cities.contains(city)) {
                    cities.add(city);
                }
            }
        }
        return String.join(", ", cities);
    }

    private static Map<String, Object> tripAction(Trip trip) {
        String id = trip.trip.get("trip_id").asText();
        return Map.of("primary", link("dravavo://trips/" + id, "home.trip"));
    }

    private static Map<String, Object> link(String uri, String linkName) {
        return Map.of("__typename", "UILinkAction", "resource", Map.of("value", uri),
                "analytics", Map.of("linkName", linkName, "referrerId", "home"));
    }
}

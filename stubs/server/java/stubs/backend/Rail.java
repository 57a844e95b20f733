/*
 * Stand-in for the rail service, part of the back-end stand-in (see BackendServer). Written from
 * the app's callers (the rail search form's RailService): the stations whose name, city or code
 * holds what is typed, and the signed-in user's discount and subscription cards, from
 * /backend/rail.json. A search (the rail loading screen's) gets the journeys of the timetable's
 * route between its first journey's stations on its date, from the time asked (or arriving by
 * it), each fare priced for the travellers, within the policy's maximum fare or not; a fare's
 * selection link asks, for a round trip, the return journeys of the search's second journey. No
 * route between the stations is the rail back end's error; a journey from or to a banned place
 * (bannedPlaces) is refused with the banned-location error. The fares of the last leg have a
 * check-out page (/checkout/rail, opened with the user's token) whose form books the trip under a
 * reference and sends the app to the check-out's complete page. A call without a signed-in bearer
 * token gets 401.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Reply;

public final class Rail {

    public static final String LOCATIONS = "/rail/v1/locations";
    public static final String SUBSCRIPTION_CARDS = "/rail/v1/subscription-cards";
    public static final String SEARCH = "/rail/v1/search";
    public static final String INBOUND = "/rail/v1/inbound";
    public static final String CHECKOUT = "/checkout/rail";

    /**
     * The error code that RailSatelliteError takes for a banned location (isBannedLocationError):
     * a hidden string, sent as the app's StringDecoder stand-in gives it.
     */
    static final String BANNED_LOCATION = "VjVY";

    private final SignIn signIn;
    private final JsonNode data;

    Rail(SignIn signIn, JsonNode data) {
        this.signIn = signIn;
        this.data = data;
    }

    void register(BackendServer server) {
        server.route("GET", LOCATIONS, this::locations);
        server.route("GET", SUBSCRIPTION_CARDS, this::subscriptionCards);
        server.route("PUT", SUBSCRIPTION_CARDS + "/{code}", this::saveCard);
        server.route("DELETE", SUBSCRIPTION_CARDS + "/{code}", this::removeCard);
        server.route("POST", SEARCH, this::search);
        server.route("GET", INBOUND, this::inbound);
        server.route("GET", CHECKOUT, this::checkoutPage);
        server.route("POST", CHECKOUT + "/book", this::book);
    }

    /** The check-out page of a fare: the journeys that it books, its price, and the form that books it. */
    Reply checkoutPage(Call call) {
        if (signIn.accountOf(call) == null) {
            return Reply.ok(BackendServer.messagePage("Your booking session has ended.", "/checkout/expired"));
        }
        String trip = call.rawQuery == null ? "" : call.rawQuery;
        return Reply.ok(new BackendServer.Html("<html><body><h1>" + call.query.get("journeys") + "</h1><p>"
                + call.query.get("class") + ": " + call.query.get("price") + "</p><form method=\"post\" action=\"" + CHECKOUT
                + "/book?" + trip.replace("&", "&amp;") + "\"><button type=\"submit\">Book</button></form></body></html>"));
    }

    /** Books the fare: the page sends the app to the check-out's complete page with the booking reference. */
    Reply book(Call call) {
        String reference = "RL" + Integer.toString(Math.abs(String.valueOf(call.rawQuery).hashCode()) % 1_000_000, 36).toUpperCase(Locale.ROOT);
        return Reply.ok(BackendServer.messagePage("Booked: " + reference, "/checkout/complete?tripId=T-" + reference + "&bookingReference=" + reference));
    }

    Reply search(Call call) throws java.io.IOException {
        if (signIn.accountOf(call) == null) {
            return new Reply(401, Map.of("error", "unauthorized"));
        }
        JsonNode request = BackendServer.JSON.readTree(call.body);
        JsonNode journeys = request.path("journeys");
        JsonNode outbound = journeys.path(0);
        String inboundLink = null;
        if (journeys.size() > 1) {
            JsonNode back = journeys.get(1);
            boolean departing = back.hasNonNull("departure_date_time");
            inboundLink = INBOUND.substring(1) + "?origin=" + back.path("origin_id").asText()
                    + "&destination=" + back.path("destination_id").asText()
                    + "&" + (departing ? "departure" : "arrival") + "="
                    + back.path(departing ? "departure_date_time" : "arrival_date_time").asText()
                    + "&travelers=" + Math.max(1, request.path("travelers").size());
        }
        String host = "http://" + call.header("Host");
        boolean departing = outbound.hasNonNull("departure_date_time");
        return journeysBetween(outbound.path("origin_id").asText(), outbound.path("destination_id").asText(),
                outbound.path(departing ? "departure_date_time" : "arrival_date_time").asText(), departing,
                Math.max(1, request.path("travelers").size()), inboundLink, host, "");
    }

    Reply inbound(Call call) {
        if (signIn.accountOf(call) == null) {
            return new Reply(401, Map.of("error", "unauthorized"));
        }
        boolean departing = call.query.containsKey("departure");
        return journeysBetween(call.query.get("origin"), call.query.get("destination"),
                call.query.get(departing ? "departure" : "arrival"), departing,
                Integer.parseInt(call.query.getOrDefault("travelers", "1")), null, "http://" + call.header("Host"),
                call.query.getOrDefault("outbound", ""));
    }

    /**
     * The route's journeys on the day of {@code when} ("yyyy-MM-ddTHH:mm"): leaving at or after
     * it, or arriving by it; a fare's selection link is the return search's where there is one.
     */
    private Reply journeysBetween(String originId, String destinationId, String when, boolean departing,
                                  int travelers, String inboundLink, String host, String outbound) {
        JsonNode origin = station(originId);
        JsonNode destination = station(destinationId);
        Reply banned = bannedPlace(origin, destination);
        if (banned != null) {
            return banned;
        }
        JsonNode route = null;
        for (JsonNode candidate : data.get("routes")) {
            List<String> between = List.of(candidate.get("between").get(0).asText(), candidate.get("between").get(1).asText());
            if (origin != null && destination != null && between.contains(origin.get("code").asText())
                    && between.contains(destination.get("code").asText())) {
                route = candidate;
            }
        }
        if (route == null) {
            String from = origin == null ? originId : origin.get("name").asText();
            String to = destination == null ? destinationId : destination.get("name").asText();
            Map<String, Object> error = new java.util.LinkedHashMap<>();
            error.put("error_code", "NO_RAIL_ROUTE");
            error.put("error_description", "no route " + originId + " " + destinationId);
            error.put("localized_message", "No trains run between " + from + " and " + to + ".");
            error.put("origin", from);
            error.put("destination", to);
            return new Reply(422, error);
        }
        java.time.LocalDateTime asked = java.time.LocalDateTime.parse(when);
        int minutes = route.get("minutes").asInt();
        String currency = route.get("currency").asText();
        double policyMax = data.get("policyMaxFare").asDouble();
        String searchId = "R" + Integer.toHexString((originId + destinationId + when + travelers).hashCode());
        List<Map<String, Object>> results = new ArrayList<>();
        for (JsonNode time : route.get("departures")) {
            java.time.LocalDateTime departure = asked.toLocalDate().atTime(java.time.LocalTime.parse(time.asText()));
            java.time.LocalDateTime arrival = departure.plusMinutes(minutes);
            if (departing ? departure.isBefore(asked) : arrival.isAfter(asked)) {
                continue;
            }
            List<Map<String, Object>> proposals = new ArrayList<>();
            java.math.BigDecimal cheapest = null;
            for (JsonNode fare : route.get("fares")) {
                java.math.BigDecimal price = java.math.BigDecimal.valueOf(fare.get("price").asDouble() * travelers)
                        .setScale(2, java.math.RoundingMode.HALF_UP);
                cheapest = cheapest == null || price.compareTo(cheapest) < 0 ? price : cheapest;
                Map<String, Object> proposal = new java.util.LinkedHashMap<>();
                proposal.put("service_class", fare.get("class").asText());
                proposal.put("price", Map.of("amount", price, "currency", currency));
                proposal.put("policy_compliance", Map.of("compliant", fare.get("price").asDouble() <= policyMax));
                String journeyText = origin.get("name").asText() + " " + departure + " - " + destination.get("name").asText();
                proposal.put("selection_link", inboundLink != null ? inboundLink + "&outbound="
                        + java.net.URLEncoder.encode(journeyText, java.nio.charset.StandardCharsets.UTF_8) : null);
                if (inboundLink == null) {
                    String journeysBooked = outbound.isEmpty() ? journeyText : outbound + "; " + journeyText;
                    proposal.put("checkout_link", host + CHECKOUT + "?journeys="
                            + java.net.URLEncoder.encode(journeysBooked, java.nio.charset.StandardCharsets.UTF_8)
                            + "&class=" + java.net.URLEncoder.encode(fare.get("class").asText(), java.nio.charset.StandardCharsets.UTF_8)
                            + "&price=" + price + "+" + currency);
                }
                proposals.add(proposal);
            }
            Map<String, Object> journey = new java.util.LinkedHashMap<>();
            journey.put("origin", origin.get("name").asText());
            journey.put("destination", destination.get("name").asText());
            journey.put("departure_date_time", departure.toString());
            journey.put("arrival_date_time", arrival.toString());
            journey.put("duration_minutes", minutes);
            journey.put("stop_count", route.get("stops").asInt());
            journey.put("carrier", route.get("carrier").asText());
            results.add(Map.of("journey", journey, "proposals", proposals,
                    "starting_price", Map.of("amount", cheapest, "currency", currency)));
        }
        return Reply.ok(Map.of("search_id", searchId, "results", results));
    }

    /**
     * The refusal of a journey from or to a place that the company bans (rail.json's
     * bannedPlaces, by station code): the banned-location error, with the place's title and
     * message; null when neither end is banned.
     */
    private Reply bannedPlace(JsonNode origin, JsonNode destination) {
        for (JsonNode place : data.path("bannedPlaces")) {
            for (JsonNode end : new JsonNode[] {origin, destination}) {
                if (end != null && end.get("code").asText().equals(place.get("code").asText())) {
                    Map<String, Object> error = new java.util.LinkedHashMap<>();
                    error.put("error_code", BANNED_LOCATION);
                    error.put("error_description", "banned location " + place.get("code").asText());
                    error.put("title", place.get("title").asText());
                    error.put("custom_route_message", place.get("message").asText());
                    error.put("origin", origin.get("name").asText());
                    error.put("destination", destination.get("name").asText());
                    return new Reply(422, error);
                }
            }
        }
        return null;
    }

    /** The station of a suggestion's link ("rail:station:CODE"); null for none. */
    private JsonNode station(String link) {
        String code = link == null ? "" : link.substring(link.lastIndexOf(':') + 1);
        for (JsonNode station : data.get("stations")) {
            if (station.get("code").asText().equalsIgnoreCase(code)) {
                return station;
            }
        }
        return null;
    }

    Reply locations(Call call) {
        if (signIn.accountOf(call) == null) {
            return new Reply(401, Map.of("error", "unauthorized"));
        }
        String query = call.query.getOrDefault("query", "").trim();
        String wanted = query.toLowerCase(Locale.ROOT);
        List<Map<String, Object>> found = new ArrayList<>();
        if (!wanted.isEmpty()) {
            for (JsonNode station : data.get("stations")) {
                String name = station.get("name").asText();
                String city = station.get("city").asText();
                String code = station.get("code").asText();
                if (name.toLowerCase(Locale.ROOT).contains(wanted) || city.toLowerCase(Locale.ROOT).contains(wanted)
                        || code.equalsIgnoreCase(wanted)) {
                    found.add(Map.of("name", name + ", " + city, "link", "rail:station:" + code,
                            "short_name", name, "gaia_id", station.get("gaiaId").asText()));
                }
            }
        }
        return Reply.ok(Map.of("query", query, "locations", found));
    }

    Reply subscriptionCards(Call call) {
        JsonNode account = signIn.accountOf(call);
        if (account == null) {
            return new Reply(401, Map.of("error", "unauthorized"));
        }
        return cards(account);
    }

    /** The card types with the user's saved numbers. */
    private Reply cards(JsonNode account) {
        List<Map<String, Object>> cards = new ArrayList<>();
        JsonNode saved = data.get("savedCards").get(account.get("userId").asText());
        for (JsonNode card : data.get("cards")) {
            String code = card.get("code").asText();
            String number = null;
            if (saved != null && saved.has(code)) {
                number = saved.get(code).asText();
            }
            Map<String, Object> item = new java.util.LinkedHashMap<>();
            item.put("card_name", card.get("name").asText());
            item.put("card_code", code);
            item.put("supplier_code", card.get("supplier").asText());
            item.put("card_number", number);
            item.put("saved_in_profile", number != null);
            item.put("number_required", card.get("numberRequired").asBoolean());
            item.put("number_format", card.path("numberFormat").isMissingNode() ? null : card.get("numberFormat").asText());
            cards.add(item);
        }
        return Reply.ok(Map.of("subscription", cards));
    }

    /**
     * Keeps a card in the user's profile (the discount card screens): a card that needs a number
     * takes one in its format, else the back end's error; the saved cards answer.
     */
    Reply saveCard(Call call) throws java.io.IOException {
        JsonNode account = signIn.accountOf(call);
        if (account == null) {
            return new Reply(401, Map.of("error", "unauthorized"));
        }
        JsonNode card = cardOf(call.pathParams.get("code"));
        if (card == null) {
            return new Reply(404, Map.of("error", "not_found", "localized_message", "No such card"));
        }
        String number = call.fields().get("card_number");
        number = number == null || number.equals("null") ? "" : number.replace(" ", "");
        if (card.get("numberRequired").asBoolean() && !number.matches(card.path("numberFormat").asText(".+"))) {
            return new Reply(400, Map.of("error", "invalid_card_number",
                    "localized_message", "The number of the " + card.get("name").asText() + " is not valid."));
        }
        ((com.fasterxml.jackson.databind.node.ObjectNode) data.get("savedCards"))
                .with(account.get("userId").asText()).put(card.get("code").asText(), number);
        return cards(account);
    }

    /** Takes a card out of the user's profile; the saved cards answer. */
    Reply removeCard(Call call) {
        JsonNode account = signIn.accountOf(call);
        if (account == null) {
            return new Reply(401, Map.of("error", "unauthorized"));
        }
        JsonNode saved = data.get("savedCards").get(account.get("userId").asText());
        if (saved == null || !saved.has(call.pathParams.get("code"))) {
            return new Reply(404, Map.of("error", "not_found", "localized_message", "The card is not in the profile"));
        }
        ((com.fasterxml.jackson.databind.node.ObjectNode) saved).remove(call.pathParams.get("code"));
        return cards(account);
    }

    private JsonNode cardOf(String code) {
        for (JsonNode card : data.get("cards")) {
            if (card.get("code").asText().equals(code)) {
                return card;
            }
        }
        return null;
    }
}

/*
 * Stand-in for the flight search service, part of the back-end stand-in (see BackendServer).
 * Written from the app's callers (FlightSearchManager, PricingManager and the flight requests):
 * a search is made from the request's legs, cabin and refundable choice, and its flights are
 * computed from the schedules of /backend/flights.json for each leg's route and date (times in
 * the airports' own offsets), filtered and sorted as the query asks; fares above the company's
 * limit carry a policy violation. Proposals offer the fares of the picked flights, a proposed
 * fare is priced, and baggage fees are counted per carrier and cabin. Calls need a signed-in
 * bearer token.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Reply;

public final class FlightSearch {

    public static final String SEARCHES = "/flight-search/v1/searches";
    public static final String OUTBOUNDS = "/flight-search/v1/searches/{searchId}/outbounds";
    public static final String INBOUNDS = "/flight-search/v1/searches/{searchId}/outbounds/{flightId}/inbounds";
    public static final String ADDITIVE = "/flight-search/v1/searches/{searchId}/additive";
    public static final String PROPOSALS = "/flight-search/v1/searches/{searchId}/proposals";
    public static final String PRICED_PRODUCTS = "/flight-search/v1/priced-products";
    public static final String BAGGAGE_FEES = "/flight-search/v1/baggage-fees";
    public static final String GLOBAL_CHECKOUT = "/checkout/global/create";
    public static final String CUTOVER = "/checkout/cutover";
    public static final String BOOK = "/checkout/flights/{productId}/book";

    /** The fares of a cabin: name, share of the cabin's fare, and whether it can be refunded and changed. */
    private static final Object[][] FARES = {{"Light", 1.0, false}, {"Classic", 1.15, false}, {"Flex", 1.4, true}};

    private final SignIn signIn;
    private final JsonNode data;
    private final Map<String, JsonNode> searches = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(5100);
    /** The products priced, by id, and the references of those booked. */
    private final Map<String, JsonNode> priced = new ConcurrentHashMap<>();
    private final Map<String, String> booked = new ConcurrentHashMap<>();

    FlightSearch(SignIn signIn, JsonNode data) {
        this.signIn = signIn;
        this.data = data;
    }

    void register(BackendServer server) {
        server.route("POST", SEARCHES, this::search);
        server.route("GET", OUTBOUNDS, call -> flights(call, 0));
        server.route("GET", INBOUNDS, call -> flights(call, 1));
        server.route("POST", ADDITIVE, this::additive);
        server.route("POST", PROPOSALS, this::proposals);
        server.route("POST", PRICED_PRODUCTS, this::price);
        server.route("POST", BAGGAGE_FEES, this::baggageFees);
        server.route("GET", GLOBAL_CHECKOUT, call -> checkout(call, call.query.get("productItemId")));
        server.route("POST", CUTOVER, this::cutover);
        server.route("POST", BOOK, this::book);
    }

    /** Makes a search of the request's legs; its id is the answer (a JSON string). */
    Reply search(Call call) throws java.io.IOException {
        if (signIn.accountOf(call) == null) {
            return unauthorized();
        }
        JsonNode request = BackendServer.JSON.readTree(call.body);
        JsonNode legs = request.path("origin_destination_requests");
        if (legs.size() == 0) {
            return invalid("no_legs", "The search has no flight.");
        }
        for (JsonNode leg : legs) {
            String origin = leg.path("origin_location").path("code").asText();
            String destination = leg.path("destination_location").path("code").asText();
            if (!data.path("airports").has(origin) || !data.path("airports").has(destination)) {
                return invalid("unknown_airport", "No flights are served from " + origin + " to " + destination + ".");
            }
            if (origin.equals(destination)) {
                return invalid("same_airport", "The flight's origin and destination are the same.");
            }
            if (LocalDate.parse(leg.path("departure_date_time").path("date").asText()).isBefore(LocalDate.now())) {
                return invalid("past_date", "The flight's date has passed.");
            }
        }
        String id = "FS-" + ids.incrementAndGet();
        searches.put(id, request);
        return Reply.ok(id);
    }

    /** The search again for one leg, with the carriers and connections of the additive filters. */
    Reply additive(Call call) throws java.io.IOException {
        JsonNode search = searches.get(call.pathParams.get("searchId"));
        if (signIn.accountOf(call) == null) {
            return unauthorized();
        }
        if (search == null) {
            return notFound();
        }
        ObjectNode request = (ObjectNode) BackendServer.JSON.readTree(call.body);
        searches.put(call.pathParams.get("searchId"), request);
        return Reply.ok(call.pathParams.get("searchId"));
    }

    /**
     * The flights of one leg of the search, filtered and sorted as the query asks; the return
     * flights (leg 1) are the same whichever outbound flight was picked.
     */
    Reply flights(Call call, int legIndex) {
        if (signIn.accountOf(call) == null) {
            return unauthorized();
        }
        String searchId = call.pathParams.get("searchId");
        JsonNode search = searches.get(searchId);
        if (search == null || search.path("origin_destination_requests").size() <= legIndex) {
            return notFound();
        }
        JsonNode leg = search.path("origin_destination_requests").get(legIndex);
        String origin = leg.path("origin_location").path("code").asText();
        String destination = leg.path("destination_location").path("code").asText();
        LocalDate date = LocalDate.parse(leg.path("departure_date_time").path("date").asText());
        String cabin = search.path("cabin_class").asText("ECONOMY");
        boolean refundableOnly = search.path("refundable_fares_only").asBoolean(false);
        List<String> carriers = new ArrayList<>(call.queryValues("carrier"));
        search.path("included_carrier_codes").forEach(code -> carriers.add(code.asText()));
        int maxStops = Integer.parseInt(call.query.getOrDefault("max-stops",
                leg.path("connection_info").path("max_connections").asText("-1")));

        List<Map<String, Object>> results = new ArrayList<>();
        for (JsonNode schedule : data.path("schedules")) {
            JsonNode legs = schedule.path("legs");
            JsonNode fare = schedule.path("fares").path(cabin);
            if (!legs.get(0).path("from").asText().equals(origin) || !legs.get(legs.size() - 1).path("to").asText().equals(destination)
                    || fare.isMissingNode() || (refundableOnly && !schedule.path("refundable").asBoolean())
                    || (!carriers.isEmpty() && !carriers.contains(schedule.path("carrier").asText()))
                    || (maxStops >= 0 && legs.size() - 1 > maxStops)) {
                continue;
            }
            Map<String, Object> flight = flight(schedule, date, cabin, fare.decimalValue());
            if (within(call, flight)) {
                flight.put("links", Map.of("next", "/v1/searches/" + searchId + "/outbounds/" + schedule.path("id").asText() + "/inbounds"));
                results.add(flight);
            }
        }
        results.sort(order(call.query.getOrDefault("sort", "")));
        return Reply.ok(Map.of("results", results));
    }

    /** A found flight: its segments on the date, its fare in the cabin and its policy. */
    private Map<String, Object> flight(JsonNode schedule, LocalDate date, String cabin, BigDecimal fare) {
        List<Map<String, Object>> segments = new ArrayList<>();
        OffsetDateTime previousArrival = null;
        for (JsonNode leg : schedule.path("legs")) {
            ZoneOffset from = offset(leg.path("from").asText());
            LocalTime departs = LocalTime.parse(leg.path("departs").asText());
            LocalDate day = previousArrival == null ? date : previousArrival.withOffsetSameInstant(from).toLocalDate();
            OffsetDateTime departure = OffsetDateTime.of(day, departs, from);
            if (previousArrival != null && departure.isBefore(previousArrival)) {
                departure = departure.plusDays(1);
            }
            OffsetDateTime arrival = departure.plusMinutes(leg.path("minutes").asInt()).withOffsetSameInstant(offset(leg.path("to").asText()));
            Map<String, Object> segment = new LinkedHashMap<>();
            segment.put("departure_datetime", departure.toString());
            segment.put("arrival_datetime", arrival.toString());
            segment.put("departure_location", airport(leg.path("from").asText()));
            segment.put("arrival_location", airport(leg.path("to").asText()));
            segment.put("equipment_type", Map.of("name", leg.path("equipment").asText()));
            segment.put("duration", leg.path("minutes").asInt());
            segment.put("marketing_designation", Map.of("carrier_code", schedule.path("carrier").asText(),
                    "number", leg.path("number").asText(), "carrier_name", data.path("carriers").path(schedule.path("carrier").asText()).asText()));
            segment.put("class", Map.of("code", cabin));
            segments.add(segment);
            previousArrival = arrival;
        }
        OffsetDateTime first = OffsetDateTime.parse((String) segments.get(0).get("departure_datetime"));
        List<Map<String, Object>> violations = new ArrayList<>();
        JsonNode limit = data.path("policy").path("maxFare").path(cabin);
        if (!limit.isMissingNode() && fare.compareTo(limit.decimalValue()) > 0) {
            violations.add(Map.of("type", "PRICE", "message", "The fare is above the company's limit of " + limit.asText() + "."));
        }
        Map<String, Object> originDestination = new LinkedHashMap<>();
        originDestination.put("segments", segments);
        originDestination.put("duration", (int) java.time.Duration.between(first, previousArrival).toMinutes());
        originDestination.put("vendor_status", schedule.path("preferred").asBoolean() ? "PREFERRED" : "NON_PREFERRED");
        originDestination.put("policy_violations", violations);
        Map<String, Object> flight = new LinkedHashMap<>();
        flight.put("pricing", Map.of("amount", fare, "currency", schedule.path("currency").asText()));
        flight.put("origin_destination", originDestination);
        flight.put("selectable", schedule.path("bookable").asBoolean(true));
        return flight;
    }

    /**
     * The fares of the picked flights (a selection each): a product per fare of the search's
     * cabin, priced as the sum of the flights' fares; the first is selected.
     */
    Reply proposals(Call call) throws java.io.IOException {
        JsonNode search = searches.get(call.pathParams.get("searchId"));
        if (signIn.accountOf(call) == null) {
            return unauthorized();
        }
        if (search == null) {
            return notFound();
        }
        String cabin = search.path("cabin_class").asText("ECONOMY");
        JsonNode selection = BackendServer.JSON.readTree(call.body).path("selection");
        List<Map<String, Object>> legs = new ArrayList<>();
        BigDecimal fare = BigDecimal.ZERO;
        String currency = null;
        for (int i = 0; i < selection.size(); i++) {
            JsonNode first = selection.get(i).path("segments").path(0);
            JsonNode schedule = schedule(first.path("carrier_code").asText(), first.path("number").asText());
            JsonNode leg = search.path("origin_destination_requests").path(i);
            if (schedule == null || schedule.path("fares").path(cabin).isMissingNode() || leg.isMissingNode()) {
                return invalid("unknown_flight", "The picked flights can't be priced.");
            }
            BigDecimal legFare = schedule.path("fares").path(cabin).decimalValue();
            Map<String, Object> flight = flight(schedule, LocalDate.parse(leg.path("departure_date_time").path("date").asText()), cabin, legFare);
            legs.add((Map<String, Object>) flight.get("origin_destination"));
            fare = fare.add(legFare);
            currency = currency == null ? schedule.path("currency").asText() : currency;
        }
        List<Map<String, Object>> products = new ArrayList<>();
        for (Object[] kind : FARES) {
            BigDecimal base = fare.multiply(BigDecimal.valueOf((Double) kind[1])).setScale(2, java.math.RoundingMode.HALF_UP);
            List<Map<String, Object>> ods = new ArrayList<>();
            for (Map<String, Object> od : legs) {
                ods.add(withFare(od, (String) kind[0], (Boolean) kind[2]));
            }
            Map<String, Object> product = new LinkedHashMap<>();
            product.put("search_id", call.pathParams.get("searchId"));
            product.put("pricing", pricing(base, currency));
            product.put("origin_destinations", ods);
            product.put("policy_violations", legs.stream().flatMap(od -> ((List<?>) od.get("policy_violations")).stream()).collect(Collectors.toList()));
            products.add(product);
        }
        return Reply.ok(Map.of("status", Map.of("code", "COMPLETE"), "proposals_id", "PR-" + ids.incrementAndGet(),
                "products", products, "selected_fare_index", 0));
    }

    /** The flight's segments with the fare's name and rules (refund and exchange) for each traveller. */
    private static Map<String, Object> withFare(Map<String, Object> od, String name, boolean flexible) {
        List<Map<String, Object>> segments = new ArrayList<>();
        for (Object each : (List<?>) od.get("segments")) {
            Map<String, Object> segment = new LinkedHashMap<>((Map<String, Object>) each);
            List<Map<String, Object>> rules = List.of(Map.of("description", flexible ? "Refundable and changeable before departure." : "Not refundable; changes for a fee.",
                    "refund", Map.of("possible", flexible, "label", flexible ? "Refundable" : "Non-refundable"),
                    "exchange", Map.of("possible", true, "label", flexible ? "Free changes" : "Changes for a fee")));
            segment.put("traveler_info", List.of(Map.of("fare_basis", name.toUpperCase(), "fare_labels", List.of(Map.of("code", "NAME", "name", name)),
                    "rules_and_regulations", Map.of("rules", rules, "link", "legal/fare-rules/" + name.toLowerCase()))));
            segments.add(segment);
        }
        Map<String, Object> copy = new LinkedHashMap<>(od);
        copy.put("segments", segments);
        return copy;
    }

    /** A price with its lines: the base fare, taxes of 12 % and a booking fee of 9. */
    private static Map<String, Object> pricing(BigDecimal base, String currency) {
        BigDecimal taxes = base.multiply(new BigDecimal("0.12")).setScale(2, java.math.RoundingMode.HALF_UP);
        BigDecimal fee = new BigDecimal("9.00");
        return Map.of("amount", base.add(taxes).add(fee), "currency", currency, "breakdown", List.of(
                Map.of("type", "BASE", "title", "Fare", "amount", base),
                Map.of("type", "TAXES", "title", "Taxes", "amount", taxes),
                Map.of("type", "DRAVAVO_FEES", "title", "Booking fee", "amount", fee)));
    }

    /** Prices a proposed product: it is kept under an id for the check-out. */
    Reply price(Call call) throws java.io.IOException {
        if (signIn.accountOf(call) == null) {
            return unauthorized();
        }
        ObjectNode product = (ObjectNode) BackendServer.JSON.readTree(call.body);
        if (product.path("origin_destinations").size() == 0) {
            return invalid("no_flights", "The product has no flights.");
        }
        String id = "PP-" + ids.incrementAndGet();
        product.put("id", id);
        product.put("valid_pricing", true);
        JsonNode amount = product.path("pricing").path("amount");
        if (product.path("origin_destinations").size() > 1) {
            product.set("messages", BackendServer.JSON.valueToTree(List.of(Map.of("importance", "PRIMARY", "title", "Fare conditions",
                    "message", "Both flights are on one ticket.", "extended_message", "Changing one flight may change the price of the other."))));
        }
        if (amount.isMissingNode()) {
            return invalid("no_price", "The product has no price.");
        }
        priced.put(id, product);
        return Reply.ok(product);
    }

    /** The baggage fees of the segments' carriers and cabins: more in higher cabins, the first bag free above economy. */
    Reply baggageFees(Call call) throws java.io.IOException {
        if (signIn.accountOf(call) == null) {
            return unauthorized();
        }
        JsonNode request = BackendServer.JSON.readTree(call.body);
        String currency = request.path("currency_code").asText("USD");
        Map<String, Map<String, Object>> fees = new LinkedHashMap<>();
        for (JsonNode segment : request.path("baggage_fees_requests")) {
            String carrier = segment.path("marketing_carrier").asText();
            String cabin = segment.path("cabin_class").asText("ECONOMY");
            boolean economy = cabin.equals("ECONOMY");
            fees.putIfAbsent(carrier + cabin, new LinkedHashMap<>(Map.of("carrier_code", carrier,
                    "carrier_name", data.path("carriers").path(carrier).asText(carrier), "cabin_class", cabin,
                    "airline_url", "https://baggage.example/" + carrier.toLowerCase(),
                    "first_checked_bag_fee_fixed", money(economy ? 35 : 0, currency),
                    "second_checked_bag_fee_fixed", money(economy ? 50 : 35, currency),
                    "carry_on_checked_bag_fee_fixed", money(0, currency))));
        }
        return Reply.ok(Map.of("baggage_fees", new ArrayList<>(fees.values())));
    }

    /** An amount as the app reads Money: "GBP 35.00". */
    private static String money(int amount, String currency) {
        return currency + " " + amount + ".00";
    }

    private JsonNode schedule(String carrier, String number) {
        for (JsonNode schedule : data.path("schedules")) {
            if (schedule.path("carrier").asText().equals(carrier) && schedule.path("legs").path(0).path("number").asText().equals(number)) {
                return schedule;
            }
        }
        return null;
    }

    /** The check-out page of a priced product: its flights and price, and a form that books it. */
    Reply checkout(Call call, String productId) {
        if (signIn.accountOf(call) == null) {
            return expired();
        }
        return page(productId);
    }

    private Reply page(String productId) {
        JsonNode product = productId == null ? null : priced.get(productId);
        if (product == null) {
            return new Reply(404, new BackendServer.Html("<html><body>No such flight to book.</body></html>"));
        }
        StringBuilder page = new StringBuilder("<html><body><h1>Check out</h1><ul>");
        for (JsonNode od : product.path("origin_destinations")) {
            for (JsonNode segment : od.path("segments")) {
                page.append("<li>").append(segment.path("marketing_designation").path("carrier_code").asText()).append(' ')
                        .append(segment.path("marketing_designation").path("number").asText()).append(' ')
                        .append(segment.path("departure_location").path("code").asText()).append(" - ")
                        .append(segment.path("arrival_location").path("code").asText()).append(' ')
                        .append(localTime(segment.path("departure_datetime"), segment.path("departure_location").path("code").asText()))
                        .append("</li>");
            }
        }
        page.append("</ul><p>").append(product.path("pricing").path("amount").asText()).append(' ')
                .append(product.path("pricing").path("currency").asText()).append("</p><form method=\"post\" action=\"/checkout/flights/")
                .append(productId).append("/book\"><button type=\"submit\">Book</button></form></body></html>");
        return Reply.ok(new BackendServer.Html(page.toString()));
    }

    /** The booking hand-over: the cart's product (posted as json=...) with the user's token (atzt). */
    Reply cutover(Call call) throws java.io.IOException {
        String token = call.query.get("atzt");
        if (token == null || signIn.accountOf(token) == null) {
            return expired();
        }
        JsonNode cart = BackendServer.JSON.readTree(call.fields().getOrDefault("json", "{}"));
        return page(cart.path("cart_items").path(0).path("fss_ppid").asText(null));
    }

    /** Books the product: the page sends the app to the check-out's complete page with the booking reference. */
    Reply book(Call call) {
        String productId = call.pathParams.get("productId");
        JsonNode product = priced.get(productId);
        if (product == null) {
            return notFound();
        }
        String reference = booked.computeIfAbsent(productId, id -> "FL" + Integer.toString(Math.abs(id.hashCode()) % 1_000_000, 36).toUpperCase());
        return Reply.ok(BackendServer.messagePage("Booked: " + reference, "/checkout/complete?tripId=T-" + productId + "&bookingReference=" + reference));
    }

    /** Whether the flight departs and arrives within the query's times (local date-times). */
    private static boolean within(Call call, Map<String, Object> flight) {
        List<?> segments = (List<?>) ((Map<?, ?>) flight.get("origin_destination")).get("segments");
        LocalDateTime departure = OffsetDateTime.parse((String) ((Map<?, ?>) segments.get(0)).get("departure_datetime")).toLocalDateTime();
        LocalDateTime arrival = OffsetDateTime.parse((String) ((Map<?, ?>) segments.get(segments.size() - 1)).get("arrival_datetime")).toLocalDateTime();
        return !before(departure, call.query.get("departure-datetime-from")) && !after(departure, call.query.get("departure-datetime-until"))
                && !before(arrival, call.query.get("arrival-datetime-from")) && !after(arrival, call.query.get("arrival-datetime-until"));
    }

    private static boolean before(LocalDateTime time, String limit) {
        return limit != null && time.isBefore(LocalDateTime.parse(limit));
    }

    private static boolean after(LocalDateTime time, String limit) {
        return limit != null && time.isAfter(LocalDateTime.parse(limit));
    }

    /** The query's order; without one, preferred flights first, then the cheapest. */
    private static Comparator<Map<String, Object>> order(String sort) {
        Comparator<Map<String, Object>> price = Comparator.comparing(f -> (BigDecimal) ((Map<?, ?>) f.get("pricing")).get("amount"));
        Comparator<Map<String, Object>> duration = Comparator.comparing(f -> (Integer) ((Map<?, ?>) f.get("origin_destination")).get("duration"));
        Comparator<Map<String, Object>> departure = Comparator.comparing(f -> time(f, 0, "departure_datetime"));
        Comparator<Map<String, Object>> arrival = Comparator.comparing(f -> time(f, -1, "arrival_datetime"));
        switch (sort) {
            case "price-asc":
                return price;
            case "duration-asc":
                return duration;
            case "departure-date-asc":
                return departure;
            case "departure-date-desc":
                return departure.reversed();
            case "arrival-date-asc":
                return arrival;
            case "arrival-date-desc":
                return arrival.reversed();
            default:
                return Comparator.<Map<String, Object>, Boolean>comparing(
                        f -> !"PREFERRED".equals(((Map<?, ?>) f.get("origin_destination")).get("vendor_status"))).thenComparing(price);
        }
    }

    private static java.time.Instant time(Map<String, Object> flight, int index, String field) {
        List<?> segments = (List<?>) ((Map<?, ?>) flight.get("origin_destination")).get("segments");
        Map<?, ?> segment = (Map<?, ?>) segments.get(index < 0 ? segments.size() - 1 : index);
        return OffsetDateTime.parse((String) segment.get(field)).toInstant();
    }

    /** A departure in epoch milliseconds or as this server gave it (and the app sends it back), in the airport's time. */
    private String localTime(JsonNode time, String airport) {
        OffsetDateTime at = time.isNumber() ? java.time.Instant.ofEpochMilli(time.asLong()).atOffset(offset(airport))
                : OffsetDateTime.parse(time.asText());
        return at.toLocalDate() + " " + at.toLocalTime();
    }

    private ZoneOffset offset(String airport) {
        return ZoneOffset.ofTotalSeconds(data.path("airports").path(airport).path("utcOffsetMinutes").asInt() * 60);
    }

    private Map<String, Object> airport(String code) {
        JsonNode airport = data.path("airports").path(code);
        return Map.of("code", code, "name", airport.path("name").asText(), "city", airport.path("city").asText());
    }

    /** A page that sends the app to the check-out's expired page. */
    private static Reply expired() {
        return Reply.ok(BackendServer.messagePage("Your booking session has ended.", "/checkout/expired"));
    }

    private static Reply invalid(String error, String message) {
        return new Reply(400, Map.of("error", error, "localized_message", message));
    }

    private static Reply notFound() {
        return new Reply(404, Map.of("error", "not_found", "localized_message", "No such flight search."));
    }

    private static Reply unauthorized() {
        return new Reply(401, Map.of("error", "unauthorized", "localized_message", "Sign in first."));
    }
}

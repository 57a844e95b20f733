/*
 * Stand-in for the back end's car rental service, part of the back-end stand-in (see
 * BackendServer). Written from the app's callers (CarApi), not from the real service:
 * POST /car/search with a CarSearchRequest (searchLocations: pick-up first, drop-off second, each
 * with an iataCode or a latitude and longitude; pickUpDateTime and dropOffDateTime as ISO
 * date-times) answers the cars rented at the pick-up place, each priced at its daily rate for the
 * days of the rental (a started day counts whole), the cheapest first, with the filters that those
 * cars offer (type, vendor, transmission, mileage, green cars). A drop-off that is not after the
 * pick-up is refused (400, with a code and a message). The search's id names the place and the
 * times, so that the calls on its results find them again: POST /car/filter refines them (the
 * filters' codes as query parameters, the sort as `sort`), POST /car/details answers a car of them
 * with its extras, inclusions, price parts, policy check and links, POST /car/selection prices the
 * extras chosen, and POST /car/product books the car for the check-out page
 * (GET /checkout/cars/{searchId}/{resultId}, which confirms the booking when its form is sent, for
 * the signed-in traveller only). The places, cars, extras and sorts are read from
 * /backend/cars.json.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Reply;

public final class Cars {

    private final JsonNode data;
    private final SignIn signIn;

    Cars(JsonNode data, SignIn signIn) {
        this.data = data;
        this.signIn = signIn;
    }

    void register(BackendServer server) {
        server.route("POST", "/car/search", this::search);
        server.route("POST", "/car/filter", this::filter);
        server.route("POST", "/car/details", this::details);
        server.route("POST", "/car/selection", this::selection);
        server.route("POST", "/car/product", this::product);
        server.route("GET", "/checkout/cars/{searchId}/{resultId}", this::checkoutPage);
        server.route("POST", "/checkout/cars/{searchId}/{resultId}/book", this::book);
    }

    private Reply search(Call call) throws IOException {
        JsonNode request = BackendServer.JSON.readTree(call.body);
        JsonNode locations = request.path("searchLocations");
        if (locations.size() < 2) {
            return refused("CAR_LOCATION_MISSING", "Choose a pick-up and a drop-off place.");
        }
        LocalDateTime pickUp;
        LocalDateTime dropOff;
        try {
            pickUp = LocalDateTime.parse(request.path("pickUpDateTime").asText());
            dropOff = LocalDateTime.parse(request.path("dropOffDateTime").asText());
        } catch (DateTimeParseException e) {
            return refused("CAR_DATES_INVALID", "Choose the pick-up and drop-off times.");
        }
        if (!dropOff.isAfter(pickUp)) {
            return refused("CAR_DATES_ORDER", "The drop-off must be after the pick-up.");
        }
        String place = place(locations.get(0));
        String searchId = place + "|" + pickUp + "|" + dropOff;
        List<ObjectNode> results = results(place, days(pickUp, dropOff));

        ObjectNode answer = JsonNodeFactory.instance.objectNode();
        answer.put("searchId", searchId);
        answer.putArray("results").addAll(results);
        answer.set("filters", filters(results));
        answer.set("sortOptions", data.get("sortOptions"));
        return Reply.ok(answer);
    }

    /** The rental's days: a started day counts whole. */
    private static long days(LocalDateTime pickUp, LocalDateTime dropOff) {
        long minutes = Duration.between(pickUp, dropOff).toMinutes();
        return Math.max(1, (minutes + 24 * 60 - 1) / (24 * 60));
    }

    /** The cars of the place priced for the days, the cheapest first. */
    private List<ObjectNode> results(String place, long days) {
        List<ObjectNode> results = new ArrayList<>();
        int index = 0;
        for (JsonNode car : data.get("cars")) {
            index++;
            if (!car.get("place").asText().equals(place)) {
                continue;
            }
            ObjectNode result = JsonNodeFactory.instance.objectNode();
            result.put("id", place + "-" + index);
            for (String field : new String[] {"vendorCode", "vendorName", "carType", "carClass", "model", "transmission"}) {
                result.put(field, car.get(field).asText());
            }
            for (String field : new String[] {"unlimitedMileage", "greenCar", "airConditioning", "open24Hours", "preferred", "negotiated"}) {
                result.put(field, car.get(field).asBoolean());
            }
            for (String field : new String[] {"passengers", "doors", "luggage"}) {
                result.put(field, car.get(field).asInt());
            }
            result.put("vendorAddress", car.get("address").asText());
            result.put("openingTime", car.get("openingTime").asText());
            result.put("closingTime", car.get("closingTime").asText());
            result.set("price", price(car.get("dailyRate").asDouble() * days, car.get("currency").asText()));
            result.set("dailyPrice", price(car.get("dailyRate").asDouble(), car.get("currency").asText()));
            results.add(result);
        }
        results.sort(Comparator.comparingDouble(r -> r.get("price").get("total").asDouble()));
        return results;
    }

    private static ObjectNode price(double total, String currency) {
        ObjectNode price = JsonNodeFactory.instance.objectNode();
        price.put("total", Math.round(total * 100) / 100.0);
        price.put("currency", currency);
        return price;
    }

    /** The results of the search that the id names, or null when it names none. */
    private List<ObjectNode> resultsOf(String searchId) {
        String[] parts = String.valueOf(searchId).split("\\|");
        try {
            return parts.length != 3 ? null : results(parts[0], days(LocalDateTime.parse(parts[1]), LocalDateTime.parse(parts[2])));
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private ObjectNode resultOf(String searchId, String resultId) {
        List<ObjectNode> results = resultsOf(searchId);
        for (ObjectNode result : results == null ? List.<ObjectNode>of() : results) {
            if (result.get("id").asText().equals(resultId)) {
                return result;
            }
        }
        return null;
    }

    /** POST /car/filter: the search's cars that have one of the chosen values of each kind of filter, in the chosen order. */
    private Reply filter(Call call) throws IOException {
        String searchId = BackendServer.JSON.readTree(call.body).path("searchId").asText();
        List<ObjectNode> results = resultsOf(searchId);
        if (results == null) {
            return refused("CAR_SEARCH_EXPIRED", "This search has expired. Search again.");
        }
        List<ObjectNode> kept = new ArrayList<>();
        for (ObjectNode result : results) {
            if (matches(call, "type", result.get("carType").asText())
                    && matches(call, "vendor", result.get("vendorCode").asText())
                    && matches(call, "transmission", result.get("transmission").asText())
                    && (call.queryValues("mileage").isEmpty() || result.get("unlimitedMileage").asBoolean())
                    && (call.queryValues("greenCar").isEmpty() || result.get("greenCar").asBoolean())) {
                kept.add(result);
            }
        }
        String sort = String.valueOf(call.query.get("sort"));
        if (sort.equals("PRICE_DESC")) {
            kept.sort(Comparator.comparingDouble((ObjectNode r) -> r.get("price").get("total").asDouble()).reversed());
        } else if (sort.equals("VENDOR")) {
            kept.sort(Comparator.comparing((ObjectNode r) -> r.get("vendorName").asText()));
        }
        ObjectNode answer = JsonNodeFactory.instance.objectNode();
        answer.put("searchId", searchId);
        answer.putArray("results").addAll(kept);
        answer.set("filters", filters(results));
        return Reply.ok(answer);
    }

    private static boolean matches(Call call, String name, String value) {
        List<String> chosen = call.queryValues(name);
        return chosen.isEmpty() || chosen.contains(value);
    }

    /** POST /car/details: the chosen car with its extras (none chosen), inclusions, price parts, policy check and links. */
    private Reply details(Call call) throws IOException {
        JsonNode request = BackendServer.JSON.readTree(call.body);
        return detailsOf(call, request.path("searchId").asText(), request.path("resultId").asText(), List.of());
    }

    private Reply detailsOf(Call call, String searchId, String resultId, List<String> chosenExtras) {
        ObjectNode result = resultOf(searchId, resultId);
        if (result == null) {
            return refused("CAR_NOT_AVAILABLE", "This car is no longer available. Search again.");
        }
        String[] parts = searchId.split("\\|");
        long days = days(LocalDateTime.parse(parts[1]), LocalDateTime.parse(parts[2]));
        String currency = result.get("price").get("currency").asText();
        double total = result.get("price").get("total").asDouble();
        ObjectNode answer = JsonNodeFactory.instance.objectNode();
        answer.put("searchId", searchId);
        ArrayNode extras = answer.putArray("specialEquipments");
        for (JsonNode extra : data.get("specialEquipment")) {
            boolean chosen = chosenExtras.contains(extra.get("id").asText());
            double price = extra.get("dailyRate").asDouble() * days;
            total += chosen ? price : 0;
            extras.addObject().put("id", extra.get("id").asText()).put("description", extra.get("description").asText())
                    .put("selected", chosen).set("price", price(price, currency));
        }
        result.set("price", price(total, currency));
        answer.set("result", result);
        answer.set("inclusions", data.get("inclusions"));
        answer.put("days", days);
        answer.set("basePrice", price(total / 1.2, currency));
        answer.set("taxesAndFees", price(total - total / 1.2, currency));
        String reason = null;
        int index = Integer.parseInt(resultId.substring(resultId.lastIndexOf('-') + 1));
        JsonNode car = data.get("cars").get(index - 1);
        if (car.has("outOfPolicy")) {
            reason = car.get("outOfPolicy").asText();
        }
        answer.put("compliant", reason == null);
        answer.putArray("complianceReasons").addAll(reason == null ? List.of() : List.of(JsonNodeFactory.instance.textNode(reason)));
        answer.put("termsAndConditionsLink", data.get("terms").asText());
        String key = searchId + "/" + resultId;
        ObjectNode links = answer.putObject("links");
        links.putObject("selectionLink").put("href", key);
        links.putObject("productLink").put("href", key);
        links.putObject("checkoutLink").put("href", checkoutUrl(call, searchId, resultId));
        return Reply.ok(answer);
    }

    private static String checkoutUrl(Call call, String searchId, String resultId) {
        return "http://" + call.header("Host") + "/checkout/cars/" + java.net.URLEncoder.encode(searchId, java.nio.charset.StandardCharsets.UTF_8)
                + "/" + resultId;
    }

    /** POST /car/selection: the car's details with the extras of the changes chosen. */
    private Reply selection(Call call) throws IOException {
        JsonNode request = BackendServer.JSON.readTree(call.body);
        String[] key = request.path("selectionLink").asText().split("/");
        List<String> chosen = new ArrayList<>();
        for (JsonNode extra : request.path("changes").path("specialEquipments")) {
            if (extra.path("selected").asBoolean()) {
                chosen.add(extra.path("id").asText());
            }
        }
        return key.length != 2 ? refused("CAR_NOT_AVAILABLE", "This car is no longer available. Search again.")
                : detailsOf(call, key[0], key[1], chosen);
    }

    /** POST /car/product: the car booked for the check-out, and where its check-out page is. */
    private Reply product(Call call) throws IOException {
        String[] key = BackendServer.JSON.readTree(call.body).path("productLink").asText().split("/");
        if (key.length != 2 || resultOf(key[0], key[1]) == null) {
            return refused("CAR_NOT_AVAILABLE", "This car is no longer available. Search again.");
        }
        ObjectNode answer = JsonNodeFactory.instance.objectNode();
        answer.putObject("links").putObject("checkoutLink").put("href", checkoutUrl(call, key[0], key[1]));
        return Reply.ok(answer);
    }

    /** GET /checkout/cars/{searchId}/{resultId}: the car, its total and the form that books it. */
    private Reply checkoutPage(Call call) {
        return checkout(call, call.token(), null);
    }

    /** POST .../book, form field token: books the car under a booking reference. */
    private Reply book(Call call) throws IOException {
        String token = call.fields().get("token");
        return checkout(call, token, "Booked, booking reference "
                + Checkout.reference(call.pathParams.get("searchId"), call.pathParams.get("resultId")) + ".");
    }

    private Reply checkout(Call call, String token, String done) {
        if (token == null || signIn.accountOf(token) == null) {
            return new Reply(401, new BackendServer.Html("<html><body><p>Please sign in again.</p></body></html>"));
        }
        ObjectNode car = resultOf(call.pathParams.get("searchId"), call.pathParams.get("resultId"));
        if (car == null) {
            return new Reply(404, new BackendServer.Html("<html><body><p>This car is no longer available.</p></body></html>"));
        }
        String form = done != null ? "<p>" + done + "</p>" : "<form method=\"post\" action=\"" + call.pathParams.get("resultId") + "/book\">"
                + "<input type=\"hidden\" name=\"token\" value=\"" + token + "\"><button>Confirm booking</button></form>";
        return Reply.ok(new BackendServer.Html("<html><body><h1>Check-out</h1><p>" + car.get("vendorName").asText() + ": "
                + car.get("model").asText() + ", " + car.get("price").get("total").asText() + " "
                + car.get("price").get("currency").asText() + "</p>" + form + "</body></html>"));
    }

    /** The place's code: the one sent, else the place of the data file nearest the coordinates. */
    private String place(JsonNode location) {
        String code = location.path("iataCode").asText("");
        if (!code.isEmpty() && !code.equals("null")) {
            return code;
        }
        double lat = location.path("latitude").asDouble();
        double lon = location.path("longitude").asDouble();
        String nearest = "";
        double best = Double.MAX_VALUE;
        for (Iterator<Map.Entry<String, JsonNode>> it = data.get("places").fields(); it.hasNext(); ) {
            Map.Entry<String, JsonNode> entry = it.next();
            double d = Math.hypot(entry.getValue().get("latitude").asDouble() - lat, entry.getValue().get("longitude").asDouble() - lon);
            if (d < best && d < 1.0) {
                best = d;
                nearest = entry.getKey();
            }
        }
        return nearest;
    }

    /** One filter for each type, vendor and transmission of the results, and mileage and green cars where some have them. */
    private static ArrayNode filters(List<ObjectNode> results) {
        Map<String, String> filters = new LinkedHashMap<>();
        for (ObjectNode result : results) {
            filters.put("TYPE:" + result.get("carType").asText(), result.get("carType").asText());
            filters.put("VENDOR:" + result.get("vendorCode").asText(), result.get("vendorName").asText());
            filters.put("TRANSMISSION:" + result.get("transmission").asText(), result.get("transmission").asText());
            if (result.get("unlimitedMileage").asBoolean()) {
                filters.put("MILEAGE:UNLIMITED", "Unlimited mileage");
            }
            if (result.get("greenCar").asBoolean()) {
                filters.put("GREEN:GREEN", "Green cars");
            }
        }
        ArrayNode labels = JsonNodeFactory.instance.arrayNode();
        filters.forEach((code, label) -> labels.addObject().put("code", code).put("label", label)
                .put("selected", false).put("editable", true));
        return labels;
    }

    private static Reply refused(String code, String message) {
        ObjectNode error = JsonNodeFactory.instance.objectNode();
        error.put("code", code);
        error.put("localizedMessage", message);
        return new Reply(400, error);
    }
}

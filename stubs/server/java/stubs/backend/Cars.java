/*
 * Stand-in for the back end's car rental service, part of the back-end stand-in (see
 * BackendServer). Written from the app's callers (CarApi), not from the real service:
 * POST /car/search with a CarSearchRequest (searchLocations: pick-up first, drop-off second, each
 * with an iataCode or a latitude and longitude; pickUpDateTime and dropOffDateTime as ISO
 * date-times) answers the cars rented at the pick-up place, each priced at its daily rate for the
 * days of the rental (a started day counts whole), the cheapest first, with the filters that those
 * cars offer (type, vendor, transmission, mileage, green cars). A drop-off that is not after the
 * pick-up is refused (400, with a code and a message). The places and cars are read from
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

    Cars(JsonNode data) {
        this.data = data;
    }

    void register(BackendServer server) {
        server.route("POST", "/car/search", this::search);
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
        long minutes = Duration.between(pickUp, dropOff).toMinutes();
        long days = Math.max(1, (minutes + 24 * 60 - 1) / (24 * 60));
        String place = place(locations.get(0));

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
            result.put("unlimitedMileage", car.get("unlimitedMileage").asBoolean());
            result.put("greenCar", car.get("greenCar").asBoolean());
            ObjectNode price = result.putObject("price");
            price.put("total", Math.round(car.get("dailyRate").asDouble() * days * 100) / 100.0);
            price.put("currency", car.get("currency").asText());
            results.add(result);
        }
        results.sort(Comparator.comparingDouble(r -> r.get("price").get("total").asDouble()));

        ObjectNode answer = JsonNodeFactory.instance.objectNode();
        answer.put("searchId", place + "-" + pickUp.toLocalDate() + "-" + dropOff.toLocalDate());
        answer.putArray("results").addAll(results);
        answer.set("filters", filters(results));
        return Reply.ok(answer);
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

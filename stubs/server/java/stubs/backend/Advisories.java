/*
 * Stand-in for the back end's traveller message service, part of the back-end stand-in (see
 * BackendServer). Written from the app's caller (TravelerMessageService, which AdvisoryProvider
 * calls for every advisory), not from the real service: GET
 * /traveler-messages/{servicePath}/v1/messages?company_id=&query=... answers the messages of
 * /backend/advisories.json that belong to the company and to a place that one of the advisory
 * keys names. POST /travel-advisory/v1/destination-advisories (TravelAdvisoryService, for a
 * search's places) answers the travel advisories of advisories.json whose place is one of the
 * request's destinations or origins and whose days (from, until) meet the request's days.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Reply;

public final class Advisories {

    private final JsonNode data;

    Advisories(JsonNode data) {
        this.data = data;
    }

    void register(BackendServer server) {
        server.route("GET", "/traveler-messages/{servicePath}/v1/messages", this::travelerMessages);
        server.route("POST", "/travel-advisory/v1/destination-advisories", this::destinationAdvisories);
    }

    Reply destinationAdvisories(Call call) throws IOException {
        JsonNode places = BackendServer.JSON.readTree(call.body).path("geoIdentifers");
        ArrayNode advisories = JsonNodeFactory.instance.arrayNode();
        for (JsonNode advisory : data.get("travelAdvisories")) {
            for (JsonNode place : places) {
                String start = place.path("filter").path("startDate").asText("");
                String end = place.path("filter").path("endDate").asText("");
                boolean atPlace = names(place.path("destination"), advisory) || names(place.path("origin"), advisory);
                if (atPlace && advisory.path("until").asText("9999").compareTo(start) >= 0
                        && advisory.path("from").asText("").compareTo(end) <= 0) {
                    ObjectNode shown = advisory.deepCopy();
                    shown.remove(List.of("location", "from", "until"));
                    advisories.add(shown);
                    break;
                }
            }
        }
        ObjectNode answer = JsonNodeFactory.instance.objectNode();
        answer.set("advisories", advisories);
        return Reply.ok(answer);
    }

    /** Whether a place of the request ({type, code}) is the advisory's location (type:code). */
    private static boolean names(JsonNode place, JsonNode advisory) {
        return advisory.get("location").asText().equals(place.path("type").asText() + ":" + place.path("code").asText());
    }

    Reply travelerMessages(Call call) {
        String company = call.query.get("company_id");
        if (company == null || !company.matches("\\d+")) {
            return new Reply(400, Map.of("error", "invalid_request", "localized_message", "company_id is required."));
        }
        List<String> keys = call.queryValues("query");
        ArrayNode messages = JsonNodeFactory.instance.arrayNode();
        for (JsonNode message : data.get("travelerMessages")) {
            String location = message.get("location").asText();
            if (message.get("company_id").asText().equals(company) && keys.stream().anyMatch(key -> key.contains(location))) {
                ObjectNode shown = message.deepCopy();
                shown.remove("location");
                shown.put("status", "ACTIVE");
                messages.add(shown);
            }
        }
        ObjectNode answer = JsonNodeFactory.instance.objectNode();
        answer.set("traveler_messages", messages);
        return Reply.ok(answer);
    }
}

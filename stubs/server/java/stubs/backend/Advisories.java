/*
 * Stand-in for the back end's traveller message service, part of the back-end stand-in (see
 * BackendServer). Written from the app's caller (TravelerMessageService, which AdvisoryProvider
 * calls for every advisory), not from the real service: GET
 * /traveler-messages/{servicePath}/v1/messages?company_id=&query=... answers the messages of
 * /backend/advisories.json that belong to the company and to a place that one of the advisory
 * keys names. (The destination advisory call of TravelAdvisoryService is not made: AdvisoryProvider
 * asks for it only for the types that the service refuses.)
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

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

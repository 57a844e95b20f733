/*
 * Stand-in for the back end's remote configuration, part of the back-end stand-in (see
 * BackendServer). Written from the app's caller (unnamed.ConfigService, read by
 * unnamed.ConfigManager): GET /config/v1/values?productId=&companyId=&userId= answers
 * {"values": {KEY: {"value": V}}} from /backend/config.json: the service URLs (paths on this
 * server, answered as absolute URLs on the address the call came to), the values of every
 * company, then those of the caller's company over them.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Reply;

public final class Config {

    public static final String PATH = "/config/v1/values";

    private final JsonNode data;

    Config(JsonNode data) {
        this.data = data;
    }

    void register(BackendServer server) {
        server.route("GET", PATH, this::values);
    }

    Reply values(Call call) {
        for (String name : new String[] {"productId", "companyId", "userId"}) {
            String value = call.query.get(name);
            if (value == null || !value.matches("\\d+")) {
                return new Reply(400, Map.of("error", "invalid_request", "localized_message", name + " is required."));
            }
        }
        String root = "http://" + call.header("Host") + "/";
        ObjectNode values = JsonNodeFactory.instance.objectNode();
        data.get("serviceUrls").fields().forEachRemaining(entry ->
                values.putObject(entry.getKey()).put("value", root + entry.getValue().asText()));
        data.get("values").fields().forEachRemaining(entry -> values.putObject(entry.getKey()).set("value", entry.getValue()));
        JsonNode company = data.get("companyValues").get(call.query.get("companyId"));
        if (company != null) {
            company.fields().forEachRemaining(entry -> values.putObject(entry.getKey()).set("value", entry.getValue()));
        }
        ObjectNode answer = JsonNodeFactory.instance.objectNode();
        answer.set("values", values);
        return Reply.ok(answer);
    }
}

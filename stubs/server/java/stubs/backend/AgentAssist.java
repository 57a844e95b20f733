/*
 * Stand-in for the agent assist service's contact information, part of the back-end stand-in (see
 * BackendServer). Written from the app's caller (AgentAssistManager.fetchContactInfo): the
 * signed-in account gets the customer care contact of its product (point of sale) in
 * /backend/agentassist.json, its values named AGENTASSIST::name under "configuration", and the
 * call back settings; a product without one gets an empty configuration. A call without a
 * signed-in bearer token gets 401.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Reply;

public final class AgentAssist {

    public static final String CONTACT_INFO = "/agentassist/v1/contact-info";

    private final SignIn signIn;
    private final JsonNode products;

    AgentAssist(SignIn signIn, JsonNode data) {
        this.signIn = signIn;
        this.products = data.get("products");
    }

    void register(BackendServer server) {
        server.route("GET", CONTACT_INFO, this::contactInfo);
    }

    Reply contactInfo(Call call) {
        JsonNode account = signIn.accountOf(call);
        if (account == null) {
            return new Reply(401, Map.of("error", "unauthorized", "localized_message", "Not signed in."));
        }
        JsonNode contact = products.path(account.get("productId").asText());
        Map<String, Object> configuration = new LinkedHashMap<>();
        boolean callbackEnabled = false;
        int waitTime = -1;
        for (Iterator<Map.Entry<String, JsonNode>> fields = contact.fields(); fields.hasNext(); ) {
            Map.Entry<String, JsonNode> field = fields.next();
            switch (field.getKey()) {
                case "callbackEnabled" -> callbackEnabled = field.getValue().asBoolean();
                case "callbackEstimatedWaitTime" -> waitTime = field.getValue().asInt();
                default -> configuration.put("AGENTASSIST::" + field.getKey(), field.getValue().asText());
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("configuration", configuration);
        reply.put("callbackEnabled", callbackEnabled);
        reply.put("callbackEstimatedWaitTime", callbackEnabled ? waitTime : -1);
        return Reply.ok(reply);
    }
}

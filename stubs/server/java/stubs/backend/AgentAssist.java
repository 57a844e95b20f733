/*
 * Stand-in for the agent assist service's contact information, part of the back-end stand-in (see
 * BackendServer). Written from the app's caller (AgentAssistManager.fetchContactInfo): the
 * signed-in account gets the customer care contact of its product (point of sale) in
 * /backend/agentassist.json, its values named AGENTASSIST::name under "configuration", and the
 * call back settings; a product without one gets an empty configuration. A call without a
 * signed-in bearer token gets 401. A product with a chat has chat settings: the messaging client
 * where it names a messaging deployment (chatOrganizationId), else the help centre's chat
 * (helpCenterChat). The help centre's chat (the app's ConversationApi) opens a
 * conversation of the signed-in account, whose page greets the user by name with the product's
 * customer care contact: the answer holds the page and its address (the base of its links).
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Reply;

public final class AgentAssist {

    public static final String CONTACT_INFO = "/agentassist/v1/contact-info";
    public static final String CONVERSATIONS = "/helpcenter/v1/conversations";

    private final SignIn signIn;
    private final JsonNode products;
    private final AtomicInteger conversations = new AtomicInteger();

    AgentAssist(SignIn signIn, JsonNode data) {
        this.signIn = signIn;
        this.products = data.get("products");
    }

    void register(BackendServer server) {
        server.route("GET", CONTACT_INFO, this::contactInfo);
        server.route("POST", CONVERSATIONS, this::openConversation);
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
                case "helpCenterChat" -> { }
                default -> configuration.put("AGENTASSIST::" + field.getKey(), field.getValue().asText());
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("configuration", configuration);
        reply.put("callbackEnabled", callbackEnabled);
        reply.put("callbackEstimatedWaitTime", callbackEnabled ? waitTime : -1);
        if (contact.has("chatOrganizationId") || contact.path("helpCenterChat").asBoolean()) {
            reply.put("chatSettings", Map.of("isSalesforce", contact.has("chatOrganizationId")));
        }
        return Reply.ok(reply);
    }

    Reply openConversation(Call call) {
        JsonNode account = signIn.accountOf(call);
        if (account == null) {
            return new Reply(401, Map.of("error", "unauthorized", "localized_message", "Not signed in."));
        }
        String id = "HC-" + conversations.incrementAndGet();
        JsonNode contact = products.path(account.get("productId").asText());
        String page = "<html><head><title>Help centre</title></head><body><h1>Help centre</h1><p>Hello "
                + account.path("firstName").asText() + ", this is conversation " + id + ". An agent will answer you here.</p><p>"
                + contact.path("customerCarePhoneNumber").asText() + " " + contact.path("customerCareEmail").asText() + "</p></body></html>";
        return Reply.ok(Map.of("conversationId", id, "pageUrl", "http://" + call.header("Host") + "/helpcenter/v1/conversations/" + id,
                "content", page));
    }
}

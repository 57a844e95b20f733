/*
 * Stand-in for the messaging service of the in-app chat with a travel agent, part of the back-end
 * stand-in (see BackendServer). Written from the app's conversation client (stubs/java
 * unnamed/MessagingServiceClient): a deployment (organization id and developer name) has its
 * pre-chat form in /backend/messaging.json; a conversation starts with the pre-chat values, and
 * each message the traveller sends gets an answer of the deployment's agent, composed from the
 * message and the pre-chat values (in Markdown, as the chat renders it).
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Reply;

public final class Messaging {

    public static final String CONFIG = "/iamessage/v1/embedded-service-config";
    public static final String CONVERSATION = "/iamessage/v1/conversation";
    public static final String MESSAGE = "/iamessage/v1/conversation/{id}/message";
    public static final String ENTRIES = "/iamessage/v1/conversation/{id}/entries";

    private static final Pattern TRIP_NUMBER = Pattern.compile("\\b(\\d{6,12})\\b");

    private final JsonNode deployments;
    private final Map<String, Conversation> conversations = new ConcurrentHashMap<>();

    Messaging(JsonNode data) {
        this.deployments = data.get("deployments");
    }

    void register(BackendServer server) {
        server.route("GET", CONFIG, this::config);
        server.route("POST", CONVERSATION, this::start);
        server.route("POST", MESSAGE, this::message);
        server.route("GET", ENTRIES, this::entries);
    }

    private JsonNode deployment(String orgId, String developerName) {
        return deployments.get(orgId + "/" + developerName);
    }

    Reply config(Call call) {
        JsonNode deployment = deployment(call.query.get("orgId"), call.query.get("esConfigName"));
        if (deployment == null) {
            return new Reply(404, Map.of("message", "No such deployment."));
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("name", deployment.get("name").asText());
        reply.put("formFields", deployment.get("formFields"));
        return Reply.ok(reply);
    }

    Reply start(Call call) throws IOException {
        JsonNode request = BackendServer.JSON.readTree(call.body);
        JsonNode deployment = deployment(request.path("orgId").asText(), request.path("esDeveloperName").asText());
        if (deployment == null) {
            return new Reply(404, Map.of("message", "No such deployment."));
        }
        String id = request.path("conversationId").asText();
        Map<String, String> values = new LinkedHashMap<>();
        request.path("routingAttributes").fields().forEachRemaining(f -> values.put(f.getKey(), f.getValue().asText()));
        for (JsonNode field : deployment.get("formFields")) {
            if (field.get("required").asBoolean() && values.getOrDefault(field.get("name").asText(), "").isBlank()) {
                return new Reply(400, Map.of("message", field.get("label").asText() + " is required."));
            }
        }
        Conversation conversation = new Conversation(deployment.get("agent").asText(), values);
        conversations.put(id, conversation);
        String name = values.getOrDefault("FirstName", "");
        conversation.add("Agent", conversation.agent, "Hello" + (name.isBlank() ? "" : " " + name) + ", I am **"
                + conversation.agent + "**, your travel agent. How can I help you?");
        return Reply.ok(Map.of("conversationId", id));
    }

    Reply message(Call call) throws IOException {
        Conversation conversation = conversations.get(call.pathParams.get("id"));
        if (conversation == null) {
            return new Reply(404, Map.of("message", "No such conversation."));
        }
        String text = BackendServer.JSON.readTree(call.body).path("text").asText().trim();
        if (text.isEmpty()) {
            return new Reply(400, Map.of("message", "The message is empty."));
        }
        conversation.add("EndUser", conversation.values.getOrDefault("FirstName", ""), text);
        conversation.add("Agent", conversation.agent, answer(conversation, text));
        return Reply.ok(Map.of("entries", conversation.entries.size()));
    }

    /** The agent's answer: the message quoted back, the trip it names, where the agent will write. */
    static String answer(Conversation conversation, String text) {
        StringBuilder answer = new StringBuilder("Thank you. You wrote:\n\n");
        for (String line : text.split("\n")) {
            answer.append("> ").append(line).append('\n');
        }
        Matcher trip = TRIP_NUMBER.matcher(text);
        String tripNumber = trip.find() ? trip.group(1) : conversation.values.get("TripNumber");
        if (tripNumber != null && !tripNumber.isBlank()) {
            answer.append("\nI am opening trip **").append(tripNumber).append("**.");
        }
        String email = conversation.values.get("Email");
        if (email != null && !email.isBlank()) {
            answer.append("\nIf we are cut off, I will write to *").append(email).append("*.");
        }
        return answer.toString();
    }

    Reply entries(Call call) {
        Conversation conversation = conversations.get(call.pathParams.get("id"));
        if (conversation == null) {
            return new Reply(404, Map.of("message", "No such conversation."));
        }
        synchronized (conversation) {
            return Reply.ok(Map.of("entries", new ArrayList<>(conversation.entries)));
        }
    }

    static final class Conversation {
        final String agent;
        final Map<String, String> values;
        final List<Map<String, Object>> entries = new ArrayList<>();

        Conversation(String agent, Map<String, String> values) {
            this.agent = agent;
            this.values = values;
        }

        synchronized void add(String role, String sender, String text) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("id", "E-" + (entries.size() + 1));
            entry.put("role", role);
            entry.put("sender", sender);
            entry.put("text", text);
            entry.put("timestamp", System.currentTimeMillis());
            entries.add(entry);
        }
    }
}

/*
 * Stand-in for the back end's hotel conversation service, part of the back-end stand-in (see
 * BackendServer). Written from the app's callers (HotelConversationApi, HotelConversationRequest):
 * POST v1/hotel-conversation/get-conversations opens the conversation with the hotel about one
 * booking (the itinerary and booking item of the request) for the signed-in traveller whose e-mail
 * the request names, and answers {"url": the conversation's page}. The page shows the booking and
 * the messages sent; a message posted to it (form field "message") is added. Without a signed-in
 * token the call gets 401; for another traveller's e-mail, 403; without a booking, 400.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Html;
import stubs.backend.BackendServer.Reply;

import static stubs.backend.BackendServer.escape;

public final class HotelConversations {

    public static final String OPEN = "/v1/hotel-conversation/get-conversations";
    public static final String PAGE = "/hotel-conversation/{itineraryId}/{bookingItemId}";

    private record Conversation(Map<String, String> booking, List<String> messages) {}

    private final SignIn signIn;
    private final Map<String, Conversation> conversations = new ConcurrentHashMap<>();

    HotelConversations(SignIn signIn) {
        this.signIn = signIn;
    }

    void register(BackendServer server) {
        server.route("POST", OPEN, this::open);
        server.route("GET", PAGE, this::page);
        server.route("POST", PAGE, this::send);
    }

    private Reply open(Call call) throws IOException {
        JsonNode account = signIn.accountOf(call);
        if (account == null) {
            return new Reply(401, Map.of("error", "unauthorized", "localized_message", "Please sign in again."));
        }
        Map<String, String> request = call.fields();
        if (!account.get("email").asText().equalsIgnoreCase(request.getOrDefault("travelerEmail", ""))) {
            return new Reply(403, Map.of("error", "forbidden", "localized_message", "This booking is another traveller's."));
        }
        String itinerary = request.getOrDefault("itineraryId", "");
        String item = request.getOrDefault("bookingItemId", "");
        if (itinerary.isBlank() || item.isBlank()) {
            return new Reply(400, Map.of("error", "no_booking", "localized_message", "No booking to talk about."));
        }
        conversations.computeIfAbsent(itinerary + "/" + item, key -> new Conversation(request, new ArrayList<>()));
        return Reply.ok(Map.of("url", "http://" + call.header("Host") + "/hotel-conversation/" + itinerary + "/" + item));
    }

    private Reply page(Call call) {
        Conversation conversation = conversations.get(call.pathParams.get("itineraryId") + "/" + call.pathParams.get("bookingItemId"));
        if (conversation == null) {
            return new Reply(404, new Html("<html><body><p>No such conversation.</p></body></html>"));
        }
        Map<String, String> booking = conversation.booking();
        StringBuilder html = new StringBuilder("<html><head><title>Hotel ").append(escape(booking.get("hotelId")))
                .append("</title></head><body><h1>Booking ").append(escape(booking.get("bookingItemId")))
                .append("</h1><p>").append(escape(booking.get("travelerName"))).append(", ")
                .append(escape(booking.get("checkinDate"))).append(" to ").append(escape(booking.get("checkoutDate"))).append("</p>");
        if (conversation.messages().isEmpty()) {
            html.append("<p>No messages yet.</p>");
        }
        for (String message : conversation.messages()) {
            html.append("<p>").append(escape(booking.get("travelerName"))).append(": ").append(escape(message)).append("</p>");
        }
        return Reply.ok(new Html(html.append("<form method=\"post\"><input name=\"message\"><button>Send</button></form></body></html>").toString()));
    }

    private Reply send(Call call) throws IOException {
        Conversation conversation = conversations.get(call.pathParams.get("itineraryId") + "/" + call.pathParams.get("bookingItemId"));
        String message = call.fields().getOrDefault("message", "").trim();
        if (conversation != null && !message.isEmpty()) {
            conversation.messages().add(message);
        }
        return page(call);
    }
}

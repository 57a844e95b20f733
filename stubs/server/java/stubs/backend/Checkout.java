/*
 * Stand-in for the back end's web check-out, part of the back-end stand-in (see BackendServer).
 * Written from the app's callers, not from the real service: the trip's check-out page that the
 * trip cutover screen opens with the user's token in its request headers. It lists the trip's
 * items of /backend/trips.json; an item that is only reserved has a book form, and booking it
 * confirms it under a booking reference made from the trip and the item. Only a traveler of the
 * item sees or books it; without a signed-in token the page asks to sign in again.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Html;
import stubs.backend.BackendServer.Reply;

import static stubs.backend.BackendServer.escape;

public final class Checkout {

    /** The trip's check-out page; {tripId} is the trip of trips.json. */
    public static final String PAGE = "/checkout/trips/{tripId}";

    private final SignIn signIn;
    private final JsonNode trips;
    /** The booking references of the items booked here, by item id. */
    private final Map<String, String> booked = new ConcurrentHashMap<>();

    Checkout(SignIn signIn, JsonNode trips) {
        this.signIn = signIn;
        this.trips = trips.get("trips");
    }

    void register(BackendServer server) {
        server.route("GET", PAGE, this::page);
        server.route("POST", PAGE + "/items/{itemId}/book", this::book);
    }

    Reply page(Call call) {
        JsonNode account = signIn.accountOf(call);
        if (account == null) {
            return new Reply(401, new Html("<html><body><p>Please sign in again.</p></body></html>"));
        }
        JsonNode trip = tripOf(call.pathParams.get("tripId"), account);
        return trip == null ? notFound() : new Reply(200, page(trip, account, call.token(), null));
    }

    /** POST PAGE/items/{itemId}/book, form field token. */
    Reply book(Call call) throws IOException {
        String token = call.fields().get("token");
        JsonNode account = token == null ? null : signIn.accountOf(token);
        if (account == null) {
            return new Reply(401, new Html("<html><body><p>Please sign in again.</p></body></html>"));
        }
        JsonNode trip = tripOf(call.pathParams.get("tripId"), account);
        if (trip == null) {
            return notFound();
        }
        String itemId = call.pathParams.get("itemId");
        JsonNode item = null;
        for (JsonNode candidate : trip.get("timelines")) {
            if (candidate.get("item_id").asText().equals(itemId) && Trips.travels(candidate, account)) {
                item = candidate;
            }
        }
        if (item == null) {
            return new Reply(404, page(trip, account, token, "No such item on this trip."));
        }
        if (status(item).equals("CONFIRMED")) {
            return new Reply(409, page(trip, account, token, item.get("name").asText() + " is already booked."));
        }
        String reference = reference(trip.get("trip_id").asText(), itemId);
        booked.put(itemId, reference);
        return new Reply(200, page(trip, account, token, "Booked " + item.get("name").asText() + ", booking reference " + reference + "."));
    }

    /** A booking reference of six letters and digits, the same for the same trip and item. */
    static String reference(String tripId, String itemId) {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        long hash = Integer.toUnsignedLong((tripId + "/" + itemId).hashCode());
        StringBuilder reference = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            reference.append(alphabet.charAt((int) (hash % alphabet.length())));
            hash /= alphabet.length();
        }
        return reference.toString();
    }

    private String status(JsonNode item) {
        return booked.containsKey(item.get("item_id").asText()) ? "CONFIRMED" : item.get("status").get("code").asText();
    }

    private JsonNode tripOf(String tripId, JsonNode account) {
        for (JsonNode trip : trips) {
            if (trip.get("trip_id").asText().equals(tripId)) {
                for (JsonNode item : trip.get("timelines")) {
                    if (Trips.travels(item, account)) {
                        return trip;
                    }
                }
            }
        }
        return null;
    }

    private static Reply notFound() {
        return new Reply(404, new Html("<html><body><p>No such trip.</p></body></html>"));
    }

    private Html page(JsonNode trip, JsonNode account, String token, String message) {
        String tripId = trip.get("trip_id").asText();
        StringBuilder html = new StringBuilder("<html><head><title>Check-out</title></head><body><h1>")
                .append(escape(trip.get("name").asText())).append("</h1>");
        if (message != null) {
            html.append("<p class=\"message\">").append(escape(message)).append("</p>");
        }
        for (JsonNode item : trip.get("timelines")) {
            if (!Trips.travels(item, account)) {
                continue;
            }
            String itemId = item.get("item_id").asText();
            String status = status(item);
            html.append("<div class=\"item\"><h2>").append(escape(item.get("name").asText())).append("</h2><p>")
                    .append(item.get("item_type").asText()).append(", ").append(status);
            if (booked.containsKey(itemId)) {
                html.append(", booking reference ").append(booked.get(itemId));
            }
            html.append("</p>");
            if (!status.equals("CONFIRMED")) {
                html.append("<form method=\"post\" action=\"").append(PAGE.replace("{tripId}", escape(tripId)))
                        .append("/items/").append(escape(itemId)).append("/book\"><input type=\"hidden\" name=\"token\" value=\"")
                        .append(escape(token)).append("\"><button type=\"submit\">Book</button></form>");
            }
            html.append("</div>");
        }
        return new Html(html.append("</body></html>").toString());
    }
}

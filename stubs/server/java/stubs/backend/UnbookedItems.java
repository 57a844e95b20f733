/*
 * Stand-in for the back end's check-out page of a trip's item that is not booked yet, part of the
 * back-end stand-in (see BackendServer). Written from the app's callers, not from the real service:
 * UnbookedItemNACheckoutActivity asks for a booking session key (Conferma's, GET
 * bermuda-service/v1/sessionkey) and opens the base URL, "3Df3Q" and the key, with the page's own
 * path and query in the parameter "3Df3q", kept as the app gives them: the item's group "3Df3D"
 * and line "3Df33" in the external system, its product "3Df3g" (3DfDu a flight, 3DfDm a hotel),
 * and 3Df3h=1 where the app shows the confirmation itself. The page shows the item of
 * /backend/trips.json with that external item on a trip of the key's account, with a Book form sent
 * to the page's own address. Booking confirms it on the trip (the trips service (Trips) lists it
 * so from then on) under the booking reference of the check-out page (Checkout.reference); the
 * answer then sends the app to the check-out's complete page with the event type (3Df3L a flight,
 * 3Df3C a hotel) and the reference, or shows the booking itself without 3Df3h. A key that was not
 * issued sends the app to the check-out's expired page.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Html;
import stubs.backend.BackendServer.Reply;

import static stubs.backend.BackendServer.escape;
import static stubs.backend.BackendServer.messagePage;

public final class UnbookedItems {

    /** The page: "3Df3Q" and the session key, as the screen's buildUrl writes it. */
    public static final String PAGE = "/3Df3Q{key}";

    /** The app's hidden names of the products (the page's parameter) and of their booking events. */
    private static final Map<String, String> PRODUCTS = Map.of("3DfDu", "FLIGHT", "3DfDm", "HOTEL");
    private static final Map<String, String> EVENTS = Map.of("FLIGHT", "3Df3L", "HOTEL", "3Df3C");

    private final Conferma sessions;
    private final Trips trips;
    private final JsonNode data;

    UnbookedItems(Conferma sessions, Trips trips, JsonNode data) {
        this.sessions = sessions;
        this.trips = trips;
        this.data = data.get("trips");
    }

    void register(BackendServer server) {
        server.route("GET", PAGE, call -> page(call, false));
        server.route("POST", PAGE, call -> page(call, true));
    }

    /** The item's page; with book, its Book form sent. */
    Reply page(Call call, boolean book) {
        JsonNode account = sessions.accountOfKey(call.pathParams.get("key"));
        if (account == null) {
            return new Reply(404, messagePage("Your booking session expired.", "/checkout/expired"));
        }
        Map<String, String> asked = BackendServer.formFields(query(call.query.getOrDefault("3Df3q", "")));
        String product = PRODUCTS.get(asked.get("3Df3g"));
        if (product == null) {
            return new Reply(400, messagePage("This item can't be booked here.", null));
        }
        for (JsonNode trip : data) {
            for (JsonNode item : trip.get("timelines")) {
                JsonNode external = item.path("external_item");
                if (item.get("item_type").asText().equals(product) && Trips.travels(item, account)
                        && external.path("group_id").asText().equals(asked.get("3Df3D"))
                        && external.path("line_id").asText().equals(asked.get("3Df33"))) {
                    return book ? book(trip, item, "1".equals(asked.get("3Df3h"))) : Reply.ok(page(trip, item, null));
                }
            }
        }
        return new Reply(404, messagePage("No such item on your trips.", null));
    }

    private Reply book(JsonNode trip, JsonNode item, boolean appConfirms) {
        String itemId = item.get("item_id").asText();
        if (booked(item)) {
            return new Reply(409, page(trip, item, item.get("name").asText() + " is already booked."));
        }
        trips.booked.add(itemId);
        String tripId = trip.get("trip_id").asText();
        String reference = Checkout.reference(tripId, itemId);
        if (!appConfirms) {
            return Reply.ok(page(trip, item, "Booked " + item.get("name").asText() + ", booking reference " + reference + "."));
        }
        return Reply.ok(messagePage("Booked.", "/checkout/complete?eventType=" + EVENTS.get(item.get("item_type").asText())
                + "&bookingReference=" + reference + "&tripId=" + URLEncoder.encode(tripId, StandardCharsets.UTF_8)));
    }

    private boolean booked(JsonNode item) {
        return trips.booked.contains(item.get("item_id").asText()) || !"RESERVED".equals(item.path("status").path("code").asText());
    }

    /** The page's own path and query, as the app sent it in one parameter: its query. */
    private static String query(String pathAndQuery) {
        int mark = pathAndQuery.indexOf('?');
        return mark < 0 ? "" : pathAndQuery.substring(mark + 1);
    }

    private Html page(JsonNode trip, JsonNode item, String message) {
        StringBuilder html = new StringBuilder("<html><head><title>Book</title></head><body><h1>")
                .append(escape(trip.get("name").asText())).append("</h1>");
        if (message != null) {
            html.append("<p class=\"message\">").append(escape(message)).append("</p>");
        }
        boolean booked = booked(item);
        html.append("<p>").append(escape(item.get("name").asText())).append(", ").append(item.get("item_type").asText())
                .append(booked ? ", booked" : ", not booked yet").append("</p>");
        if (!booked) {
            html.append("<form method=\"post\"><button type=\"submit\">Book</button></form>");
        }
        return new Html(html.append("</body></html>").toString());
    }
}

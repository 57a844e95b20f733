/*
 * Stand-in for the back end's flight change page, part of the back-end stand-in (see
 * BackendServer). Written from the app's caller, not from the real service: the trip summary's
 * Change menu opens ConfigManager2's flightChangeUrl with the flight's change link (qscr, of
 * trips.json's "links": "<item id>/cancel" or "<item id>/exchange") and the user's token. The page
 * shows the flight to its traveler with a cancel form, or an exchange form that asks for the new
 * departure day (today or later), each sent to the page's own address. Cancelling marks the item CANCELLED, an exchange moves it to
 * that day at the same times; the trips service (Trips) lists the item so from then on.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Html;
import stubs.backend.BackendServer.Reply;

public final class FlightChanges {

    public static final String PAGE = "/trip-webapp/flight-change";

    private final SignIn signIn;
    private final Trips trips;
    private final JsonNode data;

    FlightChanges(SignIn signIn, Trips trips, JsonNode data) {
        this.signIn = signIn;
        this.trips = trips;
        this.data = data.get("trips");
    }

    void register(BackendServer server) {
        server.route("GET", PAGE, this::page);
        server.route("POST", PAGE, this::change);
    }

    Reply page(Call call) {
        Flight flight = flight(call.query);
        return flight.error != null ? flight.error : new Reply(200, page(flight, null));
    }

    /** The page's form, sent to the page's own address: the change that its link names. */
    Reply change(Call call) throws IOException {
        Flight flight = flight(call.query);
        if (flight.error != null) {
            return flight.error;
        }
        if (trips.cancelled.contains(flight.itemId)) {
            return new Reply(409, page(flight, null));
        }
        if (flight.action.equals("cancel")) {
            trips.cancelled.add(flight.itemId);
            return new Reply(200, page(flight, "Your flight " + flight.number() + " on " + flight.day() + " is cancelled."));
        }
        String error = trips.move(List.of(flight.item), call.fields().get("date"));
        if (error != null) {
            return new Reply(400, page(flight, error));
        }
        return new Reply(200, page(flight, "Your flight " + flight.number() + " now leaves on " + flight.day() + "."));
    }

    /** The flight that the change link names, for the signed-in traveler of it, or the page's error. */
    private Flight flight(Map<String, String> values) {
        JsonNode account = signIn.accountOf(String.valueOf(values.get("token")));
        if (account == null) {
            return new Flight(new Reply(401, new Html("<html><body><p>Please sign in again.</p></body></html>")));
        }
        String[] link = String.valueOf(values.get("qscr")).split("/");
        for (JsonNode trip : data) {
            for (JsonNode item : trip.get("timelines")) {
                if (link.length == 2 && item.get("item_id").asText().equals(link[0]) && Trips.travels(item, account)
                        && item.path("links").has(link[1] + "v1")) {
                    return new Flight(item, link[1]);
                }
            }
        }
        return new Flight(new Reply(404, new Html("<html><body><p>No such flight.</p></body></html>")));
    }

    private Html page(Flight flight, String message) {
        StringBuilder html = new StringBuilder("<html><head><title>Change your flight</title></head><body><h1>")
                .append(flight.item.get("name").asText()).append("</h1><p>").append(flight.number()).append(", ")
                .append(flight.day()).append(' ').append(flight.item.get("start").get(1).asText()).append("</p>");
        if (message != null) {
            html.append("<p class=\"message\">").append(message).append("</p>");
        }
        if (trips.cancelled.contains(flight.itemId)) {
            html.append("<p>This flight is cancelled.</p>");
        } else if (flight.action.equals("cancel")) {
            html.append("<form method=\"post\"><button type=\"submit\">Cancel flight</button></form>");
        } else {
            html.append("<form method=\"post\"><input type=\"date\" name=\"date\"><button type=\"submit\">Change flight</button></form>");
        }
        return new Html(html.append("</body></html>").toString());
    }

    private final class Flight {
        final JsonNode item;
        final String itemId;
        final String action;
        final Reply error;

        Flight(JsonNode item, String action) {
            this.item = item;
            this.itemId = item.get("item_id").asText();
            this.action = action;
            this.error = null;
        }

        Flight(Reply error) {
            this.item = null;
            this.itemId = null;
            this.action = null;
            this.error = error;
        }

        String number() {
            JsonNode carrier = item.get("origin_destinations").get(0).get("segments").get(0).get("marketing_designation");
            return carrier.get("carrier_code").asText() + " " + carrier.get("number").asText();
        }

        /** The day the flight leaves, counted from today and moved by its exchange. */
        String day() {
            return trips.startDay(item).toString();
        }
    }
}

/*
 * Stand-in for the back end's trip action page, part of the back-end stand-in (see BackendServer).
 * Written from the app's callers, not from the real service: the trip action screen
 * (TripActionActivity, on the global check-out base) opens the page of a check-out action with the
 * signed-in user's token in its request headers; action=cancel or action=change, for one item of
 * the trip (item=<item id>) or, without an item, for all of the user's items on it. The page shows
 * those items with a cancel form, or a change form that asks for the new first day (today or later);
 * each form is sent to the page's own address with the token. A cancel marks the items CANCELLED, a
 * change moves them to that day at the same times; the trips service (Trips) lists them so from
 * then on. The answer sends the app to its action address
 * dravavo://33NB?33N9=<booking reference>&33Nr=<trip id>&33Np=<type> (the hidden names that the
 * app's CheckoutCutbackPresenter reads, kept as given), which opens the trip again.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Html;
import stubs.backend.BackendServer.Reply;

import static stubs.backend.BackendServer.escape;

public final class TripActions {

    public static final String PAGE = "/trip-actions/trips/{tripId}";

    /** The app's hidden names of the product types that its cut-back presenter reads. */
    private static final Map<String, String> TYPES = Map.of("TRAIN", "33Na", "FLIGHT", "33N5", "HOTEL", "33Nl", "CAR", "33N1");

    private final SignIn signIn;
    private final Trips trips;
    private final JsonNode data;

    TripActions(SignIn signIn, Trips trips, JsonNode data) {
        this.signIn = signIn;
        this.trips = trips;
        this.data = data.get("trips");
    }

    void register(BackendServer server) {
        server.route("GET", PAGE, this::page);
        server.route("POST", PAGE, this::act);
    }

    Reply page(Call call) {
        String token = call.token();
        Action action = action(call, token);
        return action.error != null ? action.error : new Reply(200, page(action, token, null));
    }

    /** The page's form, sent to the page's own address with the token. */
    Reply act(Call call) throws IOException {
        Map<String, String> fields = call.fields();
        String token = fields.get("token");
        Action action = action(call, token);
        if (action.error != null) {
            return action.error;
        }
        for (JsonNode item : action.items) {
            if (trips.cancelled.contains(item.get("item_id").asText())) {
                return new Reply(409, page(action, token, item.get("name").asText() + " is already cancelled."));
            }
        }
        if (action.name.equals("change")) {
            String error = trips.move(action.items, fields.get("date"));
            if (error != null) {
                return new Reply(400, page(action, token, error));
            }
        } else {
            for (JsonNode item : action.items) {
                trips.cancelled.add(item.get("item_id").asText());
            }
        }
        StringBuilder address = new StringBuilder("dravavo://33NB?33Nr=").append(action.tripId);
        if (action.items.size() == 1) {
            JsonNode item = action.items.get(0);
            address.append("&33N9=").append(Checkout.reference(action.tripId, item.get("item_id").asText()));
            String type = TYPES.get(item.get("item_type").asText());
            if (type != null) {
                address.append("&33Np=").append(type);
            }
        }
        return Reply.ok(BackendServer.messagePage(action.name.equals("change") ? "Changed." : "Cancelled.", address.toString()));
    }

    /** The action that the page's address names, on the signed-in traveler's items, or the page's error. */
    private Action action(Call call, String token) {
        JsonNode account = token == null ? null : signIn.accountOf(token);
        if (account == null) {
            return new Action(new Reply(401, new Html("<html><body><p>Please sign in again.</p></body></html>")));
        }
        String name = String.valueOf(call.query.get("action"));
        if (!name.equals("cancel") && !name.equals("change")) {
            return new Action(new Reply(400, new Html("<html><body><p>No such action.</p></body></html>")));
        }
        String tripId = call.pathParams.get("tripId");
        String itemId = call.query.get("item");
        for (JsonNode trip : data) {
            if (!trip.get("trip_id").asText().equals(tripId)) {
                continue;
            }
            List<JsonNode> items = new ArrayList<>();
            for (JsonNode item : trip.get("timelines")) {
                if (Trips.travels(item, account) && (itemId == null || item.get("item_id").asText().equals(itemId))) {
                    items.add(item);
                }
            }
            if (!items.isEmpty()) {
                return new Action(tripId, trip.get("name").asText(), name, items);
            }
        }
        return new Action(new Reply(404, new Html("<html><body><p>No such trip or item.</p></body></html>")));
    }

    private Html page(Action action, String token, String message) {
        StringBuilder html = new StringBuilder("<html><head><title>")
                .append(action.name.equals("change") ? "Change your trip" : "Cancel your trip")
                .append("</title></head><body><h1>").append(escape(action.tripName)).append("</h1>");
        if (message != null) {
            html.append("<p class=\"message\">").append(escape(message)).append("</p>");
        }
        boolean open = false;
        for (JsonNode item : action.items) {
            String itemId = item.get("item_id").asText();
            boolean cancelled = trips.cancelled.contains(itemId);
            open |= !cancelled;
            html.append("<p>").append(escape(item.get("name").asText())).append(", ").append(item.get("item_type").asText()).append(", ")
                    .append(trips.startDay(item))
                    .append(cancelled ? ", cancelled" : "").append("</p>");
        }
        if (open) {
            html.append("<form method=\"post\"><input type=\"hidden\" name=\"token\" value=\"").append(escape(token)).append("\">");
            if (action.name.equals("change")) {
                html.append("<input type=\"date\" name=\"date\"><button type=\"submit\">Change</button>");
            } else {
                html.append("<button type=\"submit\">Cancel</button>");
            }
            html.append("</form>");
        }
        return new Html(html.append("</body></html>").toString());
    }


    private static final class Action {
        final String tripId;
        final String tripName;
        final String name;
        final List<JsonNode> items;
        final Reply error;

        Action(String tripId, String tripName, String name, List<JsonNode> items) {
            this.tripId = tripId;
            this.tripName = tripName;
            this.name = name;
            this.items = items;
            this.error = null;
        }

        Action(Reply error) {
            this.tripId = null;
            this.tripName = null;
            this.name = null;
            this.items = null;
            this.error = error;
        }
    }
}

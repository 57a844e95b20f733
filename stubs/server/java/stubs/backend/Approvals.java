/*
 * Stand-in for the back end's approval service, part of the back-end stand-in (see BackendServer).
 * Written from the app's callers, not from the real service:
 * - the count of trips awaiting the user's approval that ApprovalApi asks for
 *   (GET .../v1/approvals/?states=AWAITING_APPROVAL&tuid=USER, answered {"total_count": n});
 * - the approval web page that ApprovalActivity opens with the user's token in its request
 *   headers: the trips that wait for the signed-in user's approval, each with an approve and a
 *   reject form and a comment field. A rejection needs a comment; only the trip's approver may
 *   decide, and only while the trip waits. The trips are read from /backend/approvals.json.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Html;
import stubs.backend.BackendServer.Reply;

import static stubs.backend.BackendServer.escape;

public final class Approvals {

    public static final String AWAITING = "AWAITING_APPROVAL";
    /** The approval web page, the cutover URL that the approval deep links carry. */
    public static final String PAGE = "/approval/trips";

    private final SignIn signIn;
    private final List<ObjectNode> trips = new ArrayList<>();

    Approvals(JsonNode data, SignIn signIn) {
        this.signIn = signIn;
        data.get("approvals").forEach(trip -> trips.add(((ObjectNode) trip).deepCopy()));
    }

    void register(BackendServer server) {
        server.route("GET", "/approval/v1/approvals/", this::count);
        // ApprovalService's base URL: the configured approval URL and one path segment of its own.
        server.route("GET", "/approval/{servicePath}/v1/approvals/", this::count);
        server.route("GET", PAGE, this::page);
        server.route("POST", PAGE + "/{tripId}/{decision}", this::decide);
    }

    /** The number of trips of the approver tuid whose state is one of the states asked for. */
    Reply count(Call call) {
        String tuid = call.query.get("tuid");
        if (tuid == null || !tuid.matches("\\d+")) {
            return new Reply(400, Map.of("error", "invalid_request", "localized_message", "tuid is required."));
        }
        List<String> states = Arrays.asList(call.query.getOrDefault("states", AWAITING).split(","));
        long count;
        synchronized (trips) {
            count = trips.stream()
                    .filter(trip -> trip.get("approverId").asText().equals(tuid))
                    .filter(trip -> states.contains(trip.get("state").asText()))
                    .count();
        }
        return Reply.ok(Map.of("total_count", count));
    }

    Reply page(Call call) {
        JsonNode account = signIn.accountOf(call);
        if (account == null) {
            return new Reply(401, new Html("<html><body><p>Please sign in again.</p></body></html>"));
        }
        return new Reply(200, listing(account, call.token(), null));
    }

    /** POST PAGE/{tripId}/approve or /reject, form fields token and comment. */
    Reply decide(Call call) throws IOException {
        Map<String, String> form = call.fields();
        String token = form.get("token");
        JsonNode account = token == null ? null : signIn.accountOf(token);
        if (account == null) {
            return new Reply(401, new Html("<html><body><p>Please sign in again.</p></body></html>"));
        }
        String decision = call.pathParams.get("decision");
        String comment = form.getOrDefault("comment", "").trim();
        String state = switch (decision) {
            case "approve" -> "APPROVED";
            case "reject" -> "REJECTED";
            default -> null;
        };
        if (state == null) {
            return new Reply(404, listing(account, token, "Unknown decision " + decision + "."));
        }
        if (state.equals("REJECTED") && comment.isEmpty()) {
            return new Reply(400, listing(account, token, "Say why the trip is rejected."));
        }
        synchronized (trips) {
            ObjectNode trip = trips.stream()
                    .filter(t -> t.get("tripId").asText().equals(call.pathParams.get("tripId")))
                    .findFirst().orElse(null);
            if (trip == null || !trip.get("approverId").asText().equals(account.get("userId").asText())) {
                return new Reply(404, listing(account, token, "No such trip waits for your approval."));
            }
            if (!trip.get("state").asText().equals(AWAITING)) {
                return new Reply(409, listing(account, token, "This trip was already decided."));
            }
            trip.put("state", state);
            trip.put("comment", comment);
        }
        return new Reply(200, listing(account, token, "Trip " + call.pathParams.get("tripId") + ": " + state.toLowerCase() + "."));
    }

    private Html listing(JsonNode account, String token, String message) {
        StringBuilder html = new StringBuilder("<html><head><title>Approvals</title></head><body><h1>Trips awaiting your approval</h1>");
        if (message != null) {
            html.append("<p class=\"message\">").append(escape(message)).append("</p>");
        }
        int shown = 0;
        synchronized (trips) {
            for (JsonNode trip : trips) {
                if (!trip.get("approverId").asText().equals(account.get("userId").asText())
                        || !trip.get("state").asText().equals(AWAITING)) {
                    continue;
                }
                shown++;
                String id = escape(trip.get("tripId").asText());
                html.append("<div class=\"trip\"><h2>").append(escape(trip.get("trip").asText())).append("</h2><p>")
                        .append(escape(trip.get("traveler").asText())).append(", ")
                        .append(trip.get("start").asText()).append(" to ").append(trip.get("end").asText()).append(", ")
                        .append(escape(trip.get("total").asText())).append("</p>");
                for (String decision : new String[] {"approve", "reject"}) {
                    html.append("<form method=\"post\" action=\"").append(PAGE).append('/').append(id).append('/').append(decision)
                            .append("\"><input type=\"hidden\" name=\"token\" value=\"").append(escape(token)).append("\">")
                            .append("<textarea name=\"comment\" placeholder=\"Comment\"></textarea>")
                            .append("<button type=\"submit\">").append(decision.equals("approve") ? "Approve" : "Reject")
                            .append("</button></form>");
                }
                html.append("</div>");
            }
        }
        if (shown == 0) {
            html.append("<p>No trips wait for your approval.</p>");
        }
        return new Html(html.append("</body></html>").toString());
    }
}

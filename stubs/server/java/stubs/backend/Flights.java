/*
 * Stand-in for the flight service, part of the back-end stand-in (see BackendServer). Written
 * from the app's callers (the flight search form's FlightSearchService): the unused airline
 * credits of a user, from /backend/flights.json, open and used ones alike (the app keeps the
 * open ones). A call without a signed-in bearer token gets 401, and one for another user 403.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Reply;

public final class Flights {

    public static final String AIRLINE_CREDITS = "/air/v1/users/{userId}/airline-credits";

    private final SignIn signIn;
    private final JsonNode credits;

    Flights(SignIn signIn, JsonNode data) {
        this.signIn = signIn;
        this.credits = data.get("airlineCredits");
    }

    void register(BackendServer server) {
        server.route("GET", AIRLINE_CREDITS, this::airlineCredits);
    }

    Reply airlineCredits(Call call) {
        JsonNode account = signIn.accountOf(call);
        if (account == null) {
            return new Reply(401, Map.of("error", "unauthorized"));
        }
        String userId = account.get("userId").asText();
        if (!userId.equals(call.pathParams.get("userId"))) {
            return new Reply(403, Map.of("error", "forbidden"));
        }
        JsonNode tickets = credits.get(userId);
        return Reply.ok(Map.of("user_tickets", tickets == null ? List.of() : tickets));
    }
}

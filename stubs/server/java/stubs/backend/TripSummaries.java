/*
 * The trip summary of the back-end stand-in (see BackendServer), written from the app's
 * TripSummaryQuery: the signed-in user's trip of /backend/trips.json with the id asked for, its
 * name and first and last day (counted from the day of the call); null where the user does not
 * travel on it, or where it is cancelled (all its items CANCELLED) and the statuses asked for are
 * NON_CANCELLED. Without a signed-in user the query answers with a GraphQL error.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.Map;

import stubs.backend.BackendServer.Call;

public final class TripSummaries {

    /** The operation name that the app sends with its trip summary query (TripSummaryQuery.OPERATION_NAME). */
    public static final String OPERATION = "TripSummary";

    private final SignIn signIn;
    private final JsonNode trips;

    TripSummaries(SignIn signIn, JsonNode data) {
        this.signIn = signIn;
        this.trips = data.get("trips");
    }

    void register(BackendServer server) {
        server.graphql.operation(OPERATION, this::summary);
    }

    Object summary(JsonNode variables, Call call) {
        JsonNode account = signIn.accountOf(call);
        if (account == null) {
            throw new GraphQL.Error("Please sign in again.");
        }
        JsonNode input = variables.path("input");
        String id = input.path("tripIds").asText("");
        boolean withCancelled = !"NON_CANCELLED".equals(input.path("statuses").asText());
        Map<String, Object> data = new HashMap<>();
        data.put("tripSummary", null);
        for (Home.Trip trip : Home.tripsOf(trips, account.get("userId").asInt(), LocalDate.now(ZoneOffset.UTC))) {
            if (trip.trip().get("trip_id").asText().equals(id) && (withCancelled || !cancelled(trip.trip()))) {
                data.put("tripSummary", Map.of("tripId", id, "name", trip.trip().get("name").asText(),
                        "startDate", trip.start().toString(), "endDate", trip.end().toString()));
            }
        }
        return data;
    }

    private static boolean cancelled(JsonNode trip) {
        for (JsonNode item : trip.get("timelines")) {
            if (!"CANCELLED".equals(item.path("status").path("code").asText())) {
                return false;
            }
        }
        return true;
    }
}

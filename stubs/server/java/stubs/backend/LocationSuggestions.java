/*
 * Stand-in for the location suggestion service, part of the back-end stand-in (see
 * BackendServer). Written from the app's caller (the place picker's SuggestionsViewModel): the
 * places of /backend/places.json whose name holds every word of the query (any case), in the
 * file's order, at most ten; for no query the first ten. Without a signed-in bearer token a call
 * gets 401.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Reply;

public final class LocationSuggestions {

    public static final String SUGGESTIONS = "/locationsuggest/v1/suggestions";
    private static final int MAX = 10;

    private final SignIn signIn;
    private final JsonNode places;

    LocationSuggestions(SignIn signIn, JsonNode data) {
        this.signIn = signIn;
        this.places = data.get("places");
    }

    void register(BackendServer server) {
        server.route("GET", SUGGESTIONS, this::suggestions);
    }

    private Reply suggestions(Call call) {
        if (signIn.accountOf(call) == null) {
            return new Reply(401, Map.of("error", "unauthorized"));
        }
        String query = String.valueOf(call.query.getOrDefault("query", "")).trim().toLowerCase(Locale.ROOT);
        String[] words = query.isEmpty() ? new String[0] : query.split("\\s+");
        List<JsonNode> found = new ArrayList<>();
        for (JsonNode place : places) {
            String name = place.get("name").asText().toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : words) {
                all &= name.contains(word);
            }
            if (all && found.size() < MAX) {
                found.add(place);
            }
        }
        return Reply.ok(Map.of("suggestions", found));
    }
}

/*
 * Stand-in for the user service's arrangee calls, part of the back-end stand-in (see
 * BackendServer). Written from the app's callers (UserArrangeesRequest and
 * UserArrangeesSearchRequest): an arranger's arrangees are the accounts that /backend/accounts.json
 * lists under the arranger's "arrangees"; the search keeps those whose name or e-mail holds the
 * text asked for. Only arrangers themselves see their arrangees; without a signed-in bearer token
 * a call gets 401.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Locale;
import java.util.Map;

import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Reply;

public final class Users {

    public static final String ARRANGEES = "/user-service/v1/users/{userId}/arrangees";
    public static final String ARRANGEES_SEARCH = ARRANGEES + "/search";

    private final SignIn signIn;
    private final JsonNode accounts;

    Users(SignIn signIn, JsonNode accounts) {
        this.signIn = signIn;
        this.accounts = accounts.get("accounts");
    }

    void register(BackendServer server) {
        server.route("GET", ARRANGEES, call -> arrangees(call, null, "arrangees"));
        server.route("GET", ARRANGEES_SEARCH, call -> arrangees(call, call.query.get("query"), "results"));
    }

    /** The caller's arrangees, those matching the query when one is given, under the key named. */
    Reply arrangees(Call call, String query, String key) {
        JsonNode account = signIn.accountOf(call);
        if (account == null) {
            return new Reply(401, Map.of("error", "unauthorized", "localized_message", "Sign in first."));
        }
        if (!call.pathParams.get("userId").equals(account.get("userId").asText())) {
            return new Reply(403, Map.of("error", "forbidden", "localized_message", "Only the arranger sees their arrangees."));
        }
        String text = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        ArrayNode found = BackendServer.JSON.createArrayNode();
        for (JsonNode id : account.path("arrangees")) {
            for (JsonNode arrangee : accounts) {
                if (arrangee.get("userId").asInt() != id.asInt()) {
                    continue;
                }
                String name = (arrangee.get("firstName").asText() + " " + arrangee.get("lastName").asText());
                if (name.toLowerCase(Locale.ROOT).contains(text) || arrangee.get("email").asText().toLowerCase(Locale.ROOT).contains(text)) {
                    ObjectNode user = found.addObject();
                    user.put("user_id", id.asInt());
                    user.put("first_name", arrangee.get("firstName").asText());
                    user.put("last_name", arrangee.get("lastName").asText());
                    user.put("email", arrangee.get("email").asText());
                }
                break;
            }
        }
        ObjectNode answer = BackendServer.JSON.createObjectNode();
        answer.set(key, found);
        return Reply.ok(answer);
    }
}

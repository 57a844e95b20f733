/*
 * Stand-in for the rail service, part of the back-end stand-in (see BackendServer). Written from
 * the app's callers (the rail search form's RailService): the stations whose name, city or code
 * holds what is typed, and the signed-in user's discount and subscription cards, from
 * /backend/rail.json. A call without a signed-in bearer token gets 401.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Reply;

public final class Rail {

    public static final String LOCATIONS = "/rail/v1/locations";
    public static final String SUBSCRIPTION_CARDS = "/rail/v1/subscription-cards";

    private final SignIn signIn;
    private final JsonNode data;

    Rail(SignIn signIn, JsonNode data) {
        this.signIn = signIn;
        this.data = data;
    }

    void register(BackendServer server) {
        server.route("GET", LOCATIONS, this::locations);
        server.route("GET", SUBSCRIPTION_CARDS, this::subscriptionCards);
    }

    Reply locations(Call call) {
        if (signIn.accountOf(call) == null) {
            return new Reply(401, Map.of("error", "unauthorized"));
        }
        String query = call.query.getOrDefault("query", "").trim();
        String wanted = query.toLowerCase(Locale.ROOT);
        List<Map<String, Object>> found = new ArrayList<>();
        if (!wanted.isEmpty()) {
            for (JsonNode station : data.get("stations")) {
                String name = station.get("name").asText();
                String city = station.get("city").asText();
                String code = station.get("code").asText();
                if (name.toLowerCase(Locale.ROOT).contains(wanted) || city.toLowerCase(Locale.ROOT).contains(wanted)
                        || code.equalsIgnoreCase(wanted)) {
                    found.add(Map.of("name", name + ", " + city, "link", "rail:station:" + code,
                            "short_name", name, "gaia_id", station.get("gaiaId").asText()));
                }
            }
        }
        return Reply.ok(Map.of("query", query, "locations", found));
    }

    Reply subscriptionCards(Call call) {
        JsonNode account = signIn.accountOf(call);
        if (account == null) {
            return new Reply(401, Map.of("error", "unauthorized"));
        }
        List<Map<String, Object>> cards = new ArrayList<>();
        JsonNode saved = data.get("savedCards").get(account.get("userId").asText());
        for (JsonNode card : data.get("cards")) {
            String code = card.get("code").asText();
            String number = null;
            if (saved != null && saved.has(code)) {
                number = saved.get(code).asText();
            }
            Map<String, Object> item = new java.util.LinkedHashMap<>();
            item.put("card_name", card.get("name").asText());
            item.put("card_code", code);
            item.put("supplier_code", card.get("supplier").asText());
            item.put("card_number", number);
            item.put("saved_in_profile", number != null);
            item.put("number_required", card.get("numberRequired").asBoolean());
            item.put("number_format", card.path("numberFormat").isMissingNode() ? null : card.get("numberFormat").asText());
            cards.add(item);
        }
        return Reply.ok(Map.of("subscription", cards));
    }
}

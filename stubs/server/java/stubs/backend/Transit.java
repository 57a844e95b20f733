/*
 * Stand-in for the transit service's estimate calls, part of the back-end stand-in (see
 * BackendServer). Written from the app's caller (TransitEstimatesRequest): for the two places of
 * the query it works out the straight-line distance and, from the speeds, limits, fares and Uber
 * products of /backend/transit.json, the walking, driving, public transport and ride estimates;
 * Citymapper answers for public transport where both places lie in one of its cities, Google
 * Maps elsewhere; excluded providers are left out. With a mode in the path only that mode is
 * estimated. Without a signed-in bearer token a call gets 401.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Reply;

public final class Transit {

    public static final String ESTIMATES = "/transit/v1/estimates";
    public static final String ESTIMATES_BY_MODE = "/transit/v1/estimates/{transitMode}";
    private static final List<String> MODES = List.of("WALKING", "DRIVING", "PUBLIC_TRANSPORT", "RIDESHARE");

    private final SignIn signIn;
    private final JsonNode data;

    Transit(SignIn signIn, JsonNode data) {
        this.signIn = signIn;
        this.data = data;
    }

    void register(BackendServer server) {
        server.route("GET", ESTIMATES, this::estimates);
        server.route("GET", ESTIMATES_BY_MODE, this::estimates);
    }

    private Reply estimates(Call call) {
        if (signIn.accountOf(call) == null) {
            return new Reply(401, Map.of("error", "unauthorized"));
        }
        String mode = call.pathParams.get("transitMode");
        if (mode != null && !MODES.contains(mode.toUpperCase(Locale.ROOT))) {
            return new Reply(400, Map.of("error", "bad_request", "localized_message", "Unknown transit mode " + mode));
        }
        double startLat;
        double startLng;
        double endLat;
        double endLng;
        try {
            startLat = Double.parseDouble(call.query.get("start_lat"));
            startLng = Double.parseDouble(call.query.get("start_lng"));
            endLat = Double.parseDouble(call.query.get("end_lat"));
            endLng = Double.parseDouble(call.query.get("end_lng"));
        } catch (NullPointerException | NumberFormatException e) {
            return new Reply(400, Map.of("error", "bad_request", "localized_message", "start and end coordinates are required"));
        }
        List<String> excluded = Arrays.asList(String.valueOf(call.query.get("exclude_provider")).toLowerCase(Locale.ROOT).split(","));
        double km = distanceKm(startLat, startLng, endLat, endLng);

        Map<String, Object> answer = new LinkedHashMap<>();
        for (String each : MODES) {
            if (mode != null && !each.equalsIgnoreCase(mode)) {
                continue;
            }
            Map<String, Object> provider;
            switch (each) {
                case "PUBLIC_TRANSPORT":
                    provider = publicTransport(km, inOneCity(startLat, startLng, endLat, endLng) && !excluded.contains("citymapper"));
                    break;
                case "RIDESHARE":
                    provider = excluded.contains("uber") ? null : rideshare(km);
                    break;
                default:
                    provider = travel(each, "GOOGLE_MAPS", km);
            }
            answer.put(each.toLowerCase(Locale.ROOT) + "_estimates", provider == null ? List.of() : List.of(provider));
        }
        return Reply.ok(answer);
    }

    /** A provider's estimate at the mode's speed; beyond the mode's limit it has no results. */
    private Map<String, Object> travel(String mode, String providerType, double km) {
        Map<String, Object> provider = new LinkedHashMap<>();
        provider.put("provider_type", providerType);
        JsonNode max = data.get("max_km").get(mode);
        if (max != null && km > max.asDouble()) {
            provider.put("status", "RESULTS_UNAVAILABLE");
            return provider;
        }
        provider.put("status", "OK");
        provider.put("duration", minutes(km, data.get("speeds_kmh").get(mode).asDouble()));
        return provider;
    }

    private Map<String, Object> publicTransport(double km, boolean citymapper) {
        Map<String, Object> provider = travel("PUBLIC_TRANSPORT", citymapper ? "CITYMAPPER" : "GOOGLE_MAPS", km);
        if ("OK".equals(provider.get("status"))) {
            JsonNode fare = data.get("public_transport_fare");
            double value = round(fare.get("base").asDouble() + fare.get("per_km").asDouble() * km);
            String currency = fare.get("currency").asText();
            provider.put("fare", Map.of("currency", currency, "value", value, "text", String.format(Locale.US, "%s %.2f", currency, value)));
        }
        return provider;
    }

    /** Uber's products, cheapest first, priced from the distance and the driving time. */
    private Map<String, Object> rideshare(double km) {
        Map<String, Object> provider = new LinkedHashMap<>();
        provider.put("provider_type", "UBER");
        if (km > data.get("max_km").get("RIDESHARE").asDouble()) {
            provider.put("status", "DISTANCE_EXCEEDED");
            return provider;
        }
        int driveMinutes = minutes(km, data.get("speeds_kmh").get("DRIVING").asDouble());
        List<Map<String, Object>> products = new ArrayList<>();
        for (JsonNode product : data.get("uber_products")) {
            double price = product.get("base").asDouble() + product.get("per_km").asDouble() * km
                    + product.get("per_min").asDouble() * driveMinutes;
            int low = (int) Math.floor(price * 0.9);
            int high = (int) Math.ceil(price * 1.2);
            String currency = product.get("currency_code").asText();
            Map<String, Object> each = new LinkedHashMap<>();
            each.put("product_id", product.get("product_id").asText());
            each.put("type_display", product.get("type_display").asText());
            each.put("duration", driveMinutes);
            each.put("time_to_pickup", product.get("pickup_seconds").asInt());
            each.put("price_display", currency + " " + low + "-" + high);
            each.put("currency_code", currency);
            each.put("price_low", low);
            each.put("price_high", high);
            products.add(each);
        }
        products.sort((a, b) -> Integer.compare((int) a.get("price_low"), (int) b.get("price_low")));
        provider.put("status", "OK");
        provider.put("duration", driveMinutes);
        provider.put("products", products);
        return provider;
    }

    private boolean inOneCity(double startLat, double startLng, double endLat, double endLng) {
        for (JsonNode city : data.get("citymapper_cities")) {
            double radius = city.get("radius_km").asDouble();
            if (distanceKm(city.get("lat").asDouble(), city.get("lng").asDouble(), startLat, startLng) <= radius
                    && distanceKm(city.get("lat").asDouble(), city.get("lng").asDouble(), endLat, endLng) <= radius) {
                return true;
            }
        }
        return false;
    }

    /** Whole minutes, at least one. */
    private static int minutes(double km, double speedKmh) {
        return Math.max(1, (int) Math.round(km / speedKmh * 60));
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** Great-circle distance (haversine). */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}

/*
 * Stand-in for the hotel shopping service's suggestion and search calls, part of the back-end
 * stand-in (see BackendServer). Written from the app's callers (AutocompleteRequest and
 * HotelSearchParams' query): the regions of /backend/hotels.json whose names contain the query
 * are suggested; a search lists the hotels within the radius (metres) of the region (gaia_id) or
 * of the latitude and longitude asked for, that take the adults per room and match the filters
 * (hotel name, least stars, price range, neighbourhood), each with its rate for the stay (weekend
 * nights cost a fifth more) and what their details show (HotelRates), sorted as asked, one page
 * (start, count) of them, with the metrics:
 * the filters applied, the price range and the neighbourhoods of the hotels in the area. Dates in the past or a
 * check-out not after check-in are refused (400). Without a signed-in bearer token a call gets 401.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Reply;

public final class Hotels {

    public static final String SUGGEST = "/hotel-shopping/v1/suggest";
    public static final String SEARCH = "/hotel-shopping/v1/hotels";

    private final SignIn signIn;
    private final JsonNode regions;
    private final JsonNode hotels;
    private final HotelRates rates;
    private final HotelBooking booking;

    Hotels(SignIn signIn, JsonNode data) {
        this.signIn = signIn;
        this.regions = data.get("regions");
        this.hotels = data.get("hotels");
        this.rates = new HotelRates(signIn, data);
        this.booking = new HotelBooking(signIn, rates, data.get("checkout"));
    }

    void register(BackendServer server) {
        server.route("GET", SUGGEST, this::suggest);
        server.route("GET", SEARCH, this::search);
        rates.register(server);
        booking.register(server);
    }

    private Reply suggest(Call call) {
        if (signIn.accountOf(call) == null) {
            return unauthorized();
        }
        String query = call.query.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
        List<JsonNode> found = new ArrayList<>();
        for (JsonNode region : regions) {
            if (!query.isEmpty() && (region.get("displayName").asText().toLowerCase(Locale.ROOT).contains(query)
                    || region.path("airportCode").asText().toLowerCase(Locale.ROOT).equals(query))) {
                found.add(region);
            }
        }
        return Reply.ok(Map.of("suggestions", found));
    }

    private Reply search(Call call) {
        if (signIn.accountOf(call) == null) {
            return unauthorized();
        }
        Map<String, String> q = call.query;
        LocalDate checkIn = LocalDate.parse(q.get("check_in_date"));
        LocalDate checkOut = LocalDate.parse(q.get("check_out_date"));
        if (checkIn.isBefore(LocalDate.now()) || !checkOut.isAfter(checkIn)) {
            return new Reply(400, Map.of("error", "invalid_dates", "localized_message", "The stay's dates are not valid."));
        }
        double[] center = center(q);
        if (center == null) {
            return new Reply(400, Map.of("error", "no_location", "localized_message", "No place to search in."));
        }
        double radius = Double.parseDouble(q.getOrDefault("radius", "25000"));
        int adults = Integer.parseInt(q.getOrDefault("adults_per_room", "1"));
        String name = absent(q.get("hotel_name")) ? "" : q.get("hotel_name").trim().toLowerCase(Locale.ROOT);
        double minStars = number(q.get("minimum_stars"), 0);
        double minPrice = number(q.get("minimum_price"), 0);
        double maxPrice = number(q.get("maximum_price"), Double.MAX_VALUE);
        String neighborhood = absent(q.get("neighborhood_filter_id")) ? null : q.get("neighborhood_filter_id");
        List<Map<String, Object>> found = new ArrayList<>();
        Map<String, Map<String, Object>> neighborhoods = new java.util.TreeMap<>();
        double low = Double.MAX_VALUE;
        double high = 0;
        String currency = null;
        for (JsonNode hotel : hotels) {
            double distance = metres(center[0], center[1], hotel.get("latitude").asDouble(), hotel.get("longitude").asDouble());
            if (distance > radius || adults > hotel.get("maxGuests").asInt()) {
                continue;
            }
            double price = stayPrice(hotel.get("nightly").asDouble(), checkIn, checkOut);
            JsonNode area = hotel.get("neighborhood");
            low = Math.min(low, price);
            high = Math.max(high, price);
            currency = hotel.get("currency").asText();
            neighborhoods.put(area.get("name").asText(), Map.of("gaiaId", area.get("id").asText(), "label", area.get("name").asText(),
                    "applied", area.get("id").asText().equals(neighborhood)));
            if (!hotel.get("name").asText().toLowerCase(Locale.ROOT).contains(name)
                    || hotel.get("stars").asDouble() < minStars || price < minPrice || price > maxPrice
                    || neighborhood != null && !neighborhood.equals(area.get("id").asText())) {
                continue;
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("propertyId", hotel.get("propertyId").asText());
            result.put("hotelName", hotel.get("name").asText());
            result.put("starRating", hotel.get("stars").asDouble());
            result.put("lowestPrice", price);
            result.put("currency", hotel.get("currency").asText());
            result.put("distance", Math.round(distance));
            rates.addDetails(result, hotel, checkIn, checkOut, adults);
            found.add(result);
        }
        found.sort(order(q.getOrDefault("sort_type", "PREFERRED")));
        int start = Integer.parseInt(q.getOrDefault("start", "0"));
        int count = Integer.parseInt(q.getOrDefault("count", "15"));
        List<Map<String, Object>> page = found.subList(Math.min(start, found.size()), Math.min(start + count, found.size()));
        Map<String, Object> filters = new LinkedHashMap<>();
        filters.put("hotelName", absent(q.get("hotel_name")) ? null : q.get("hotel_name"));
        filters.put("sortType", q.getOrDefault("sort_type", "PREFERRED"));
        filters.put("starRating", Map.of("applied", minStars > 0, "appliedValues", minStars > 0 ? List.of(minStars) : List.of()));
        List<Double> range = currency == null ? List.of() : List.of(Math.floor(low), Math.ceil(high));
        boolean priced = !absent(q.get("minimum_price")) || !absent(q.get("maximum_price"));
        filters.put("priceFilter", Map.of("applied", priced, "currencyCode", currency == null ? "USD" : currency, "range", range,
                "appliedValues", priced && currency != null ? List.of(Math.max(minPrice, 0), Math.min(maxPrice, Math.ceil(high))) : List.of()));
        filters.put("neighborhoods", new ArrayList<>(neighborhoods.values()));
        return Reply.ok(Map.of("hotels", page, "totalCount", found.size(), "metrics", Map.of("filters", filters)));
    }

    /** The region's centre (gaia_id) or the coordinates sent; null when neither is known. */
    private double[] center(Map<String, String> q) {
        if (q.containsKey("gaia_id")) {
            for (JsonNode region : regions) {
                if (region.get("id").asText().equals(q.get("gaia_id"))) {
                    return new double[] {region.get("latitude").asDouble(), region.get("longitude").asDouble()};
                }
            }
        }
        if (q.containsKey("latitude") && q.containsKey("longitude")) {
            return new double[] {Double.parseDouble(q.get("latitude")), Double.parseDouble(q.get("longitude"))};
        }
        return null;
    }

    /** The average nightly rate of the stay: Friday and Saturday nights cost a fifth more. */
    static double stayPrice(double nightly, LocalDate checkIn, LocalDate checkOut) {
        double total = 0;
        int nights = 0;
        for (LocalDate night = checkIn; night.isBefore(checkOut); night = night.plusDays(1), nights++) {
            DayOfWeek day = night.getDayOfWeek();
            total += day == DayOfWeek.FRIDAY || day == DayOfWeek.SATURDAY ? nightly * 1.2 : nightly;
        }
        return Math.round(total / nights * 100) / 100.0;
    }

    private static Comparator<Map<String, Object>> order(String sortType) {
        Comparator<Map<String, Object>> byDistance = Comparator.comparingLong(h -> (Long) h.get("distance"));
        Comparator<Map<String, Object>> byPrice = Comparator.comparingDouble(h -> (Double) h.get("lowestPrice"));
        switch (sortType) {
            case "NAME_ASC": return Comparator.comparing(h -> (String) h.get("hotelName"));
            case "DISTANCE_ASC": return byDistance;
            case "PRICE_ASC": return byPrice;
            case "PRICE_DESC": return byPrice.reversed();
            default: return Comparator.<Map<String, Object>>comparingDouble(h -> -(Double) h.get("starRating")).thenComparing(byDistance);
        }
    }

    private static double number(String value, double otherwise) {
        return absent(value) ? otherwise : Double.parseDouble(value);
    }

    /** The app sends a filter that is not set as "null" (or leaves it empty). */
    private static boolean absent(String value) {
        return value == null || value.isEmpty() || "null".equals(value);
    }

    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static Reply unauthorized() {
        return new Reply(401, Map.of("error", "unauthorized", "localized_message", "Sign in first."));
    }
}

/*
 * Stand-in for the hotel shopping service's calls of a hotel's details, part of the back-end
 * stand-in (see BackendServer). Written from the app's callers (HotelService, the rooms list and
 * the check-out routing presenters, the details' reviews link), not from the real service. The
 * hotels, their details and the rate plans are those of /backend/hotels.json. Each rate of a stay
 * is the plan's share of the hotel's average nightly rate for those dates (Hotels.stayPrice); a
 * rate above the company's nightly limit for its currency breaks the travel policy. A hotel's first
 * rates come with the search (Hotels), the others from its more rates; a hotel whose rates are
 * held back gets them all there. A rate's product id names the hotel, the plan and the stay: the
 * reprice gives its cancellation text, the product its check-out page, which books it. A hotel's
 * photos are plain panels of the colours that the data file gives it.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Html;
import stubs.backend.BackendServer.Reply;

public final class HotelRates {

    private final SignIn signIn;
    private final JsonNode hotels;
    private final JsonNode plans;
    private final JsonNode caps;
    private final JsonNode details;
    private BackendServer server;

    HotelRates(SignIn signIn, JsonNode data) {
        this.signIn = signIn;
        this.hotels = data.get("hotels");
        this.plans = data.get("ratePlans");
        this.caps = data.get("nightlyCaps");
        this.details = data.get("details");
    }

    void register(BackendServer server) {
        this.server = server;
        server.route("GET", "/hotel-shopping/v1/photos/{photo}", this::photo);
        server.route("GET", "/hotel-shopping/v1/hotels/{propertyId}/rates", this::moreRates);
        server.route("GET", "/hotel-shopping/v1/hotels/{propertyId}/reviews", this::reviews);
        server.route("POST", "/hotel-shopping/v1/products/reprice", this::reprice);
        server.route("POST", "/hotel-shopping/v1/products", this::product);
        server.route("GET", "/checkout/hotels/{productId}", this::checkoutPage);
        server.route("POST", "/checkout/hotels/{productId}/book", this::book);
        server.route("GET", "/", this::naCutover);
        server.route("POST", "/checkout/hotels/{productId}/cutover", this::naBook);
    }

    /** What the details screen shows of a hotel found for the stay, with its first rates. */
    void addDetails(Map<String, Object> result, JsonNode hotel, LocalDate checkIn, LocalDate checkOut, int adults) {
        JsonNode more = details.path(hotel.get("propertyId").asText());
        boolean suppressed = more.path("suppressedRates").asBoolean();
        List<Map<String, Object>> rooms = new ArrayList<>();
        for (JsonNode plan : plans) {
            if (!suppressed && plan.path("first").asBoolean()) {
                rooms.add(room(hotel, plan, checkIn, checkOut, adults));
            }
        }
        result.put("rooms", rooms);
        result.put("suppressedRates", suppressed);
        result.put("dravavoPreferredRates", rooms.stream().anyMatch(r -> "EPR_MERCHANT".equals(r.get("dravavoRateType"))));
        result.put("preferred", more.path("preferred").asBoolean());
        result.put("description", more.path("description").asText(hotel.get("name").asText() + ", "
                + hotel.get("neighborhood").get("name").asText() + "."));
        result.put("hotelContent", more.get("content"));
        result.put("restrictions", more.path("restrictions").asText(null));
        Map<String, Object> location = new LinkedHashMap<>();
        location.put("timeZone", more.path("timeZone").asText("UTC"));
        location.put("address", more.path("address").asText(null));
        location.put("latitude", hotel.get("latitude").asDouble());
        location.put("longitude", hotel.get("longitude").asDouble());
        result.put("hotelLocation", location);
        if (more.has("review")) {
            JsonNode review = more.get("review");
            result.put("expediaReview", Map.of("shortRating", review.get("rating").asText() + "/5",
                    "reviewCount", review.get("count").asInt() + " reviews"));
        }
        if (more.has("photos")) {
            Map<String, Object> photos = new LinkedHashMap<>();
            for (int i = 0; i < more.get("photos").size(); i++) {
                photos.put(String.valueOf(i + 1), Map.of("photoUrl", server.getBaseUrl() + "hotel-shopping/v1/photos/"
                        + hotel.get("propertyId").asText() + "-" + (i + 1) + ".png"));
            }
            result.put("gallery", Map.of("thumbnails", photos, "big", photos, "size1000", photos));
            result.put("bestAvailablePhotoUrl", photos.get("1"));
        }
        if (more.path("coworkers").asInt() > 0) {
            result.put("coworkerCountsMessage", more.get("coworkers").asInt() + " of your coworkers stayed here");
        }
    }

    /** GET .../hotels/{propertyId}/rates: the rates that did not come with the search, in groups. */
    private Reply moreRates(Call call) {
        if (signIn.accountOf(call) == null) {
            return Hotels.unauthorized();
        }
        JsonNode hotel = hotel(call.pathParams.get("propertyId"));
        if (hotel == null) {
            return new Reply(404, Map.of("error", "not_found", "localized_message", "No such hotel."));
        }
        LocalDate checkIn = LocalDate.parse(call.query.get("check_in_date"));
        LocalDate checkOut = LocalDate.parse(call.query.get("check_out_date"));
        int adults = Integer.parseInt(call.query.getOrDefault("adults_per_room", "1"));
        boolean suppressed = details.path(hotel.get("propertyId").asText()).path("suppressedRates").asBoolean();
        List<Map<String, Object>> qualified = new ArrayList<>();
        List<Map<String, Object>> remaining = new ArrayList<>();
        List<Map<String, Object>> outOfPolicy = new ArrayList<>();
        for (JsonNode plan : plans) {
            if (plan.path("first").asBoolean() && !suppressed) {
                continue;
            }
            Map<String, Object> room = room(hotel, plan, checkIn, checkOut, adults);
            if (!((List<?>) room.get("listOfViolationMessages")).isEmpty()) {
                outOfPolicy.add(room);
            } else if ("PRIVATE".equals(plan.get("rateType").asText()) || "WSPN_NEGOTIATED".equals(plan.get("rateType").asText())) {
                qualified.add(room);
            } else {
                remaining.add(room);
            }
        }
        return Reply.ok(Map.of("rooms", Map.of("qualifiedRooms", qualified, "remainingRooms", remaining,
                "outOfPolicyRooms", outOfPolicy)));
    }

    /** GET .../photos/{propertyId}-{n}.png: the hotel's n-th photo, a plain panel of its colour. */
    private Reply photo(Call call) throws java.io.IOException {
        String[] name = call.pathParams.get("photo").replace(".png", "").split("-");
        JsonNode colours = name.length == 2 ? details.path(name[0]).path("photos") : null;
        int index = name.length == 2 && name[1].matches("[1-9]") ? Integer.parseInt(name[1]) - 1 : -1;
        if (colours == null || index < 0 || index >= colours.size()) {
            return new Reply(404, Map.of("error", "not_found"));
        }
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(320, 180, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(java.awt.Color.decode(colours.get(index).asText()));
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return Reply.ok(new Conferma.Png(out.toByteArray()));
    }

    /** GET .../hotels/{propertyId}/reviews: the guests' rating and what they wrote, as a page. */
    private Reply reviews(Call call) {
        if (signIn.accountOf(call) == null) {
            return new Reply(401, new Html("<html><body><p>Please sign in again.</p></body></html>"));
        }
        JsonNode hotel = hotel(call.pathParams.get("propertyId"));
        JsonNode review = hotel == null ? null : details.path(hotel.get("propertyId").asText()).get("review");
        if (review == null) {
            return new Reply(404, new Html("<html><body><p>No reviews yet.</p></body></html>"));
        }
        StringBuilder page = new StringBuilder("<html><body><h1>" + hotel.get("name").asText() + "</h1><p>Rated "
                + review.get("rating").asText() + "/5 by " + review.get("count").asInt() + " guests</p><ul>");
        for (JsonNode quote : review.path("quotes")) {
            page.append("<li>").append(quote.asText()).append("</li>");
        }
        return Reply.ok(new Html(page.append("</ul></body></html>").toString()));
    }

    /** POST .../products/reprice: the rate's cancellation rules, in the hotel's time zone. */
    private Reply reprice(Call call) throws java.io.IOException {
        if (signIn.accountOf(call) == null) {
            return Hotels.unauthorized();
        }
        JsonNode request = BackendServer.JSON.readTree(call.body);
        Product product = Product.parse(request.path("product_id").asText());
        JsonNode plan = product == null ? null : plan(product.plan);
        if (plan == null || hotel(product.propertyId) == null) {
            return new Reply(404, Map.of("error", "not_found", "localized_message", "This rate is no longer offered."));
        }
        String zone = request.path("time_zone").asText("UTC");
        String text = "PARTIALLY_REFUNDABLE".equals(plan.path("refundability").asText())
                ? "Cancel by 18:00 on " + product.checkIn.minusDays(2) + " (" + zone + ") for a refund of all but the first night."
                : "Free cancellation until 18:00 on " + product.checkIn.minusDays(1) + " (" + zone + ").";
        return Reply.ok(Map.of("repriced_product", Map.of("rate_restrictions", Map.of("gds_cancellation_text", text))));
    }

    /** POST .../products: the rate made a product, with the path of its check-out page. */
    private Reply product(Call call) throws java.io.IOException {
        if (signIn.accountOf(call) == null) {
            return Hotels.unauthorized();
        }
        String productId = BackendServer.JSON.readTree(call.body).path("product_id").asText();
        Product product = Product.parse(productId);
        if (product == null || plan(product.plan) == null || hotel(product.propertyId) == null) {
            return new Reply(404, Map.of("error", "not_found", "localized_message", "This rate is no longer offered."));
        }
        return Reply.ok(Map.of("checkout_relative_url", "checkout/hotels/" + productId));
    }

    private Reply checkoutPage(Call call) {
        return checkout(call, call.token(), null);
    }

    /** POST /checkout/hotels/{productId}/book, form field token: books the room. */
    private Reply book(Call call) throws java.io.IOException {
        return checkout(call, call.fields().get("token"), "Booked, booking reference "
                + Checkout.reference("H" + call.pathParams.get("productId").hashCode(), "1") + ".");
    }

    /**
     * GET /?qscr=dcvr&...: the NA booking hand-over of a room (rate id piid, hotel htid, room and
     * plan codes hart, dates chki/chko, adults cadu, the rate the app showed oldr/oldc, token atzt).
     * A signed-out token ends at the expired page; a rate that no longer matches is refused.
     */
    private Reply naCutover(Call call) {
        if (!"dcvr".equals(call.query.get("qscr"))) {
            return new Reply(404, new Html("<html><body><p>No such page.</p></body></html>"));
        }
        String token = call.query.get("atzt");
        if (token == null || signIn.accountOf(token) == null) {
            return Reply.ok(BackendServer.messagePage("Your booking session has ended.", "/checkout/expired"));
        }
        String productId = call.query.getOrDefault("piid", "");
        Product product = Product.parse(productId);
        JsonNode hotel = product == null ? null : hotel(product.propertyId);
        JsonNode plan = product == null ? null : plan(product.plan);
        if (hotel == null || plan == null || !product.propertyId.equals(call.query.get("htid"))
                || !(plan.get("code").asText() + plan.get("rateType").asText()).equals(call.query.get("hart"))
                || !product.checkIn.toString().equals(call.query.get("chki")) || !product.checkOut.toString().equals(call.query.get("chko"))
                || !String.valueOf(product.adults).equals(call.query.get("cadu"))) {
            return new Reply(404, new Html("<html><body><p>This room is no longer available.</p></body></html>"));
        }
        Map<String, Object> price = (Map<String, Object>) ((Map<?, ?>) room(hotel, plan, product.checkIn, product.checkOut,
                product.adults).get("price")).get("userCurrency");
        double shown = Double.parseDouble(call.query.getOrDefault("oldr", "0"));
        String change = shown == (double) price.get("amountRounded") ? "" : "<p>The rate changed from " + shown + " "
                + call.query.get("oldc") + " to " + price.get("amountRounded") + " " + price.get("currencyCode") + " a night.</p>";
        return Reply.ok(new Html("<html><body><h1>Book your room</h1><p>" + hotel.get("name").asText() + ": "
                + plan.get("description").asText() + ", " + product.checkIn + " to " + product.checkOut + ", "
                + price.get("amountRounded") + " " + price.get("currencyCode") + " a night</p>" + change
                + "<form method=\"post\" action=\"/checkout/hotels/" + productId + "/cutover\"><input type=\"hidden\" name=\"token\" value=\""
                + token + "\"><button>Book</button></form></body></html>"));
    }

    /** POST /checkout/hotels/{productId}/cutover: books the handed-over room; the page sends the app to the complete page. */
    private Reply naBook(Call call) throws java.io.IOException {
        String productId = call.pathParams.get("productId");
        Product product = Product.parse(productId);
        String token = call.fields().get("token");
        if (token == null || signIn.accountOf(token) == null || product == null || hotel(product.propertyId) == null) {
            return new Reply(404, new Html("<html><body><p>This room is no longer available.</p></body></html>"));
        }
        String reference = Checkout.reference("H" + productId.hashCode(), "1");
        return Reply.ok(BackendServer.messagePage("Booked: " + reference,
                "/checkout/complete?tripId=T-H" + Integer.toUnsignedString(productId.hashCode()) + "&bookingReference=" + reference));
    }

    private Reply checkout(Call call, String token, String done) {
        if (token == null || signIn.accountOf(token) == null) {
            return new Reply(401, new Html("<html><body><p>Please sign in again.</p></body></html>"));
        }
        Product product = Product.parse(call.pathParams.get("productId"));
        JsonNode hotel = product == null ? null : hotel(product.propertyId);
        JsonNode plan = product == null ? null : plan(product.plan);
        if (hotel == null || plan == null) {
            return new Reply(404, new Html("<html><body><p>This room is no longer available.</p></body></html>"));
        }
        Map<String, Object> room = room(hotel, plan, product.checkIn, product.checkOut, product.adults);
        Object total = ((Map<?, ?>) ((Map<?, ?>) room.get("totalPrice")).get("userCurrency")).get("amountRounded");
        String form = done != null ? "<p>" + done + "</p>" : "<form method=\"post\" action=\"" + call.path + "/book\">"
                + "<input type=\"hidden\" name=\"token\" value=\"" + token + "\"><button>Confirm booking</button></form>";
        return Reply.ok(new Html("<html><body><h1>Check-out</h1><p>" + hotel.get("name").asText() + ": "
                + plan.get("description").asText() + ", " + product.checkIn + " to " + product.checkOut + ", " + total + " "
                + hotel.get("currency").asText() + "</p>" + form + "</body></html>"));
    }

    /** One rate of the hotel for the stay. */
    Map<String, Object> room(JsonNode hotel, JsonNode plan, LocalDate checkIn, LocalDate checkOut, int adults) {
        String currency = hotel.get("currency").asText();
        double standard = Hotels.stayPrice(hotel.get("nightly").asDouble(), checkIn, checkOut);
        double nightly = Math.round(standard * plan.get("factor").asDouble());
        long nights = ChronoUnit.DAYS.between(checkIn, checkOut);
        Map<String, Object> room = new LinkedHashMap<>();
        room.put("productId", new Product(hotel.get("propertyId").asText(), plan.get("code").asText(), checkIn, checkOut, adults).id());
        room.put("rateDescriptor", room.get("productId"));
        room.put("roomTypeCode", plan.get("code").asText());
        room.put("ratePlanCode", plan.get("rateType").asText());
        room.put("description", plan.get("description").asText());
        room.put("roomDescription", plan.get("description").asText() + ". Sleeps " + hotel.get("maxGuests").asInt() + ".");
        room.put("dravavoRateType", plan.get("rateType").asText());
        room.put("price", Map.of("userCurrency", Map.of("currencyCode", currency, "amountRounded", nightly,
                "crossedOutPriceRounded", Math.max(nightly, Math.round(standard))), "priceTypeLabel", "per night"));
        room.put("totalPrice", Map.of("userCurrency", Map.of("currencyCode", currency, "amountRounded", nightly * nights,
                "crossedOutPriceRounded", nightly * nights), "priceTypeLabel", "total for " + nights + (nights == 1 ? " night" : " nights")));
        room.put("priceTypeLabel", "per night");
        room.put("paymentType", plan.get("payment").asText());
        String refundability = plan.path("refundability").asText(null);
        room.put("refundability", refundability);
        Map<String, Object> rules = new LinkedHashMap<>();
        rules.put("cancellationSummary", refundability == null ? "See the cancellation rules"
                : "REFUNDABLE".equals(refundability) ? "Free cancellation until " + checkIn.minusDays(1)
                : "PARTIALLY_REFUNDABLE".equals(refundability) ? "Partly refundable" : null);
        rules.put("cancellationText", "REFUNDABLE".equals(refundability)
                ? "Cancel until 18:00 on " + checkIn.minusDays(1) + " at no charge; later, the first night is charged." : null);
        rules.put("paymentText", plan.get("payment").asText() + ".");
        room.put("lodgingRules", rules);
        List<String> amenities = new ArrayList<>();
        plan.path("amenities").forEach(a -> amenities.add(a.asText()));
        room.put("amenities", amenities);
        room.put("includesString", amenities.isEmpty() ? null : "Includes " + String.join(", ",
                amenities.stream().map(a -> a.substring(5).toLowerCase(Locale.ROOT)).toList()));
        room.put("loyaltyEligible", plan.path("loyalty").asBoolean());
        int cap = cap(currency);
        room.put("listOfViolationMessages", nightly > cap
                ? List.of("Above the company's nightly limit of " + cap + " " + currency + ".") : List.of());
        return room;
    }

    /** The company's nightly limit in the currency; a rate above it breaks the travel policy. */
    int cap(String currency) {
        return caps.path(currency).asInt(Integer.MAX_VALUE);
    }

    JsonNode hotel(String propertyId) {
        for (JsonNode hotel : hotels) {
            if (hotel.get("propertyId").asText().equals(propertyId)) {
                return hotel;
            }
        }
        return null;
    }

    JsonNode plan(String code) {
        for (JsonNode plan : plans) {
            if (plan.get("code").asText().equals(code)) {
                return plan;
            }
        }
        return null;
    }

    /** A rate of a stay: the hotel, the plan, the dates and the adults, as one id. */
    record Product(String propertyId, String plan, LocalDate checkIn, LocalDate checkOut, int adults) {
        String id() {
            return propertyId + "_" + plan + "_" + checkIn + "_" + checkOut + "_" + adults;
        }

        static Product parse(String id) {
            String[] parts = id.split("_");
            if (parts.length != 5) {
                return null;
            }
            try {
                return new Product(parts[0], parts[1], LocalDate.parse(parts[2]), LocalDate.parse(parts[3]), Integer.parseInt(parts[4]));
            } catch (RuntimeException e) {
                return null;
            }
        }
    }
}

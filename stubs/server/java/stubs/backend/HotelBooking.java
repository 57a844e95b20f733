/*
 * Stand-in for the hotel check-out and booking services of the EU check-out (HotelEUCheckoutActivity),
 * part of the back-end stand-in (see BackendServer). Written from the app's requests
 * (HotelCheckoutRateDetailsRequest, TravelInfoRequest, UserCustomDataFieldsDefRequest,
 * HotelBookingRequest) and models, not from the real services. A rate's details are those of the
 * rate that the search gave (HotelRates.room: the plan's price for the stay), with the tax rate of
 * hotels.json's "checkout" added per night; the travel info and the custom data fields are the
 * company's of that section, the approval asked for when the rate breaks the policy. A booking is
 * checked against the rate (hotel, dates, adults, amount, payment, the company's cost centres,
 * mandatory fields, approval) and gets a booking reference.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Reply;

public final class HotelBooking {

    /** The externalError id of a rate that can no longer be booked (its session ended). */
    static final int SESSION_EXPIRED = 35;

    private final SignIn signIn;
    private final HotelRates rates;
    private final JsonNode checkout;

    HotelBooking(SignIn signIn, HotelRates rates, JsonNode checkout) {
        this.signIn = signIn;
        this.rates = rates;
        this.checkout = checkout;
    }

    void register(BackendServer server) {
        server.route("GET", "/hotel-checkout/v1/hotels/{hotelId}/rate-details", this::rateDetails);
        server.route("GET", "/hotel-booking/v1/travel-info", this::travelInfo);
        server.route("GET", "/user-service/v1/companies/{companyId}/custom-data-fields", this::customDataFields);
        server.route("POST", "/hotel-booking/v1/bookings", this::book);
    }

    /** The rate of the opaque data (PIID:productId, as hex), for the stay and adults asked for. */
    private Reply rateDetails(Call call) {
        if (signIn.accountOf(call) == null) {
            return Hotels.unauthorized();
        }
        HotelRates.Product product = bookable(product(call.query.get("opaqueData")));
        if (product == null || !stayOf(product, call.pathParams.get("hotelId"), call.query.get("checkInDate"),
                call.query.get("checkOutDate"), call.query.get("adultsPerRoom"))) {
            return Reply.ok(Map.of("externalError", List.of(Map.of("primaryError",
                    Map.of("errorID", SESSION_EXPIRED, "errorDescription", "The rate's session has ended.")))));
        }
        return Reply.ok(Map.of("hotelRateDetails", Map.of("roomRate", roomRate(product), "priceChanged", false)));
    }

    /** GET .../travel-info: what the company asks of the booking; approval when out of policy. */
    private Reply travelInfo(Call call) {
        JsonNode account = signIn.accountOf(call);
        if (account == null) {
            return Hotels.unauthorized();
        }
        JsonNode company = checkout.path("companies").path(account.path("companyId").asText());
        ObjectNode info = BackendServer.JSON.createObjectNode();
        info.put("bookingPrivilege", company.path("bookingPrivilege").asBoolean());
        for (String part : new String[] {"costCenters", "reportingData", "customReasonCodes", "paymentMatrix"}) {
            if (company.has(part)) {
                info.set(part, company.get(part));
            }
        }
        boolean outOfPolicy = "true".equals(call.query.get("is_trip_outof_policy"));
        info.set("approvalFields", BackendServer.JSON.valueToTree(Map.of("visible", outOfPolicy, "mandatory", outOfPolicy)));
        return Reply.ok(info);
    }

    /** GET .../companies/{companyId}/custom-data-fields: the user's own company's definitions. */
    private Reply customDataFields(Call call) {
        JsonNode account = signIn.accountOf(call);
        if (account == null) {
            return Hotels.unauthorized();
        }
        if (!account.path("companyId").asText().equals(call.pathParams.get("companyId"))) {
            return new Reply(403, Map.of("error", "forbidden", "localized_message", "Not your company."));
        }
        JsonNode company = checkout.path("companies").path(call.pathParams.get("companyId"));
        return Reply.ok(Map.of("costCenterChoices", company.path("customDataFields")));
    }

    /** POST .../bookings: the booking request checked against the rate and the company's rules. */
    private Reply book(Call call) throws java.io.IOException {
        JsonNode account = signIn.accountOf(call);
        if (account == null) {
            return Hotels.unauthorized();
        }
        JsonNode request = BackendServer.JSON.readTree(call.body);
        JsonNode lodging = request.path("itineraryItems").path(0).path("htsLodgingItem");
        HotelRates.Product product = bookable(HotelRates.Product.parse(lodging.path("lodgingBookingItem").path(0).path("opaqueData").asText()));
        if (product == null) {
            return failed(29, "NoInventory", "The room is no longer available.", null);
        }
        if (!stayOf(product, lodging.path("hotelInformation").path("propertyInfo").path("hotelId").asText(),
                lodging.path("start").asText(), lodging.path("end").asText(), lodging.path("adults").asText())) {
            return failed(423, "InvalidStay", "The stay does not match the rate.", null);
        }
        Map<String, Object> rate = roomRate(product);
        double total = Double.parseDouble((String) ((Map<?, ?>) ((Map<?, ?>) ((Map<?, ?>) rate.get("roomPricingTotals"))
                .get("stayTotal")).get("requestedCurrencyAmount")).get("amount"));
        if (Math.abs(total - lodging.path("paymentAmount").path("amount").asDouble(-1)) > 0.005) {
            return failed(8, "PriceChange", "The price changed to " + total + ".", Map.of("opaqueData", product.id(),
                    "prices", rate.get("prices"), "taxInformation", rate.get("taxInformation"),
                    "roomPricingByDayList", rate.get("roomPricingByDayList")));
        }
        JsonNode company = checkout.path("companies").path(account.path("companyId").asText());
        String problem = problem(request, lodging, company, rate);
        if (problem != null) {
            return failed(400, "InvalidRequest", problem, null);
        }
        String reference = Checkout.reference("H" + product.id().hashCode(), "EU");
        return Reply.ok(Map.of("itineraryItemsStatus", List.of(Map.of("htsLodgingBookingStatus", Map.of(
                "bookingStatus", "SUCCESS", "bookingReference", reference,
                "itineraryId", "T-H" + Integer.toUnsignedString(product.id().hashCode()))))));
    }

    /** The product while its hotel and plan are known and its stay not begun; else null. */
    private HotelRates.Product bookable(HotelRates.Product product) {
        return product == null || rates.hotel(product.propertyId()) == null || rates.plan(product.plan()) == null
                || product.checkIn().isBefore(LocalDate.now()) ? null : product;
    }

    /** Whether the stay sent (hotel, check-in, check-out, adults) is the product's. */
    private static boolean stayOf(HotelRates.Product product, String... stay) {
        return Arrays.asList(product.propertyId(), product.checkIn().toString(), product.checkOut().toString(),
                String.valueOf(product.adults())).equals(Arrays.asList(stay));
    }

    /** What the company's rules find wrong with the booking; null when nothing. */
    private static String problem(JsonNode request, JsonNode lodging, JsonNode company, Map<String, Object> rate) {
        if (!company.path("bookingPrivilege").asBoolean()) {
            return "The user may not book hotels.";
        }
        JsonNode costCenters = company.path("costCenters");
        String primary = request.path("costCenters").path("costCenter1").path("name").asText(null);
        if (costCenters.has("costCenterSelector1") && !hasValue(costCenters.path("costCenterSelector1").path("items"), primary, null)) {
            return "Choose one of the company's cost centres.";
        }
        String secondary = request.path("costCenters").path("costCenter2").path("name").asText(null);
        if (secondary != null && !hasValue(costCenters.path("costCenterSelector2").path("items"), secondary,
                costCenters.path("interdependent").asBoolean() ? primary : null)) {
            return "The project is not one of the department's.";
        }
        JsonNode reporting = company.path("reportingData");
        if (reporting.path("freeField1Mandatory").asBoolean() && reportingValue(request, "BDC_DATA").isEmpty()) {
            return reporting.path("freeField1Label").asText() + " is required.";
        }
        boolean outOfPolicy = !((List<?>) rate.get("ratePolicyViolationList")).isEmpty();
        if (outOfPolicy != request.path("isTripOutOfPolicy").asBoolean()) {
            return "The trip's policy status does not match the rate.";
        }
        if (outOfPolicy && request.path("bookingApprovalMessage").asText("").isBlank()) {
            return "Say why you book outside the policy.";
        }
        String paymentType = lodging.path("payment").path("paymentType").asText("");
        boolean prepaid = "EPR_MERCHANT".equals(rate.get("dravavoRateType")) || "BILLBACK".equals(rate.get("roomType"));
        if (prepaid && !paymentType.equals("CC") && !paymentType.equals("EC")) {
            return "This rate is paid when booked: a card or the company's account is needed.";
        }
        return null;
    }

    private static boolean hasValue(JsonNode items, String value, String parent) {
        for (JsonNode item : items) {
            if (item.path("value").asText().equals(value) && (parent == null || item.path("parent").asText().equals(parent))) {
                return true;
            }
        }
        return false;
    }

    private static String reportingValue(JsonNode request, String type) {
        for (JsonNode data : request.path("reportingData")) {
            if (type.equals(data.path("freeFieldType").asText())) {
                return data.path("freeFieldValue").asText("").trim();
            }
        }
        return "";
    }

    private static Reply failed(int code, String type, String description, Map<String, Object> update) {
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("bookingStatus", "FAILED");
        status.put("errors", List.of(Map.of("errorCode", code, "errorType", type, "errorDescription", description)));
        if (update != null) {
            status.put("updatedInformation", update);
        }
        return Reply.ok(Map.of("itineraryItemsStatus", List.of(Map.of("htsLodgingBookingStatus", status))));
    }

    /** The rate id that the app's opaque data names (hex of "PIID:" and the rate's product id). */
    private static HotelRates.Product product(String hex) {
        byte[] bytes;
        try {
            bytes = java.util.HexFormat.of().parseHex(hex);
        } catch (IllegalArgumentException | NullPointerException notHex) {
            return null;
        }
        String text = new String(bytes, StandardCharsets.UTF_8);
        return text.startsWith("PIID:") ? HotelRates.Product.parse(text.substring(5)) : null;
    }

    /** The rate's details: its nightly price and tax per day, the totals, rules and policy breaks. */
    private Map<String, Object> roomRate(HotelRates.Product product) {
        JsonNode hotel = rates.hotel(product.propertyId());
        JsonNode plan = rates.plan(product.plan());
        Map<String, Object> room = rates.room(hotel, plan, product.checkIn(), product.checkOut(), product.adults());
        String currency = hotel.get("currency").asText();
        double nightly = (double) ((Map<?, ?>) ((Map<?, ?>) room.get("price")).get("userCurrency")).get("amountRounded");
        double tax = Math.round(nightly * checkout.path("taxRate").asDouble() * 100) / 100.0;
        long nights = ChronoUnit.DAYS.between(product.checkIn(), product.checkOut());
        List<Map<String, Object>> days = new ArrayList<>();
        for (int i = 0; i < nights; i++) {
            Map<String, Object> elements = Map.of("currencyCode", currency, "rateElementArray", List.of(
                    Map.of("rateElementType", "BaseRate", "amount", nightly), Map.of("rateElementType", "VATTax", "amount", tax)));
            days.add(Map.of("prices", amounts(nightly + tax, currency), "rateElements",
                    Map.of("requestedCurrencyRateItems", elements, "localCurrencyRateItems", elements)));
        }
        double base = nightly * nights;
        double taxes = Math.round(tax * nights * 100) / 100.0;
        Map<String, Object> rate = new LinkedHashMap<>();
        rate.put("prices", amounts(nightly, currency));
        rate.put("availabilityStatus", "Available");
        String refundability = plan.path("refundability").asText("");
        rate.put("rateRestrictions", Map.of("nonRefundable", "NON_REFUNDABLE".equals(refundability),
                "depositRequired", "EPR_MERCHANT".equals(plan.get("rateType").asText()), "maxGuestCount", hotel.get("maxGuests").asInt()));
        Map<?, ?> rules = (Map<?, ?>) room.get("lodgingRules");
        Map<String, Object> lodgingRules = new LinkedHashMap<>();
        lodgingRules.put("cancellationSummary", rules.get("cancellationSummary"));
        lodgingRules.put("cancellationSummaryHtml", "<p>" + (rules.get("cancellationText") != null ? rules.get("cancellationText")
                : "NON_REFUNDABLE".equals(refundability) ? "This rate can't be cancelled or refunded." : rules.get("cancellationSummary")) + "</p>");
        lodgingRules.put("paymentPolicy", rules.get("paymentText"));
        rate.put("lodgingRules", lodgingRules);
        rate.put("taxInformation", "TaxExcluded");
        rate.put("atlantisRateDescriptor", Map.of("roomTypeCode", plan.get("code").asText(),
                "ratePlanCode", plan.get("rateType").asText(), "opaqueData", product.id()));
        rate.put("dravavoRateType", plan.get("rateType").asText());
        rate.put("paymentType", plan.get("payment").asText());
        rate.put("roomType", "Billed to the company".equals(plan.get("payment").asText()) ? "BILLBACK" : "STANDARD");
        rate.put("ratePlanDescription", plan.get("description").asText());
        rate.put("roomPricingByDayList", days);
        rate.put("roomPricingTotals", Map.of("baseSubtotal", amounts(base, currency),
                "taxesAndFeesSubtotal", amounts(taxes, currency), "stayTotal", amounts(base + taxes, currency)));
        List<Map<String, Object>> violations = new ArrayList<>();
        if (!((List<?>) room.get("listOfViolationMessages")).isEmpty()) {
            violations.add(Map.of("violation", "HotelPerDiemPolicyViolated", "violationDetails", Map.of("perDiemViolationDetails",
                    Map.of("perDiemLimit", amount(rates.cap(currency), currency),
                            "perDiemRegionName", hotel.path("neighborhood").path("name").asText()))));
        }
        rate.put("ratePolicyViolationList", violations);
        return rate;
    }

    /** The amount in the requested and the hotel's currency (the same here). */
    private static Map<String, Object> amounts(double value, String currency) {
        Map<String, Object> amount = amount(value, currency);
        return Map.of("requestedCurrencyAmount", amount, "localCurrencyAmount", amount);
    }

    private static Map<String, Object> amount(double value, String currency) {
        String symbol = Currency.getInstance(currency).getSymbol(Locale.US);
        return Map.of("currencyCode", currency, "amount", String.format(Locale.US, "%.2f", value),
                "amountDisplay", symbol + String.format(Locale.US, "%,.2f", value),
                "amountDisplayRounded", symbol + String.format(Locale.US, "%,.0f", value));
    }
}

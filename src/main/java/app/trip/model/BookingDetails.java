/*
 * Holds the booking details of a trip item as read from JSON, with each field bound by Jackson
 * from its snake_case key. Most getters return fields as they are. The coach, seat and
 * fulfillment-number getters look into nested objects and return null when the nested object is
 * absent. getLoyaltyCardsDescription flattens the traveler's loyalty cards into one display
 * string. Payment fields and traveler cards can also be set after the object is built.
 */
package app.trip.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import app.travel.client.api.ApiModel;

import text.crypto.StringDecoder;

import unnamed.StringUtils;
import unnamed.TestOnlyVisibility;

/**
 * BookingDetails class
 */
public class BookingDetails implements ApiModel {

    @JsonProperty("user_id")
    private long userId;

    @JsonProperty("gds_reference")
    private String gdsReference;

    @JsonProperty("vendor_reference")
    private String vendorReference;

    @JsonProperty("booking_reference")
    private String bookingReference;

    @JsonProperty("payment_type")
    private String paymentType;

    @JsonProperty("payment_type_key")
    private String paymentTypeKey;

    @JsonProperty("rules_and_regulations")
    private ProductTerms rulesAndRegulations;

    @JsonProperty("baggage_allowance")
    private BaggageAllowance baggageAllowance;

    @JsonProperty("seating")
    private SeatAssignment seating;

    @JsonProperty("cards")
    private CardsProfile travelerCards;

    @JsonProperty("fulfillment")
    private Ticket fulfillment;

    public BaggageAllowance getBaggageAllowance() {
        return baggageAllowance;
    }

    public String getBookingReference() {
        return bookingReference;
    }

    /**
     * Returns null rather than throwing when the booking has no seating block; getSeatNumber
     * follows the same rule.
     */
    public String getCoach() {
        return seating != null ? seating.getCoach() : null;
    }

    public Ticket getFulfillment() {
        return fulfillment;
    }

    /**
     * Returns null when there is no fulfillment ticket; otherwise returns the ticket's number,
     * which may itself be null.
     */
    public String getFulfillmentNumber() {
        return fulfillment != null ? fulfillment.getNumber() : null;
    }

    public String getGDSReference() {
        return gdsReference;
    }

    /**
     * Builds a string from the loyalty cards, optionally prefixing each number with its program
     * name. For example, cards ("Miles", "123") and (no program, "456") give "Miles 123", then the
     * separator, then "456".
     */
    public String getLoyaltyCardsDescription() {

        List<LoyaltyCard> listOfLoyaltyCards;
        StringBuilder description = new StringBuilder();

        if (travelerCards != null) {
            listOfLoyaltyCards = travelerCards.getLoyaltyCards();
            if (!StringUtils.isEmpty(listOfLoyaltyCards)) {
                for (int i = 0; i < listOfLoyaltyCards.size(); i++) {
                    LoyaltyCard loyaltyCard = listOfLoyaltyCards.get(i);
                    // A card without a loyalty number adds nothing, not even its program name.
                    if (StringUtils.hasText(loyaltyCard.getLoyaltyNumber())) {
                        if (StringUtils.hasText(loyaltyCard.getProgramName())) {
                            description.append(loyaltyCard.getProgramName()).append(' ');
                        }
                        description.append(loyaltyCard.getLoyaltyNumber());

                        // If there's at least one more loyalty card to be considered, append the separator
                        if (i < listOfLoyaltyCards.size() - 1) {
                            description.append(StringDecoder.decode("PVSf"));
                        }
                    }
                }
            }
        }
        // Returns an empty string, never null, when there are no cards or none has a number.
        return description.toString();
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getPaymentTypeKey() {
        return paymentTypeKey;
    }

    public ProductTerms getRulesAndRegulations() {
        return rulesAndRegulations;
    }

    public String getSeatNumber() {
        return seating != null ? seating.getSeat() : null;
    }

    public SeatAssignment getSeating() {
        return seating;
    }

    public long getUserId() {
        return userId;
    }

    public String getVendorReference() {
        return vendorReference;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPaymentTypeKey(String paymentTypeKey) {
        this.paymentTypeKey = paymentTypeKey;
    }

    @TestOnlyVisibility(otherwise = 5)
    public void setTravelerCards(CardsProfile cardsProfile) {
        this.travelerCards = cardsProfile;
    }

}

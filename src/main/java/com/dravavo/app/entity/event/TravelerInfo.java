/*
 * Per-traveler booking data for a segment, read from JSON: references, cards, seating, rules and
 * fulfillment. SegmentedTripEvent looks it up by user and reads the references from it. The other
 * getters flatten nested objects into strings, giving null or an empty string when the nested part
 * is absent.
 */
package com.dravavo.app.entity.event;

import com.dravavo.common.model.JsonObject;
import com.dravavo.common.util.CollectionUtils;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class TravelerInfo implements JsonObject{
    @JsonProperty("user_id")
    private long userId;

    @JsonProperty("booking_reference")
    private String bookingReference;

    @JsonProperty("vendor_reference")
    private String vendorReference;

    @JsonProperty("cards")
    private TravelerCards travelerCards;

    @JsonProperty("seating")
    private Seating seating;

    @JsonProperty("rules_and_regulations")
    private RulesAndRegulations rulesAndRegulations;

    @JsonProperty("fulfillment")
    private EventTravelerFulfillment fulfillment;

    public long getUserId() {
        return userId;
    }

    public String getBookingReference() {
        return bookingReference;
    }

    public String getVendorReference() {
        return vendorReference;
    }

    public RulesAndRegulations getRulesAndRegulations() {
        return rulesAndRegulations;
    }

    /**
     * Joins every loyalty card as its program name, a space and its number, separated by ", ". For
     * two cards (Rail, 111) and (Air, 222) the result is "Rail 111, Air 222". With no cards object
     * or no loyalty cards the result is an empty string. A null name or number is appended as the
     * text null.
     */
    public String getLoyaltyCardsDescription() {
        final StringBuilder loyaltyCsv = new StringBuilder();

        if (travelerCards != null) {
            final List<TravelerCard> loyaltyCards = travelerCards.getLoyaltyCards();
            if (!CollectionUtils.isEmpty(loyaltyCards)) {
                for (int i =0; i < loyaltyCards.size(); i++) {
                    final TravelerCard card = loyaltyCards.get(i);
                    loyaltyCsv.append(card.getProgramName()).append(' ').append(card.getLoyaltyNumber());
                    // Skips the separator after the last card, so there is no trailing comma.
                    if(i < loyaltyCards.size() - 1) {
                        loyaltyCsv.append(", ");
                    }
                }
            }
        }

        return loyaltyCsv.toString();
    }

    public Seating getSeating() {
        return seating;
    }

    public EventTravelerFulfillment getFulfillment() {
        return fulfillment;
    }

    public String getFulfillmentNumber() {
        return fulfillment != null ? fulfillment.getNumber() : null;
    }

    public String getSeatNumber() {
        return seating != null ? seating.getSeat() : null;
    }

    public String getCoach() {
        return seating != null ? seating.getCoach() : null;
    }
}

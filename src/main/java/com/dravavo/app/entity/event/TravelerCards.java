/*
 * Groups a traveler's subscription and loyalty cards read from JSON. Both lists start empty, so a
 * payload without either key still yields an empty list rather than null.
 */
package com.dravavo.app.entity.event;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class TravelerCards implements JsonObject {

    @JsonProperty("subscription_cards")
    private List<TravelerCard> subscriptionCards = new ArrayList<>();

    @JsonProperty("loyalty_cards")
    private List<TravelerCard> loyaltyCards = new ArrayList<>();

    public List<TravelerCard> getLoyaltyCards() {
        return loyaltyCards;
    }
    public List<TravelerCard> getSubscriptionCards() {
        return subscriptionCards;
    }
}

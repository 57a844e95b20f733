/*
 * Holds one traveler's entry in a rail search request, written to JSON by Jackson under snake_case
 * keys. The four-argument constructor fills every field, and the empty constructor lets Jackson
 * create an instance before setting fields.
 */
package com.dravavo.app.rail.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import common.app.data.model.ResponseModel;

public class RailSearchTraveler implements ResponseModel {

    @JsonProperty("profile_id")
    private long profileId;

    @JsonProperty("main_traveler")
    private boolean mainTraveler;

    /**
     * Discount or subscription cards for this traveler; this is the only field with a getter.
     */
    @JsonProperty("subscription_cards")
    private List<SubscriptionCardParams> subscriptionCards;

    @JsonProperty("cost_centers")
    private List<RailCustomDataField> costCenters;

    public RailSearchTraveler() {
    }

    public RailSearchTraveler(long profileId, boolean mainTraveler, List<SubscriptionCardParams> subscriptionCards, List<RailCustomDataField> costCenters) {
        this.profileId = profileId;
        this.mainTraveler = mainTraveler;
        this.subscriptionCards = subscriptionCards;
        this.costCenters = costCenters;
    }

    public List<SubscriptionCardParams> getSubscriptionCards() {
        return subscriptionCards;
    }
}

package com.dravavo.app.rail.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import common.app.data.model.ResponseModel;

/**
 * Subscription (discount) cards from the "subscription" key.
 */
public class RailCardsResponse implements ResponseModel {
    @JsonProperty("subscription")
    private List<RailSubscriptionCard> subscriptionCards;

    /**
     * get default discount card i.e. 1st card saved in profile from subscription cards list.
     * if there are more than 1 card present in profile then just pick first card from the list.
     *
     * @return index of 1st discount card which is saved in profile
     */
    public int getDefaultDiscountCardIndex() {
        // The card returned is the only saved card if exactly one is saved; with none saved, or
        // two or more, the first card (index 0) is returned. A null list throws.
        int index = -1;
        for (int i = 0; i < subscriptionCards.size(); i++) {
            RailSubscriptionCard subscriptionCard = subscriptionCards.get(i);
            if (subscriptionCard.getSavedInProfile()) {
                // A second saved card makes the choice ambiguous, so the method falls back to
                // index 0 at once.
                if (index != -1) {
                    return 0;
                } else {
                    index = i;
                }
            }
        }
        return index != -1 ? index : 0;
    }

    public List<RailSubscriptionCard> getSubscriptionCards() {
        return subscriptionCards;
    }
}

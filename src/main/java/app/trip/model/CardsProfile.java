package app.trip.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import app.travel.core.model.ApiModel;

import unnamed.ApiSetter;

/**
 * Both lists start empty, so a response missing either field still gives a non-null list.
 */
public class CardsProfile implements ApiModel {
    /**
     * The traveler's loyalty cards represented by a {@link LoyaltyCard} list.
     */
    @JsonProperty("loyalty_cards") private List<LoyaltyCard> loyaltyCards = new ArrayList<>();
    /**
     * The traveler's subscription cards represented by a {@link LoyaltyCard} list.
     */
    @JsonProperty("subscription_cards")
    private List<LoyaltyCard> subscriptionCards = new ArrayList<>();

    /**
     * @return the {@link LoyaltyCard} list.
     */
    public List<LoyaltyCard> getLoyaltyCards() {
        return loyaltyCards;
    }

    /**
     * @return the {@link LoyaltyCard} list.
     */
    public List<LoyaltyCard> getSubscriptionCards() {
        return subscriptionCards;
    }

    /**
     * @param loyaltyCards set the {@link LoyaltyCard} list.
     */
    @ApiSetter(otherwise = 5)
    public void setLoyaltyCards(List<LoyaltyCard> loyaltyCards) {
        // Setting a null list here makes getLoyaltyCards return null.
        this.loyaltyCards = loyaltyCards;
    }
}

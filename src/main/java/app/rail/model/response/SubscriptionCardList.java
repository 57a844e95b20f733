/*
 * Wraps the list of rail subscription cards read from JSON and picks which one to preselect as the
 * default discount card.
 */
package app.rail.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import com.travel.app.model.ApiModel;

public class SubscriptionCardList implements ApiModel
{
    @JsonProperty("subscription")
    private List<RailSubscriptionCard> subscriptionCards;

    // Index of the only card saved in the profile; 0 when none or several are saved.
    public int getDefaultDiscountCardIndex()
    {
        // -1 means no saved card seen yet; a second saved card resets the index to 0 and ends the
        // loop, so saved cards at 1 and 3 give 0, while one saved card at 2 gives 2.
        int defaultDiscountCardIndex = -1;
        for (int i = 0; i < subscriptionCards.size(); i++)
        {
            if (!subscriptionCards.get(i).getSavedInProfile())
            {
                continue;
            }

            if (defaultDiscountCardIndex != -1)
            {
                defaultDiscountCardIndex = 0;
                break;
            }

            defaultDiscountCardIndex = i;
        }

        if (defaultDiscountCardIndex == -1)
        {
            defaultDiscountCardIndex = 0;
        }

        return defaultDiscountCardIndex;
    }

    public List<RailSubscriptionCard> getSubscriptionCards()
    {
        return subscriptionCards;
    }
}

/*
 * A pricing entry tied to one traveler by user id, with everything else inherited from
 * BaseEventPricing.
 */
package com.dravavo.app.entity.event;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TravelerPricing extends BaseEventPricing {

    @JsonProperty("user_id")
    private int userId;

    public int getUserId() {
        return userId;
    }
}

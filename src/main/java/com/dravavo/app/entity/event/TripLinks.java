/*
 * Cancel and exchange link strings for a trip, read from the JSON keys cancelv1 and exchangev1,
 * with getters only.
 */
package com.dravavo.app.entity.event;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

public class TripLinks implements JsonObject {
    @JsonProperty("cancelv1")
    private String cancelLink;

    @JsonProperty("exchangev1")
    private String exchangeLink;

    public String getCancelLink() {
        return cancelLink;
    }

    public String getExchangeLink() {
        return exchangeLink;
    }
}

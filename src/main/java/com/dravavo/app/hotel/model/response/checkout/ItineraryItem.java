/*
 * Wraps one lodging item for the itinerary of a booking request; a null item is left out of the
 * written JSON.
 */
package com.dravavo.app.hotel.model.response.checkout;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ItineraryItem {

    private HtsLodgingItem htsLodgingItem;

    /**
     * The no-argument constructor lets Jackson create the object before it sets the field.
     */
    public ItineraryItem() {
    }

    public ItineraryItem(HtsLodgingItem htsLodgingItem) {
        this.htsLodgingItem = htsLodgingItem;
    }


    public HtsLodgingItem getHtsLodgingItem() {
        return htsLodgingItem;
    }

    public void setHtsLodgingItem(HtsLodgingItem htsLodgingItem) {
        this.htsLodgingItem = htsLodgingItem;
    }

}

/*
 * Groups a booking, its traveler pricing and a list of fee elements for one reservation response.
 * Unknown JSON fields are ignored and null members are left out on output. The fee list starts
 * empty, but an explicit null in the input or a call to setFees can replace it with null.
 */
package com.dravavo.app.flight.model.response;

import com.dravavo.app.flight.model.response.pricing.Booking;
import com.dravavo.app.flight.model.response.pricing.FareElement;
import com.dravavo.app.flight.model.response.pricing.TravelerPricing;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.google.common.base.MoreObjects;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class Reservation {
    
    private Booking booking;

    private TravelerPricing pricing;

    private List<FareElement> fees = new ArrayList<>();
    
    public Booking getBooking() {
        return booking;
    }

    public void setBooking(Booking booking) {
        this.booking = booking;
    }

    public TravelerPricing getPricing() {
        return pricing;
    }

    public void setPricing(TravelerPricing pricing) {
        this.pricing = pricing;
    }

    public List<FareElement> getFees() {
        return fees;
    }

    public void setFees(List<FareElement> fees) {
        this.fees = fees;
    }

    /**
     * omitNullValues drops a missing booking or pricing from the debug text, but an empty fee list
     * still shows as "fees=[]".
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("booking", booking)
                .add("pricing", pricing)
                .add("fees", fees)
                .omitNullValues()
                .toString();
    }

}

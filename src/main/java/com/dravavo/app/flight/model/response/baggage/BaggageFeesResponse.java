/*
 * Wraps the list of BaggageFee entries returned by a baggage-fee lookup. Unknown JSON fields are
 * ignored.
 */
package com.dravavo.app.flight.model.response.baggage;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class BaggageFeesResponse {

    /**
     * Has no default, so this stays null rather than empty when the response omits it.
     */
    private List<BaggageFee> baggageFees;

    public List<BaggageFee> getBaggageFees() {
        return baggageFees;
    }

    public void setBaggageFees(List<BaggageFee> baggageFees) {
        this.baggageFees = baggageFees;
    }
}

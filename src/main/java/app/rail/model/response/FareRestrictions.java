/*
 * Pairs the refund and exchange rules of a fare, each a FareRule read from JSON and exposed only
 * through getters.
 */
package app.rail.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import com.travel.app.model.ApiModel;

public class FareRestrictions implements ApiModel
{
    @JsonProperty("refundability")
    private FareRule refundability;

    @JsonProperty("exchangeability")
    private FareRule exchangeability;

    public FareRule getExchangeability()
    {
        return exchangeability;
    }

    public FareRule getRefundability()
    {
        return refundability;
    }
}

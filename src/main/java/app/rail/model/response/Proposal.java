/*
 * Holds one fare as Jackson reads it, each private field bound to its snake_case key, with getters
 * only.
 */
package app.rail.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.travel.app.model.ApiModel;

/**
 * One fare of a journey (written from its callers): its class, price, policy compliance, the
 * link that selects it (a round trip's return journeys) and its check-out page.
 */
public class Proposal implements ApiModel
{
    @JsonProperty("service_class")
    private String serviceClass;
    /**
     * price and policy_compliance are nested objects read into their own types; either stays null
     * when its key is absent.
     */
    @JsonProperty("price")
    private Money2 price;
    @JsonProperty("policy_compliance")
    private PolicyCompliance policyCompliance;
    /**
     * Any link left out of the response reads as null.
     */
    @JsonProperty("selection_link")
    private String selectionLink;
    @JsonProperty("checkout_link")
    private String checkoutLink;

    public String getServiceClass()
    {
        return serviceClass;
    }

    public Money2 getPrice()
    {
        return price;
    }

    public PolicyCompliance getPolicyCompliance()
    {
        return policyCompliance;
    }

    public String getSelectionLink()
    {
        return selectionLink;
    }

    public String getCheckoutLink()
    {
        return checkoutLink;
    }
}

/*
 * Models one priced fare result: pricing, the origin-destination with its segments, messages,
 * links, reservations and a selectable flag, bound to snake_case JSON. Policy violations are not
 * stored here; the policy_violations property reads and writes the OriginDestination's list. So
 * originDestination must be set before that setter runs. The flight ID and total price are derived
 * values, ignored by Jackson, and read through originDestination and pricing.
 */
package com.dravavo.app.flight.model.response.results;

import com.dravavo.app.flight.model.response.ProductPricing;
import com.dravavo.app.flight.model.response.Reservation;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.joda.money.Money;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(value = PropertyNamingStrategy.SnakeCaseStrategy.class)
public class MonoFareResult {
    private ProductPricing pricing;
    private OriginDestination originDestination;
    private List<MonoFareMessage> messages;
    /**
     * A primitive, so it is false when the key is missing.
     */
    private boolean selectable;
    private Links links;
    private List<Reservation> reservations;

    public List<Reservation> getReservations() {
        return reservations;
    }

    public void setReservations(List<Reservation> reservations) {
        this.reservations = reservations;
    }

    public ProductPricing getPricing() {
        return pricing;
    }

    public void setPricing(ProductPricing pricing) {
        this.pricing = pricing;
    }

    public OriginDestination getOriginDestination() {
        return originDestination;
    }

    public void setOriginDestination(OriginDestination originDestination) {
        this.originDestination = originDestination;
    }

    public List<MonoFareMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<MonoFareMessage> messages) {
        this.messages = messages;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public Links getLinks() {
        return links;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    @JsonIgnore
    public String getFlightID() {
        List<String> idParts = new ArrayList<>();
        if (this.originDestination.getSegments().get(0).getMarketingDesignation() != null) {
            idParts.add(this.originDestination.getSegments().get(0).getMarketingDesignation().getNumber());
            idParts.add(this.originDestination.getSegments().get(0).getMarketingDesignation().getCarrierCode());
        }
        idParts.add(this.originDestination.getSegments().get(0).getDepartureDatetime().toString());
        idParts.add(this.originDestination.getSegments().get(this.originDestination.getSegments().size()-1).getArrivalDatetime().toString());
        idParts.add(this.originDestination.getSegments().get(0).getDepartureLocation().getCode());
        idParts.add(this.originDestination.getSegments().get(this.originDestination.getSegments().size()-1).getArrivalLocation().getCode());
        return StringUtils.join(idParts, " - ");
    }

    /**
     * NON_EMPTY leaves the key out when the list is null or empty, which overrides the class-wide
     * NON_NULL for this property.
     */
    @JsonInclude(value = JsonInclude.Include.NON_EMPTY)
    @JsonProperty(value = "policy_violations")
    public List<PolicyViolation> getPolicyViolations() {
        return originDestination.getPolicyViolations();
    }

    @JsonProperty(value = "policy_violations")
    public void setPolicyViolations(List<PolicyViolation> policyViolationList) {
        originDestination.setPolicyViolations(policyViolationList);
    }

    @JsonIgnore
    public Money getTotalPrice() {
        // Delegates to pricing, which must be non-null.
        return pricing.getTotal();
    }

}

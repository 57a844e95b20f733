/*
 * Groups one journey with its bookable proposals, starting prices and emission figures from a
 * search response. containsInPolicyProposal scans the proposals for a compliant verdict.
 * getFormattedStartingPrice uses the package starting price when no regular starting price is set.
 */
package com.dravavo.app.rail.model.response;

import priceformat.PriceFormatter;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import common.app.data.model.ResponseModel;

public class RailResult implements ResponseModel {

    @JsonProperty("journey")
    private RailJourney journey;

    @JsonProperty("starting_price")
    private RailPrice startingPrice;

    @JsonProperty("package_starting_price")
    private RailPrice packageStartingPrice;

    @JsonProperty("proposals")
    private List<RailProposal> proposals;

    @JsonProperty("emission_unit_in_result")
    private String emissionUnitInResult;

    /**
     * Boxed Double, so a value missing from the JSON can stay null instead of becoming zero.
     */
    @JsonProperty("average_co2_emission_value")
    private Double averageCo2EmissionValue;

    /**
     * @return true if atleast one proposal is compliant, false otherwise.
     */
    public boolean containsInPolicyProposal() {
        // Returns at the first compliant proposal. Proposals without a compliance object are
        // skipped, and an empty list gives false.
        for (RailProposal proposal : proposals) {
            RailPolicyCompliance policyCompliance = proposal.getPolicyCompliance();
            if (policyCompliance != null && policyCompliance.isCompliant()) {
                return true;
            }
        }

        return false;
    }

    public Double getAverageCo2EmissionValue() {
        return averageCo2EmissionValue;
    }

    public String getEmissionUnitInResult() {
        return emissionUnitInResult;
    }

    public String getFormattedStartingPrice() {
        // Only startingPrice is null-checked here; when it is null, packageStartingPrice is
        // formatted instead.
        return (startingPrice == null) ?
                PriceFormatter.format(packageStartingPrice.getAmount(), packageStartingPrice.getCurrency(),true) :
                PriceFormatter.format(startingPrice.getAmount(), startingPrice.getCurrency(),true);
    }

    public RailJourney getJourney() {
        return journey;
    }

    public List<RailProposal> getProposals() {
        return proposals;
    }

    public RailPrice getStartingPrice() {
        return startingPrice;
    }

    public void setProposals(List<RailProposal> proposals) {
        this.proposals = proposals;
    }
}

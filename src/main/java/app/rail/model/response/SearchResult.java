/*
 * One journey found by a search, with its bookable proposals, starting prices and emission figures
 * as read from JSON. It tells whether any proposal meets travel policy and formats the starting
 * price for display, falling back to the package price.
 */
package app.rail.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import com.travel.app.model.ApiModel;

import unnamed.CurrencyFormatter2;
import androidx.annotation.VisibleForTesting;

public class SearchResult implements ApiModel
{
    @JsonProperty("journey")
    private Journey journey;
    @JsonProperty("proposals")
    private List<Proposal> proposals;
    @JsonProperty("starting_price")
    private Money2 startingPrice;
    @JsonProperty("package_starting_price")
    private Money2 packageStartingPrice;
    @JsonProperty("emission_unit_in_result")
    private String emissionUnitInResult;
    @JsonProperty("average_co2_emission_value")
    private Double averageCo2EmissionValue;

    /**
     * Stops at the first proposal whose compliance is present and compliant; proposals without
     * compliance data count as out of policy, and an empty list gives false.
     */
    public boolean containsInPolicyProposal()
    {
        for (Proposal proposal : proposals)
        {
            PolicyCompliance policyCompliance = proposal.getPolicyCompliance();
            if (policyCompliance != null && policyCompliance.isCompliant())
            {
                return true;
            }
        }

        return false;
    }

    public Double getAverageCo2EmissionValue()
    {
        return averageCo2EmissionValue;
    }

    public String getEmissionUnitInResult()
    {
        return emissionUnitInResult;
    }

    /**
     * When startingPrice is null the package starting price is formatted instead, so at least one
     * of the two must be set.
     */
    public String getFormattedStartingPrice()
    {
        if (startingPrice == null)
        {
            return CurrencyFormatter2.format(
                    packageStartingPrice.getAmount(),
                    packageStartingPrice.getCurrency(),
                    true);
        }

        return CurrencyFormatter2.format(startingPrice.getAmount(), startingPrice.getCurrency(), true);
    }

    public Journey getJourney()
    {
        return journey;
    }

    public List<Proposal> getProposals()
    {
        return proposals;
    }

    public Money2 getStartingPrice()
    {
        return startingPrice;
    }

    @VisibleForTesting
    public void setProposals(List<Proposal> proposals)
    {
        this.proposals = proposals;
    }
}

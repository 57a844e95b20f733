/*
 * Top-level answer to a rail search: the search id, its results, warnings, whole-trip fees and
 * overall emission figures, filled from JSON. getWholeTripApplicableFeesTotal folds the fee list
 * into one RailPrice, and setRailTripApplicableFees replaces the list it reads.
 */
package com.dravavo.app.rail.model.response;

import valueutil.ValueUtils;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import common.app.data.model.ResponseModel;

public class RailSearchResponse implements ResponseModel {

    @JsonProperty("search_id")
    private String searchId;

    @JsonProperty("results")
    private List<RailResult> results;

    @JsonProperty("warnings")
    private List<RailWarning> warnings;

    @JsonProperty("whole_trip_applicable_fees")
    private List<RailTripApplicableFee> railTripApplicableFees;

    @JsonProperty("emission_unit_in_results")
    private String emissionUnitInResults;

    @JsonProperty("average_co2_emission_value_of_results")
    private Double averageCo2EmissionValueOfResults;

    public Double getAverageCo2EmissionValueOfResults() {
        return averageCo2EmissionValueOfResults;
    }

    public String getEmissionUnitInResults() {
        return emissionUnitInResults;
    }

    public List<RailResult> getResults() {
        return results;
    }

    public String getSearchId() {
        return searchId;
    }

    public List<RailWarning> getWarnings() {
        return warnings;
    }

    /**
     * Aggregate whole trip applicable fees total.
     *
     * @return {@link RailPrice} sum of all whole trip applicable fees amounts for this search response.
     * null if no applicable fees for this search response.
     */
    public RailPrice getWholeTripApplicableFeesTotal() {
        if (ValueUtils.isEmpty(railTripApplicableFees)) {
            return null;
        }

        // Starts from zero at scale 0. BigDecimal.add keeps the larger scale, so fees of 2.50 and
        // 1.5 sum to 4.00.
        BigDecimal sum = new BigDecimal(BigInteger.ZERO);
        for (RailTripApplicableFee railTripApplicableFee : railTripApplicableFees) {
            sum = sum.add(railTripApplicableFee.getPrice().getAmount());
        }
        // The total takes only the first fee's currency and the amounts are added as they are, so
        // every fee needs to share that currency for the sum to hold.
        return new RailPrice(sum, railTripApplicableFees.get(0).getPrice().getCurrency());
    }

    public void setRailTripApplicableFees(List<RailTripApplicableFee> railTripApplicableFees) {
        this.railTripApplicableFees = railTripApplicableFees;
    }
}

/*
 * The top-level result of a rail search: an id, an emission summary, the SearchResult entries,
 * warnings and fees that apply to the whole trip. Besides plain getters, it sums the whole-trip
 * fees into one Money2.
 */
package app.rail.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import com.travel.app.model.ApiModel;

import androidx.annotation.Nullable;
import unnamed.StringUtils;
import androidx.annotation.VisibleForTesting;

public class SearchResponse implements ApiModel
{
    @JsonProperty("search_id")
    private String searchId;
    @JsonProperty("emission_unit_in_results")
    private String emissionUnitInResults;
    @JsonProperty("average_co2_emission_value_of_results")
    private Double averageCo2EmissionValueOfResults;
    @JsonProperty("results")
    private List<SearchResult> results;
    @JsonProperty("warnings")
    private List<TripWarning> warnings;
    @JsonProperty("whole_trip_applicable_fees")
    private List<FareItem> railTripApplicableFees;

    public Double getAverageCo2EmissionValueOfResults()
    {
        return averageCo2EmissionValueOfResults;
    }

    public String getEmissionUnitInResults()
    {
        return emissionUnitInResults;
    }

    public List<SearchResult> getResults()
    {
        return results;
    }

    public String getSearchId()
    {
        return searchId;
    }

    public List<TripWarning> getWarnings()
    {
        return warnings;
    }

    /**
     * Returns null rather than a zero total when there are no whole-trip fees, so callers can tell
     * no fees apart from free ones.
     */
    @Nullable
    public Money2 getWholeTripApplicableFeesTotal()
    {
        if (StringUtils.isEmpty(railTripApplicableFees))
        {
            return null;
        }

        // Amounts are added in list order and every fee needs a price; fees of 10.50 and 4.50 give
        // a total of 15.00.
        BigDecimal total = new BigDecimal(BigInteger.ZERO);
        for (FareItem fareItem : railTripApplicableFees)
        {
            total = total.add(fareItem.getPrice().getAmount());
        }

        // The currency comes from the first fee alone; the other fees' currencies do not affect
        // the result.
        return new Money2(total, railTripApplicableFees.get(0).getPrice().getCurrency());
    }

    @VisibleForTesting
    public void setRailTripApplicableFees(List<FareItem> railTripApplicableFees)
    {
        this.railTripApplicableFees = railTripApplicableFees;
    }
}

package com.dravavo.app.flight.model.response.results;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.google.common.base.MoreObjects;

import timber.log.Timber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.SortedSet;
import java.util.TreeSet;

import org.apache.commons.lang3.StringUtils;
import org.joda.money.BigMoney;
import org.joda.money.BigMoneyProvider;
import org.joda.time.LocalDateTime;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Captures the criteria used to filter/sort a flight search results request.
 */
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class AirSearchFilters implements JsonObject {
    /**
     * Sentinel for maxStops; any other value, zero included, counts as an applied stops filter in
     * getAnalyticsJson.
     */
    public static final int MAX_STOPS_ANY = -1;

    /**
     * The default sort order. A sort order other than this one counts as an applied sort.
     */
    private AirFilterSortOrder defaultOrder;
    /**
     * The set of marketing carrier airlines that must be included in the results from a flight
     * search. An empty set is interpreted as no filter applied.
     */
    private SortedSet<String> marketingCarriers = new TreeSet<>();
    /**
     * The earliest flight departure time to filter by.
     */
    private LocalDateTime firstDeparture;
    /**
     * The latest flight departure time to filter by.
     */
    private LocalDateTime lastDeparture;
    /**
     * The earliest flight arrival time to filter by.
     */
    private LocalDateTime firstArrival;
    /**
     * The latest flight arrival time to filter by.
     */
    private LocalDateTime lastArrival;
    /**
     * The set of possible numbers of stops that can be included in the flight search.
     */
    private SortedSet<Integer> numberOfStops = new TreeSet<>();
    /**
     * The set of airports that should be included in connecting flights.
     * An empty set defaults to no applied restriction.
     */
    private SortedSet<String> connectingAirports = new TreeSet<>();
    /**
     * The set of departure airports. An empty set defaults to no applied restriction.
     */
    private SortedSet<String> departureAirports = new TreeSet<>();
    /**
     * The set of arrival airports. An empty set defaults to no applied restriction.
     */
    private SortedSet<String> arrivalAirports = new TreeSet<>();
    /**
     * The maximum number of stops; MAX_STOPS_ANY means no limit.
     */
    private Integer maxStops = MAX_STOPS_ANY;
    /**
     * Starts as FlightSortPreferred while defaultOrder stays null until setDefaultOrder is called;
     * until then getAnalyticsJson always reports "Sort" as applied.
     */
    private AirFilterSortOrder sortOrder = AirFilterSortOrder.FlightSortPreferred;
    /**
     * The minimum flight duration, in minutes, to filter the results by.
     */
    private Integer minDurationInMinutes = 0;
    /**
     * The maximum flight duration, in minutes, to filter the results by.
     */
    private Integer maxDurationInMinutes = Integer.MAX_VALUE;
    /**
     * Exclude options which have Money values which are higher than the indicated value.
     */
    private BigMoneyProvider pricePointHigh;
    /**
     * Exclude options which have Money values which are lower than the indicated value.
     */
    private BigMoneyProvider pricePointLow;

    public AirSearchFilters() {
    }

    /**
     * Copy constructor. A null original leaves every default in place. defaultOrder is not copied,
     * so a copy reports "Sort" in analytics until setDefaultOrder is called on it.
     */
    public AirSearchFilters(AirSearchFilters original) {
        if (original != null) {
            this.setSortOrder(original.sortOrder);
            // Unboxes maxStops, so a null maxStops on the original throws NullPointerException
            // here.
            this.maxStops = new Integer(original.maxStops);
            if (original.getFirstDeparture() != null) {
                this.setFirstDeparture(new LocalDateTime(original.getFirstDeparture()));
            }
            if (original.getLastDeparture() != null) {
                this.setLastDeparture(new LocalDateTime(original.getLastDeparture()));
            }
            if (original.getFirstArrival() != null) {
                this.setFirstArrival(new LocalDateTime(original.getFirstArrival()));
            }
            if (original.getLastArrival() != null) {
                this.setLastArrival(new LocalDateTime(original.getLastArrival()));
            }

            // Duration bounds are copied as boxed values rather than rebuilt like the date-times.
            this.minDurationInMinutes = original.getMinDurationInMinutes();
            this.maxDurationInMinutes = original.getMaxDurationInMinutes();

            if (original.getPricePointHigh() != null) {
                // Price points are rebuilt as BigMoney whatever BigMoneyProvider type the original
                // held.
                this.pricePointHigh = BigMoney.of(original.getPricePointHigh());
            }
            if (original.getPricePointLow() != null) {
                this.pricePointLow = BigMoney.of(original.getPricePointLow());
            }

            // Adds into this object's own sets instead of sharing the original's, so later edits
            // to one set do not reach the other's. The sets stay sorted TreeSets even if the
            // original's were set to another SortedSet.
            this.getNumberOfStops().addAll(original.getNumberOfStops());
            this.getMarketingCarriers().addAll(original.getMarketingCarriers());
            this.getConnectingAirports().addAll(original.getConnectingAirports());
            this.getDepartureAirports().addAll(original.getDepartureAirports());
            this.getArrivalAirports().addAll(original.getArrivalAirports());
        }
    }

    /**
     * Also resets the current sort to the new default, so call this before applying any
     * user-chosen sort or that choice is lost.
     */
    public void setDefaultOrder(AirFilterSortOrder defaultOrder) {
        this.defaultOrder = defaultOrder;
        setSortOrder(this.defaultOrder);
    }

    public AirFilterSortOrder getSortOrder() {
        return sortOrder;
    }

    public Integer getMaxStops() {
        return maxStops;
    }

    public void setMaxStops(Integer maxStops) {
        this.maxStops = maxStops;
    }

    public void setSortOrder(AirFilterSortOrder sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * Returns the live set; callers changing it change the filter itself and every hash that reads
     * it.
     */
    public SortedSet<String> getMarketingCarriers() {
        return marketingCarriers;
    }

    public void setMarketingCarriers(SortedSet<String> marketingCarriers) {
        this.marketingCarriers = marketingCarriers;
    }

    public LocalDateTime getFirstDeparture() {
        return firstDeparture;
    }

    public void setFirstDeparture(LocalDateTime first) {
        this.firstDeparture = first;
    }

    public LocalDateTime getLastDeparture() {
        return lastDeparture;
    }

    public void setLastDeparture(LocalDateTime last) {
        this.lastDeparture = last;
    }

    public Integer getMinDurationInMinutes() {
        return minDurationInMinutes;
    }

    public void setMinDurationInMinutes(Integer min) {
        this.minDurationInMinutes = min;
    }

    public Integer getMaxDurationInMinutes() {
        return maxDurationInMinutes;
    }

    public void setMaxDurationInMinutes(Integer max) {
        this.maxDurationInMinutes = max;
    }

    public BigMoneyProvider getPricePointHigh() {
        return pricePointHigh;
    }

    public void setPricePointHigh(BigMoneyProvider pricePointHigh) {
        this.pricePointHigh = pricePointHigh;
    }

    public BigMoneyProvider getPricePointLow() {
        return pricePointLow;
    }

    public void setPricePointLow(BigMoneyProvider pricePointLow) {
        this.pricePointLow = pricePointLow;
    }

    public LocalDateTime getFirstArrival() {
        return firstArrival;
    }

    public void setFirstArrival(LocalDateTime firstArrival) {
        this.firstArrival = firstArrival;
    }

    public LocalDateTime getLastArrival() {
        return lastArrival;
    }

    public void setLastArrival(LocalDateTime lastArrival) {
        this.lastArrival = lastArrival;
    }

    public SortedSet<Integer> getNumberOfStops() {
        return numberOfStops;
    }

    public void setNumberOfStops(SortedSet<Integer> numberOfStops) {
        this.numberOfStops = numberOfStops;
    }

    public SortedSet<String> getConnectingAirports() {
        return connectingAirports;
    }

    public void setConnectingAirports(SortedSet<String> connectingAirports) {
        this.connectingAirports = connectingAirports;
    }

    public SortedSet<String> getDepartureAirports() {
        return departureAirports;
    }

    public void setDepartureAirports(SortedSet<String> departureAirports) {
        this.departureAirports = departureAirports;
    }

    public SortedSet<String> getArrivalAirports() {
        return arrivalAirports;
    }

    public void setArrivalAirports(SortedSet<String> arrivalAirports) {
        this.arrivalAirports = arrivalAirports;
    }

    /**
     * Hashes the carrier, time, airport and stop filter values
     *
     * @return int representing a hash of these filter values
     */
    public int additiveHash() {
        // Leaves out sortOrder, duration and price, so changing only those leaves this hash the
        // same. numberOfStops is not in this hash either.
        return Arrays.hashCode(new Object[]{
                this.marketingCarriers,
                this.firstDeparture,
                this.lastDeparture,
                this.firstArrival,
                this.lastArrival,
                this.connectingAirports,
                this.departureAirports,
                this.arrivalAirports,
                this.maxStops
        });
    }

    /**
     * Hashes the values that would trigger a re-filtering the results
     *
     * @return int representing a hash of the filter values that would require refiltering
     */
    public int filterHash() {
        // Also takes in sortOrder and the duration bounds, then adds the price points, so any
        // change that needs the results filtered again should change this value.
        int out = Arrays.hashCode(new Object[]{
                this.marketingCarriers,
                this.firstDeparture,
                this.lastDeparture,
                this.firstArrival,
                this.lastArrival,
                this.connectingAirports,
                this.departureAirports,
                this.arrivalAirports,
                this.maxStops,
                this.sortOrder,
                this.minDurationInMinutes,
                this.maxDurationInMinutes});

        return hashWithPrice(out);
    }

    /**
     * Adds the hashes of the price points to the given hash
     *
     * @param hash initial hash
     * @return input hash with the price added to it
     */
    public int hashWithPrice(final int hash) {
        // Adds the price hashes to the given value instead of mixing them in; a null price point
        // adds nothing, so it hashes the same as no price filter.
        int out = hash;
        if (this.pricePointHigh != null) {
            out += this.pricePointHigh.toBigMoney().hashCode();
        }
        if (this.pricePointLow != null) {
            out += this.pricePointLow.toBigMoney().hashCode();
        }
        return out;
    }

    /**
     * Adds a carrier to the marketing carriers filter.
     *
     * @param carrierCode The carrier to include in the search results
     */
    @JsonIgnore
    public void addMarketingCarriers(String carrierCode) {
        // TreeSet ordering keeps carriers unique and sorted, so hashes do not depend on insertion
        // order.
        this.marketingCarriers.add(carrierCode);
    }

    @Override
    public String toString() {
        MoreObjects.ToStringHelper toStringHelper = MoreObjects.toStringHelper(this)
                .add("marketingCarriers", this.marketingCarriers)
                .add("firstDeparture", this.firstDeparture)
                .add("lastDeparture", this.lastDeparture)
                .add("firstArrival", this.firstArrival)
                .add("lastArrival", this.lastArrival)
                .add("numberOfStops", this.numberOfStops)
                .add("connectingAirports", this.connectingAirports)
                .add("departureAirports", this.departureAirports)
                .add("arrivalAirports", this.arrivalAirports);
        // Sets a flag on the helper before formatting the output.
        toStringHelper.omitNullValues();

        return toStringHelper.toString();
    }

    @JsonIgnore
    public JSONObject getAnalyticsJson() {
        JSONObject properties = new JSONObject();
        ArrayList<String> appliedFilters = new ArrayList<>();
        if (!this.getMarketingCarriers().isEmpty()) {
            appliedFilters.add("Carriers");
        }
        if (this.firstDeparture != null
                || this.firstArrival != null
                || this.lastDeparture != null
                || this.lastArrival != null) {
            appliedFilters.add("Time");
        }
        // Compares boxed Integer to int, so a null maxStops throws NullPointerException here.
        if (this.maxStops != AirSearchFilters.MAX_STOPS_ANY) {
            appliedFilters.add("Stops");
        }
        // Null duration bounds throw NullPointerException here when unboxed. Either bound moved
        // off its default counts as a Duration filter.
        if (this.minDurationInMinutes != 0 || this.maxDurationInMinutes != Integer.MAX_VALUE) {
            appliedFilters.add("Duration");
        }
        if (this.pricePointHigh != null || this.pricePointLow != null) {
            appliedFilters.add("Prices");
        }
        if (!this.getArrivalAirports().isEmpty()) {
            appliedFilters.add("Arrival Airports");
        }
        if (!this.getDepartureAirports().isEmpty()) {
            appliedFilters.add("Departure Airports");
        }
        if (!this.getConnectingAirports().isEmpty()) {
            appliedFilters.add("Connections");
        }
        // Compared by reference, which holds for enum constants; a null defaultOrder makes any
        // sort count as applied.
        if (this.sortOrder != this.defaultOrder) {
            appliedFilters.add("Sort");
        }

        String appliedFiltersString = "";
        if (!appliedFilters.isEmpty()) {
            appliedFiltersString = StringUtils.join(appliedFilters, " ,");
        }
        try {
            // An empty list becomes "None", so the property is always present.
            properties.put("appliedFilters", appliedFiltersString.isEmpty() ? "None" : appliedFiltersString);
        } catch (JSONException e) {
            // A JSONException here is logged and the properties object is returned without the
            // property.
            Timber.e(e, "Failed to create analytics properties");
        }

        return properties;
    }
}

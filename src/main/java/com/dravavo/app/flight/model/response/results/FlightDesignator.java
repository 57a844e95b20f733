package com.dravavo.app.flight.model.response.results;

import com.dravavo.app.util.NullSafeEquality;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.google.common.base.MoreObjects;

import java.util.Arrays;
import java.util.Comparator;

/**
 * FlightDesignator captures the ID of the flight associated with a <code>FlightSegment</code>:
 * the airline code together with the flight number.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class FlightDesignator implements Comparable<FlightDesignator> {

    /**
     * Orders two codes alphabetically, a missing one first; breaks ties between equal hashes.
     */
    private static final Comparator<String> NULLS_FIRST = Comparator.nullsFirst(Comparator.naturalOrder());

    /**
     * The airline code for the carrier associated with the flight number.
     */
    private String carrierCode;
    /**
     * The identifier of the flight within its airline.
     */
    private String number;
    /**
     * Provides the carrier name for the carrier set for carrierCode.
     */
    private String carrierName;

    /**
     * @return String representing the airline code for the carrier associated with the flight
     */
    public String getCarrierCode() {
        return carrierCode;
    }

    /**
     * @param carrierCode The airline code for the carrier associated with the flight
     */
    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    /**
     * @return String representing the identifier of the flight
     */
    public String getNumber() {
        return number;
    }

    /**
     * @param number String representing the identifier of the flight
     */
    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * @return String representing the name of the airline
     */
    public String getCarrierName() {
        return carrierName;
    }

    /**
     * @param carrierName String representing the name of the airline
     */
    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    /**
     * Gets a hash value obtained by hashing on unique properties of this object.
     *
     * @return a hash value according to the standard contract defined by {@link Object#hashCode()}.
     */
    @Override
    public int hashCode() {
        // Uses only carrier code and number, matching equals, so the carrier name never affects
        // equality or hashing.
        return Arrays.hashCode(new Object[]{this.carrierCode, this.number});
    }

    /**
     * Determines equality by comparing against unique properties of this object.
     *
     * @param obj an object.
     * @return a boolean value according to the standard contract defined by {@link Object#equals(Object)}.
     */
    @Override
    public boolean equals(Object obj) {
        boolean areEquivalent = false;

        // Requires the exact same class, so subclass instances never equal a FlightDesignator.
        if (obj != null && getClass() == obj.getClass()) {
            FlightDesignator other = (FlightDesignator) obj;

            areEquivalent = NullSafeEquality.equal(this.carrierCode, other.carrierCode)
                    && NullSafeEquality.equal(this.number, other.number);
        }

        return areEquivalent;
    }

    @Override
    public String toString() {
        MoreObjects.ToStringHelper toStringHelper = MoreObjects.toStringHelper(this)
                .add("carrierCode", this.carrierCode)
                .add("number", this.number);
        // Sets a flag on the helper before formatting the output.
        toStringHelper.omitNullValues();

        return toStringHelper.toString();
    }

    /**
     * Compare against the unique properties of this object.
     *
     * @param flightDesignator Another FlightDesignator for comparison.
     * @return int consistent with the sorting contract specified by {@link Comparable#compareTo(Object)}.
     */
    @Override
    public int compareTo(FlightDesignator flightDesignator) {
        // Orders unequal designators by hash, so the order has no meaning for display. Unequal
        // designators with the same hash are ordered by carrier code, then by number.
        if (this.equals(flightDesignator)) {
            return 0;
        }
        if (this.hashCode() != flightDesignator.hashCode()) {
            return this.hashCode() > flightDesignator.hashCode() ? 1 : -1;
        }
        int result = NULLS_FIRST.compare(this.carrierCode, flightDesignator.carrierCode);
        return result != 0 ? result : NULLS_FIRST.compare(this.number, flightDesignator.number);
    }

}

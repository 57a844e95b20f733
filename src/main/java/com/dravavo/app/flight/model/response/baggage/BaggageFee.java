/*
 * Describes one carrier's baggage charges for one cabin class. It holds the carrier's code, name
 * and web address, and three fixed fees as Joda Money. The type is a plain bean with no logic:
 * each fee stays null when the response does not include it, and null fields are omitted when the
 * object is written. Unknown JSON properties are skipped rather than failing deserialization.
 */
package com.dravavo.app.flight.model.response.baggage;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import org.joda.money.Money;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class BaggageFee {

    private String carrierCode;

    private String carrierName;

    private String cabinClass;

    private String airlineURL;

    /**
     * Null means the response gave no fee for this bag; it does not mean the bag is free.
     */
    private Money firstCheckedBagFeeFixed;

    private Money secondCheckedBagFeeFixed;

    /**
     * Like the other fees, this is a whole Money value and is not checked against the currency of
     * the other two.
     */
    private Money carryOnCheckedBagFeeFixed;

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public String getCabinClass() {
        return cabinClass;
    }

    public void setCabinClass(String cabinClass) {
        this.cabinClass = cabinClass;
    }

    public String getAirlineURL() {
        return airlineURL;
    }

    public void setAirlineURL(String airlineURL) {
        this.airlineURL = airlineURL;
    }

    public Money getFirstCheckedBagFeeFixed() {
        return firstCheckedBagFeeFixed;
    }

    public void setFirstCheckedBagFeeFixed(Money firstCheckedBagFeeFixed) {
        this.firstCheckedBagFeeFixed = firstCheckedBagFeeFixed;
    }

    public Money getSecondCheckedBagFeeFixed() {
        return secondCheckedBagFeeFixed;
    }

    public void setSecondCheckedBagFeeFixed(Money secondCheckedBagFeeFixed) {
        this.secondCheckedBagFeeFixed = secondCheckedBagFeeFixed;
    }

    public Money getCarryOnCheckedBagFeeFixed() {
        return carryOnCheckedBagFeeFixed;
    }

    public void setCarryOnCheckedBagFeeFixed(Money carryOnCheckedBagFeeFixed) {
        this.carryOnCheckedBagFeeFixed = carryOnCheckedBagFeeFixed;
    }

}

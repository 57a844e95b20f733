/*
 * Carries one traveler's fare data for a segment: passenger type, fare basis and types, labels,
 * rules, fulfillment and booking reference, bound to snake_case JSON. Two instances are equal when
 * fare basis and fare types match, and this feeds FlightSegment equality. ticket is an alias for
 * fulfillment. The two label getters pick display text out of fareLabels by code.
 */
package com.dravavo.app.flight.model.response.results;

import android.text.TextUtils;

import com.dravavo.app.flight.model.response.FareLabel;
import com.dravavo.app.flight.model.response.FareLabelType;
import com.dravavo.app.flight.model.response.FareType;
import com.dravavo.app.flight.model.response.Fulfillment;
import com.dravavo.app.flight.model.response.RulesAndRegulations;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(value = PropertyNamingStrategy.SnakeCaseStrategy.class)
public class SegmentTravelerInfo {
    private String passengerType;
    private String fareBasis;
    private Set<FareType> fareTypes;
    private String accountCode;
    private String ticketDesignator;
    /**
     * Starts empty, but setFareLabels accepts null, so the label getters check for null before
     * looping.
     */
    private List<FareLabel> fareLabels = new ArrayList<>();
    private RulesAndRegulations rulesAndRegulations;
    private String breakPoint;
    private String fareGroup;
    private Fulfillment fulfillment;
    private String supplierBookingReference;

    /**
     * Returns the type of passenger (adult, child, etc.).
     */
    public String getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(String passengerType) {
        this.passengerType = passengerType;
    }

    public String getFareBasis() {
        return fareBasis;
    }

    public void setFareBasis(String fareBasis) {
        this.fareBasis = fareBasis;
    }

    public Set<FareType> getFareTypes() {
        return fareTypes;
    }

    public void setFareTypes(Set<FareType> fareTypes) {
        this.fareTypes = fareTypes;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public String getTicketDesignator() {
        return ticketDesignator;
    }

    public void setTicketDesignator(String ticketDesignator) {
        this.ticketDesignator = ticketDesignator;
    }

    public List<FareLabel> getFareLabels() {
        return fareLabels;
    }

    public void setFareLabels(List<FareLabel> fareLabels) {
        this.fareLabels = fareLabels;
    }

    public RulesAndRegulations getRulesAndRegulations() {
        return rulesAndRegulations;
    }

    public void setRulesAndRegulations(RulesAndRegulations rulesAndRegulations) {
        this.rulesAndRegulations = rulesAndRegulations;
    }

    public String getBreakPoint() {
        return breakPoint;
    }

    public void setBreakPoint(String breakPoint) {
        this.breakPoint = breakPoint;
    }

    public String getFareGroup() {
        return fareGroup;
    }

    public void setFareGroup(String fareGroup) {
        this.fareGroup = fareGroup;
    }

    public Fulfillment getFulfillment() {
        return fulfillment;
    }

    public void setFulfillment(Fulfillment fulfillment) {
        this.fulfillment = fulfillment;
    }

    /**
     * Jackson sees ticket as a property of its own, so a JSON ticket key fills the same
     * fulfillment field, and on writing both keys carry the same value.
     */
    public Fulfillment getTicket() {
        return getFulfillment();
    }

    public void setTicket(Fulfillment ticket) {
        setFulfillment(ticket);
    }

    public String getSupplierBookingReference() {
        return supplierBookingReference;
    }

    public void setSupplierBookingReference(String supplierBookingReference) {
        this.supplierBookingReference = supplierBookingReference;
    }

    @Override
    public boolean equals(Object o) {
        // Uses instanceof, so a subclass instance can equal a plain one; passenger type, labels,
        // rules and the other fields are ignored.
        if (this == o) {
            return true;
        }
        if (!(o instanceof SegmentTravelerInfo)) {
            return false;
        }
        SegmentTravelerInfo that = (SegmentTravelerInfo) o;
        return Objects.equal(fareBasis, that.fareBasis)
                && Objects.equal(fareTypes, that.fareTypes);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the two fields that equals compares.
        return Arrays.hashCode(new Object[]{fareBasis, fareTypes});
    }

    @Override
    public String toString() {
        // Leaves out passengerType and supplierBookingReference; null fields are dropped.
        return MoreObjects.toStringHelper(this)
                .add("fareBasis", fareBasis)
                .add("fareTypes", fareTypes)
                .add("accountCode", accountCode)
                .add("ticketDesignator", ticketDesignator)
                .add("fareLabels", fareLabels)
                .add("rulesAndRegulations", rulesAndRegulations)
                .add("fulfillment", fulfillment)
                .add("breakPoint", breakPoint)
                .add("fareGroup", fareGroup)
                .omitNullValues()
                .toString();
    }

    /**
     * Get the name of the first fare label of type NAME, or null if there is none
     */
    @JsonIgnore
    public String getFareLabel() {
        // The code must equal the constant name NAME exactly, and a null code never matches. The
        // first match's name is returned even if it is blank or null, and later NAME labels are
        // ignored.
        if (getFareLabels() != null) {
            for (FareLabel fareLabel : getFareLabels()) {
                String code = fareLabel.getCode();
                if (FareLabelType.NAME.name().equals(code)) {
                    return fareLabel.getName();
                }
            }
        }

        return null;
    }

    @JsonIgnore
    public String getSecondaryFareLabel() {
        // Collects the non-blank names of SECONDARY labels and stops after two. Labels SECONDARY
        // A, SECONDARY blank, NAME X, SECONDARY B and SECONDARY C give A, B, because blank names
        // do not count toward the two.
        List<String> secondaryFareLabels = new ArrayList<>();
        if (getFareLabels() != null) {
            int labelCount = 0;
            for (FareLabel fareLabel : getFareLabels()) {
                String code = fareLabel.getCode();
                if (FareLabelType.SECONDARY.name().equals(code)) {
                    String label = fareLabel.getName();
                    if (!StringUtils.isBlank(label)) {
                        secondaryFareLabels.add(label);
                        labelCount++;
                        if (labelCount == 2) {
                            break;
                        }
                    }
                }
            }
        }
        // Gives an empty string, not null, when no label qualifies.
        return TextUtils.join(", ", secondaryFareLabels.toArray(new String[secondaryFareLabels.size()]));
    }
}

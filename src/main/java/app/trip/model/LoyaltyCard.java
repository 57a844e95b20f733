package app.trip.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import app.travel.core.model.ApiModel;

import unnamed.ApiSetter;

/**
 * Represents a loyalty card
 */
public class LoyaltyCard implements ApiModel {

    /**
     * Loyalty program code
     */
    @JsonProperty("program") private String programCode;
    /**
     * Traveler's loyalty number
     */
    @JsonProperty("number") private String loyaltyNumber;
    /**
     * Loyalty program name
     */
    @JsonProperty("name") private String programName;

    /**
     * @return the loyalty number
     */
    public String getLoyaltyNumber() {
        return loyaltyNumber;
    }

    /**
     * @return the programCode
     */
    public String getProgramCode() {
        return programCode;
    }


    /**
     * @return the programName
     */
    public String getProgramName() {
        return programName;
    }

    /**
     * @param loyaltyNumber set the loyalty card number
     */
    @ApiSetter(otherwise = 5)
    public void setLoyaltyNumber(String loyaltyNumber) {
        // Unlike the program code, the number and the name can be changed after deserialization.
        this.loyaltyNumber = loyaltyNumber;
    }

    /**
     * @param programName set the loyalty card program name
     */
    @ApiSetter(otherwise = 5)
    public void setProgramName(String programName) {
        this.programName = programName;
    }
}

/*
 * One traveler card read from JSON, with a program code, program name and card number.
 * TravelerInfo joins the name and number into its loyalty description.
 */
package com.dravavo.app.entity.event;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

public class TravelerCard implements JsonObject {

    @JsonProperty("program")
    private String programCode;

    @JsonProperty("name")
    private String programName;

    @JsonProperty("number")
    private String loyaltyNumber;

    public String getProgramCode() {
        return programCode;
    }

    public String getProgramName() {
        return programName;
    }

    public String getLoyaltyNumber() {
        return loyaltyNumber;
    }
}

/*
 * Carrier details mapped from the carrier_code, carrier_name and number JSON keys; unknown keys
 * are ignored instead of failing deserialization.
 */
package com.dravavo.app.trips.model.response.event;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import protection.strings.EncodedStrings;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Carrier {

    @JsonProperty("carrier_code")
    private String code;

    @JsonProperty("carrier_name")
    private String name;

    @JsonProperty("number")
    private String number;

    /**
     * Trims surrounding whitespace, and a null code falls back to a fixed EncodedStrings value.
     */
    public String getCode() {
        return code != null ? code.trim() : EncodedStrings.decode("45359");
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}

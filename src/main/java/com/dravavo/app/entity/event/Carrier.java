/*
 * Holds a carrier's code, name and number read from JSON, ignoring unknown properties.
 */
package com.dravavo.app.entity.event;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Carrier {
    @JsonProperty("carrier_code")
    private String code;

    @JsonProperty("carrier_name")
    private String name;

    @JsonProperty("number")
    private String number;

    public String getCode() {
        // The code is trimmed, and a null code becomes an empty string; name and number are
        // returned as read.
        return this.code != null ? code.trim() : "";
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }
}

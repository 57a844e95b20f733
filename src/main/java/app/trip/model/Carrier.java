/*
 * Holds one carrier as read from JSON, with unknown keys ignored. The code getter trims the value
 * and returns a fixed fallback when no code was given.
 */
package app.trip.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import text.crypto.StringDecoder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Carrier {

    @JsonProperty("carrier_code")
    private String code;

    @JsonProperty("carrier_name")
    private String name;

    @JsonProperty("carrier_mode")
    private String mode;

    @JsonProperty("number")
    private String number;

    /**
     * Trims surrounding whitespace. When no code was set, it returns a constant string from
     * StringDecoder instead of null.
     */
    public String getCode() {
        return code != null
                ? code.trim()
                : StringDecoder.decode("PVSY1");
    }

    public String getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}

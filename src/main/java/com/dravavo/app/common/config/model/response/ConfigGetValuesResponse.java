/*
 * Jackson reads the configuration answer's values object into a map from key to ConfigValue,
 * ignoring any other fields.
 */
package com.dravavo.app.common.config.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.LinkedHashMap;
import java.util.Map;

/** The remote configuration's values, by key. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConfigGetValuesResponse {

    /**
     * A LinkedHashMap keeps the keys in the answer's order; without a values field the map stays
     * empty and every lookup gives null.
     */
    @JsonProperty("values")
    private Map<String, ConfigValue> values = new LinkedHashMap<>();

    /** The value of key, or null when the configuration has none. */
    public ConfigValue getValue(String key) {
        return values.get(key);
    }
}

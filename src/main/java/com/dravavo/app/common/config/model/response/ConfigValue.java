/*
 * One entry of the remote configuration's values map, filled by Jackson.
 */
package com.dravavo.app.common.config.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/** One remote configuration value: a string, boolean, number, list or map. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConfigValue {

    /**
     * Jackson's untyped mapping yields String, Boolean, Integer, Long or Double, List, or
     * LinkedHashMap, so callers check the type before casting.
     */
    @JsonProperty("value")
    private Object value;

    public Object getValue() {
        return value;
    }
}

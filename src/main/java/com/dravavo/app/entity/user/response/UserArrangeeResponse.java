/*
 * Reads the arrangees array of the user service's answer into User objects and ignores other keys.
 */
package com.dravavo.app.entity.user.response;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The arranger's arrangees, as the user service lists them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserArrangeeResponse implements JsonObject {

    /**
     * Starts empty, so a missing arrangees key gives an empty list.
     */
    @JsonProperty("arrangees")
    private List<User> arrangees = new ArrayList<>();

    public List<User> getArrangees() {
        return arrangees;
    }
}

/*
 * Jackson model that pairs a cost centre id with its name. The no-argument constructor serves
 * Jackson, and null fields are dropped on write.
 */
package com.dravavo.app.hotel.model.response.checkout;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * A cost centre that a booking is charged to, by its label and its value.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CostCenter {
    private String id;
    private String name;

    public CostCenter() {
    }

    /**
     * Either value may be null, and a null one is then left out of the JSON.
     */
    public CostCenter(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

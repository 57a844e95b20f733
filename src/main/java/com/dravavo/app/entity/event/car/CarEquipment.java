/*
 * Jackson-bound car rental equipment: a category and a mileage limit, both kept as the raw strings
 * the JSON provides.
 */
package com.dravavo.app.entity.event.car;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

public class CarEquipment implements JsonObject {

    @JsonProperty("category")
    private String category;

    @JsonProperty("mileage_limit")
    private String mileage;

    public String getCategory() {
        return category;
    }

    public String getMileage() {
        return mileage;
    }
}

/*
 * Jackson-bound driver of a car rental. getCompoundName formats the first and last name through a
 * localized string resource. isPrimaryDriver compares driver_type to primary case-sensitively, so
 * a null or Primary value gives false.
 */
package com.dravavo.app.entity.event.car;

import android.content.Context;

import com.dravavo.app.R;
import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.apache.commons.lang3.StringUtils;

public class Driver implements JsonObject {

    private static final String VALUE_PRIMARY_DRIVER = "primary";

    @JsonProperty("user_id")
    private int userId;

    @JsonProperty("first_name")
    private String firstName;

    @JsonProperty("last_name")
    private String lastName;

    @JsonProperty("driver_type")
    private String driverType;

    public int getUserId() {
        return userId;
    }

    public String getCompoundName(Context context) {
        return context.getString(R.string.general_label_travelerFullName, firstName, lastName);
    }

    public boolean isPrimaryDriver() {
        return StringUtils.equals(VALUE_PRIMARY_DRIVER, driverType);
    }
}

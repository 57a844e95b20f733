/*
 * Jackson-bound driver entry for a car booking. It exposes the driver's user id, a localized
 * display name built from the first and last names, and whether the driver type matches a decoded
 * constant.
 */
package app.trip.car;

import android.content.Context;

import com.dravavo.app.R;
import com.fasterxml.jackson.annotation.JsonProperty;

import com.travel.app.model.ApiModel;

import crypto.strings.StringDecoder;

import unnamed.BookingUtils;
import unnamed.StringUtils;

public class CarDriver implements ApiModel {
    private static final String VALUE_PRIMARY_DRIVER = StringDecoder.decode("PVE2");

    @JsonProperty("driver_type")
    private String driverType;

    @JsonProperty("first_name")
    private String firstName;

    @JsonProperty("last_name")
    private String lastName;

    @JsonProperty("user_id")
    private int userId;

    /**
     * The localized full-name resource is used only when both names are non-empty. If either name
     * is null or empty, a decoded fallback string is returned, so a half-filled name is never
     * shown.
     */
    public String getCompoundName(Context context) {
        if (StringUtils.isNotEmpty(firstName) && StringUtils.isNotEmpty(lastName)) {
            return context.getString(R.string.general_label_travelerFullName, firstName, lastName);
        } else {
            return StringDecoder.decode("PVEf");
        }
    }

    public int getUserId() {
        return userId;
    }

    /**
     * The result depends only on driverType, which is compared against a decoded constant through
     * BookingUtils.isEqual.
     */
    public boolean isPrimaryDriver() {
        return BookingUtils.isEqual(StringDecoder.decode("PVE9"), driverType);
    }
}

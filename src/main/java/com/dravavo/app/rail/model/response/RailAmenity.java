/*
 * Describes one amenity parsed from JSON and maps its code to an icon resource through the
 * AmenityType enum, with a sentinel for codes that match no constant.
 */
package com.dravavo.app.rail.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import common.app.data.model.ResponseModel;
import common.app.data.enums.model.AmenityType;

public class RailAmenity implements ResponseModel {

    @JsonProperty("code")
    private String code;

    @JsonProperty("label")
    private String label;

    @JsonProperty("descriptions")
    private List<String> descriptions;

    public static final int INVALID_ICON_ID = -1;
    
    public String getCode() {
        return code;
    }

    public List<String> getDescriptions() {
        return descriptions;
    }

    /**
     * Gets Equivalent icon for given code.
     *
     * @return Icon res id. Value will be {@link #INVALID_ICON_ID} for invalid amenity code.
     */
    public int getIconResId() {
        AmenityType enumValue = null;
        // Enum.valueOf throws NullPointerException on a null name, so a missing code skips the
        // lookup entirely.
        if (code != null) {
            try {
                // Only an exact, case-sensitive match of a constant name succeeds; any other code
                // throws IllegalArgumentException, which is swallowed so enumValue stays null.
                enumValue = Enum.valueOf(AmenityType.class, code);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return (enumValue != null) ? enumValue.getResId() : INVALID_ICON_ID;
    }

    public String getLabel() {
        return label;
    }

}

/*
 * Describes a train or bus type by code and label. The code is matched against PropertyType
 * constant names both for the icon lookup and for the isBus and isTrain checks.
 */
package com.dravavo.app.rail.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import common.app.data.model.ResponseModel;
import common.app.data.enums.model.PropertyType;

public class RailProperty implements ResponseModel {

    @JsonProperty("code")
    private String code;

    @JsonProperty("label")
    private String label;

    public static final int INVALID_ICON_ID = -1;

    public String getCode() {
        return code;
    }

    /**
     * Gets Equivalent icon for train type code.
     *
     * @return Icon res id. value will be {@link #INVALID_ICON_ID} for invalid train types.
     */
    public int getIconResId() {
        PropertyType enumValue = null;
        // Checked first because Enum.valueOf throws NullPointerException on a null name.
        if (code != null) {
            try {
                enumValue = Enum.valueOf(PropertyType.class, code);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return (enumValue != null) ? enumValue.getIconResId() : INVALID_ICON_ID;
    }

    public String getLabel() {
        return label;
    }

    public boolean isBus(){
        // Calling equals on the constant name lets a null code return false. The match is
        // case-sensitive, so the code bus does not count as BUS.
        return PropertyType.BUS.name().equals(code);
    }

    public boolean isTrain(){
        return PropertyType.TRAIN.name().equals(code);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}

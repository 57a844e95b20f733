/*
 * A Jackson-bound definition of one custom field: its public fields take the keys code, editable
 * and visible, and unknown keys are ignored.
 */
package com.dravavo.app.entity.user.response;

import com.dravavo.app.hotel.checkout.CostCenterDefinitionHolder;
import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One of the company's custom data fields for its users (a cost centre among them, by its code
 * COST_CENTER_1 or COST_CENTER_2): whether the traveller sees it and may change it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CustomDataFieldDefinition implements JsonObject, CostCenterDefinitionHolder.Unused {
    public String code;
    /**
     * Both flags are false when the answer omits them, so an absent field reads as neither visible
     * nor editable.
     */
    public boolean editable;
    public boolean visible;

    public String getCode() {
        return code;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isVisible() {
        return visible;
    }
}

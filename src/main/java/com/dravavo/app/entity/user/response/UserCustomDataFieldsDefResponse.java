/*
 * Binds the definitions list through its public field, so the JSON key is costCenterChoices; other
 * keys are ignored.
 */
package com.dravavo.app.entity.user.response;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * The company's custom data field definitions (the user service's answer); the check-out reads
 * those of the cost centres.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserCustomDataFieldsDefResponse implements JsonObject {
    /**
     * Starts empty, so an absent key gives no definitions rather than null.
     */
    public List<CustomDataFieldDefinition> costCenterChoices = new ArrayList<>();

    public List<CustomDataFieldDefinition> getCostCenterChoices() {
        return costCenterChoices;
    }
}

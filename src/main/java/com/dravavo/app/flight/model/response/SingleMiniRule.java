/*
 * Holds one fare rule read from JSON, with snake_case keys, unknown keys ignored and null fields
 * dropped on writing.
 */
package com.dravavo.app.flight.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

/**
 * One rule of a fare (its refund or its exchange): whether it is possible, and its label.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class SingleMiniRule {

    /**
     * A primitive, so a rule whose JSON lacks the key reads as false, not null, and is always
     * written.
     */
    private boolean possible;
    private String label;

    public boolean isPossible() {
        return possible;
    }

    public void setPossible(boolean possible) {
        this.possible = possible;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}

/*
 * Enumerates six kinds of fare label as plain constants. It has no fields or methods, and Jackson
 * reads and writes each constant by its name.
 */
package com.dravavo.app.flight.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public enum FareLabelType {
    NAME, SECONDARY, CORPORATE, DRAVAVO, REFUNDABLE, PROVIDER
}

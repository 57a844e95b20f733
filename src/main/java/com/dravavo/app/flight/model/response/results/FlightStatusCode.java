/*
 * Lists seven status values. Jackson binds each value by its exact constant name; the naming and
 * inclusion annotations act on properties and do not rename these constants.
 */
package com.dravavo.app.flight.model.response.results;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(value = PropertyNamingStrategy.SnakeCaseStrategy.class)
public enum FlightStatusCode {
    PENDING,
    PARTIAL,
    COMPLETE,
    PARTIAL_COMPLETE,
    COMPLETE_WITH_TIMEOUT_NO_RESULT,
    NORESULT,
    ERROR
}

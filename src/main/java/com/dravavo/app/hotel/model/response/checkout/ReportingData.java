/*
 * Holds one free-field type and its value as two strings, read from and written to JSON by
 * Jackson. Unknown JSON properties are skipped when reading, and null fields are left out when
 * writing. Jackson uses the empty constructor with the setters, and the two-argument constructor
 * fills both fields at once.
 */
package com.dravavo.app.hotel.model.response.checkout;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ReportingData {

    private String freeFieldType;
    private String freeFieldValue;

    public ReportingData() {
    }

    public ReportingData(String freeFieldType, String freeFieldValue) {
        this.freeFieldType = freeFieldType;
        this.freeFieldValue = freeFieldValue;
    }

    public String getFreeFieldType() {
        return freeFieldType;
    }

    public void setFreeFieldType(String freeFieldType) {
        this.freeFieldType = freeFieldType;
    }

    public String getFreeFieldValue() {
        return freeFieldValue;
    }

    public void setFreeFieldValue(String freeFieldValue) {
        this.freeFieldValue = freeFieldValue;
    }

}

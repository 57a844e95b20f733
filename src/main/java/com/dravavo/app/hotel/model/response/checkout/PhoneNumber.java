/*
 * Holds a phone category and a full number. Unlike the other classes here, it has no NON_NULL
 * inclusion rule, so a null field is written as a JSON null instead of being left out.
 */
package com.dravavo.app.hotel.model.response.checkout;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Phone number detail for the booking.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PhoneNumber {

    /**
     * The Java field is category, but the JSON key is phoneCategory for both reading and writing.
     */
    @JsonProperty("phoneCategory")
    private String category;

    private String fullPhoneNumber;

    public PhoneNumber() {
        super();
    }

    public PhoneNumber(String category, String fullPhoneNumber) {
        super();
        this.category = category;
        this.fullPhoneNumber = fullPhoneNumber;
    }

    public String getCategory() {
        return this.category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getFullPhoneNumber() {
        return this.fullPhoneNumber;
    }

    public void setFullPhoneNumber(String fullPhoneNumber) {
        this.fullPhoneNumber = fullPhoneNumber;
    }

}

/*
 * Carries two payment type strings for a booking: one for the booking itself and one for the
 * supplier. The two-argument constructor fills both at once. When reading JSON, Jackson uses the
 * no-argument constructor and then calls the setters.
 */
package com.dravavo.app.hotel.model.response.checkout;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Payment detail for the booking.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Payment {

    private String paymentType;

    private String supplierPaymentType;

    public Payment() {
        super();
    }

    public Payment(String paymentType, String supplierPaymentType) {
        super();
        this.paymentType = paymentType;
        this.supplierPaymentType = supplierPaymentType;
    }

    public String getPaymentType() {
        return this.paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getSupplierPaymentType() {
        return this.supplierPaymentType;
    }

    public void setSupplierPaymentType(String supplierPaymentType) {
        this.supplierPaymentType = supplierPaymentType;
    }

}

/*
 * Binds the booking service's travel-info answer with Jackson. Each public field without
 * @JsonProperty takes the JSON key of its own name, and the nested types bind their parts the same
 * way. Every class ignores unknown keys, and a missing key leaves the Java default, so absent
 * sections are null, absent flags false and absent lengths 0. The getters only return the fields;
 * nothing is checked or derived here, so callers handle the nulls.
 */
package com.dravavo.app.entity.response;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * What the company asks of a hotel booking (the booking service's travel info for the rate): the
 * cost centres to charge, the reporting fields, the approval of an out-of-policy stay with its
 * reason codes, the forms of payment and whether the user may book at all.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TravelInfoResponse implements JsonObject {

    /**
     * Null when the answer has no costCenters section, and the same holds for each section below.
     */
    public CostCentersConfig costCenters;
    public ReportingDataConfig reportingData;
    public ApprovalFieldsConfig approvalFields;
    public CustomReasonCodes customReasonCodes;
    public PaymentMatrix paymentMatrix;
    public String paymentVerbiage;
    /**
     * False when the key is absent, so an answer without it reads as no booking privilege.
     */
    public boolean bookingPrivilege;

    public CostCentersConfig getCostCenters() {
        return costCenters;
    }

    public ReportingDataConfig getReportingDataConfig() {
        return reportingData;
    }

    public ApprovalFieldsConfig getApprovalFields() {
        return approvalFields;
    }

    public CustomReasonCodes getCustomReasonCodes() {
        return customReasonCodes;
    }

    public PaymentMatrix getPaymentMatrix() {
        return paymentMatrix;
    }

    /** The company's own text on how the stay is paid; null when it has none. */
    public String getPaymentVerbiage() {
        return paymentVerbiage;
    }

    /**
     * Its name is not a bean getter name, so Jackson does not see it as a property; the value
     * arrives only through the public field.
     */
    public boolean userHasBookingPrivilege() {
        return bookingPrivilege;
    }

    /** The two cost centre lists; in interdependent mode the second list's items name their parent. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CostCentersConfig implements JsonObject {
        public CostCenterSelector costCenterSelector1;
        public CostCenterSelector costCenterSelector2;
        /**
         * False when absent. The two selectors are read separately either way, and any pairing of
         * their items is left to the code that reads them.
         */
        public boolean interdependent;

        public CostCenterSelector getCostCenterSelector1() {
            return costCenterSelector1;
        }

        public CostCenterSelector getCostCenterSelector2() {
            return costCenterSelector2;
        }

        public boolean isInterdependent() {
            return interdependent;
        }
    }

    /**
     * One picker: its label, the value to preselect and the choices; the choices are an array
     * rather than a list, and null when absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CostCenterSelector implements JsonObject {
        public String label;
        public String defaultValue;
        public CostCenter[] items;

        public String getLabel() {
            return label;
        }

        public String getDefaultValue() {
            return defaultValue;
        }

        public CostCenter[] getItems() {
            return items;
        }
    }

    /** A cost centre, with the payment means the company set for it (EC, CC, ICCR, OOCC). */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CostCenter implements JsonObject {
        public String label;
        public String value;
        public String parent;
        /**
         * Kept as the raw text of the answer; nothing here limits it to the listed codes.
         */
        public String paymentMeans;
        public String paymentMeansCreditCardName;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public String getParent() {
            return parent;
        }

        public String getPaymentMeans() {
            return paymentMeans;
        }

        public String getPaymentMeansCreditCardName() {
            return paymentMeansCreditCardName;
        }

        /**
         * Returns the label, so anything that shows the item through toString shows its label, or
         * null when the label is absent.
         */
        @Override
        public String toString() {
            return label;
        }
    }

    /**
     * The reporting picker plus two free-text fields, each with a label, a mandatory flag and a
     * length.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ReportingDataConfig implements JsonObject {
        public ReportingValueSelector reportingValueSelector;
        public String freeField1Label;
        public boolean freeField1Mandatory;
        /**
         * Lengths read as 0 and mandatory flags as false when the answer omits them.
         */
        public int freeField1Length;
        public String freeField2Label;
        public boolean freeField2Mandatory;
        public int freeField2Length;

        public ReportingValueSelector getReportingValueSelector() {
            return reportingValueSelector;
        }

        public String getFreeField1Label() {
            return freeField1Label;
        }

        public boolean isFreeField1Mandatory() {
            return freeField1Mandatory;
        }

        public int getFreeField1Length() {
            return freeField1Length;
        }

        public String getFreeField2Label() {
            return freeField2Label;
        }

        public boolean isFreeField2Mandatory() {
            return freeField2Mandatory;
        }

        public int getFreeField2Length() {
            return freeField2Length;
        }
    }

    /**
     * Visible reads as false and items as null when their keys are absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ReportingValueSelector implements JsonObject {
        public String label;
        public String defaultValue;
        public boolean visible;
        public List<ReportingValue> items;

        public String getLabel() {
            return label;
        }

        public String getDefaultValue() {
            return defaultValue;
        }

        public boolean isVisible() {
            return visible;
        }

        public List<ReportingValue> getItems() {
            return items;
        }
    }

    /**
     * Only the value key is kept from each entry; other keys are dropped.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ReportingValue implements JsonObject {
        public String value;

        public String getValue() {
            return value;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ApprovalFieldsConfig implements JsonObject {
        /**
         * Whether the approval field shows and whether it must be filled; each is false when its
         * key is absent.
         */
        public boolean visible;
        public boolean mandatory;

        public boolean isVisible() {
            return visible;
        }

        public boolean isMandatory() {
            return mandatory;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CustomReasonCodes implements JsonObject {
        /**
         * Null when absent; each entry pairs a code with its description.
         */
        public List<CustomReasonCode> items;

        public List<CustomReasonCode> getItems() {
            return items;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CustomReasonCode implements JsonObject {
        public String code;
        public String description;

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PaymentMatrix implements JsonObject {
        /**
         * The forms of payment in the answer's order; null when absent.
         */
        public List<FormOfPayment> items;

        public List<FormOfPayment> getItems() {
            return items;
        }
    }

    /** A form of payment at the traveller's or the company's level (EC, CC, ICCR, OOCC). */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FormOfPayment implements JsonObject {
        /**
         * All three are kept as the raw strings sent; creditCardName is null when the answer has
         * none.
         */
        public String level;
        public String type;
        public String creditCardName;

        public String getLevel() {
            return level;
        }

        public String getType() {
            return type;
        }

        public String getCreditCardName() {
            return creditCardName;
        }
    }
}

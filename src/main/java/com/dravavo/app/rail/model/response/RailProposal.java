/*
 * Represents one bookable offer within a result, parsed from JSON, and turns its nested objects
 * into display text. The formatted price comes from packagedPrice or price depending on the
 * packaged flag. Label getters return default strings when flexibility or service class data is
 * missing. Conditions, included fares and out-of-policy reasons are each joined into a single
 * string.
 */
package com.dravavo.app.rail.model.response;

import priceformat.PriceFormatter;

import valueutil.ValueUtils;

import listutil.ListUtils;

import com.dravavo.app.rail.model.request.RailSelectProposalLink;
import com.fasterxml.jackson.annotation.JsonProperty;

import strings.decoder.EncodedStrings;

import java.util.ArrayList;
import java.util.List;

import common.app.data.model.ResponseModel;

public class RailProposal implements ResponseModel {

    @JsonProperty("price")
    private RailPrice price;

    @JsonProperty("packaged_price")
    private RailPrice packagedPrice;

    @JsonProperty("packaged")
    private boolean packaged;

    @JsonProperty("flexibility")
    private RailFlexibility flexibility;

    @JsonProperty("service_class")
    private RailOption serviceClass;

    @JsonProperty("discount_label")
    private String discountLabel;

    @JsonProperty("fares")
    private List<RailFare> fares;

    @JsonProperty("included_fares")
    private List<RailIncludedFare> includedFares;

    @JsonProperty("conditions")
    private List<String> conditions;

    @JsonProperty("selection_link")
    private String selectionLink;

    @JsonProperty("policy_compliance")
    private RailPolicyCompliance policyCompliance;

    public List<String> getConditions() {
        return conditions;
    }

    public String getDiscountLabel() {
        return discountLabel;
    }

    /**
     * Returns the default string unless both the flexibility object and its exchange option are
     * present; getRefundabilityLabel follows the same pattern for the refund option.
     */
    public String getExchangabilityLabel() {
        return (flexibility != null && flexibility.getExchangeability() != null) ?
                flexibility.getExchangeability().getLabel() : EncodedStrings.get("26353");
    }

    public String getFareConditions() {
        return ListUtils.join(conditions, EncodedStrings.get("26354"));
    }

    public List<RailFare> getFares() {
        return fares;
    }

    public RailFlexibility getFlexibility() {
        return flexibility;
    }

    /**
     * Formats packagedPrice when packaged is true and price otherwise, so the price that matches
     * the flag must be set. Both branches pass true as the third PriceFormatter argument.
     */
    public String getFormattedPrice() {
        return packaged ?
                PriceFormatter.format(packagedPrice.getAmount(), packagedPrice.getCurrency(),true) :
                PriceFormatter.format(price.getAmount(), price.getCurrency(),true);
    }

    /**
     * Collects each included fare's name in list order and joins them with a separator. When
     * ValueUtils.isNotEmpty reports no entries, a default string is returned instead of an empty
     * join.
     */
    public String getIncludedFareLabel() {
        if (ValueUtils.isNotEmpty(includedFares)) {
            List<String> includedFareNames = new ArrayList<>();
            for (RailIncludedFare includedFare : includedFares) {
                includedFareNames.add(includedFare.getName());
            }
            return ListUtils.join(includedFareNames, EncodedStrings.get("26355"));
        } else {
            return EncodedStrings.get("26356");
        }
    }

    /**
     * Appends a separator after every reason, then trims leading and trailing whitespace from the
     * result; with no reasons the result is an empty string.
     */
    public String getOutOfPolicyMessage() {
        StringBuilder stringBuilder = new StringBuilder();
        if (ValueUtils.isNotEmpty(policyCompliance.getOutOfPolicyReasons())) {
            for (String outOfPolicyReason : policyCompliance.getOutOfPolicyReasons()) {
                stringBuilder.append(outOfPolicyReason).append(EncodedStrings.get("26357"));
            }
        }
        return stringBuilder.toString().trim();
    }

    public RailPolicyCompliance getPolicyCompliance() {
        return policyCompliance;
    }

    public RailPrice getPrice() {
        return price;
    }

    public RailSelectProposalLink getProposalLink() {
        return new RailSelectProposalLink(selectionLink);
    }

    public String getRefundabilityLabel() {
        return (flexibility != null && flexibility.getRefundability() != null) ?
                flexibility.getRefundability().getLabel() : EncodedStrings.get("26358");
    }

    public String getSelectionLink() {
        return selectionLink;
    }

    public String getServiceClassLabel() {
        return (serviceClass != null) ? serviceClass.getLabel() : EncodedStrings.get("26359");
    }

    /**
     * A missing compliance object counts as in policy, so only an explicit non-compliant verdict
     * returns true.
     */
    public boolean isOutOfPolicy() {
        return (policyCompliance != null && !policyCompliance.isCompliant());
    }

    public boolean isPackaged() {
        return packaged;
    }

}

/*
 * Pairs the refund and exchange options of a proposal; RailProposal reads each option's label and
 * uses its own default text when either is absent.
 */
package com.dravavo.app.rail.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import common.app.data.model.ResponseModel;

public class RailFlexibility implements ResponseModel {

    @JsonProperty("refundability")
    private RailOption refundability;

    @JsonProperty("exchangeability")
    private RailOption exchangeability;

    public RailOption getExchangeability() {
        return exchangeability;
    }

    public RailOption getRefundability() {
        return refundability;
    }

}

/*
 * Carries a proposal's policy verdict and the reasons it is out of policy; RailProposal joins the
 * reasons into a message, and RailResult checks the flag across proposals.
 */
package com.dravavo.app.rail.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import common.app.data.model.ResponseModel;

public class RailPolicyCompliance implements ResponseModel {

    @JsonProperty("is_compliant")
    private boolean compliant;

    @JsonProperty("out_of_policy_reasons")
    private List<String> outOfPolicyReasons;

    public List<String> getOutOfPolicyReasons() {
        return outOfPolicyReasons;
    }

    public boolean isCompliant() {
        return compliant;
    }
}

/*
 * Wraps one selection link so it serializes as a JSON object with a single select_link key;
 * RailProposal.getProposalLink builds it.
 */
package com.dravavo.app.rail.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import common.app.data.model.ResponseModel;

public class RailSelectProposalLink implements ResponseModel {

    @JsonProperty("select_link")
    private String selectLink;

    public RailSelectProposalLink() {
    }

    public RailSelectProposalLink(String selectLink) {
        this.selectLink = selectLink;
    }
}

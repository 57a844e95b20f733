/*
 * Mutable holder for one hyperlink reference, read from and written to JSON under the href key.
 */
package com.dravavo.app.rail.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import common.app.data.model.ResponseModel;

public class Link implements ResponseModel {

    @JsonProperty("href")
    private String href;

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}

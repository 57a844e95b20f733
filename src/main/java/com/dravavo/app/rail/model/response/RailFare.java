/*
 * Holds the per-segment fares of one fare entry in a proposal, filled by Jackson from the
 * segment_fares key.
 */
package com.dravavo.app.rail.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import common.app.data.model.ResponseModel;

public class RailFare implements ResponseModel {

    @JsonProperty("segment_fares")
    private List<RailSegmentFare> segmentFares;

    public List<RailSegmentFare> getSegmentFares() {
        return segmentFares;
    }

}

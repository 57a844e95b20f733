/*
 * Models one journey of a search result: endpoints, timing, stop count and its ordered segments,
 * all filled from JSON. Departure and arrival stay as raw strings and are parsed into Joda
 * DateTime on every getter call. Carrier names and train labels are not stored but collected by
 * walking the segments in order, so replacing the list through setSegments changes what both of
 * those methods return.
 */
package com.dravavo.app.rail.model.response;

import timeformat.DurationFormatter;

import valueutil.ValueUtils;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import common.app.data.model.ResponseModel;

import org.joda.time.DateTime;

public class RailJourney implements ResponseModel {

    @JsonProperty("origin")
    private RailLocation origin;

    @JsonProperty("destination")
    private RailLocation destination;

    @JsonProperty("stop_count")
    private int stopCount;

    @JsonProperty("departure_date_time")
    private String departureDateTime;

    @JsonProperty("arrival_date_time")
    private String arrivalDateTime;

    @JsonProperty("duration_minutes")
    private int duration;

    @JsonProperty("transfer_times_minutes")
    private List<Integer> transferTimesMinutes;

    @JsonProperty("segments")
    private List<RailSegment> segments;

    @JsonProperty("overtaken")
    private boolean overtaken;

    /**
     * Parses the stored string anew on each call, so each call returns a new DateTime; the text
     * must be a form DateTime.parse accepts, or it throws IllegalArgumentException.
     */
    public DateTime getArrivalDateTime() {
        return DateTime.parse(arrivalDateTime);
    }

    public DateTime getDepartureDateTime() {
        return DateTime.parse(departureDateTime);
    }

    public RailLocation getDestination() {
        return destination;
    }

    public int getDuration() {
        return duration;
    }

    public String getDurationString(Context context) {
        return DurationFormatter.formatDuration(context, duration);
    }

    public RailLocation getOrigin() {
        return origin;
    }

    public List<RailSegment> getSegments() {
        return segments;
    }

    public int getStopCount() {
        return stopCount;
    }

    /**
     * Keeps carrier names in first-seen segment order, dropping duplicates and names that fail
     * ValueUtils.hasText. For example, segment carriers A, empty, B, A yield [A, B].
     */
    public List<String> getTrainCarrierNames() {
        List<String> uniqueCarriers = new ArrayList<>();
        for (RailSegment segment : segments) {
            String trainCarrierName = segment.getTrainCarrierName();
            if (ValueUtils.hasText(trainCarrierName) && !uniqueCarriers.contains(trainCarrierName)) {
                uniqueCarriers.add(trainCarrierName);
            }
        }
        return uniqueCarriers;
    }

    /**
     * Unlike getTrainCarrierNames, keeps duplicates: every segment label passing
     * ValueUtils.hasText is added in segment order.
     */
    public List<String> getTrainLabels() {
        List<String> trainLabels = new ArrayList<>();
        for (RailSegment segment : segments) {
            String trainLabel = segment.getTrainLabel();
            if (ValueUtils.hasText(trainLabel)) {
                trainLabels.add(trainLabel);
            }
        }
        return trainLabels;
    }

    public List<Integer> getTransferTimesMinutes() {
        return transferTimesMinutes;
    }

    public boolean isOvertaken() {
        return overtaken;
    }

    public void setSegments(List<RailSegment> segments) {
        this.segments = segments;
    }
}

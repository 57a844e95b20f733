/*
 * Groups the flight segments of one origin-to-destination leg with its reported duration, vendor
 * status and policy violations, read from snake_case JSON. Equality and hashing use only the
 * segment list, whose segments are compared by designator and traveler info. getDurationInAir
 * recomputes a time from the segments, separate from the stored duration.
 */
package com.dravavo.app.flight.model.response.results;

import com.dravavo.app.util.NullSafeEquality;
import com.dravavo.common.util.CollectionUtils;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.util.Arrays;
import java.util.List;

/**
 * air origin destination model
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(value = PropertyNamingStrategy.SnakeCaseStrategy.class)
public class OriginDestination {
    private List<FlightSegment> segments;
    /**
     * Taken from the response as is; nothing here recomputes it from the segments.
     */
    private int duration;
    private String vendorStatus;

    @JsonProperty(value = "policy_violations")
    private List<PolicyViolation> policyViolations;

    public String getVendorStatus() {
        return vendorStatus;
    }

    public void setVendorStatus(String vendorStatus) {
        this.vendorStatus = vendorStatus;
    }

    public List<FlightSegment> getSegments() {
        return segments;
    }

    public void setSegments(List<FlightSegment> segments) {
        this.segments = segments;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public List<PolicyViolation> getPolicyViolations() {
        return policyViolations;
    }

    public void setPolicyViolations(List<PolicyViolation> policyViolations) {
        this.policyViolations = policyViolations;
    }

    public boolean isOutOfPolicy() {
        // Uses CollectionUtils.isNotEmpty on the violation list, so a list with entries marks the
        // leg out of policy.
        return CollectionUtils.isNotEmpty(policyViolations);
    }

    @Override
    public int hashCode() {
        // Hashes only the segments, matching equals; duration, vendor status and violations play
        // no part.
        return Arrays.hashCode(new Object[]{segments});
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;
        OriginDestination destination = (OriginDestination) o;
        return NullSafeEquality.areEqual(segments, destination.segments);
    }

    @JsonIgnore
    public int getDurationInAir() {
        // Sums each segment's duration, so segments of 90 and 120 give 210. An empty list gives 0,
        // and a null segment list throws NullPointerException.
        int durationInAir = 0;
        for (FlightSegment segment : segments) {
            durationInAir += segment.getDuration();
        }
        return durationInAir;
    }
}

/*
 * Holds a reporting segment and a placement, both fixed at construction. A null placement is
 * replaced by a decoded default string, so getPlacement never returns null.
 */
package app.trust.config;

import pO6qW1.n2Q3F1.StringDecoder;

/**
 * Container for passing simple placement specifications object graph
 */
public class PlacementSpec {
    private final String reportingSegment;
    private final String placement;

    public PlacementSpec(String reportingSegment, String placement) {
        this.reportingSegment = reportingSegment;
        this.placement = placement != null ? placement : StringDecoder.decode("PV5V");
    }

    public String getPlacement() {
        return placement;
    }

    public String getReportingSegment() {
        return reportingSegment;
    }
}

/*
 * Extends MetricsBase with a start time and an end time, both as long values.
 */
package unnamed;

public interface TimeRange extends MetricsBase {
    long getStartTime();

    long getEndTime();
}

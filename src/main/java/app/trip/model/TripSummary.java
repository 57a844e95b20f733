package app.trip.model;

/**
 * Trip interface for trip lists
 */
public interface TripSummary {
    /**
     * Gets the formatted date summary for trips with multiple events.
     *
     * @return formatted date summary
     */
    String getFormattedDateRange();

    /**
     * Gets the id of the trip
     *
     * @return the id
     */
    String getId();


    /**
     * Gets the name of the trip.
     *
     * @return The name.
     */
    String getName();

}

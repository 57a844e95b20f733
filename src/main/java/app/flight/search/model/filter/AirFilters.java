/*
 * Carries the stop limits of a flight search, written and read as JSON with snake-case keys
 * (max_stops, number_of_stops). maxStops uses -1 (MAX_STOPS_ANY) for no limit and 0 (NON_STOP) for
 * direct flights only.
 */
package app.flight.search.model.filter;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.util.SortedSet;
import java.util.TreeSet;

import com.travel.app.model.ApiModel;

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class AirFilters implements ApiModel {

    /**
     * A TreeSet, so stop counts stay in ascending order with no duplicates.
     */
    private SortedSet<Integer> numberOfStops = new TreeSet<>();
    /**
     * Starts at MAX_STOPS_ANY, so a new filter limits nothing.
     */
    private Integer maxStops = MAX_STOPS_ANY;

    public static final int MAX_STOPS_ANY = -1;
    public static final int NON_STOP = 0;

    public Integer getMaxStops() {
        return maxStops;
    }

    public SortedSet<Integer> getNumberOfStops() {
        return numberOfStops;
    }

    public void setMaxStops(Integer maxStops) {
        this.maxStops = maxStops;
    }

    public void setNumberOfStops(SortedSet<Integer> numberOfStops) {
        this.numberOfStops = numberOfStops;
    }
}

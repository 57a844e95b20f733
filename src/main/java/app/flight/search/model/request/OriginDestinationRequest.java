/*
 * Describes one leg of a flight search: origin and destination locations, a departure date and
 * time, and optional connection limits. Keys are snake case, null fields are left out, unknown
 * keys are ignored on reading, and every field except the connection info is marked required.
 */
package app.flight.search.model.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.util.Objects;

/**
 * Represent a single leg of a one-way or round-trip flight search request along with the date, # of connections, etc.
 * For one-way search, there is only 1 origin-destination request, for round-trip flight search, there are 2 legs (outbound and inbound).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class OriginDestinationRequest {

    private ConnectionInfo connectionInfo;
    @JsonProperty(required = true)
    private DepartureDateTime departureDateTime;
    @JsonProperty(required = true)
    private Location destinationLocation;
    @JsonProperty(required = true)
    private Location originLocation;

    /**
     * Accepts any OriginDestinationRequest, subclasses included, and compares all four fields with
     * Objects.equals, so two legs that both lack connection info are equal. hashCode combines the
     * same four fields in another order, which keeps the two consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OriginDestinationRequest)) {
            return false;
        }
        OriginDestinationRequest other = (OriginDestinationRequest) o;
        return Objects.equals(connectionInfo, other.connectionInfo) && Objects.equals(departureDateTime, other.departureDateTime) && Objects.equals(destinationLocation, other.destinationLocation) && Objects.equals(originLocation, other.originLocation);
    }

    public ConnectionInfo getConnectionInfo() {
        return connectionInfo;
    }

    public DepartureDateTime getDepartureDateTime() {
        return departureDateTime;
    }

    public Location getDestinationLocation() {
        return destinationLocation;
    }

    /**
     * Kept out of the JSON by JsonIgnore. Returns the stored maximum, else -1, the same value as
     * AirFilters.MAX_STOPS_ANY: a leg built with the non-stop flag gives 0, and one built without
     * it has no connection info and gives -1.
     */
    @JsonIgnore
    public int getMaxNumberOfConnections() {

        if ( connectionInfo != null && connectionInfo.getMaxConnections() != null) {
            return connectionInfo.getMaxConnections();
        }
        return -1;

    }

    public Location getOriginLocation() {
        return originLocation;
    }

    @Override
    public int hashCode() {
        return Objects.hash(departureDateTime, originLocation, destinationLocation, connectionInfo);
    }

    public void setConnectionInfo(ConnectionInfo connectionInfo) {
        this.connectionInfo = connectionInfo;
    }

    public void setDepartureDateTime(DepartureDateTime departureDateTime) {
        this.departureDateTime = departureDateTime;
    }

    public void setDestinationLocation(Location destinationLocation) {
        this.destinationLocation = destinationLocation;
    }

    public void setOriginLocation(Location originLocation) {
        this.originLocation = originLocation;
    }
}

/*
 * Limits the connections on one flight leg: maxConnections caps the stops, with 0 for non-stop,
 * and connectionLocations can list places. Null fields are left out of the JSON, whose keys are
 * snake case (max_connections, connection_locations).
 */
package app.flight.search.model.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class ConnectionInfo {

    private List<Location> connectionLocations;
    /**
     * Marked required for Jackson, while the location list is simply omitted when null.
     */
    @JsonProperty(required = true)
    private Integer maxConnections;

    public List<Location> getConnectionLocations() {
        return connectionLocations;
    }

    public Integer getMaxConnections() {
        return maxConnections;
    }

    public void setConnectionLocations(List<Location> connectionLocations) {
        this.connectionLocations = connectionLocations;
    }

    public void setMaxConnections(Integer maxConnections) {
        this.maxConnections = maxConnections;
    }
}

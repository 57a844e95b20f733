/*
 * Holds the connection limits for one origin-destination leg of a flight search request. Jackson
 * writes it with snake_case names such as max_connections and connection_locations, and leaves
 * null fields out of the JSON.
 */
package com.dravavo.app.flight.model.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class ConnectionRequestParams {

    /* Begin properties */
    @JsonProperty(required=true)
    private Integer maxConnections;

    /**
     * Airports a connection may pass through; when this is left null the property is omitted from
     * the JSON.
     */
    private List<LocationRequestParams> connectionLocations;
    /* End properties */

    public ConnectionRequestParams() {
    }

    public Integer getMaxConnections() {
        return maxConnections;
    }

    public void setMaxConnections(Integer maxConnections) {
        this.maxConnections = maxConnections;
    }

    public List<LocationRequestParams> getConnectionLocations() {
        return connectionLocations;
    }

    public void setConnectionLocations(List<LocationRequestParams> connectionLocations) {
        this.connectionLocations = connectionLocations;
    }
}

package com.dravavo.app.flight.model.response.pricing;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A traveller of a proposed product; the app keeps the list as the service sends it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Traveler {
}

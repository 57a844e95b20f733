/*
 * Holds a feature's "flight" link list; GaiaFeature reads only its first entry for metro-code
 * checks.
 */
package com.dravavo.app.entity.response.gaia;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class GaiaLinks implements JsonObject {

  @JsonProperty("flight")
  private List<GaiaFlight> gaiaFlights;

  public List<GaiaFlight> getGaiaFlights() {
    return gaiaFlights;
  }
}

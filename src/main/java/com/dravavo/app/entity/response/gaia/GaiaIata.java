/*
 * Wraps the IATA tag's airport code object and flattens it to its string, returning null when the
 * object is absent.
 */
package com.dravavo.app.entity.response.gaia;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

public class GaiaIata implements JsonObject {

  @JsonProperty("airportCode")
  private GaiaAirportCode airportCode;

  public String getAirportCodeValue() {
    return airportCode != null ? airportCode.getValue() : null;
  }
}

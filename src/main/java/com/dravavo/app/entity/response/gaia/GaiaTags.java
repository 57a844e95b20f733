package com.dravavo.app.entity.response.gaia;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Null-safe path from tags to the IATA airport code.
 */
public class GaiaTags implements JsonObject {

  @JsonProperty("iata")
  private GaiaIata iata;

  public String getAirportCode() {
    return iata != null ? iata.getAirportCodeValue() : null;
  }
}

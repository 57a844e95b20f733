/*
 * Wraps the JSON "value" of an airport code; GaiaIata reads it through getValue.
 */
package com.dravavo.app.entity.response.gaia;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

public class GaiaAirportCode implements JsonObject {

  @JsonProperty("value")
  private String value;

  public String getValue() {
    return value;
  }
}

/*
 * Maps an error body's error_code, error_description and localized_message JSON keys onto private
 * fields via Jackson; only the localized message has a getter.
 */
package com.dravavo.app.satellite;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

public class SatelliteError implements JsonObject {

  @JsonProperty("error_code")
  private String code;
  @JsonProperty("error_description")
  private String description;
  @JsonProperty("localized_message")
  private String localizedMessage;

  public String getLocalizedMessage() {
    return localizedMessage;
  }

}

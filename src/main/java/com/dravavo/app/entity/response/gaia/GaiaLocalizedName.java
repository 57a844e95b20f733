/*
 * Holds one localized name entry: a locale id, a short value and an extended value. GaiaFeature
 * uses value for its display and short names and extendedValue for its long name.
 */
package com.dravavo.app.entity.response.gaia;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

public class GaiaLocalizedName implements JsonObject {

  @JsonProperty("lcid")
  private String lcid;

  @JsonProperty("value")
  private String value;

  @JsonProperty("extendedValue")
  private String extendedValue;

  public String getLcid() {
    return lcid;
  }

  public String getValue() {
    return value;
  }

  public String getExtendedValue() {
    return extendedValue;
  }
}

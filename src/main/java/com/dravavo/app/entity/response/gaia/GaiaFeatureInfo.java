/*
 * Carries the featureId string of a linked feature, which GaiaFlight exposes as the metro-code
 * feature id.
 */
package com.dravavo.app.entity.response.gaia;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

public class GaiaFeatureInfo implements JsonObject {

  @JsonProperty("featureId")
  private String featureId;

  public String getFeatureId() {
    return featureId;
  }
}

/*
 * Represents one flight link of a feature, holding the metro-code feature it belongs to, if any.
 */
package com.dravavo.app.entity.response.gaia;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

public class GaiaFlight implements JsonObject {

  @JsonProperty("isPartOfMetroCode")
  private GaiaFeatureInfo gaiaMetroCodeInfo;

  public GaiaFeatureInfo getGaiaMetroCodeInfo() {
    return gaiaMetroCodeInfo;
  }

  public String getMetroCodeFeatureId() {
    // Null-checks the wrapper so callers get the feature id directly, or null when there is no
    // metro-code link.
    return gaiaMetroCodeInfo != null ? gaiaMetroCodeInfo.getFeatureId() : null;
  }
}

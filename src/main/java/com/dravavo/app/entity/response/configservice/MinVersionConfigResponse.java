/*
 * Holds a config-service reply whose JSON "value" string is returned as-is by its only getter.
 */
package com.dravavo.app.entity.response.configservice;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

public class MinVersionConfigResponse implements JsonObject {

  @JsonProperty("value")
  private String minVersionEnabled;

  public String getMinVersionEnabled() {
    return minVersionEnabled;
  }
}

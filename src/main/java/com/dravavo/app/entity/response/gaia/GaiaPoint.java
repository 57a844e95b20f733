/*
 * Point geometry whose coordinates array is turned into an ExpediaLatLong.
 */
package com.dravavo.app.entity.response.gaia;

import com.dravavo.app.entity.ExpediaLatLong;
import com.fasterxml.jackson.annotation.JsonProperty;

public class GaiaPoint extends GaiaGeometry {

  @JsonProperty("coordinates")
  private Double[] geoCoordinates;

  public ExpediaLatLong getLatLng() {
    // Passes index 1 first and index 0 second, so [2.35, 48.85] becomes ExpediaLatLong(48.85,
    // 2.35); a null array or one with fewer than two entries gives null.
    return geoCoordinates != null && geoCoordinates.length > 1
        ? new ExpediaLatLong(geoCoordinates[1], geoCoordinates[0]) : null;
  }

  @Override
  public GaiaGeometry.Type getType() {
    return Type.POINT;
  }
}

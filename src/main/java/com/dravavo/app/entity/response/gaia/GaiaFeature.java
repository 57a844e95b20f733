/*
 * Maps one JSON location feature onto the ExpediaLocationInfo view by pulling names, region type,
 * airport code and coordinates out of nested objects. Display and long names come from the first
 * localized name. The airport code comes from the tags, and the lat/long is given only when the
 * position was read as a point. Metro-code checks go through the first flight link. A missing
 * nested part yields null or false instead of an exception.
 */
package com.dravavo.app.entity.response.gaia;

import com.dravavo.app.common.location.api.LocationType;
import com.dravavo.app.entity.ExpediaLatLong;
import com.dravavo.app.entity.ExpediaLocationInfo;
import com.dravavo.common.model.JsonObject;
import com.dravavo.common.util.CollectionUtils;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class GaiaFeature implements ExpediaLocationInfo, JsonObject {

  @JsonProperty("id")
  private long id;

  @JsonProperty("name")
  private String name;

  @JsonProperty("type")
  private String type;

  @JsonProperty("localizedNames")
  private List<GaiaLocalizedName> localizedNames;

  @JsonProperty("tags")
  private GaiaTags tags;

  @JsonProperty("position")
  private GaiaGeometry gaiaGeometry;

  @JsonProperty("links")
  private GaiaLinks gaiaLinks;

  @Override
  public long getId() {
    return id;
  }

  @Override
  public String getDisplayName() {
    // Only the first localized name is used; a null or empty list gives null, which getShortName
    // then replaces with the plain name.
    return !CollectionUtils.isEmpty(localizedNames) ? localizedNames.get(0).getValue() : null;
  }

  @Override
  public String getRegionType() {
    return type != null ? type.toUpperCase() : null;
  }

  @Override
  public String getShortName() {
    // Prefers the localized display name: localizedNames [{value: "Paris"}] gives "Paris", while
    // an empty list falls back to the name field.
    return getDisplayName() != null ? getDisplayName() : name;
  }

  @Override
  public String getLongName() {
    return !CollectionUtils.isEmpty(localizedNames) ? localizedNames.get(0).getExtendedValue() : null;
  }

  @Override
  public String getAirportCode() {
    return tags != null ? tags.getAirportCode() : null;
  }

  @Override
  public ExpediaLatLong getLatLong() {
    // The cast relies on GaiaPoint being the only subtype that reports POINT; a null position
    // yields null.
    return gaiaGeometry != null && gaiaGeometry.getType() == GaiaGeometry.Type.POINT
        ? ((GaiaPoint) gaiaGeometry).getLatLng() : null;
  }

  /**
   * True only when the first flight link carries an isPartOfMetroCode object; any later flight
   * entries are not looked at.
   */
  public boolean isAirportInMetroCode() {
    return gaiaLinks != null && CollectionUtils.isNotEmpty(gaiaLinks.getGaiaFlights())
        && gaiaLinks.getGaiaFlights().get(0).getGaiaMetroCodeInfo() != null;
  }

  public String getAirportMetroCodeFeatureId() {
    // The guard ensures the list exists and its first element has metro info before get(0) is
    // reached; the featureId inside may still be null.
    return isAirportInMetroCode() ? gaiaLinks.getGaiaFlights().get(0).getMetroCodeFeatureId() : null;
  }

  public boolean isAirportType() {
    // Case-insensitive match on the enum constant's name, so "airport" and "AIRPORT" both count; a
    // null type gives false.
    return LocationType.AIRPORT.name().equalsIgnoreCase(type);
  }
}

/*
 * Base for per-provider travel estimates read from JSON, where provider_type selects the Google
 * Maps, Citymapper or Uber subtype. Each carries a duration, an optional fare and a status string,
 * which the three status checks compare against fixed codes. Each subtype reports its
 * TransitProviderType, whose string resource id becomes a display label through an Android
 * Context.
 */
package com.dravavo.app.entity.transit;

import android.content.Context;

import com.dravavo.app.R;
import com.dravavo.common.model.JsonObject;
import com.dravavo.common.util.CollectionUtils;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.NoClass;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "provider_type", defaultImpl = NoClass.class)
@JsonSubTypes(value = {
        @JsonSubTypes.Type(name = "GOOGLE_MAPS", value = GoogleMapsTransitProvider.class),
        @JsonSubTypes.Type(name = "CITYMAPPER", value = CitymapperTransitProvider.class),
        @JsonSubTypes.Type(name = "UBER", value = UberTransitProvider.class)
})
public abstract class TransitProvider implements JsonObject {

  private static final String STATUS_OK = "OK";
  private static final String STATUS_RESULTS_UNAVAILABLE = "RESULTS_UNAVAILABLE";
  private static final String STATUS_DISTANCE_EXCEEDED = "DISTANCE_EXCEEDED";

  @JsonProperty("duration")
  private int duration;

  @JsonProperty("fare")
  private TransitFare transitFare;

  @JsonProperty("status")
  private String status;

  public int getDuration() {
    return duration;
  }

  public TransitFare getTransitFare() {
    return transitFare;
  }

  public boolean hasTransitFareAmount() {
    // Formats the fare to test it, so a fare object whose formatted amount is empty still counts
    // as having no amount.
    return transitFare != null && CollectionUtils.isNotEmptyString(transitFare.getFareAmountText());
  }

  public String getProviderDisplayValue(Context context) {
    // Needs a Context with resources; the label depends on which subtype answers
    // getTransitProviderType.
    return context.getResources().getString(getTransitProviderType().getResourceId());
  }

  public boolean isOk() {
    // Constant-first equals keeps a null status from throwing; a null status makes all three
    // checks false.
    return STATUS_OK.equals(status);
  }

  public boolean hasNoResults() {
    return STATUS_RESULTS_UNAVAILABLE.equals(status);
  }

  public boolean isDistanceExceeded() {
    return STATUS_DISTANCE_EXCEEDED.equals(status);
  }

  public abstract TransitProviderType getTransitProviderType();

  // Each constant holds the string resource id for its display name, read by
  // getProviderDisplayValue.
  public enum TransitProviderType {
    GOOGLE_MAPS(R.string.google_maps),
    CITYMAPPER(R.string.citymapper),
    UBER(R.string.trips_uber);

    private int resourceId;

    TransitProviderType(int resourceId) {
      this.resourceId = resourceId;
    }

    public final int getResourceId() {
      return resourceId;
    }
  }
}

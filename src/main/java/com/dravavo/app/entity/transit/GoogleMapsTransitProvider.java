/*
 * Transit provider subtype chosen when provider_type is "GOOGLE_MAPS".
 */
package com.dravavo.app.entity.transit;

public class GoogleMapsTransitProvider extends TransitProvider {

  @Override
  public TransitProviderType getTransitProviderType() {
    return TransitProviderType.GOOGLE_MAPS;
  }
}

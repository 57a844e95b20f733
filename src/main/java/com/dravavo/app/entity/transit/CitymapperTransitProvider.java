/*
 * Transit provider subtype chosen when provider_type is "CITYMAPPER".
 */
package com.dravavo.app.entity.transit;

public class CitymapperTransitProvider extends TransitProvider {

  @Override
  public TransitProviderType getTransitProviderType() {
    return TransitProviderType.CITYMAPPER;
  }
}

/*
 * Uber transit provider that adds a product list from the JSON "products" array and reports type
 * UBER.
 */
package com.dravavo.app.entity.transit;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class UberTransitProvider extends TransitProvider {

  @JsonProperty("products")
  private List<UberProduct> uberProducts;

  @Override
  public TransitProviderType getTransitProviderType() {
    return TransitProviderType.UBER;
  }

  public List<UberProduct> getUberProducts() {
    // Returns the stored list itself, which is null when "products" was absent.
    return uberProducts;
  }
}

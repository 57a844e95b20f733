/*
 * Holds one Uber product estimate and formats its low price as a whole-number currency string.
 */
package com.dravavo.app.entity.transit;

import com.dravavo.app.util.CurrencyFormatUtils;
import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.text.NumberFormat;

public class UberProduct implements JsonObject {

  @JsonProperty("duration")
  private int duration;

  @JsonProperty("type_display")
  private String displayType;

  @JsonProperty("product_id")
  private String productId;

  @JsonProperty("time_to_pickup")
  private int timeToPickUp;

  @JsonProperty("price_display")
  private String priceDisplay;

  @JsonProperty("currency_code")
  private String currencyCode;

  @JsonProperty("price_low")
  private int priceLow;

  @JsonProperty("price_high")
  private int priceHigh;

  public String getProductId() {
    return productId;
  }

  public String getDisplayType() {
    return displayType;
  }

  public int getTimeToPickUp() {
    return timeToPickUp;
  }

  public String getPriceDisplay() {
    return priceDisplay;
  }

  public int getDuration() {
    return duration;
  }

  public String getLowestPriceDisplay() {
    // An empty string, not null, is returned when no format is found for the currency or the price
    // fails the validity check.
    String priceText = "";
    final BigDecimal priceDecimal = new BigDecimal(priceLow);
    final NumberFormat numberFormat = CurrencyFormatUtils.getCurrencyFormat(currencyCode);
    if (numberFormat != null && CurrencyFormatUtils.isValidPrice(priceDecimal)) {
      // Dropping the maximum to 0 also lowers the minimum, so priceLow 12 in a two-decimal
      // currency prints without a ".00" part.
      numberFormat.setMaximumFractionDigits(0);
      priceText = numberFormat.format(priceDecimal);
    }
    return priceText;
  }
}

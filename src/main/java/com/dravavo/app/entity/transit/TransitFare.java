/*
 * Holds a transit fare's currency code, numeric value and text, and formats the value as a price
 * string.
 */
package com.dravavo.app.entity.transit;

import com.dravavo.app.util.CurrencyFormatUtils;
import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

public class TransitFare implements JsonObject {

  @JsonProperty("currency")
  private String currencyCode;

  @JsonProperty("value")
  private double value;

  @JsonProperty("text")
  private String text;

  public String getCurrencyCode() {
    return currencyCode;
  }

  public double getValue() {
    return value;
  }

  public String getText() {
    return text;
  }

  public String getFareAmountText() {
    // new BigDecimal(double) keeps the double's exact binary value rather than its decimal text,
    // and an absent value formats as 0.
    return CurrencyFormatUtils.formatPrice(new BigDecimal(value), currencyCode, false);
  }
}

/*
 * One named charge and its Money2 price, filled from the JSON name and price fields; the setters
 * let tests build instances without parsing JSON.
 */
package app.rail.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import androidx.annotation.VisibleForTesting;

public class FareItem
{
    @JsonProperty("name")
    private String name;
    @JsonProperty("price")
    private Money2 price;

    public String getName()
    {
        return name;
    }

    public Money2 getPrice()
    {
        return price;
    }

    @VisibleForTesting
    public void setName(String name)
    {
        this.name = name;
    }

    @VisibleForTesting
    public void setPrice(Money2 price)
    {
        this.price = price;
    }
}

/*
 * An amount and currency code read from JSON, with value equality so prices can be compared and
 * used as hash keys, and a text form made of amount, a separator and currency.
 */
package app.rail.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

import com.travel.app.model.ApiModel;

import util.text.StringDecoder;

public class Money2 implements ApiModel
{
    @JsonProperty("amount")
    private BigDecimal amount;
    @JsonProperty("currency")
    private String currency;

    /**
     * Jackson builds the object through this constructor, so both fields start as zero and a
     * decoded default currency before JSON values are applied.
     */
    public Money2()
    {
        amount = BigDecimal.ZERO;
        currency = StringDecoder.decode("VjVe");
    }

    /**
     * Null arguments are replaced by zero and a decoded default currency.
     */
    public Money2(BigDecimal amount, String currency)
    {
        this.amount = amount == null ? BigDecimal.ZERO : amount;
        this.currency = currency == null ? StringDecoder.decode("VjVn") : currency;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (!(o instanceof Money2))
        {
            return false;
        }

        Money2 money = (Money2) o;

        // BigDecimal.equals also compares scale, so 5.0 and 5.00 in one currency are unequal;
        // hashCode follows the same rule.
        return amount.equals(money.getAmount()) && currency.equals(money.getCurrency());
    }

    public BigDecimal getAmount()
    {
        return amount;
    }

    public String getCurrency()
    {
        return currency;
    }

    @Override
    public int hashCode()
    {
        int result = 17;
        result = 31 * result + amount.hashCode();
        result = 31 * result + currency.hashCode();
        return result;
    }

    @Override
    public String toString()
    {
        return amount.toString() + StringDecoder.decode("VjVS") + currency;
    }
}

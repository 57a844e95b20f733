/*
 * Models one priced line of a fare as a type, an optional title, a Money total and nested
 * sub-elements, so a tree of elements shows how a price is built up. Amounts read from JSON come
 * without a currency: the JSON constructor books them in USD and keeps the raw figure, and
 * updateCurrencyTo later rebuilds every total in the tree in the given currency.
 * Pricing.setBreakdown calls it for each top-level element.
 */
package com.dravavo.app.flight.model.response.pricing;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.money.CurrencyUnit;
import org.joda.money.Money;

import static com.google.common.base.MoreObjects.toStringHelper;
import static org.joda.money.CurrencyUnit.USD;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class FareElement
{
	private String type;
	private String title;
	private Money total;
	private List<FareElement> breakdown = new ArrayList<>();
	/**
	 * The amount as read from JSON, kept whole until updateCurrencyTo gives its currency.
	 */
	private BigDecimal readAmount;

	public FareElement()
	{
	}

	public FareElement(String type, String title, Money total, FareElement... breakdown)
	{
		this.type = type;
		this.title = title;
		this.total = total;
		// Guards only an explicitly passed null array; the shorter constructors pass an empty
		// varargs array, which adds nothing.
		if (breakdown != null)
		{
			Collections.addAll(this.breakdown, breakdown);
		}
	}

	public FareElement(String type, Money total, FareElement... breakdown)
	{
		this(type, null, total, breakdown);
	}

	public FareElement(Money total)
	{
		this(null, null, total);
	}

	@JsonCreator
	@Deprecated
	public FareElement(@JsonProperty("amount") BigDecimal total)
	{
		// Books the amount in USD, rounding HALF_UP to two decimals, so 10.005 becomes USD 10.01
		// while readAmount keeps 10.005 for updateCurrencyTo.
		this(Money.of(USD, total, RoundingMode.HALF_UP));
		readAmount = total;
	}

	public FareElement(String type, BigDecimal total, String currency)
	{
		this(type, null, total, currency);
	}

	public FareElement(String type, String title, BigDecimal total, String currency)
	{
		// CurrencyUnit.of throws for an unknown currency code; HALF_UP rounds the amount to the
		// number of decimals that currency uses.
		this(type, title, Money.of(CurrencyUnit.of(currency), total, RoundingMode.HALF_UP));
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	@JsonIgnore
	public Money getTotal()
	{
		return total;
	}

	public void setTotal(Money total)
	{
		this.total = total;
		// Clearing readAmount makes any later updateCurrencyTo start from this total rather than
		// from an older JSON figure.
		readAmount = null;
	}

	public BigDecimal getAmount()
	{
		// Throws NullPointerException when no total has been set.
		return getTotal().getAmount();
	}

	public List<FareElement> getBreakdown()
	{
		return breakdown;
	}

	public void setBreakdown(List<FareElement> breakdown)
	{
		this.breakdown = breakdown;
	}

	public void add(FareElement fareElement)
	{
		//Elements added directly to Breakdown, thus it's Total not included
		breakdown.add(fareElement);
	}

	/**
	 * Updates the related currency of [Total] breakdown and each breakdown element
	 *
	 * @param currencyUnit the actual currency unit
	 */
	public void updateCurrencyTo(CurrencyUnit currencyUnit)
	{
		// Money.of without a rounding mode throws ArithmeticException if the amount has more
		// decimals than the target currency allows: readAmount 10.005 with EUR fails, while 10.00
		// yields EUR 10.00. setTotal then clears readAmount, so the recursion below leaves every
		// node in the new currency.
		setTotal(Money.of(currencyUnit, readAmount != null ? readAmount : getTotal().getAmount()));

		for (FareElement DCCBreakdownElement : getBreakdown())
		{
			DCCBreakdownElement.updateCurrencyTo(currencyUnit);
		}
	}

	@Override
	public String toString()
	{
		return toStringHelper(this)
			.add("type", type)
			.add("title", title)
			.add("total", total)
			.add("breakdown", breakdown)
			.omitNullValues()
			.toString();
	}
}

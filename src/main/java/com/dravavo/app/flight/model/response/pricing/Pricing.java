/*
 * Holds a price as a Money total plus a breakdown of fare elements keyed by their FareElementType
 * name, so each type appears at most once and a later set replaces an earlier one. The typed
 * setters either just store an element or also add its total to the running total; computeTotal
 * instead rebuilds the total from every stored element. When read from JSON, the creator sets the
 * amount and currency first, and setBreakdown then converts each element to that currency.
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.money.CurrencyUnit;
import org.joda.money.Money;

import static com.dravavo.app.flight.model.response.pricing.FareElementType.BASE;
import static com.dravavo.app.flight.model.response.pricing.FareElementType.DRAVAVO_FEES;
import static com.dravavo.app.flight.model.response.pricing.FareElementType.FEES;
import static com.dravavo.app.flight.model.response.pricing.FareElementType.MARKUP;
import static com.dravavo.app.flight.model.response.pricing.FareElementType.TAXES;
import static com.google.common.base.MoreObjects.toStringHelper;
import static com.google.common.collect.Lists.newArrayList;
import static com.google.common.collect.Maps.newHashMap;
import static org.joda.money.Money.zero;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class Pricing
{
	private Money total;
	/**
	 * Keys are FareElementType names; a HashMap keeps no order, so getBreakdown returns elements
	 * in no fixed sequence.
	 */
	protected Map<String, FareElement> breakdown = newHashMap();

	public Pricing()
	{
	}

	public Pricing(Money total)
	{
		this.total = total;
	}

	@JsonCreator
	public Pricing(@JsonProperty("amount") BigDecimal total, @JsonProperty("currency") String currencyCode)
	{
		// Money.of without a rounding mode throws ArithmeticException when the amount has more
		// decimals than the currency uses, for example 10.005 with USD.
		this(Money.of(CurrencyUnit.of(currencyCode), total));
	}

	@JsonIgnore
	public Money getTotal()
	{
		return total;
	}

	public BigDecimal getAmount()
	{
		return getTotal().getAmount();
	}

	public String getCurrency()
	{
		return getTotal().getCurrencyUnit().getCode();
	}

	public void setTotal(Money total)
	{
		this.total = total;
	}

	public List<FareElement> getBreakdown()
	{
		// Returns a new list each time, so adding to or removing from it does not change the map.
		return new ArrayList<>(breakdown.values());
	}

	public void setBreakdown(List<FareElement> elements)
	{
		// Requires total to be set first, since each element takes its currency; an unknown or
		// null type makes valueOf throw, and two elements of the same type leave only the last.
		// The total itself is not changed here.
		breakdown.clear();

		for (FareElement currentElement : elements)
		{
			currentElement.updateCurrencyTo(total.getCurrencyUnit());
			set(FareElementType.valueOf(currentElement.getType()), currentElement);
		}		
	}

	@JsonIgnore
	public FareElement getBase()
	{
		return getFareElement(BASE);
	}

	@JsonIgnore
	public FareElement getMarkup()
	{
		return getFareElement(MARKUP);
	}

	@JsonIgnore
	public FareElement getTaxes()
	{
		return getFareElement(TAXES);
	}

	@JsonIgnore
	public FareElement getFees()
	{
		return getFareElement(FEES);
	}

	@JsonIgnore
	public FareElement getDravavoFees()
	{
		return getFareElement(DRAVAVO_FEES);
	}

	@JsonIgnore
	public FareElement getFareElement(FareElementType code)
	{
		return breakdown.get(code.name());
	}

	public void setMarkup(Money amount, FareElement... elements)
	{
		set(MARKUP, new FareElement(MARKUP.name(), amount, elements));
	}

	public void setTaxes(Money amount, FareElement... elements)
	{
		set(TAXES, new FareElement(TAXES.name(), amount, elements));
	}

	public void setFees(Money amount, FareElement... elements)
	{
		set(FEES, new FareElement(FEES.name(), amount, elements));
	}

	public void setDravavoFees(Money amount, FareElement... elements)
	{
		set(DRAVAVO_FEES, new FareElement(DRAVAVO_FEES.name(), amount, elements));
	}

	public void setMarkupAndUpdateTotal(Money amount, FareElement... elements)
	{
		setAndUpdateTotal(MARKUP, new FareElement(MARKUP.name(), amount, elements));
	}

	public void setTaxesAndUpdateTotal(Money amount, FareElement... elements)
	{
		setAndUpdateTotal(TAXES, new FareElement(TAXES.name(), amount, elements));
	}

	public void setFeesAndUpdateTotal(Money amount, FareElement... elements)
	{
		setAndUpdateTotal(FEES, new FareElement(FEES.name(), amount, elements));
	}

	public void setDravavoFeesAndUpdateTotal(Money amount, FareElement... elements)
	{
		setAndUpdateTotal(DRAVAVO_FEES, new FareElement(DRAVAVO_FEES.name(), amount, elements));
	}

	/**
	 * Computes the pricing total as the sum of the totals of all pricing breakdown items
	 */
	public void computeTotal()
	{
		List<FareElement> breakdownValues = newArrayList(breakdown.values());

		if (!breakdownValues.isEmpty())
		{
			// Starts from zero in the first element's currency; Money.plus throws
			// CurrencyMismatchException if any element uses another currency. Example: BASE USD
			// 100.00 and TAXES USD 20.50 give USD 120.50. An empty breakdown leaves total as it
			// was.
			total = zero(breakdownValues.get(0).getTotal().getCurrencyUnit());

			for (FareElement currentElement : breakdownValues)
			{
				total = total.plus(currentElement.getTotal());
			}
		}
	}

	private void set(FareElementType code, FareElement element)
	{
		set(code, element, false);
	}

	private void setAndUpdateTotal(FareElementType code, FareElement element)
	{
		set(code, element, true);
	}

	private void set(FareElementType code, FareElement element, boolean updateTotal)
	{
		breakdown.put(code.name(), element);

		if (updateTotal)
		{
			updateTotal(element);
		}
	}

	private void updateTotal(FareElement element)
	{
		// The first addition to an unset total starts from zero in the element's currency:
		// setTaxesAndUpdateTotal with USD 20 then setFeesAndUpdateTotal with USD 5 gives USD 25.
		if (total == null)
		{
			total = zero(element.getTotal().getCurrencyUnit());
		}

		total = total.plus(element.getTotal());
	}

	@Override
	public String toString()
	{
		return toStringHelper(this)
			.add("total", total)
			.add("breakdown", breakdown)
			.omitNullValues()
			.toString();
	}
}

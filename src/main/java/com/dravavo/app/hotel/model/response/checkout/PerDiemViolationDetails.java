/*
 * Holds a per diem limit as a currency amount view model, together with the per diem region name.
 * Unknown JSON keys are ignored and nulls are left out on write. With no explicit constructor,
 * Jackson creates it through the implicit no-argument constructor and fills it through the
 * setters.
 */
package com.dravavo.app.hotel.model.response.checkout;

import com.dravavo.app.viewmodel.CurrencyAmountViewModel;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PerDiemViolationDetails {

	private CurrencyAmountViewModel perDiemLimit;

	private String perDiemRegionName;

	public CurrencyAmountViewModel getPerDiemLimit() {
		return this.perDiemLimit;
	}

	public void setPerDiemLimit(CurrencyAmountViewModel perDiemLimit) {
		this.perDiemLimit = perDiemLimit;
	}

	public String getPerDiemRegionName() {
		return this.perDiemRegionName;
	}

	public void setPerDiemRegionName(String perDiemRegionName) {
		this.perDiemRegionName = perDiemRegionName;
	}

}

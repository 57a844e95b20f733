/*
 * Stores the cabin class and the refundable-only and non-stop-only filters for a flight search,
 * defaulting to economy with both filters off. equals and hashCode cover all three values.
 * getSelectedOptionsString turns the non-default choices into one display string, using Android
 * string resources for the two filters.
 */
package com.dravavo.app.flight.search;

import android.content.Context;
import android.text.TextUtils;

import com.dravavo.app.R;
import com.dravavo.app.flight.model.FlightCabinClass;

import text.decoding.EncodedStrings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import shared.api.model.response.ResponseModel;

public class FlightSearchOptions implements ResponseModel, Serializable {

	private FlightCabinClass cabinClass;
	private boolean refundableFaresOnly;
	private boolean nonStopFlightsOnly;

	public FlightSearchOptions() {
		cabinClass = FlightCabinClass.ECONOMY;
	}

	public FlightSearchOptions(FlightCabinClass cabinClass, boolean refundableFaresOnly, boolean nonStopFlightsOnly) {
		this.cabinClass = FlightCabinClass.ECONOMY;
		this.cabinClass = cabinClass;
		this.refundableFaresOnly = refundableFaresOnly;
		this.nonStopFlightsOnly = nonStopFlightsOnly;
	}

	@Override
	public boolean equals(Object obj) {
		boolean isEqual = false;
		if(this == obj) {
			isEqual = true;
		} 
		else if((obj == null) || (getClass() != obj.getClass())) {
			isEqual = false;
		} 
		else { 
			FlightSearchOptions that = (FlightSearchOptions) obj;
			Hashing.EqualsBuilder equalsBuilder = new Hashing.EqualsBuilder();
			// Boolean comparisons only run while everything so far is equal
			if (equalsBuilder.isEqual) {
				equalsBuilder.isEqual = this.refundableFaresOnly == that.refundableFaresOnly;
			}
			if (equalsBuilder.isEqual) {
				equalsBuilder.isEqual = this.nonStopFlightsOnly == that.nonStopFlightsOnly;
			}
			// Cabin class is appended last, after any boolean mismatch has already set isEqual to
			// false.
			equalsBuilder.append(this.cabinClass, that.cabinClass);
			isEqual = equalsBuilder.isEqual;
		}
		return isEqual;
	}

	public FlightCabinClass getCabinClass() {
		return cabinClass;
	}

	public String getSelectedOptionsString(Context context) {
		// Economy counts as the default and adds nothing. cabinClass must be non-null here, or
		// getUserString throws NullPointerException.
		String cabinClassString = cabinClass != FlightCabinClass.ECONOMY ? cabinClass.getUserString() : null;
		String refundableString = !refundableFaresOnly ? null : context.getString(R.string.flight_search_option_refundable_only);
		String nonStopString = !nonStopFlightsOnly ? null : context.getString(R.string.flight_search_option_nonstop_only);

		// Entries keep the order cabin, refundable, non-stop. With no non-default choice the list
		// is empty and TextUtils.join returns an empty string. Example: a non-economy cabin plus
		// refundable only gives two entries joined by the decoded separator.
		List<String> selectedOptions = new ArrayList<String>();
		if(cabinClassString != null) {
			selectedOptions.add(cabinClassString);
		}
		if(refundableString != null) {
			selectedOptions.add(refundableString);
		}
		if(nonStopString != null) {
			selectedOptions.add(nonStopString);
		}
		return TextUtils.join(EncodedStrings.decode("25186"), selectedOptions);
	}

	@Override
	public int hashCode() {
		Hashing.HashCodeBuilder hashCodeBuilder = new Hashing.HashCodeBuilder();
		hashCodeBuilder.append(cabinClass);
		// Each boolean contributes 0 when true and 1 when false, with multiplier 37
		return hashCodeBuilder.total = (hashCodeBuilder.total * 37 + (refundableFaresOnly ? 0 : 1)) * 37 + (nonStopFlightsOnly ? 0 : 1);
	}

	public boolean isNonStopFlightsOnly() {
		return nonStopFlightsOnly;
	}

	public boolean isRefundableFaresOnly() {
		return refundableFaresOnly;
	}

	public void setCabinClass(FlightCabinClass cabinClass) {
		this.cabinClass = cabinClass;
	}

	public void setNonStopFlightsOnly(boolean nonstopFlightsOnly) {
		nonStopFlightsOnly = nonstopFlightsOnly;
	}

	public void setRefundableFaresOnly(boolean refundableFaresOnly) {
		this.refundableFaresOnly = refundableFaresOnly;
	}
}

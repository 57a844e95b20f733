/*
 * Wraps one string that is read and written as is and never parsed here; a null value is left out
 * of written JSON.
 */
package com.dravavo.app.hotel.model.response.checkout;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LodgingBookingItem {

	private String opaqueData;

	public LodgingBookingItem() {
		super();
	}

	public LodgingBookingItem(String opaqueData) {
		super();
		this.opaqueData = opaqueData;
	}

	public String getOpaqueData() {
		return this.opaqueData;
	}

	public void setOpaqueData(String opaqueData) {
		this.opaqueData = opaqueData;
	}

}

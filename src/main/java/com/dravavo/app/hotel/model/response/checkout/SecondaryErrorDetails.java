/*
 * Pairs a numeric internal error id with its description text for a secondary error, mapped by
 * Jackson with unknown properties ignored.
 */
package com.dravavo.app.hotel.model.response.checkout;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SecondaryErrorDetails {

	/**
	 * A primitive int, so it reads 0 when the JSON omits it and is always written, since NON_NULL
	 * never drops a primitive.
	 */
	private int internalErrorID;

	private String errorDescription;
	
	public int getInternalErrorID() {
		return internalErrorID;
	}
	
	public void setInternalErrorID(int internalErrorID) {
		this.internalErrorID = internalErrorID;
	}

	public String getErrorDescription() {
		return errorDescription;
	}

	public void setErrorDescription(String errorDescription) {
		this.errorDescription = errorDescription;
	}
	
}

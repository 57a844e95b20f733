/*
 * Describes one rate policy violation: a violation string, a details object and a
 * TravelerTUIDList. All three are mapped from JSON and left out on write when null. Jackson
 * creates it through the implicit no-argument constructor and fills it through the setters.
 */
package com.dravavo.app.hotel.model.response.checkout;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RatePolicyViolation {

	private String violation;

	private ViolationDetails violationDetails;

	private TravelerTUIDList violationTUIDList;

	public String getViolation() {
		return this.violation;
	}

	public void setViolation(String violation) {
		this.violation = violation;
	}

	public ViolationDetails getViolationDetails() {
		return this.violationDetails;
	}

	public void setViolationDetails(ViolationDetails violationDetails) {
		this.violationDetails = violationDetails;
	}

	public TravelerTUIDList getViolationTUIDList() {
		return this.violationTUIDList;
	}

	public void setViolationTUIDList(TravelerTUIDList violationTUIDList) {
		this.violationTUIDList = violationTUIDList;
	}

}

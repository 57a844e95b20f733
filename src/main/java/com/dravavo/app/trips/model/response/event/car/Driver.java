/*
 * Binds one driver of a car booking from JSON and derives a display name and a primary-driver flag
 * from the bound fields.
 */
package com.dravavo.app.trips.model.response.event.car;

import checks.EmptyChecks;

import equality.Equality;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;

import protection.strings.EncodedStrings;

import shared.data.model.response.ResponseModel;

public class Driver implements ResponseModel {

	private static final String VALUE_PRIMARY_DRIVER = EncodedStrings.decode("46250");

	/**
	 * Primitive int, so an absent key leaves 0.
	 */
	@JsonProperty("user_id")
	private int userId;

	@JsonProperty("first_name")
	private String firstName;

	@JsonProperty("last_name")
	private String lastName;

	@JsonProperty("driver_type")
	private String driverType;

	/**
	 * Both first and last name must be non-empty to use the formatted resource; with either one
	 * missing, the encoded default is returned instead of a partial name.
	 */
	public String getCompoundName(final Context context) {
		String name;

		if (EmptyChecks.isNotEmpty(this.firstName) && EmptyChecks.isNotEmpty(this.lastName)) {
			name = context.getString(2132017523, this.firstName, this.lastName);
		}
		else {
			name = EncodedStrings.decode("46251");
		}

		return name;
	}

	public int getUserId() {
		return this.userId;
	}

	/**
	 * The result depends only on how Equality.areEqual compares the decoded constant with the
	 * bound driver type.
	 */
	public boolean isPrimaryDriver() {
		return Equality.areEqual(EncodedStrings.decode("46252"), this.driverType);
	}
}

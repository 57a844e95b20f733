/*
 * Carries the booking platform and provider, read from snake_case JSON keys such as "platform" and
 * "provider". It reports whether the platform equals the SMP lodging platform's enum name,
 * ignoring case.
 */
package app.trip.model;

import com.dravavo.app.hotel.model.response.shopping.LodgingPlatform;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import com.travel.app.model.ApiModel;

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class PlatformInfo implements ApiModel {

	private String platform;

	private String provider;

	public String getPlatform() {
		return platform;
	}

	public String getProvider() {
		return provider;
	}

	public boolean isSMPBooking() {
		return LodgingPlatform.SMP.name().equalsIgnoreCase(platform);
	}
}

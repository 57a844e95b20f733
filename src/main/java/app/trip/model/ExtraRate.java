/*
 * Holds one extra charge read from JSON as a type tag and a BigDecimal amount. The two predicates
 * compare that tag, ignoring case, with decoded constants to tell hourly extras from daily ones.
 */
package app.trip.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

import com.travel.app.model.ApiModel;

import crypto.strings.StringDecoder;

public class ExtraRate implements ApiModel {

	public static final String EXTRA_DAY = StringDecoder.decode("PVSS");
	public static final String EXTRA_HOUR = StringDecoder.decode("PVSE");

	@JsonProperty("type")
	public String type;

	@JsonProperty("amount")
	private BigDecimal amount;

	public BigDecimal getAmount() {
		return amount;
	}

	public String getType() {
		return type;
	}

	/**
	 * A null type gives false here and in isExtraDayRate, because equalsIgnoreCase returns false
	 * for a null argument.
	 */
	public boolean isExtraHourRate() {
		return StringDecoder.decode("PVS2").equalsIgnoreCase(type);
	}

	public boolean isExtraDayRate() {
		return StringDecoder.decode("PVSd").equalsIgnoreCase(type);
	}
}

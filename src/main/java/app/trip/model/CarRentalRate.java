/*
 * Holds a car rental rate read from JSON: a rate type string, a disclaimer message and a list of
 * extra charges, on top of the fields of PriceSummary2. Each isXxxRateType check decodes its own
 * string on every call and compares it with the type field, so the type value alone decides which
 * check, if any, is true.
 */
package app.trip.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import util.crypto.StringDecoder;

import unnamed.BookingUtils;

public class CarRentalRate extends PriceSummary2 {

    private static final String DAILY_RATE = StringDecoder.decode("PVSPl");
    private static final String HOURLY_RATE = StringDecoder.decode("PVSPG");
    private static final String WEEKLY_RATE = StringDecoder.decode("PVSPy");
    @JsonProperty("eca_disclaimer_message") private String ecaDisclaimerMessage;
    @JsonProperty("type") private String type;

    /**
     * Starts as an empty list, so getExtraCharges returns a list and not null when the JSON omits
     * extra_charges.
     */
    @JsonProperty("extra_charges") private List<ExtraRate> extraCharges = new ArrayList<ExtraRate>();

    public String getEcaDisclaimerMessage() {
        return ecaDisclaimerMessage;
    }

    public List<ExtraRate> getExtraCharges() {
        return extraCharges;
    }

    public String getType() {
        return type;
    }

    public boolean isDailyRateType() {
        return BookingUtils.areEqual(StringDecoder.decode("PVSPN"), type);
    }

    public boolean isHourlyRateType() {
        return BookingUtils.areEqual(StringDecoder.decode("PVSPp"), type);
    }

    public boolean isWeeklyRateType() {
        return BookingUtils.areEqual(StringDecoder.decode("PVSP0"), type);
    }
}

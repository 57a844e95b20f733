/*
 * Lodging rules from JSON. The cancellation rules and the check-in instructions arrive as lists of
 * strings and are each flattened into a single string. The payment text is returned unchanged.
 */
package app.trip.hotel;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import com.travel.app.model.ApiModel;

import unnamed.StringUtils;

public class LodgingRules implements ApiModel {
    @JsonProperty("cancellation_rules")
    private List<String> cancellationRules;

    @JsonProperty("check_in_instructions")
    private List<String> checkInInstructions;

    @JsonProperty("payment_verbiage_localized")
    private String paymentVerbiage;

    /**
     * Entries are joined with no separator, so ["A.", "B."] becomes "A.B.". null, rather than an
     * empty string, is returned when StringUtils.isEmpty reports the list empty.
     */
    private String joinStrings(List<String> list) {
        String result = null;
        if (!StringUtils.isEmpty(list)) {
            StringBuilder builder = new StringBuilder();

            for (String entry : list) {
                builder.append(entry);
            }
            result = builder.toString();
        }
        return result;
    }

    public String getCancellationRulesPoints() {
        return joinStrings(cancellationRules);
    }

    public String getCheckInInstructions() {
        return joinStrings(checkInInstructions);
    }

    public String getPaymentVerbiage() {
        return paymentVerbiage;
    }
}

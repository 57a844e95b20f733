/*
 * Holds a refund rule and an exchange rule, plus an optional ISO timestamp, and turns them into
 * one display line. getDescription picks the order and the delimiter from the two isPossible
 * flags, joins the labels through buildMiniRulesString, and may append a localized "until" phrase.
 * It caches the result in a field that JSON never sees. Whether untilDatetime is null also decides
 * which departure phase the rule applies to.
 */
package com.dravavo.app.flight.model.response;

import com.dravavo.app.R;
import com.dravavo.app.manager.DravavoApplication;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class MiniRule {
    private String untilDatetime;
    private SingleMiniRule exchange;
    private SingleMiniRule refund;

    /**
     * Cache for getDescription. The setters do not clear it, so a description that has already
     * been built keeps its old text after refund, exchange or untilDatetime change.
     */
    @JsonIgnore
    private String description;

    @JsonIgnore
    public String getDescription() {
        if (description == null) {
            StringBuilder sb = new StringBuilder();

            String refundLabel = "";
            String exchangeLabel = "";
            
            if (refund != null && !StringUtils.isBlank(refund.getLabel())) {
                refundLabel = refund.getLabel();
            }

            if (exchange != null && !StringUtils.isBlank(exchange.getLabel())) {
                exchangeLabel = exchange.getLabel();
            }

            // When both rules are impossible, the labels join as "refund, exchange" and no
            // until-date is added. If either rule is null, control falls to the else branch.
            if ((refund != null && !refund.isPossible()) && (exchange != null && !exchange.isPossible())) {
                sb.append(buildMiniRulesString(refundLabel, exchangeLabel, ", "));
            } else {
                // When both rules are possible, they also join with a comma, and this path does
                // add the until-date.
                if ((refund != null && refund.isPossible()) && (exchange != null && exchange.isPossible())) {
                    sb.append(buildMiniRulesString(refundLabel, exchangeLabel, ", "));
                }
                // the rule that is not possible comes first
                else if ((refund != null && refund.isPossible())) {
                    // Here refund is possible and exchange is null or impossible. For example,
                    // exchange "No changes" and refund "Refundable" give "No changes\nRefundable".
                    sb.append(buildMiniRulesString(exchangeLabel, refundLabel, "\n"));
                }
                
                else {
                    // This covers a null refund as well as an impossible refund. With both rules
                    // null, the labels are empty, so the text is empty or only the until phrase.
                    sb.append(buildMiniRulesString(refundLabel, exchangeLabel, "\n"));
                }
                
                // isBlank also skips an empty timestamp, while relevantBeforeDeparture still
                // counts an empty string as set.
                if (!StringUtils.isBlank(untilDatetime)) {
                    sb.append(String.format(" %s %s", DravavoApplication.getContext().getString(R.string.flightMiniRules_label_until), getUserFriendlyUntilDateTime()));
                }
            }

            description = sb.toString();
        }
        
        return description;
    }

    /**
     * Adds the delimiter only when both parts are non-blank. For example, ("", "Refundable", "\n")
     * gives "Refundable", and ("A", "B", ", ") gives "A, B".
     */
    private String buildMiniRulesString(String first, String second, String delimiter) {

        StringBuilder sb = new StringBuilder();

        if (!StringUtils.isBlank(first)) {
            sb.append(first);
        }

        if (!StringUtils.isBlank(first) && !StringUtils.isBlank(second)) {
            sb.append(delimiter);
        }

        if (!StringUtils.isBlank(second)) {
            sb.append(second);
        }

        return sb.toString();
    }

    public String getUntilDatetime() {
        return untilDatetime;
    }

    public void setUntilDatetime(String untilDatetime) {
        this.untilDatetime = untilDatetime;
    }

    public SingleMiniRule getExchange() {
        return exchange;
    }

    public void setExchange(SingleMiniRule exchange) {
        this.exchange = exchange;
    }

    public SingleMiniRule getRefund() {
        return refund;
    }

    public void setRefund(SingleMiniRule refund) {
        this.refund = refund;
    }

    public boolean relevantBeforeDeparture() {
        return getUntilDatetime() != null;
    }

    public boolean relevantAfterDeparture() {
        return getUntilDatetime() == null;
    }

    /**
     * Parses with Joda's full ISO date-time format, which throws IllegalArgumentException on a
     * string in another shape. It then formats with the device's default locale, a MEDIUM date and
     * a SHORT time, shown in UTC rather than local time.
     */
    @JsonIgnore
    public String getUserFriendlyUntilDateTime() {
        DateTime date = ISODateTimeFormat.dateTime().parseDateTime(untilDatetime);
        java.text.DateFormat formatter = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(date.toDate());
    }
}

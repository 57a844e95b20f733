/*
 * Holds one fare rule read from JSON: a message and an optional expiry time parsed by
 * DateTimeDeserializer. getMessageDetails builds the display text. When an expiry time is present,
 * it puts a localized phrase with the formatted date before the message.
 */
package com.dravavo.app.entity.event;

import android.content.Context;

import com.dravavo.app.util.DateUtils;

import com.dravavo.app.R;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.common.model.JsonObject;
import com.dravavo.common.util.CollectionUtils;
import com.dravavo.common.util.databind.DateTimeDeserializer;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.joda.time.DateTime;

/**
 * Flight Rules class
 */
public class Rule implements JsonObject {

    @JsonProperty("message")
    private String message;

    @JsonProperty("until_datetime")
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private DateTime expirationDate;

    /**
     * A null or empty message gives "" even when a date is set, so a date is never shown on its
     * own. With a date, the result is the formatted phrase, one space, then the message.
     */
    public String getMessageDetails(final Context context) {
        if (CollectionUtils.isEmpty(message)) {
            return "";
        }

        final StringBuilder msg = new StringBuilder();
        if (expirationDate != null) {
            // The date is formatted with the application context: a numeric date with the year, and the
            // time.
            msg.append(context.getString(R.string.tripDetailsFlight_msg_ruleWithDate,
                    DateUtils.formatDateTime(DravavoApplication.getContext(), expirationDate,
                            android.text.format.DateUtils.FORMAT_SHOW_TIME | android.text.format.DateUtils.FORMAT_SHOW_YEAR
                                    | android.text.format.DateUtils.FORMAT_SHOW_DATE | android.text.format.DateUtils.FORMAT_NUMERIC_DATE)))
                    .append(' ');
        }
        msg.append(message);

        return msg.toString();
    }

}

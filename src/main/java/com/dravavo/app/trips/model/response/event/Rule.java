/*
 * Represents one policy rule read from JSON, a message with an optional expiry time, and renders
 * it as display text.
 */
package com.dravavo.app.trips.model.response.event;

import checks.ValueChecks;

import android.content.Context;
import android.text.format.DateUtils;

import com.dravavo.app.R;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import resources.strings.EncodedStrings;

import base.platform.common.app.AppContext;
import base.platform.common.model.ResponseModel;
import base.platform.common.json.deserializer.DateTimeDeserializer;

import time.DateTimes;

import org.joda.time.DateTime;

public class Rule implements ResponseModel {

    /**
     * Parsed by the custom deserializer; it stays null when the JSON has no expiry.
     */
    @JsonProperty("until_datetime")
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private DateTime expirationDate;
    @JsonProperty("message")
    private String message;

    /**
     * Returns a fallback text if there is no message; otherwise the message, preceded by its expiration date if one is set.
     */
    public String getMessageDetails(Context context) {
        if (ValueChecks.isEmptyText(this.message)) {
            return EncodedStrings.get("47733");
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (null != this.expirationDate) {
            // The time is formatted in UTC with a numeric date, the year and the time of day.
            // Formatting uses the application context, while the surrounding wording comes from
            // the context that is passed in.
            stringBuilder.append(context.getString(R.string.policy_message_expired_at, DateUtils.formatDateTime(AppContext.instance, DateTimes.toMillis(this.expirationDate), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_UTC | DateUtils.FORMAT_NUMERIC_DATE)));
            // The space keeps the expiry text apart from the message that follows.
            stringBuilder.append(' ');
        }
        return stringBuilder.append(this.message).toString();
    }
}

package app.trip.model;

import android.content.Context;

import com.dravavo.app.R;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import app.travel.core.model.ApiModel;
import app.travel.core.json.deserializer.DateTimeDeserializer;

import org.joda.time.DateTime;

import util.crypto.StringDecoder;

import unnamed.DateUtils;
import unnamed.StringUtils;

/**
 * Fare rule details object.
 */
public class FareRuleNotice implements ApiModel {

    /**
     * Message body
     */
    @JsonProperty("message") private String message;
    /**
     * Message expiration date
     */
    @JsonProperty("until_datetime") @JsonDeserialize(using = DateTimeDeserializer.class) private DateTime expirationDate;

    /**
     * @param context context used to load the date message
     * @return complete message with date and date message appended
     */
    public String getMessageDetails(Context context) {
        // With no message the date prefix is dropped too, so an expiration date alone never
        // produces text.
        if (StringUtils.isEmpty(message)) {
            return StringDecoder.decode("PVSPk");
        } else {
            StringBuilder sb = new StringBuilder();
            // The date sentence goes before the message and is separated from it by one space;
            // without a date the message is returned unchanged.
            if (expirationDate != null) {
                sb.append(context.getString(R.string.tripDetailsFlight_msg_ruleWithDate, DateUtils.formatDate(expirationDate)));
                sb.append(' ');
            }
            sb.append(message);
            return sb.toString();
        }
    }
}

/*
 * A Jackson deserializer that reads a Joda DateTime in either of two forms, chosen by the current
 * token: an integer is taken as epoch milliseconds, and anything else is read as text.
 */
package com.dravavo.common.util.databind;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import org.joda.time.DateTime;

import java.io.IOException;

/**
 * Reads a Joda DateTime from epoch milliseconds or from an ISO 8601 string.
 */
public class DateTimeDeserializer extends JsonDeserializer<DateTime> {

    @Override
    public DateTime deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        if (parser.getCurrentToken() == JsonToken.VALUE_NUMBER_INT) {
            // The instant is placed in the default zone. For example, 0 gives the start of 1970 in
            // UTC, shown in local time.
            return new DateTime(parser.getLongValue());
        }
        String text = parser.getValueAsString();
        // DateTime.parse keeps any offset written in the text, so a value ending in +02:00 reads
        // back at +02:00. Text that is not ISO 8601 throws.
        return text == null || text.isEmpty() ? null : DateTime.parse(text);
    }
}

/*
 * Holds a traveler's fulfillment document read from JSON: its number, a localized type label and
 * an issuance time parsed by DateTimeDeserializer. getTicketingDetails joins type and date into
 * one display line.
 */
package com.dravavo.app.entity.event;

import com.dravavo.common.model.JsonObject;
import com.dravavo.common.util.DateFormatter;
import com.dravavo.common.util.databind.DateTimeDeserializer;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.joda.time.DateTime;

/**
 * Fulfillment class for a traveler
 */
public class EventTravelerFulfillment implements JsonObject {
    @JsonProperty("number")
    private String number;

    @JsonProperty("type_code_localized")
    private String type;

    @JsonProperty("issuance_datetime")
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private DateTime issuanceDate;

    public String getNumber() {
        return number;
    }

    public String getType() {
        return type;
    }

    /**
     * Each null part is dropped: type "E-ticket" with a date gives "E-ticket " plus the MM/dd/yyyy
     * date, no type gives the date with a leading space, and both null give "".
     */
    public String getTicketingDetails() {
        StringBuilder ticketingDetails = new StringBuilder();

        if (type != null) {
            ticketingDetails.append(type);
        }
        if (issuanceDate != null) {
            ticketingDetails.append(' ');
            ticketingDetails.append(DateFormatter.formatDate(issuanceDate, "MM/dd/yyyy"));
        }
        return ticketingDetails.toString();
    }
}

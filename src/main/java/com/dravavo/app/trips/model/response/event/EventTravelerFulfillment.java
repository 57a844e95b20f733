/*
 * Fulfillment details for a traveler: a number, a ticket URL, a localized type text and the
 * issuance time.
 */
package com.dravavo.app.trips.model.response.event;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import base.library.common.model.ResponseModel;
import base.library.common.json.deserializer.DateTimeDeserializer;

import org.joda.time.DateTime;

public class EventTravelerFulfillment implements ResponseModel {

    @JsonProperty("number")
    private String number;

    @JsonProperty("ticket_url")
    private String ticketUrl;

    /**
     * Holds the localized type text from type_code_localized, not a raw type code.
     */
    @JsonProperty("type_code_localized")
    private String type;

    /**
     * Parsed by the custom DateTimeDeserializer, which gives a Joda DateTime, instead of Jackson's
     * default handling.
     */
    @JsonProperty("issuance_datetime")
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private DateTime issuanceDate;

    public DateTime getIssuanceDate() {
        return issuanceDate;
    }

    public String getNumber() {
        return number;
    }

    public String getTicketUrl() {
        return ticketUrl;
    }

    public String getType() {
        return type;
    }
}

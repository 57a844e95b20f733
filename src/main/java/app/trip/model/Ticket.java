/*
 * Holds a ticket as read from JSON: the localized type label and the raw type code, the number, a
 * URL and the issue time.
 */
package app.trip.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import app.travel.client.api.ApiModel;
import app.travel.client.json.deserializer.DateTimeDeserializer;

import org.joda.time.DateTime;

public class Ticket implements ApiModel {

    @JsonProperty("type_code_localized")
    private String type;

    @JsonProperty("type_code")
    private String typeCode;

    @JsonProperty("number")
    private String number;

    @JsonProperty("ticket_url")
    private String ticketUrl;

    /**
     * The issue time goes through DateTimeDeserializer to become a Joda DateTime, rather than
     * through Jackson's default date handling.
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

    /**
     * Returns the localized label from type_code_localized, not the raw code. Use getTypeCode for
     * the code.
     */
    public String getType() {
        return type;
    }

    public String getTypeCode() {
        return typeCode;
    }
}

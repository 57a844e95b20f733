/*
 * Carries one trip notice read from JSON: importance, issuer, message and title, each with a plain
 * getter. isCarIssuer compares a decoded string with the issuer while ignoring case; since the
 * decoded string is the receiver, a null issuer gives false.
 */
package app.trip.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import app.travel.core.model.ApiModel;

import util.crypto.StringDecoder;

public class TripNotice implements ApiModel {

    public static final String ADDITIONAL_COMMENTS = StringDecoder.decode("PVSB");
    private static final String CAR_ISSUER = StringDecoder.decode("PVSk");
    @JsonProperty("importance") private String importance;
    @JsonProperty("issuer") private String issuer;
    @JsonProperty("message") private String message;
    @JsonProperty("title") private String title;

    public String getImportance() {
        return importance;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCarIssuer() {
        return StringDecoder.decode("PVSH").equalsIgnoreCase(issuer);
    }
}

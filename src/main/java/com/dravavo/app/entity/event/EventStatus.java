package com.dravavo.app.entity.event;

import androidx.annotation.NonNull;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Class representing the status of a trip event.
 */
public class EventStatus implements JsonObject {

    /**
     * Status codes are compared case-insensitively against the server's code through
     * equals(String, EventStatus).
     */
    public static final String AWAITING_APPROVAL = "AWAITING_APPROVAL";
    public static final String DRAFT = "DRAFT";
    public static final String CONFIRMED = "CONFIRMED";
    public static final String APPROVED = "APPROVED";
    public static final String TICKETED = "TICKETED";
    public static final String RESERVED = "RESERVED";
    public static final String TRAVELED = "TRAVELED";

    /**
     * Every known status except DRAFT. The list is unmodifiable, so callers cannot change it.
     */
    public static final List<String> STATUS_CODES_NO_DRAFT = Collections.unmodifiableList(
            Arrays.asList(CONFIRMED, APPROVED, TICKETED, RESERVED, TRAVELED, AWAITING_APPROVAL));
    /**
     * Every known status including DRAFT. It has the same order as the no-draft list, with DRAFT
     * appended last.
     */
    public static final List<String> STATUS_CODES_ALL = Collections.unmodifiableList(
            Arrays.asList(CONFIRMED, APPROVED, TICKETED, RESERVED, TRAVELED, AWAITING_APPROVAL, DRAFT));

    // Code defining the Trip status event.
    @JsonProperty("code")
    private String code;

    // Human readable status name.
    @JsonProperty("name")
    private String name;

    /**
     * Checks if the given status code corresponds to a status object.
     *
     * @param statusCode Status code
     * @param status     Status object
     * @return True if equals, false otherwise.
     */
    public static boolean equals(@NonNull final String statusCode, final EventStatus status) {
        // A null status is false rather than an error. The status code itself must not be null.
        return status != null && statusCode.equalsIgnoreCase(status.getCode());
    }

    /**
     * Jackson builds instances through this constructor, so both JSON keys map straight to the
     * final state.
     */
    @JsonCreator
    public EventStatus(
            @JsonProperty("code") final String code,
            @JsonProperty("name") final String name) {
        this.code = code;
        this.name = name;
    }


    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}

/*
 * An immutable traveller value that Jackson builds through its annotated constructor, because its
 * fields are final and have no setters.
 */
package com.dravavo.app.entity.user;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A traveler picked in a search: the user's id, display name and email.
 */
public class TravelerResult implements JsonObject {

    @JsonProperty("userId")
    private final int userId;
    @JsonProperty("name")
    private final String name;
    @JsonProperty("email")
    private final String email;

    /**
     * Each parameter is bound by its JSON key, and the field annotations give the same keys when
     * the object is written back to JSON.
     */
    @JsonCreator
    public TravelerResult(@JsonProperty("userId") int userId, @JsonProperty("name") String name,
            @JsonProperty("email") String email) {
        this.userId = userId;
        this.name = name;
        this.email = email;
    }

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}

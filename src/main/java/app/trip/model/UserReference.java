/*
 * Adds a user id, read from the user_id JSON key, to the PriceSummary2 fields.
 */
package app.trip.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class UserReference extends PriceSummary2 {

    @JsonProperty("user_id") private int userId;

    public int getUserId() {
        return userId;
    }
}

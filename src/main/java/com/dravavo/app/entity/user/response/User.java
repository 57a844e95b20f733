/*
 * A Jackson-bound user with snake_case keys (user_id, first_name, last_name, email) that provides
 * the UserResult view. The arrangee list holds these, and the autocomplete items extend this
 * class.
 */
package com.dravavo.app.entity.user.response;

import android.content.Context;

import com.dravavo.app.R;
import com.dravavo.app.entity.user.UserResult;
import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A user of the user service: one of the arranger's arrangees.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class User implements UserResult, JsonObject {

    /**
     * Reads as 0 when the answer has no user_id.
     */
    @JsonProperty("user_id")
    private int userId;
    @JsonProperty("first_name")
    private String firstName;
    @JsonProperty("last_name")
    private String lastName;
    @JsonProperty("email")
    private String email;

    @Override
    public int getUserId() {
        return userId;
    }

    @Override
    public String getCompoundName(Context context) {
        // Formats a string resource with the first and last name as its two arguments, so the
        // order and spacing of the name come from the resource.
        return context.getString(R.string.general_label_travelerFullName, firstName, lastName);
    }

    @Override
    public String getEmail() {
        return email;
    }
}

/*
 * A traveler on an event, with ids, a main-traveler flag, names and an email. Jackson fills it
 * through the no-argument constructor, code builds it through the five-argument one, and
 * getCompoundName joins the first and last name through an Android string resource.
 */
package com.dravavo.app.trips.model.response.event;

import android.content.Context;

import com.dravavo.app.R;
import com.fasterxml.jackson.annotation.JsonProperty;

import base.library.common.model.ResponseModel;

public class EventTraveler implements ResponseModel {

    @JsonProperty("user_id")
    private int userId;

    @JsonProperty("company_id")
    private int companyId;

    @JsonProperty("main_traveler")
    private boolean mainTraveler;

    @JsonProperty("first_name")
    private String firstName;

    @JsonProperty("last_name")
    private String lastName;

    @JsonProperty("email")
    private String email;

    /**
     * Used by Jackson, which creates the object empty and then sets the annotated fields.
     */
    public EventTraveler() {}

    /**
     * Leaves mainTraveler false, so a traveler built this way is never the main traveler.
     */
    public EventTraveler(int userId, int companyId, String firstName, String lastName, String email) {
        this.userId = userId;
        this.companyId = companyId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getCompoundName(Context context) {
        // Passes first and last name as the two format arguments of two_words_long, unchanged even
        // when null.
        return context.getString(R.string.two_words_long, this.firstName, this.lastName);
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isMainTraveler() {
        return mainTraveler;
    }
}

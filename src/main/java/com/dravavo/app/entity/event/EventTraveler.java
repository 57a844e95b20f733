/*
 * Holds one traveler of a trip event as read from JSON: user and company ids, plain and romanized
 * names, email and a main-traveler flag. Jackson fills the private fields through the empty
 * constructor and the JsonProperty keys. The utility constructor sets the same fields by hand but
 * leaves mainTraveler at false. getCompoundName is the only method that does more than read a
 * field: it formats the two plain names through a string resource.
 */
package com.dravavo.app.entity.event;

import android.content.Context;

import com.dravavo.app.R;
import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Class representing an Event Traveler.
 */
public class EventTraveler implements JsonObject {

    @JsonProperty("user_id")
    private int userId;

    @JsonProperty("company_id")
    private int companyId;

    @JsonProperty("first_name")
    private String firstName;

    @JsonProperty("romanized_first_name")
    private String romanizedFirstName;

    @JsonProperty("last_name")
    private String lastName;

    @JsonProperty("romanized_last_name")
    private String romanizedLastName;

    @JsonProperty("email")
    private String email;

    @JsonProperty("main_traveler")
    private boolean mainTraveler;


    /** Default constructor for the Jackson deserialization */
    public EventTraveler() {
    }

    /** Utility constructor */
    public EventTraveler(final int userId, final int companyId, final String firstName, final String lastName,
            final String email) {
        this.userId = userId;
        this.companyId = companyId;
        this.firstName = firstName;
        // The romanized names copy the plain names, since this constructor takes no separate
        // romanized values.
        this.romanizedFirstName = firstName;
        this.lastName = lastName;
        this.romanizedLastName = lastName;
        this.email = email;
    }


    public int getUserId() {
        return userId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Formats the name of the traveler as firstname + lastname.
     *
     * @return Full name
     */
    public String getCompoundName(final Context context) {
        // The resource receives firstName then lastName as its two arguments; the resource text
        // decides how they are placed.
        return context.getString(R.string.general_label_travelerFullName, firstName, lastName);
    }

    public String getEmail() {
        return email;
    }

    public boolean isMainTraveler() {
        return mainTraveler;
    }

}

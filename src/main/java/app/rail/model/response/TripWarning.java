/*
 * A search warning read from JSON as a label and code; only the label has a getter.
 */
package app.rail.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import com.travel.app.model.ApiModel;

public class TripWarning implements ApiModel
{
    @JsonProperty("label")
    private String label;

    @JsonProperty("code")
    private String code;

    public String getLabel()
    {
        return label;
    }
}

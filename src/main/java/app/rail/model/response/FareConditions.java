/*
 * Holds a fare's name and its condition lines as read from JSON, and joins those lines into one
 * display string, appending a separator after each non-empty line that does not already end in a
 * newline.
 */
package app.rail.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import com.travel.app.model.ApiModel;

import util.text.StringDecoder;

import unnamed.StringUtils;

public class FareConditions implements ApiModel
{
    @JsonProperty("fare_name")
    private String fareName;
    @JsonProperty("conditions")
    private List<String> conditions;

    public List<String> getConditions()
    {
        return conditions;
    }

    public String getFareName()
    {
        return fareName;
    }

    /**
     * Empty lines are appended but get no separator, and when the list check fails the result is
     * an empty string.
     */
    public String getSegmentFareConditions()
    {
        StringBuilder formattedDetailsBuilder = new StringBuilder();
        if (StringUtils.isNotEmpty(conditions))
        {
            for (String detail : conditions)
            {
                formattedDetailsBuilder.append(detail);
                if (detail.length() > 0 && detail.charAt(detail.length() - 1) != '\n')
                {
                    formattedDetailsBuilder.append(StringDecoder.decode("VjVf"));
                }
            }
        }
        return formattedDetailsBuilder.toString();
    }
}

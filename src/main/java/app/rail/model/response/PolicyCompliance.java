/*
 * Jackson sets compliant from its JSON key; when the key is absent it stays false, the primitive
 * default.
 */
package app.rail.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.travel.app.model.ApiModel;

/** Whether a fare keeps to the company's travel policy (written from SearchResult's call). */
public class PolicyCompliance implements ApiModel
{
    @JsonProperty("compliant")
    private boolean compliant;

    public boolean isCompliant()
    {
        return compliant;
    }
}

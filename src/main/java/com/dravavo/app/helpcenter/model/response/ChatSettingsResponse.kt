/*
 * Jackson model of the chat settings reply. Every property has a default: the flag is false and
 * the rest are null. Unknown properties are ignored at every level.
 */
package com.dravavo.app.helpcenter.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** How the chat with an agent runs for the user: natively or through the messaging client. */
@JsonIgnoreProperties(ignoreUnknown = true)
class ChatSettingsResponse(
    @JsonProperty("isSalesforce") val isSalesforce: Boolean = false,
    @JsonProperty("abTestValue") val abTestValue: AbTestValue? = null,
    @JsonProperty("salesforceSettings") val salesforceSettings: SalesforceSettings? = null,
    @JsonProperty("endChatSurveyParams") val endChatSurveyParams: Map<String, String>? = null
) {
    /**
     * The user's A/B test, by id and bucket; either may be absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class AbTestValue(
        @JsonProperty("abTestId") val abTestId: String? = null,
        @JsonProperty("bucket") val bucket: String? = null
    )

    /**
     * Pre-chat fields as name-value pairs, or null when the reply has none.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class SalesforceSettings(@JsonProperty("prechatFields") val prechatFields: Map<String, String>? = null)
}

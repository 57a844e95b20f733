/*
 * Jackson-mapped method and url strings, both nullable and defaulting to null; isGETMethod tests
 * method.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9

import com.fasterxml.jackson.annotation.JsonProperty
import app.travel.core.model.ApiModel

data class Conversation(
        @JsonProperty("method") val method: String? = null,
        @JsonProperty("url") val url: String? = null
) : ApiModel

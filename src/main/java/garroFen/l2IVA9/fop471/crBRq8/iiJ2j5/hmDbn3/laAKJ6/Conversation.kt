/*
 * Jackson-mapped pair of a method string and a URL. Both are optional and stay null when missing
 * from the JSON.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

data class Conversation(
    @JsonProperty("method")
    val method: String? = null,
    @JsonProperty("url")
    val url: String? = null
) : ApiModel

/*
 * Holds optional "method" and "url" JSON strings, both null when absent.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8

import com.travel.app.model.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

data class Conversation(
    @JsonProperty("method") val method: String? = null,
    @JsonProperty("url") val url: String? = null
) : ApiModel

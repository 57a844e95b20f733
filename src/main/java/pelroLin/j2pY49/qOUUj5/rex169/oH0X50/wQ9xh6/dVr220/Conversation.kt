/*
 * Carries an optional method and url read from JSON; each stays null when its key is missing.
 */
package pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.dVr220

import com.travel.app.model.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

data class Conversation(
    @JsonProperty("method") val method: String? = null,
    @JsonProperty("url") val url: String? = null
) : ApiModel

/*
 * Holds a single URL from JSON. When no value is given, its default is decoded by StringDecoder.
 */
package renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1

import com.fasterxml.jackson.annotation.JsonProperty
import protect.strings.StringDecoder
import com.travel.app.model.ApiModel

data class HotelConversationResponse(
	@JsonProperty("url") val url: String = StringDecoder.decode("PVn9")
): ApiModel

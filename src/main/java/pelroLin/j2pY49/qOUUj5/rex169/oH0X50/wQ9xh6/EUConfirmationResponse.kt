/*
 * Wraps the JSON "body" string and falls back to a decoded constant when it is built without one.
 */
package pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6

import com.travel.app.model.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

import util.strings.StringDecoder

data class EUConfirmationResponse(
    @JsonProperty("body") val body: String = StringDecoder.decode("1h4n")
) : ApiModel

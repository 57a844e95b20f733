/*
 * Wraps one JSON body string; a fixed decoded default fills it when none is given.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.data.JsonModel

import util.strings.StringDecoder

data class EUConfirmationResponse(
    @JsonProperty("body")
    val body: String = StringDecoder.decode("3DXC")
) : JsonModel

/*
 * Carries a single JSON "body" string, with a decoded constant as its default value.
 */
package prisanix.oB55R1.aBTJs0.g4W8R5.tMHFR2.g1Ddp7

import com.fasterxml.jackson.annotation.JsonProperty

import strings.codec.StringDecoder

import com.travel.app.model.RailModel

data class EUConfirmationResponse(
    @JsonProperty("body")
    val body: String = StringDecoder.decode("mMIm")
) : RailModel

/*
 * Holds one body string read from the JSON body key.
 */
package miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8

import com.fasterxml.jackson.annotation.JsonProperty

import tqTit0.ahyxF4.StringDecoder

import miriNor.op9R06.wPcVo0.bpOaK9.ApiModel

/**
 * Constructing without a body uses the decoded default value.
 */
data class EUConfirmationResponse(
    @JsonProperty("body") val body: String = StringDecoder.decode("rD1X")
): ApiModel

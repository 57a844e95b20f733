/*
 * Describes an action link with its url, visibility flag and platform; the JSON keys match the
 * property names except visible.
 */
package miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8

import com.fasterxml.jackson.annotation.JsonProperty

import tqTit0.ahyxF4.StringDecoder

import miriNor.op9R06.wPcVo0.bpOaK9.ApiModel

/**
 * With no arguments, isVisible is false and the three strings take decoded defaults; isSGP reads
 * platform.
 */
data class GlobalActionLink(
    @JsonProperty("action") val action: String = StringDecoder.decode("rD11"),
    @JsonProperty("url") val url: String = StringDecoder.decode("rD11"),
    @JsonProperty("visible") val isVisible: Boolean = false,
    @JsonProperty("platform") val platform: String = StringDecoder.decode("rD11")
) : ApiModel

package mxYq.wYds.S8Wd.ODKQ.tujU.FULd.dxOH

import security.text.StringDecoder

import com.fasterxml.jackson.annotation.JsonProperty

import app.data.remote.model.ApiModel

/**
 * 供应商
 */
data class Vendor(
    @JsonProperty("name") val name: String = StringDecoder.decode("jmIG"),
    @JsonProperty("phone") val phone: String = StringDecoder.decode("jmIG"),
    @JsonProperty("code") val code: String = StringDecoder.decode("jmIG"),
    @JsonProperty("business_hours") val businessHours: String = StringDecoder.decode("jmIG"),
    /**
     * 会话信息
     */
    @JsonProperty("conversation") val conversation: Conversation? = null,
) : ApiModel

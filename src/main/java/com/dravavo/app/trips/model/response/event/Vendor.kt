/*
 * Response model for a vendor's name, phone, code, business hours and optional conversation, read
 * from snake_case JSON keys.
 */
package com.dravavo.app.trips.model.response.event

import com.fasterxml.jackson.annotation.JsonProperty
import security.strings.EncodedStrings
import common.data.response.model.ResponseModel

/**
 * The four string fields share one decoded default, and conversation defaults to null.
 */
data class Vendor(
    @JsonProperty("name")
    val name: String = EncodedStrings.decode("45675"),
    @JsonProperty("phone")
    val phone: String = EncodedStrings.decode("45675"),
    @JsonProperty("code")
    val code: String = EncodedStrings.decode("45675"),
    @JsonProperty("business_hours")
    val businessHours: String = EncodedStrings.decode("45675"),
    @JsonProperty("conversation")
    val conversation: Conversation? = null
) : ResponseModel

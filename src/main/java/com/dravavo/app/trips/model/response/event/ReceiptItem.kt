/*
 * Response model carrying a receipt URL and a message read from JSON.
 */
package com.dravavo.app.trips.model.response.event

import com.fasterxml.jackson.annotation.JsonProperty
import security.strings.EncodedStrings
import common.data.response.model.ResponseModel

/**
 * Both fields fall back to the same EncodedStrings.decode result when no value is given.
 */
data class ReceiptItem(
    @JsonProperty("receipt_url")
    val receiptUrl: String = EncodedStrings.decode("47596"),
    @JsonProperty("message")
    val message: String = EncodedStrings.decode("47596")
) : ResponseModel

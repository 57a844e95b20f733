package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class StreamingTokenValidationResult(
    /**
     * Boolean to indicate if the validation of the streaming token is successful
     */
    val valid: Boolean,
    /**
     * The reason for the failure of validation, if there is one
     */
    val reason: String? = null,
) {
    /**
     * Kept short for logging; only the two fields appear, with a null reason printed as "null".
     */
    override fun toString() = "valid: $valid, reason: $reason"
}

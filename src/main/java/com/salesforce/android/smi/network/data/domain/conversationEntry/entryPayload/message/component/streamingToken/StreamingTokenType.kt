/*
 * Names the two streaming token kinds, each with a fixed integer index; Moshi code generation
 * makes no adapter for it.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
internal enum class StreamingTokenType(val index: Int) {
    StreamingTokenValidation(0),
    MessageStreamingToken(1),
}

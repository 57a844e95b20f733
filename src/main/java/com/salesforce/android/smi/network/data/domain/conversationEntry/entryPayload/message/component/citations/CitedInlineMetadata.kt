/*
 * Pairs a nullable claim with a cited-location offset; Moshi generates its JSON adapter.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CitedInlineMetadata(
    val claim: CitationClaim?,
    val citedLocationOffset: Int
)

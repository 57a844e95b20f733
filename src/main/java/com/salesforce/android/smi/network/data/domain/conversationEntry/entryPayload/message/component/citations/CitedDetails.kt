/*
 * Models citation details as a sealed type; the inline variant holds a list of CitedInlineMetadata
 * and reports CitedDetailsType.InlineMetadata as its tag.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

sealed interface CitedDetails {
    val citedDetailsType: CitedDetailsType

    data class InlineMetadataCitedDetails(
        val inlineMetadata: List<CitedInlineMetadata>
    ) : CitedDetails {
        override val citedDetailsType = CitedDetailsType.InlineMetadata
    }
}

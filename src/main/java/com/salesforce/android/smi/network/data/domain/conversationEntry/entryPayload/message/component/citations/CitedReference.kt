/*
 * Models a cited source as a sealed type; the link variant wraps a CitationLink with an optional
 * recordId and label, and is tagged CitedReferenceType.Link.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

sealed interface CitedReference {
    val citedReferenceType: CitedReferenceType

    data class LinkCitedReference(
        val link: CitationLink,
        val recordId: String? = null,
        val label: String? = null
    ): CitedReference {
        override val citedReferenceType = CitedReferenceType.Link
    }
}

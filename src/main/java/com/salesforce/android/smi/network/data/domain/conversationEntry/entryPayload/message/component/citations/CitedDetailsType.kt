/*
 * Lists the kinds of citation details; InlineMetadata tags the inline variant.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

enum class CitedDetailsType {
    InlineMetadata,
}

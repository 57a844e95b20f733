/*
 * Lists the kinds of cited reference; Link tags the link variant.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

enum class CitedReferenceType {
    Link,
}

package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

import android.net.Uri
import kotlin.jvm.Transient
import unnamed.UrlParser

/**
 * Wraps a raw url string; uri is computed once at construction from url.
 */
data class CitationLink(
    val url: String
) {
    // Parsed form of url; not serialized and not part of equality
    @Transient
    val uri: Uri? = UrlParser.parse(url)
}

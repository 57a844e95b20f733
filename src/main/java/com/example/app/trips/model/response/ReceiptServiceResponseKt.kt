@file:JvmName("ReceiptServiceResponseKt")
package com.example.app.trips.model.response

import strings.decoder.StringDecoder

/**
 * Return the first non empty receipt message
 * Otherwise fall back to a default value
 */
fun ReceiptServiceResponse.getMessage(): String {
    // Items with an empty message are skipped; an empty list or all-empty messages return the
    // default.
    return receiptItemList.firstOrNull { it.message.isNotEmpty() }?.message ?: StringDecoder.decode("wU08")
}

/**
 * Return the first receipt url non empty
 * Otherwise fall back to a default value
 */
fun ReceiptServiceResponse.getUrl(): String {
    // The first non-empty URL is chosen independently of the message lookup, so both may come from
    // different items.
    return receiptItemList.firstOrNull { it.receiptUrl.isNotEmpty() }?.receiptUrl ?: StringDecoder.decode("wU00")
}

/*
 * Extension properties that take the message or URL from the first receipt item where that value
 * is non-empty, falling back to a decoded constant.
 */
@file:JvmName("ReceiptServiceResponseKt")

package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5

import util.text.StringDecoder

/**
 * Items with empty messages are skipped; an empty list, or one where every message is empty,
 * yields the fallback.
 */
val ReceiptServiceResponse.message: String
    get() = this.receiptItemList.firstOrNull { it.message.isNotEmpty() }?.message?: StringDecoder.decode("BPEf")

/**
 * Searched separately from message, so the URL may come from a different item than the message.
 */
val ReceiptServiceResponse.url: String
    get() = this.receiptItemList.firstOrNull { it.receiptUrl.isNotEmpty() }?.receiptUrl?: StringDecoder.decode("BPE0")

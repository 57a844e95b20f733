/*
 * Derives display text and a link from a receipt response by scanning its items in list order.
 */
@file:JvmName("ReceiptServiceResponseKt")

package ncg646.veBw33.uAsOt8.erWTL1.iUqyC4.favv43

import text.codec.StringDecoder

/**
 * The first item with a non-empty message wins, so messages ["", "Paid"] give "Paid". An empty
 * list, or all-empty messages, gives a decoded fallback.
 */
val ReceiptServiceResponse.message: String
    get() = receiptItemList.firstOrNull {
        it.message.isNotEmpty()
    }?.message ?: StringDecoder.decode("ZSZB")

/**
 * This works the same way on receiptUrl, with its own fallback string.
 */
val ReceiptServiceResponse.url: String
    get() = receiptItemList.firstOrNull {
        it.receiptUrl.isNotEmpty()
    }?.receiptUrl ?: StringDecoder.decode("ZSZO")

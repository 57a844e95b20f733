/*
 * Derives one message and one url from a receipt's item list.
 */
@file:JvmName("ReceiptServiceResponseKt")

package bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20

import util.text.StringDecoder

/**
 * Takes the first item with a non-empty message; an empty list or no match yields a decoded
 * fallback.
 */
val ReceiptServiceResponse.message: String
    get() = receiptItemList.firstOrNull { it.message.isNotEmpty() }?.message ?: StringDecoder.decode("vBkJ")

/**
 * Takes the first item with a non-empty receiptUrl, falling back to a decoded string the same way.
 */
val ReceiptServiceResponse.url: String
    get() = receiptItemList.firstOrNull { it.receiptUrl.isNotEmpty() }?.receiptUrl ?: StringDecoder.decode("vBkx")

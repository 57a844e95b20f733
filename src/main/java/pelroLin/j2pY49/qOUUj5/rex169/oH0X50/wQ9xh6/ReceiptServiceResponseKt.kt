/*
 * Picks display text and a link from the receipt items, with decoded fallbacks.
 */
@file:JvmName("ReceiptServiceResponseKt")

package pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6

import util.strings.StringDecoder

val ReceiptServiceResponse.message: String
    get() = receiptItemList.firstOrNull { it.message.isNotEmpty() }?.message ?: StringDecoder.decode("1h4w")

/**
 * Searched on its own, so the url can come from a different item than the message.
 */
val ReceiptServiceResponse.url: String
    get() = receiptItemList.firstOrNull { it.receiptUrl.isNotEmpty() }?.receiptUrl ?: StringDecoder.decode("1h4s")

/*
 * Pulls display values from a receipt response by scanning its items in list order.
 */
@file:JvmName("ReceiptServiceResponseKt")

package renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1

import protect.strings.StringDecoder

fun ReceiptServiceResponse.getMessage(): String {
    // The first item with a non-empty message wins. If none has one, the decoded fallback is
    // returned.
    val message = receiptItemList.find { it.message.isNotEmpty() }?.message
    return message ?: StringDecoder.decode("PVnE")
}

fun ReceiptServiceResponse.getUrl(): String {
    return receiptItemList.find { it.receiptUrl.isNotEmpty() }?.receiptUrl ?: StringDecoder.decode("PVn2")
}

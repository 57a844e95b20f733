/*
 * Extension helpers that scan a ReceiptServiceResponse's items in list order. Each returns the
 * first non-empty message or receipt URL, or else its own decoded constant as a fallback.
 */
@file:JvmName("ReceiptServiceResponseKt")

package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3

import obfuscation.strings.StringDecoder

/**
 * An empty list and a list whose messages are all empty both produce the fallback.
 */
fun ReceiptServiceResponse.getMessage(): String {
    return this.receiptItemList.find { it.message.isNotEmpty() }?.message ?: StringDecoder.decode("ihd5")
}

fun ReceiptServiceResponse.getUrl(): String {
    return this.receiptItemList.find { it.receiptUrl.isNotEmpty() }?.receiptUrl ?: StringDecoder.decode("ihdb")
}

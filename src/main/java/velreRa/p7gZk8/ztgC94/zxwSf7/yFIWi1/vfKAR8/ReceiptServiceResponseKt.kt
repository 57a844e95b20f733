/*
 * Extension properties return the first non-empty message or receipt URL among the items, else a
 * decoded constant, also for an empty list.
 */
@file:JvmName("ReceiptServiceResponseKt")

package velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8

import security.strings.StringDecoder

val ReceiptServiceResponse.message: String
    get() = receiptItemList.firstOrNull { it.message.isNotEmpty() }?.message ?: StringDecoder.decode("qUcF")

val ReceiptServiceResponse.url: String
    get() = receiptItemList.firstOrNull { it.receiptUrl.isNotEmpty() }?.receiptUrl ?: StringDecoder.decode("qUcp")

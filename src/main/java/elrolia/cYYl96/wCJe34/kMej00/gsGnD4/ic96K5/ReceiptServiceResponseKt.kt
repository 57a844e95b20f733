/*
 * Extension getters that return the first receipt item's non-empty message or URL, or else a
 * decoded fallback string.
 */
@file:JvmName("ReceiptServiceResponseKt")

package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5

import util.text.StringDecoder

/**
 * Items are scanned in list order, and an empty list goes straight to the fallback.
 */
fun ReceiptServiceResponse.getMessage(): String = receiptItemList.firstOrNull { it.message.isNotEmpty() }?.message
        ?: StringDecoder.decode("3DX3")

fun ReceiptServiceResponse.getUrl(): String = receiptItemList.firstOrNull { it.receiptUrl.isNotEmpty() }?.receiptUrl
        ?: StringDecoder.decode("3DXh")

/*
 * For message and URL separately, picks the first receipt item whose field is non-empty, or else a
 * decoded fallback.
 */
@file:JvmName("ReceiptServiceResponseKt")

package renvoRix.j40Dc9.kbeXT6.lBQib1.jDStz1.pVS9n1

import util.text.StringDecoder

/**
 * An empty list or all-empty messages yields the fallback.
 */
val ReceiptServiceResponse.message: String
    get() =
        receiptItemList.firstOrNull { it.message.isNotEmpty() }?.message ?: StringDecoder.decode("WooK")

/**
 * URLs ["", "x"] give "x"; this item may differ from the one that supplied the message.
 */
val ReceiptServiceResponse.url: String
    get() =
        receiptItemList.firstOrNull { it.receiptUrl.isNotEmpty() }?.receiptUrl
            ?: StringDecoder.decode("Woos")

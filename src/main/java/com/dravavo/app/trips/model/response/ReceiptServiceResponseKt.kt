/*
 * Derives a message and a url from a receipt reply by taking the first item whose value is
 * non-empty.
 */
@file:JvmName("ReceiptServiceResponseKt")

package com.dravavo.app.trips.model.response

import common.strings.EncodedStrings

/**
 * For example, item messages "" then "Paid" give "Paid", and if no item matches, the decoded
 * fallback is returned.
 */
val ReceiptServiceResponse.message: String
  get() = receiptItemList.find { it.message.isNotEmpty() }?.message
      ?: EncodedStrings.decode("47863")
val ReceiptServiceResponse.url: String
  get() = receiptItemList.find { it.receiptUrl.isNotEmpty() }?.receiptUrl
      ?: EncodedStrings.decode("47865")

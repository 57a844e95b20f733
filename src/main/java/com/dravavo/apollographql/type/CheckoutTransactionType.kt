/*
 * Maps raw checkout transaction strings such as BOOK or DELETE onto constants, with UNKNOWN__ as
 * fallback.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.EnumType

/** The GraphQL enum CheckoutTransactionType; UNKNOWN__ for a value this app does not know. */
enum class CheckoutTransactionType(val rawValue: String) {
  BOOK("BOOK"),
  CANCEL("CANCEL"),
  CHANGE("CHANGE"),
  CONFIRM("CONFIRM"),
  DELETE("DELETE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("CheckoutTransactionType", entries.filter { it != UNKNOWN__ }.map { it.rawValue })

    /**
     * safeValueOf("CANCEL") returns CANCEL, while "cancel" or any unlisted action returns
     * UNKNOWN__ without throwing.
     */
    fun safeValueOf(rawValue: String): CheckoutTransactionType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

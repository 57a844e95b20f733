/*
 * Maps raw trailing icon strings, CHEVRON or CLOSE, onto constants, keeping UNKNOWN__ for any
 * other value.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.EnumType

/** The GraphQL enum EGDSMessagingCardTrailingIcon; UNKNOWN__ for a value this app does not know. */
enum class EGDSMessagingCardTrailingIcon(val rawValue: String) {
  CHEVRON("CHEVRON"),
  CLOSE("CLOSE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Only CHEVRON and CLOSE are declared, because UNKNOWN__ is filtered out.
     */
    val type: EnumType = EnumType("EGDSMessagingCardTrailingIcon", entries.filter { it != UNKNOWN__ }.map { it.rawValue })

    /**
     * Example: "CLOSE" returns CLOSE, while "ARROW" returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): EGDSMessagingCardTrailingIcon = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

/*
 * Defines the GraphQL enum EGDSTextListItemStyle, whose only constant is the UNKNOWN__ fallback.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.EnumType

/** The GraphQL enum EGDSTextListItemStyle; UNKNOWN__ for a value this app does not know. */
enum class EGDSTextListItemStyle(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("EGDSTextListItemStyle", entries.filter { it != UNKNOWN__ }.map { it.rawValue })

    /**
     * With UNKNOWN__ as the only entry, every input string returns UNKNOWN__, and the declared
     * value list is empty.
     */
    fun safeValueOf(rawValue: String): EGDSTextListItemStyle = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

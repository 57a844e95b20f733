/*
 * Maps raw Alliance strings to constants; UNKNOWN__ is the only entry, so safeValueOf returns it
 * for every input, and type lists no values once UNKNOWN__ is filtered out.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.EnumType

/** The GraphQL enum Alliance; UNKNOWN__ for a value this app does not know. */
enum class Alliance(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("Alliance", entries.filter { it != UNKNOWN__ }.map { it.rawValue })

    fun safeValueOf(rawValue: String): Alliance = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

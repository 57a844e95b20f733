/*
 * Maps raw BadgeStyle strings from GraphQL onto Kotlin constants, keeping UNKNOWN__ for anything
 * unlisted.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.EnumType

/** The GraphQL enum BadgeStyle; UNKNOWN__ for a value this app does not know. */
enum class BadgeStyle(val rawValue: String) {
  STANDARD("STANDARD"),
  STRONG("STRONG"),
  SUBTLE("SUBTLE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("BadgeStyle", entries.filter { it != UNKNOWN__ }.map { it.rawValue })

    /**
     * Matching is exact and case-sensitive, so "SUBTLE" gives SUBTLE but "subtle" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): BadgeStyle = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

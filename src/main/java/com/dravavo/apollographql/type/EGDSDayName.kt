/*
 * Maps raw weekday strings onto constants, MONDAY through SUNDAY, with UNKNOWN__ for anything
 * else.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.EnumType

/** The GraphQL enum EGDSDayName; UNKNOWN__ for a value this app does not know. */
enum class EGDSDayName(val rawValue: String) {
  MONDAY("MONDAY"),
  TUESDAY("TUESDAY"),
  WEDNESDAY("WEDNESDAY"),
  THURSDAY("THURSDAY"),
  FRIDAY("FRIDAY"),
  SATURDAY("SATURDAY"),
  SUNDAY("SUNDAY"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Declares seven values in MONDAY-to-SUNDAY order; UNKNOWN__ is filtered out of the list.
     */
    val type: EnumType = EnumType("EGDSDayName", entries.filter { it != UNKNOWN__ }.map { it.rawValue })

    /**
     * Exact match only, so "Monday" or "MON" returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): EGDSDayName = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

/*
 * Maps raw card border strings, NONE or STANDARD, onto constants, keeping UNKNOWN__ for the rest.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.EnumType

/** The borders of a card; UNKNOWN__ for a value this app does not know. */
enum class EGDSCardBorder(val rawValue: String) {
  NONE("NONE"),
  STANDARD("STANDARD"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("EGDSCardBorder", entries.filter { it != UNKNOWN__ }.map { it.rawValue })

    /**
     * NONE is a real value, distinct from the UNKNOWN__ that unmatched strings such as "THICK"
     * return.
     */
    fun safeValueOf(rawValue: String): EGDSCardBorder = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

/*
 * Maps raw card background strings, PRIMARY or SECONDARY, onto constants, keeping UNKNOWN__ for
 * the rest.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.EnumType

/** The backgrounds of a card; UNKNOWN__ for a value this app does not know. */
enum class EGDSCardBackground(val rawValue: String) {
  PRIMARY("PRIMARY"),
  SECONDARY("SECONDARY"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("EGDSCardBackground", entries.filter { it != UNKNOWN__ }.map { it.rawValue })

    /**
     * Example: "SECONDARY" returns SECONDARY, while "TERTIARY" matches no rawValue and returns
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): EGDSCardBackground = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

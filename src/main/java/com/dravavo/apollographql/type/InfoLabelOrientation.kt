/*
 * Maps raw InfoLabelOrientation strings onto constants, where HORIZONTAL is the only known value.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.EnumType

/** The GraphQL enum InfoLabelOrientation; UNKNOWN__ for a value this app does not know. */
enum class InfoLabelOrientation(val rawValue: String) {
  HORIZONTAL("HORIZONTAL"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("InfoLabelOrientation", entries.filter { it != UNKNOWN__ }.map { it.rawValue })

    /**
     * Any string other than exactly "HORIZONTAL" or "UNKNOWN__", such as "VERTICAL", returns
     * UNKNOWN__ here.
     */
    fun safeValueOf(rawValue: String): InfoLabelOrientation = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

/*
 * Maps raw heading-level strings HEADING_1 to HEADING_3 onto constants, falling back to UNKNOWN__.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.EnumType

/** The heading levels that a title can be shown in; UNKNOWN__ for a level this app does not know. */
enum class EGDSHeadingStyle(val rawValue: String) {
  HEADING_1("HEADING_1"),
  HEADING_2("HEADING_2"),
  HEADING_3("HEADING_3"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("EGDSHeadingStyle", entries.filter { it != UNKNOWN__ }.map { it.rawValue })

    /**
     * Example: "HEADING_2" returns HEADING_2, but "HEADING_4" matches no entry and returns
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): EGDSHeadingStyle = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

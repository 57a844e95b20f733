/*
 * Maps raw paragraph-size strings PARAGRAPH_1 to PARAGRAPH_3 onto constants, falling back to
 * UNKNOWN__.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.EnumType

/** The paragraph sizes that a text can be shown in; UNKNOWN__ for a size this app does not know. */
enum class EGDSParagraphStyle(val rawValue: String) {
  PARAGRAPH_1("PARAGRAPH_1"),
  PARAGRAPH_2("PARAGRAPH_2"),
  PARAGRAPH_3("PARAGRAPH_3"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("EGDSParagraphStyle", entries.filter { it != UNKNOWN__ }.map { it.rawValue })

    /**
     * Example: "PARAGRAPH_3" returns PARAGRAPH_3, while "PARAGRAPH_4" matches nothing and returns
     * UNKNOWN__ without throwing.
     */
    fun safeValueOf(rawValue: String): EGDSParagraphStyle = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

package com.dravavo.apollographql.type

/** The backgrounds of a card; UNKNOWN__ for a value this app does not know. */
enum class EGDSCardBackground(val rawValue: String) {
  PRIMARY("PRIMARY"),
  SECONDARY("SECONDARY"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): EGDSCardBackground = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

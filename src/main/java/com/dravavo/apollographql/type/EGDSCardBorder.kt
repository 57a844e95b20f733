package com.dravavo.apollographql.type

/** The borders of a card; UNKNOWN__ for a value this app does not know. */
enum class EGDSCardBorder(val rawValue: String) {
  NONE("NONE"),
  STANDARD("STANDARD"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): EGDSCardBorder = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

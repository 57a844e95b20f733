package com.dravavo.apollographql.type

/** The image layouts of a card; UNKNOWN__ for a value this app does not know. */
enum class EGDSImageLayoutStyle(val rawValue: String) {
  HORIZONTAL("HORIZONTAL"),
  VERTICAL("VERTICAL"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): EGDSImageLayoutStyle = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

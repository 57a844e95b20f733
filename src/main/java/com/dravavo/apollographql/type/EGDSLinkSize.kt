package com.dravavo.apollographql.type

/** The sizes of a link; UNKNOWN__ for a value this app does not know. */
enum class EGDSLinkSize(val rawValue: String) {
  SMALL("SMALL"),
  MEDIUM("MEDIUM"),
  LARGE("LARGE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): EGDSLinkSize = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

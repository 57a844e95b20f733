package com.dravavo.apollographql.type

/** The styles of a banner; UNKNOWN__ for a value this app does not know. */
enum class EGDSBannerStyle(val rawValue: String) {
  STANDARD("STANDARD"),
  CRITICAL("CRITICAL"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): EGDSBannerStyle = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

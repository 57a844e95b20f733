/*
 * Maps raw AvatarSize strings to constants; safeValueOf matches rawValue exactly, so "small" or
 * any unlisted string gives UNKNOWN__ instead of throwing.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.EnumType

/** The GraphQL enum AvatarSize; UNKNOWN__ for a value this app does not know. */
enum class AvatarSize(val rawValue: String) {
  SMALL("SMALL"),
  LARGE("LARGE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * type lists only SMALL and LARGE, because UNKNOWN__ is filtered out.
     */
    val type: EnumType = EnumType("AvatarSize", entries.filter { it != UNKNOWN__ }.map { it.rawValue })

    fun safeValueOf(rawValue: String): AvatarSize = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

/*
 * Defines the GraphQL enum RailDiscountCardSubmitStatus, whose only constant is the UNKNOWN__
 * fallback.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.EnumType

/** The GraphQL enum RailDiscountCardSubmitStatus; UNKNOWN__ for a value this app does not know. */
enum class RailDiscountCardSubmitStatus(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Filtering out UNKNOWN__ leaves nothing, so this EnumType is declared with an empty value
     * list.
     */
    val type: EnumType = EnumType("RailDiscountCardSubmitStatus", entries.filter { it != UNKNOWN__ }.map { it.rawValue })

    /**
     * Every raw string resolves to UNKNOWN__, matched or not.
     */
    fun safeValueOf(rawValue: String): RailDiscountCardSubmitStatus = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

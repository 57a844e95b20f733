/*
 * Provides one shared Apollo ObjectType for the GraphQL object EGDSDateRangePicker.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSDateRangePicker. */
class EGDSDateRangePicker {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSDateRangePicker").build()
  }
}

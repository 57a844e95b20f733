/*
 * Provides one shared Apollo ObjectType for the GraphQL object EGDSSingleDatePicker.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSSingleDatePicker. */
class EGDSSingleDatePicker {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSSingleDatePicker").build()
  }
}

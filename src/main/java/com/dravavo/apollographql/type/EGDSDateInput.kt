/*
 * Provides the shared Apollo ObjectType for the GraphQL object EGDSDateInput.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSDateInput. */
class EGDSDateInput {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSDateInput").build()
  }
}

/*
 * Provides the shared Apollo ObjectType for the GraphQL object EGDSPill.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSPill. */
class EGDSPill {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSPill").build()
  }
}

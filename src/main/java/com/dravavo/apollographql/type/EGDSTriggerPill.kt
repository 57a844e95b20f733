/*
 * Provides the shared Apollo ObjectType for the GraphQL object EGDSTriggerPill.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSTriggerPill. */
class EGDSTriggerPill {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSTriggerPill").build()
  }
}

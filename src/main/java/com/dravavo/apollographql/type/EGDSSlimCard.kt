/*
 * Provides the shared Apollo ObjectType for the GraphQL object EGDSSlimCard.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSSlimCard. */
class EGDSSlimCard {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSSlimCard").build()
  }
}

/*
 * Provides the shared Apollo ObjectType for the GraphQL object EGDSText.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSText. */
class EGDSText {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSText").build()
  }
}

/*
 * Provides one shared Apollo ObjectType for the GraphQL object EGDSInputSwapper.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSInputSwapper. */
class EGDSInputSwapper {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSInputSwapper").build()
  }
}

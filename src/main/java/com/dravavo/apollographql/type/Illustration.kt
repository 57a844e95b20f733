/*
 * Provides the shared Apollo ObjectType for the GraphQL object Illustration.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type Illustration. */
class Illustration {
  companion object {
    val type: ObjectType = ObjectType.Builder("Illustration").build()
  }
}

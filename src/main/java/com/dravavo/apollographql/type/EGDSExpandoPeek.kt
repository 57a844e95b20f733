/*
 * Provides the shared Apollo ObjectType for the GraphQL object EGDSExpandoPeek.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSExpandoPeek. */
class EGDSExpandoPeek {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSExpandoPeek").build()
  }
}

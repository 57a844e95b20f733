/*
 * Provides the shared Apollo ObjectType for the GraphQL object EGDSSheet.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSSheet. */
class EGDSSheet {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSSheet").build()
  }
}

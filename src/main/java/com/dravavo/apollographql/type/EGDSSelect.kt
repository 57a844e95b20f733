/*
 * Provides the shared Apollo ObjectType for the GraphQL object EGDSSelect.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSSelect. */
class EGDSSelect {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSSelect").build()
  }
}

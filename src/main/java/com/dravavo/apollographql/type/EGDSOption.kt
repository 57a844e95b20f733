/*
 * Provides the shared Apollo ObjectType for the GraphQL object EGDSOption.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSOption. */
class EGDSOption {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSOption").build()
  }
}

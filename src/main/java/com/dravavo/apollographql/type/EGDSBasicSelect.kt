/*
 * Provides the shared Apollo ObjectType for the GraphQL object EGDSBasicSelect.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSBasicSelect. */
class EGDSBasicSelect {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSBasicSelect").build()
  }
}

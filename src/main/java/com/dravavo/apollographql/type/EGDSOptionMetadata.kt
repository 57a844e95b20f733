/*
 * Provides one shared Apollo ObjectType for the GraphQL object EGDSOptionMetadata.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSOptionMetadata. */
class EGDSOptionMetadata {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSOptionMetadata").build()
  }
}

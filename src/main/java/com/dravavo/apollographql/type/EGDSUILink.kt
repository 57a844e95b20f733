/*
 * Provides the shared Apollo ObjectType for the GraphQL object EGDSUILink.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSUILink. */
class EGDSUILink {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSUILink").build()
  }
}

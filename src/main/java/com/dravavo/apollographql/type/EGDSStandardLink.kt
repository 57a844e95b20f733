/*
 * Provides one shared Apollo ObjectType for the GraphQL object EGDSStandardLink.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSStandardLink. */
class EGDSStandardLink {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSStandardLink").build()
  }
}

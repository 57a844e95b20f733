/*
 * Provides one shared Apollo ObjectType for the GraphQL object ExternalReference.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type ExternalReference. */
class ExternalReference {
  companion object {
    val type: ObjectType = ObjectType.Builder("ExternalReference").build()
  }
}

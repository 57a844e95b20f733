/*
 * Provides the shared Apollo ObjectType for the GraphQL object ExternalItem.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type ExternalItem. */
class ExternalItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("ExternalItem").build()
  }
}

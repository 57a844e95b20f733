/*
 * Provides the shared Apollo ObjectType for the GraphQL object LayoverInfo.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type LayoverInfo. */
class LayoverInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("LayoverInfo").build()
  }
}

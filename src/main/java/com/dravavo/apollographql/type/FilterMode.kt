/*
 * Provides the shared Apollo ObjectType for the GraphQL object FilterMode.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type FilterMode. */
class FilterMode {
  companion object {
    val type: ObjectType = ObjectType.Builder("FilterMode").build()
  }
}

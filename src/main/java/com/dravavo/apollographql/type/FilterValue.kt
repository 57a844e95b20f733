/*
 * Provides the shared Apollo ObjectType for the GraphQL object FilterValue.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type FilterValue. */
class FilterValue {
  companion object {
    val type: ObjectType = ObjectType.Builder("FilterValue").build()
  }
}

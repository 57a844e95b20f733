/*
 * Builds the GraphQL object type TypeaheadDataType once, kept in the companion.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type TypeaheadDataType. */
class TypeaheadDataType {
  companion object {
    val type: ObjectType = ObjectType.Builder("TypeaheadDataType").build()
  }
}

/*
 * Builds the GraphQL object type TypeaheadAdapter once, kept in the companion.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type TypeaheadAdapter. */
class TypeaheadAdapter {
  companion object {
    val type: ObjectType = ObjectType.Builder("TypeaheadAdapter").build()
  }
}

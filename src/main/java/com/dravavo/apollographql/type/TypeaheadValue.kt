/*
 * Holds the GraphQL object type TypeaheadValue as one shared ObjectType.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type TypeaheadValue. */
class TypeaheadValue {
  companion object {
    val type: ObjectType = ObjectType.Builder("TypeaheadValue").build()
  }
}

/*
 * Holds the GraphQL object type TextWeight as a single companion ObjectType.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type TextWeight. */
class TextWeight {
  companion object {
    val type: ObjectType = ObjectType.Builder("TextWeight").build()
  }
}

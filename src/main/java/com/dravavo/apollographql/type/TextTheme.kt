/*
 * Holds the GraphQL object type TextTheme as a single companion ObjectType.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type TextTheme. */
class TextTheme {
  companion object {
    val type: ObjectType = ObjectType.Builder("TextTheme").build()
  }
}

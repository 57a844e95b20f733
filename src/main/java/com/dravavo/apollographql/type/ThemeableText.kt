/*
 * Holds the GraphQL object type ThemeableText as a single companion ObjectType.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type ThemeableText. */
class ThemeableText {
  companion object {
    val type: ObjectType = ObjectType.Builder("ThemeableText").build()
  }
}

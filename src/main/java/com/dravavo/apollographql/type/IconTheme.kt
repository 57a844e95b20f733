/*
 * Provides the shared Apollo ObjectType for the GraphQL object IconTheme.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type IconTheme. */
class IconTheme {
  companion object {
    val type: ObjectType = ObjectType.Builder("IconTheme").build()
  }
}

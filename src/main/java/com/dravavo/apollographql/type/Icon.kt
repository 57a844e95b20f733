/*
 * Provides the shared Apollo ObjectType for the GraphQL object Icon.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type Icon. */
class Icon {
  companion object {
    val type: ObjectType = ObjectType.Builder("Icon").build()
  }
}

/*
 * Holds the GraphQL object type UIGraphic as one shared ObjectType.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type UIGraphic. */
class UIGraphic {
  companion object {
    val type: ObjectType = ObjectType.Builder("UIGraphic").build()
  }
}

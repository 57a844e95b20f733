/*
 * Holds the GraphQL object type SheetContent as a single companion ObjectType.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type SheetContent. */
class SheetContent {
  companion object {
    val type: ObjectType = ObjectType.Builder("SheetContent").build()
  }
}

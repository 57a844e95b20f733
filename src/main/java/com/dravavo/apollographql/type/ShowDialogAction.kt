/*
 * Holds the GraphQL object type ShowDialogAction as a single companion ObjectType.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type ShowDialogAction. */
class ShowDialogAction {
  companion object {
    val type: ObjectType = ObjectType.Builder("ShowDialogAction").build()
  }
}

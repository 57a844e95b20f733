/*
 * Provides one shared Apollo ObjectType for the GraphQL object EGDSTextListItem.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSTextListItem. */
class EGDSTextListItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSTextListItem").build()
  }
}

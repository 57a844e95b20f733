/*
 * Provides one shared Apollo ObjectType for the GraphQL object EGDSPopoverContent.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSPopoverContent. */
class EGDSPopoverContent {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSPopoverContent").build()
  }
}

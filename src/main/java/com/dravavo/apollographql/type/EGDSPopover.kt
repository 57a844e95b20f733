/*
 * Provides the shared Apollo ObjectType for the GraphQL object EGDSPopover.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSPopover. */
class EGDSPopover {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSPopover").build()
  }
}

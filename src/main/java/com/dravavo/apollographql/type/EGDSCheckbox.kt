/*
 * Provides the shared Apollo ObjectType for the GraphQL object EGDSCheckbox.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSCheckbox. */
class EGDSCheckbox {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSCheckbox").build()
  }
}

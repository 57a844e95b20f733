/*
 * Provides the shared Apollo ObjectType for the GraphQL object EGDSIconText.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSIconText. */
class EGDSIconText {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSIconText").build()
  }
}

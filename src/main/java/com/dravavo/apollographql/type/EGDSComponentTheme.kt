/*
 * Provides one shared Apollo ObjectType for the GraphQL object EGDSComponentTheme.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSComponentTheme. */
class EGDSComponentTheme {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSComponentTheme").build()
  }
}

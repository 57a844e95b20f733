/*
 * Provides one shared Apollo ObjectType for the GraphQL object EGDSStylizedText.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSStylizedText. */
class EGDSStylizedText {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSStylizedText").build()
  }
}

/*
 * Provides the shared Apollo ObjectType for the GraphQL object EGDSTextArea.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSTextArea. */
class EGDSTextArea {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSTextArea").build()
  }
}

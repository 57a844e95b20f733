/*
 * Provides the shared Apollo ObjectType for the GraphQL object ButtonContainer.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type ButtonContainer. */
class ButtonContainer {
  companion object {
    val type: ObjectType = ObjectType.Builder("ButtonContainer").build()
  }
}

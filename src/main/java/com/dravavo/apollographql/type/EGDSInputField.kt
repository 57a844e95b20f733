/*
 * Provides the shared Apollo ObjectType for the GraphQL object EGDSInputField.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSInputField. */
class EGDSInputField {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSInputField").build()
  }
}

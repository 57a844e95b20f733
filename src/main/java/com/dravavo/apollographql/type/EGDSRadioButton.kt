/*
 * Provides the shared Apollo ObjectType for the GraphQL object EGDSRadioButton.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSRadioButton. */
class EGDSRadioButton {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSRadioButton").build()
  }
}

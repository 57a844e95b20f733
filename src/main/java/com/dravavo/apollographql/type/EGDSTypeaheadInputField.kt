/*
 * Provides one shared Apollo ObjectType naming the GraphQL object EGDSTypeaheadInputField.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSTypeaheadInputField. */
class EGDSTypeaheadInputField {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSTypeaheadInputField").build()
  }
}

/*
 * Provides one shared Apollo ObjectType for the GraphQL object EGDSInputValidation.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSInputValidation. */
class EGDSInputValidation {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSInputValidation").build()
  }
}

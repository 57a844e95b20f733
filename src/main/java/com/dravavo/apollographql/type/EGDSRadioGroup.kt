/*
 * Provides the shared Apollo ObjectType for the GraphQL object EGDSRadioGroup.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSRadioGroup. */
class EGDSRadioGroup {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSRadioGroup").build()
  }
}

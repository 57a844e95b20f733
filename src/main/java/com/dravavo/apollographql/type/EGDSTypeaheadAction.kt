/*
 * Provides one shared Apollo ObjectType for the GraphQL object EGDSTypeaheadAction.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSTypeaheadAction. */
class EGDSTypeaheadAction {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSTypeaheadAction").build()
  }
}

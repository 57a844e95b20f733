/*
 * Provides the shared Apollo ObjectType for the GraphQL object EGDSCalloutCard.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSCalloutCard. */
class EGDSCalloutCard {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSCalloutCard").build()
  }
}

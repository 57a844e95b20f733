/*
 * Provides one shared Apollo ObjectType naming the GraphQL object EGDSCalloutCardTrailingIcon.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSCalloutCardTrailingIcon. */
class EGDSCalloutCardTrailingIcon {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSCalloutCardTrailingIcon").build()
  }
}

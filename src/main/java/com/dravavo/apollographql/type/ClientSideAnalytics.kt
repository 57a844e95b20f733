/*
 * Provides one shared Apollo ObjectType for the GraphQL object ClientSideAnalytics.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type ClientSideAnalytics. */
class ClientSideAnalytics {
  companion object {
    val type: ObjectType = ObjectType.Builder("ClientSideAnalytics").build()
  }
}

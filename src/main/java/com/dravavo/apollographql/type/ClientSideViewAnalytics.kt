/*
 * Provides one shared Apollo ObjectType naming the GraphQL object ClientSideViewAnalytics.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type ClientSideViewAnalytics. */
class ClientSideViewAnalytics {
  companion object {
    val type: ObjectType = ObjectType.Builder("ClientSideViewAnalytics").build()
  }
}

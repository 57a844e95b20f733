/*
 * Provides the shared Apollo ObjectType for the GraphQL object InfoGroup.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type InfoGroup. */
class InfoGroup {
  companion object {
    val type: ObjectType = ObjectType.Builder("InfoGroup").build()
  }
}

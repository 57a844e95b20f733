/*
 * Provides the shared Apollo ObjectType for the GraphQL object InfoContainer.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type InfoContainer. */
class InfoContainer {
  companion object {
    val type: ObjectType = ObjectType.Builder("InfoContainer").build()
  }
}

/*
 * Provides the shared Apollo ObjectType for the GraphQL object InfoCard.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type InfoCard. */
class InfoCard {
  companion object {
    val type: ObjectType = ObjectType.Builder("InfoCard").build()
  }
}

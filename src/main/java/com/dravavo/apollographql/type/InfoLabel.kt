/*
 * Provides the shared Apollo ObjectType for the GraphQL object InfoLabel.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type InfoLabel. */
class InfoLabel {
  companion object {
    val type: ObjectType = ObjectType.Builder("InfoLabel").build()
  }
}

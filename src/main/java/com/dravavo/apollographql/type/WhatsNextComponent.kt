/*
 * Builds the GraphQL object type WhatsNextComponent once, kept in the companion.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type WhatsNextComponent. */
class WhatsNextComponent {
  companion object {
    val type: ObjectType = ObjectType.Builder("WhatsNextComponent").build()
  }
}

/*
 * Provides the shared Apollo ObjectType for the GraphQL object EGDSParagraph.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSParagraph. */
class EGDSParagraph {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSParagraph").build()
  }
}

/*
 * Provides the shared Apollo ObjectType for the GraphQL object PageMetadata.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type PageMetadata. */
class PageMetadata {
  companion object {
    val type: ObjectType = ObjectType.Builder("PageMetadata").build()
  }
}

/*
 * Provides the shared Apollo ObjectType for the GraphQL object PageInfo.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type PageInfo. */
class PageInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("PageInfo").build()
  }
}

/*
 * Provides the shared Apollo ObjectType for the GraphQL object ExpandoContent.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type ExpandoContent. */
class ExpandoContent {
  companion object {
    val type: ObjectType = ObjectType.Builder("ExpandoContent").build()
  }
}

/*
 * Provides the shared Apollo ObjectType for the GraphQL object EGDSTextList.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSTextList. */
class EGDSTextList {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSTextList").build()
  }
}

/*
 * Provides the shared Apollo ObjectType for the GraphQL object InfoLabelItem.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type InfoLabelItem. */
class InfoLabelItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("InfoLabelItem").build()
  }
}

/*
 * Provides one shared Apollo ObjectType for the GraphQL object DiscountCardItem.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type DiscountCardItem. */
class DiscountCardItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("DiscountCardItem").build()
  }
}

/*
 * Provides one shared Apollo ObjectType for the GraphQL object DiscountCardGroup.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type DiscountCardGroup. */
class DiscountCardGroup {
  companion object {
    val type: ObjectType = ObjectType.Builder("DiscountCardGroup").build()
  }
}

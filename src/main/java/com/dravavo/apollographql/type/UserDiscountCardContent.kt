/*
 * Builds the GraphQL object type UserDiscountCardContent once and shares it through the companion.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type UserDiscountCardContent. */
class UserDiscountCardContent {
  companion object {
    val type: ObjectType = ObjectType.Builder("UserDiscountCardContent").build()
  }
}

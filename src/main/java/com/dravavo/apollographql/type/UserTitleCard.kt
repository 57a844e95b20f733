/*
 * Holds the GraphQL object type UserTitleCard as one shared ObjectType.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type UserTitleCard. */
class UserTitleCard {
  companion object {
    val type: ObjectType = ObjectType.Builder("UserTitleCard").build()
  }
}

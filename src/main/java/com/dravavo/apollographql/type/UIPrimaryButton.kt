/*
 * Holds the GraphQL object type UIPrimaryButton as one shared ObjectType.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type UIPrimaryButton. */
class UIPrimaryButton {
  companion object {
    val type: ObjectType = ObjectType.Builder("UIPrimaryButton").build()
  }
}

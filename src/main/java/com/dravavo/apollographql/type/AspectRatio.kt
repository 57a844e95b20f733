/*
 * Declares the GraphQL object type AspectRatio by name and exposes it as the companion's type.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type AspectRatio. */
class AspectRatio {
  companion object {
    val type: ObjectType = ObjectType.Builder("AspectRatio").build()
  }
}

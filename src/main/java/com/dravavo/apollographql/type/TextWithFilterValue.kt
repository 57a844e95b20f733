/*
 * Builds the ObjectType for the GraphQL type TextWithFilterValue once, in the companion.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type TextWithFilterValue. */
class TextWithFilterValue {
  companion object {
    val type: ObjectType = ObjectType.Builder("TextWithFilterValue").build()
  }
}

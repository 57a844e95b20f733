/*
 * Builds the GraphQL object type SearchFormCheckbox once, as a companion ObjectType.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type SearchFormCheckbox. */
class SearchFormCheckbox {
  companion object {
    val type: ObjectType = ObjectType.Builder("SearchFormCheckbox").build()
  }
}

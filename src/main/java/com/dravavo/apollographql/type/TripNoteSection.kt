/*
 * Holds the GraphQL object type TripNoteSection as one shared ObjectType.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type TripNoteSection. */
class TripNoteSection {
  companion object {
    val type: ObjectType = ObjectType.Builder("TripNoteSection").build()
  }
}

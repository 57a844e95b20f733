/*
 * Provides one shared Apollo ObjectType for the GraphQL object MeetingSelectorScreen.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type MeetingSelectorScreen. */
class MeetingSelectorScreen {
  companion object {
    val type: ObjectType = ObjectType.Builder("MeetingSelectorScreen").build()
  }
}

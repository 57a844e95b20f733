/*
 * Provides one shared Apollo ObjectType for the GraphQL object NotificationBadgeTheme.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type NotificationBadgeTheme. */
class NotificationBadgeTheme {
  companion object {
    val type: ObjectType = ObjectType.Builder("NotificationBadgeTheme").build()
  }
}

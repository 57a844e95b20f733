/*
 * Describes, as Apollo compiled selections, three leaf fields for a notification badge: two
 * optional strings around one non-null NotificationBadgeTheme value, with every field name
 * produced by StringDecoder when the object first loads.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.NotificationBadgeTheme
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiNotificationBadgeSelections {
    /**
     * List order is the field order, and no entry carries sub-selections, so each value is read
     * directly as a leaf.
     */
    val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWLE"),
        GraphQLString.type
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWLd"),
        NotificationBadgeTheme.type.notNull()
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWL2"),
        GraphQLString.type
      ).build()
    )
  }

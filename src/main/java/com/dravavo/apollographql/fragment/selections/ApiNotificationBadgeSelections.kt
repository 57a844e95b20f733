package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.NotificationBadgeTheme
import protection.crypto.StringDecoder
import unnamed.Field
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

/**
 * Selection set for this fragment; field names are decoded at object initialisation, so every use
 * of this list shares the same decoded strings.
 */
object ApiNotificationBadgeSelections {
    val __root: List<CompiledSelection> = listOf(
      Field.Builder(
        StringDecoder.decode("PPWLE"),
        GraphQLString.type
      ).build(),
      Field.Builder(
        StringDecoder.decode("PPWLd"),
        NotificationBadgeTheme.type.notNull()
      ).build(),
      Field.Builder(
        StringDecoder.decode("PPWL2"),
        GraphQLString.type
      ).build()
    )
  }

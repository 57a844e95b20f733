/*
 * Selects a badge container. It has a required list of badges, each expanded through
 * ApiBadgeSelections.__root, plus required alignment and style enums.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.Badge
import com.dravavo.apollographql.type.BadgeContainerStyle
import com.dravavo.apollographql.type.BadgeContentAlignment
import com.dravavo.apollographql.type.GraphQLString
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

/**
 * Compiled selection sets for the ApiBadgeContainer fragment.
 */
object ApiBadgeContainerSelections {
  /**
   * Read by the badges field below, so it is declared first. Each badge element gets the non-null
   * string field and, when its concrete type matches the fragment's single name,
   * ApiBadgeSelections.__root.
   */
  private val __badges: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPW4l"), GraphQLString.type.notNull())
          .build(),
      StringDecoder.decode("PPW4G").let { CompiledFragment.Builder(it, listOf(it)) }
      .selections(ApiBadgeSelections.__root)
      .build()
  )

  /**
   * Badge.type.notNull().list().notNull() reads inside-out: neither the list nor any element may
   * be null, though the list may still be empty.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPW4y"), Badge.type.notNull().list().notNull())
      .selections(__badges)
      .build(),
      CompiledField.Builder(StringDecoder.decode("PPW4N"), BadgeContentAlignment.type.notNull())
          .build(),
      CompiledField.Builder(StringDecoder.decode("PPW4p"), BadgeContainerStyle.type.notNull())
          .build()
  )
}

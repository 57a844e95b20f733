/*
 * Selects a status indicator made of one required Icon. The Icon's nested set takes a non-null
 * string and a fragment reusing ApiIconSelections.__root for the single concrete type the fragment
 * names.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Icon
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

/**
 * Compiled selection sets for the ApiBadgeStatusIndicator fragment.
 */
object ApiBadgeStatusIndicatorSelections {
  /**
   * Unlike the badge files, this set decodes its string field name inline, as only this set uses
   * it.
   */
  private val __icon: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPW9G"), GraphQLString.type.notNull())
          .build(),
      StringDecoder.decode("PPW9y").let { CompiledFragment.Builder(it, listOf(it)) }
      .selections(ApiIconSelections.__root)
      .build()
  )

  /**
   * Declared after __icon, which it passes to selections(). The icon is required here, unlike the
   * optional icon in ApiBadgeSelections.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPW9N"), Icon.type.notNull())
      .selections(__icon)
      .build()
  )
}

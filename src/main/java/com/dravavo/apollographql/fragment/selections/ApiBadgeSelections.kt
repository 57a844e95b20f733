/*
 * Selects a single badge: an optional string, an optional Icon, a required BadgeStyle and an
 * optional status indicator. The Icon and the status indicator each open a nested set that begins
 * with the shared field and adds one type-conditioned fragment reusing another object's __root.
 * The status indicator path leads to ApiBadgeStatusIndicatorSelections, which in turn reuses
 * ApiIconSelections.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.BadgeStatusIndicator
import com.dravavo.apollographql.type.BadgeStyle
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Icon
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

/**
 * Compiled selection sets for the ApiBadge fragment.
 */
object ApiBadgeSelections {
  // Decoded once and reused as the leading field of every nested selection set.
  private val sharedFieldName = StringDecoder.decode("PPWy2")

  /**
   * Has the same shape as the status indicator set below. It differs only in the fragment name and
   * the reused selections.
   */
  private val __icon: List<CompiledSelection> = listOf(
      CompiledField.Builder(sharedFieldName, GraphQLString.type.notNull())
          .build(),
      StringDecoder.decode("PPWyf").let { CompiledFragment.Builder(it, listOf(it)) }
      .selections(ApiIconSelections.__root)
      .build()
  )

  /**
   * Delegates to ApiBadgeStatusIndicatorSelections.__root, so changes there reach every badge that
   * carries an indicator.
   */
  private val __statusIndicator: List<CompiledSelection> = listOf(
      CompiledField.Builder(sharedFieldName, GraphQLString.type.notNull())
          .build(),
      StringDecoder.decode("PPWy9").let { CompiledFragment.Builder(it, listOf(it)) }
      .selections(ApiBadgeStatusIndicatorSelections.__root)
      .build()
  )

  /**
   * Declared after both nested sets it references. Of its four fields, only BadgeStyle is wrapped
   * in notNull().
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWyx"), GraphQLString.type)
          .build(),
      CompiledField.Builder(StringDecoder.decode("PPWyu"), Icon.type)
      .selections(__icon)
      .build(),
      CompiledField.Builder(StringDecoder.decode("PPWyI"), BadgeStyle.type.notNull())
          .build(),
      CompiledField.Builder(StringDecoder.decode("PPWy3"), BadgeStatusIndicator.type)
      .selections(__statusIndicator)
      .build()
  )
}

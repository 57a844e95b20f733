/*
 * Builds the selection set for an actionable badge: one non-null Badge field whose sub-selections
 * are a string field plus an inline fragment reusing ApiBadgeSelections.__root.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.Badge
import com.dravavo.apollographql.type.GraphQLString

import crypto.strings.StringDecoder

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ApiActionableBadgeSelections {
  /**
   * Private sub-selection list for the badge field; init must assign it before __root, which reads
   * it.
   */
  private val __badge: List<CompiledSelection>

  public val __root: List<CompiledSelection>

  init {
    val stringType = GraphQLString.type.notNull()
    val stringField = CompiledField.Builder(StringDecoder.decode("PPWTN"), stringType).build()
    val badgeTypeCondition = StringDecoder.decode("PPWTp")
    // Type condition and sole possible type are the same name, so this fragment matches only that
    // type.
    val badgeFragment = CompiledFragment.Builder(badgeTypeCondition, listOf(badgeTypeCondition))
        .apply { selections(ApiBadgeSelections.__root) }
        .build()
    __badge = listOf(stringField, badgeFragment)

    val badgeType = Badge.type.notNull()
    // __root holds a single entry, so at this level consumers see only the badge field.
    __root = listOf(CompiledField.Builder(StringDecoder.decode("PPWT0"), badgeType).selections(__badge).build())
  }
}

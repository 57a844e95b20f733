/*
 * Describes a flat fragment as Apollo compiled selections: three required scalar fields plus an
 * optional icon and an optional action. Each of the two nested objects spreads another selection
 * object's __root through a fragment.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLBoolean
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Icon
import com.dravavo.apollographql.type.UIAction

import protection.crypto.StringDecoder

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ApiEGDSStandardPillSelections {
  /**
   * Icon sub-selection: a non-null string field and a fragment spreading ApiIconSelections.__root,
   * whose type condition is its only possible type.
   */
  private val __icon: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWoc"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(StringDecoder.decode("PPWot"), listOf(StringDecoder.decode("PPWot"))).selections(ApiIconSelections.__root).build()
  )

  /**
   * Unlike the dialog's actions, this spread targets ApiFilterActionSelections.__root and lists
   * one possible type, which is its own type condition.
   */
  private val __action: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWoc"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(StringDecoder.decode("PPWoj"), listOf(StringDecoder.decode("PPWoj")))
      .apply { selections(ApiFilterActionSelections.__root) }
      .build()
  )

  /**
   * Public entry point. The two nested lists above must be initialized first, because this
   * initializer reads them.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWo7"), GraphQLString.type.notNull()).build(),
    CompiledField.Builder(StringDecoder.decode("PPWov"), GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder(StringDecoder.decode("PPWoC"), GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder(StringDecoder.decode("PPWoh"), Icon.type).apply { selections(__icon) }.build(),
    CompiledField.Builder(StringDecoder.decode("PPW5F"), UIAction.type).apply { selections(__action) }.build()
  )
}

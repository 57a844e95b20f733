/*
 * Lists the Apollo compiled selections for a search panel fragment: a required string field plus
 * two required lists whose item selections are __quickFilters and __searchCriterias. Each item
 * selection reads a required string and then spreads another fragment's __root, guarded by a
 * single listed possible type.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSPill
import com.dravavo.apollographql.type.EGDSSelect
import com.dravavo.apollographql.type.GraphQLString
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

object ApiExpenseSearchPanelSelections {
  private val __quickFilters: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWna"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(StringDecoder.decode("PPWnm"), listOf(StringDecoder.decode("PPWnm"))).selections(ApiEGDSStandardPillSelections.__root).build()
  )

  private val __searchCriterias: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWna"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(StringDecoder.decode("PPWni"), listOf(StringDecoder.decode("PPWni"))).selections(ApiEGDSBasicSelectSelections.__root).build()
  )

  /**
   * The chain notNull().list().notNull() declares a required list whose items are also required,
   * so an empty list is accepted but a null list or a null item breaks the declared contract. Both
   * private lists above must already be built when this one initializes.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWna"), GraphQLString.type.notNull()).build(),
    CompiledField.Builder(StringDecoder.decode("PPWnZ"), EGDSPill.type.notNull().list().notNull()).selections(__quickFilters).build(),
    CompiledField.Builder(StringDecoder.decode("PPWnK"), EGDSSelect.type.notNull().list().notNull()).selections(__searchCriterias).build()
  )
}

/*
 * Describes the selections for a single discount card item: six scalar fields, all nullable, and
 * one Icon field. The Icon field's nested list reuses ApiIconSelections through a fragment spread.
 * ApiDiscountCardGroupSelections nests this __root under each entry of its card item list.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLBoolean
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Icon
import runtime.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiDiscountCardItemSelections {
  /**
   * The leading non-null string field is selected on every icon object. The shared icon selections
   * apply under a type condition that names one type.
   */
  private val __addIcon: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWHp"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(StringDecoder.decode("PPWH0"),
        listOf(StringDecoder.decode("PPWH0"))).selections(ApiIconSelections.__root).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWH6"), GraphQLString.type).build(),
    CompiledField.Builder(StringDecoder.decode("PPWHr"), Icon.type).selections(__addIcon).build(),
    CompiledField.Builder(StringDecoder.decode("PPWHD"), GraphQLBoolean.type).build(),
    CompiledField.Builder(StringDecoder.decode("PPWHL"), GraphQLString.type).build(),
    CompiledField.Builder(StringDecoder.decode("PPWHW"), GraphQLString.type).build(),
    CompiledField.Builder(StringDecoder.decode("PPWHQ"), GraphQLString.type).build(),
    CompiledField.Builder(StringDecoder.decode("PPWHz"), GraphQLString.type).build()
  )
}

/*
 * Describes the Apollo compiled selections for a filterable heading: one required list of required
 * TextWithFilterValue items, each read through __values.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.TextWithFilterValue
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

object ApiFilterableHeadingSelections {
  /**
   * Per-item selection: a required string, then the ApiTextWithFilterValueSelections fields when
   * the item's type matches the single listed possible type. An empty list means no item is read.
   */
  private val __values: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWbq"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(StringDecoder.decode("PPWba"), listOf(StringDecoder.decode("PPWba"))).selections(ApiTextWithFilterValueSelections.__root).build()
  )

  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(StringDecoder.decode("PPWbm"), TextWithFilterValue.type.notNull().list().notNull()).selections(__values).build())
}

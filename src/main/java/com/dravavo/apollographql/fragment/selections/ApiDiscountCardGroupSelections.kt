/*
 * Describes the selections for a discount card group: a nullable string field, a list of card
 * items and a supplier icon. The item list and the icon each nest a non-null string field and a
 * fragment spread. These spreads reuse ApiDiscountCardItemSelections and ApiIconSelections, so
 * each group's items are read with the item fragment's full field set.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.DiscountCardItem
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Icon
import runtime.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

object ApiDiscountCardGroupSelections {
  private val __discountCardItems: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWXO"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(StringDecoder.decode("PPWXB"),
        listOf(StringDecoder.decode("PPWXB"))).selections(ApiDiscountCardItemSelections.__root)
        .build()
  )

  private val __supplierIcon: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWXO"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(StringDecoder.decode("PPWXk"),
        listOf(StringDecoder.decode("PPWXk"))).selections(ApiIconSelections.__root).build()
  )

  /**
   * DiscountCardItem.type.list() leaves both the list and each of its entries nullable, so a null
   * list or null items in the response are allowed by this selection.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWXH"), GraphQLString.type).build(),
    CompiledField.Builder(StringDecoder.decode("PPWXT"),
        DiscountCardItem.type.list()).selections(__discountCardItems).build(),
    CompiledField.Builder(StringDecoder.decode("PPWXR"), Icon.type).selections(__supplierIcon).build()
  )
}

/*
 * Builds the Apollo compiled selections for a toggle fragment, with __root as the entry point that
 * other selection objects spread. Ten fields sit at the root, and the three object-typed ones hand
 * their sub-fields to __action, __checkedAnalytics and __uncheckedAnalytics. Those lists in turn
 * reuse ApiActionSelections and ApiClientSideAnalyticsSelections. All lists are built once, when
 * the object is first touched, and every name is produced by StringDecoder.decode at that moment.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.GraphQLBoolean
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.UIAction
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiExpenseToggleSelections {
  /**
   * Selection for the nullable action field: a required string, then a fragment spread whose
   * possible-type list has 64 entries. ApiActionSelections' fields are expected only when the
   * returned object's type is one of those entries; for any other type, only the string field is
   * read.
   */
  private val __action: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPW9p"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(StringDecoder.decode("PPWxr"), listOf(
        StringDecoder.decode("PPW9r"), StringDecoder.decode("PPW9D"), StringDecoder.decode("PPW9L"),
        StringDecoder.decode("PPW9W"), StringDecoder.decode("PPW9Q"), StringDecoder.decode("PPW9z"),
        StringDecoder.decode("PPW9q"), StringDecoder.decode("PPW9a"), StringDecoder.decode("PPW9m"),
        StringDecoder.decode("PPW9i"), StringDecoder.decode("PPW9Z"), StringDecoder.decode("PPW9K"),
        StringDecoder.decode("PPW94"), StringDecoder.decode("PPW9s"), StringDecoder.decode("PPW9o"),
        StringDecoder.decode("PPW95"), StringDecoder.decode("PPW9c"), StringDecoder.decode("PPW9t"),
        StringDecoder.decode("PPW9j"), StringDecoder.decode("PPW97"), StringDecoder.decode("PPW9v"),
        StringDecoder.decode("PPW9C"), StringDecoder.decode("PPW9h"), StringDecoder.decode("PPWxF"),
        StringDecoder.decode("PPWxV"), StringDecoder.decode("PPWxP"), StringDecoder.decode("PPWxY"),
        StringDecoder.decode("PPWxA"), StringDecoder.decode("PPWxO"), StringDecoder.decode("PPWxB"),
        StringDecoder.decode("PPWxk"), StringDecoder.decode("PPWxH"), StringDecoder.decode("PPWxT"),
        StringDecoder.decode("PPWxR"), StringDecoder.decode("PPWx8"), StringDecoder.decode("PPWxe"),
        StringDecoder.decode("PPWxn"), StringDecoder.decode("PPWxS"), StringDecoder.decode("PPWxE"),
        StringDecoder.decode("PPWxd"), StringDecoder.decode("PPWx2"), StringDecoder.decode("PPWxf"),
        StringDecoder.decode("PPWx9"), StringDecoder.decode("PPWxx"), StringDecoder.decode("PPWxu"),
        StringDecoder.decode("PPWxI"), StringDecoder.decode("PPWx3"), StringDecoder.decode("PPWx1"),
        StringDecoder.decode("PPWxU"), StringDecoder.decode("PPWxM"), StringDecoder.decode("PPWxw"),
        StringDecoder.decode("PPWxb"), StringDecoder.decode("PPWxX"), StringDecoder.decode("PPWxJ"),
        StringDecoder.decode("PPWxg"), StringDecoder.decode("PPWxl"), StringDecoder.decode("PPWxG"),
        StringDecoder.decode("PPWxy"), StringDecoder.decode("PPWxN"), StringDecoder.decode("PPWxp"),
        StringDecoder.decode("PPWx0"), StringDecoder.decode("PPWx6"), StringDecoder.decode("PPW90"),
        StringDecoder.decode("PPW96"))).selections(ApiActionSelections.__root).build()
  )

  /**
   * Sub-selection for the first analytics field of __root. Its keys match __uncheckedAnalytics
   * exactly, so both analytics fields request the same ClientSideAnalytics fields.
   */
  private val __checkedAnalytics: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPW9p"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(StringDecoder.decode("PPWxD"),
        listOf(StringDecoder.decode("PPWxD"))).selections(ApiClientSideAnalyticsSelections.__root).build()
  )

  /**
   * Sub-selection for the second analytics field. It is defined before __root so that it is
   * already initialized when __root captures it.
   */
  private val __uncheckedAnalytics: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPW9p"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(StringDecoder.decode("PPWxD"),
        listOf(StringDecoder.decode("PPWxD"))).selections(ApiClientSideAnalyticsSelections.__root).build()
  )

  /**
   * Five root fields are nullable (the action, both analytics objects and two strings) and five
   * are required (two booleans and three strings). Only the object-typed fields carry .selections,
   * since scalars have no sub-fields. The entry order here is the order of the fields in the
   * compiled selection.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWxL"), UIAction.type).selections(__action).build(),
    CompiledField.Builder(StringDecoder.decode("PPWxW"), GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder(StringDecoder.decode("PPWxQ"), GraphQLString.type).build(),
    CompiledField.Builder(StringDecoder.decode("PPWxz"), ClientSideAnalytics.type).selections(__checkedAnalytics).build(),
    CompiledField.Builder(StringDecoder.decode("PPWxq"), GraphQLString.type.notNull()).build(),
    CompiledField.Builder(StringDecoder.decode("PPWxa"), GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder(StringDecoder.decode("PPWxm"), GraphQLString.type.notNull()).build(),
    CompiledField.Builder(StringDecoder.decode("PPWxi"), GraphQLString.type).build(),
    CompiledField.Builder(StringDecoder.decode("PPWxZ"), ClientSideAnalytics.type).selections(__uncheckedAnalytics).build(),
    CompiledField.Builder(StringDecoder.decode("PPWxK"), GraphQLString.type.notNull()).build()
  )
}

/*
 * Describes the selections for a basic select control: a nullable string, a non-null boolean, an
 * optional icon, a non-null string and a non-null options list. The icon and options nest fragment
 * spreads onto ApiIconSelections and ApiEGDSBasicOptionSelections. So each option is read with
 * that object's three fields.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSOption
import com.dravavo.apollographql.type.GraphQLBoolean
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Icon
import runtime.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

object ApiEGDSBasicSelectSelections {
  private val __icon: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWDe"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(StringDecoder.decode("PPWDn"),
        listOf(StringDecoder.decode("PPWDn"))).selections(ApiIconSelections.__root).build()
  )

  private val __options: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWDe"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(StringDecoder.decode("PPWDS"),
        listOf(StringDecoder.decode("PPWDS"))).selections(ApiEGDSBasicOptionSelections.__root).build()
  )

  /**
   * EGDSOption.type.notNull().list().notNull() marks both the options list and every element as
   * non-null. This differs from the fully nullable lists in the discount card selections.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWDE"), GraphQLString.type).build(),
    CompiledField.Builder(StringDecoder.decode("PPWDd"), GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder(StringDecoder.decode("PPWD2"), Icon.type).selections(__icon).build(),
    CompiledField.Builder(StringDecoder.decode("PPWDf"), GraphQLString.type.notNull()).build(),
    CompiledField.Builder(StringDecoder.decode("PPWD9"),
        EGDSOption.type.notNull().list().notNull()).selections(__options).build()
  )
}

/*
 * Compiled selections for an options menu: a required list of option objects, each mapped through
 * ApiEGDSBasicOptionSelections, and an optional string field.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSOption
import com.dravavo.apollographql.type.GraphQLString
import util.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

object ApiEGDSOptionsMenuSelections {
  /**
   * Applied to every element of the options list. The basic-option fields are added only for
   * elements whose type matches the fragment.
   */
  private val __options: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWet"), GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(StringDecoder.decode("PPWej"), listOf(StringDecoder.decode("PPWej")
        )).selections(ApiEGDSBasicOptionSelections.__root).build()
  )

  /**
   * notNull().list().notNull() makes both the list and each element required. An empty list still
   * satisfies this.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWe7"),
          EGDSOption.type.notNull().list().notNull()
      ).selections(__options).build(),
      CompiledField.Builder(StringDecoder.decode("PPWev"), GraphQLString.type).build()
  )
}

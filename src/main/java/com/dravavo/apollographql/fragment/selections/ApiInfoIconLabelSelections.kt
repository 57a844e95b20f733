/*
 * Gives the compiled selections of a fragment holding a non-null string, an aliased non-null list
 * of non-null Icon objects and an aliased nullable EGDSPopover, each object taking its fields from
 * another generated selection object. Both private lists must be declared before __root, because
 * __root reads them while the object initializes.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSPopover
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Icon
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

object ApiInfoIconLabelSelections {
  private val __info = listOf<CompiledSelection>(
      CompiledField.Builder(StringDecoder.decode("PPWJ5"), GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(StringDecoder.decode("PPWJc"), listOf(StringDecoder.decode("PPWJc"))).selections(ApiIconSelections.__root).build()
  )

  private val __popoverContent = listOf<CompiledSelection>(
      CompiledField.Builder(StringDecoder.decode("PPWJ5"), GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(StringDecoder.decode("PPWJt"), listOf(StringDecoder.decode("PPWJt"))).selections(ApiEGDSPopoverSelections.__root).build()
  )

  /**
   * alias() sets the response key that a value is stored under, so both object fields are read
   * under their alias names; Icon.type.notNull().list().notNull() is [Icon!]!, so neither the list
   * nor any element may be null.
   */
  val __root = listOf<CompiledSelection>(
      CompiledField.Builder(StringDecoder.decode("PPWJj"),
          GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(StringDecoder.decode("PPWJ7"), Icon.type.notNull().list().notNull()).alias(StringDecoder.decode("PPWJv")).selections(__info).build(),
      CompiledField.Builder(StringDecoder.decode("PPWJC"), EGDSPopover.type).alias(StringDecoder.decode("PPWJh")).selections(__popoverContent).build()
  )
}

/*
 * Lists the selections for the typeahead input field fragment: an optional icon, a required string
 * and an optional integer. The icon's children come from __leftIcon, which must be initialized
 * before __root, and they reuse ApiIconSelections.__root behind a fragment that matches one type
 * name.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLInt
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Icon
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.notNull

/**
 * Provides the field selections for the
 * ApiEGDSTypeaheadInputField fragment
 */
object ApiEGDSTypeaheadInputFieldSelections {
  /**
   * Children of the optional icon: a required string field, and a fragment whose possible-types
   * list holds only its own type condition.
   */
  private val __leftIcon = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWRF"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
        StringDecoder.decode("PPWRV"),
        listOf(StringDecoder.decode("PPWRV"))
    ).selections(ApiIconSelections.__root).build()
  )

  /**
   * The icon and integer fields have no notNull call, so a null value fits their declared types.
   */
  val __root = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWRP"), Icon.type).apply {
      selections(__leftIcon)
    }.build(),
    CompiledField.Builder(StringDecoder.decode("PPWRY"), GraphQLString.type.notNull()).build(),
    CompiledField.Builder(StringDecoder.decode("PPWRA"), GraphQLInt.type).build()
  )
}

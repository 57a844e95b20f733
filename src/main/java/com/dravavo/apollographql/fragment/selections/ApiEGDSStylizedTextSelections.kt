/*
 * Selects one required string together with optional TextWeight and TextTheme values, as a flat
 * list with no nested selections or fragment spreads.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.TextTheme
import com.dravavo.apollographql.type.TextWeight

import protection.crypto.StringDecoder

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ApiEGDSStylizedTextSelections {
  /**
   * Only the string is wrapped in notNull, so a response may leave the weight and theme null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWIe"), GraphQLString.type.notNull()).build(),
    CompiledField.Builder(StringDecoder.decode("PPWIn"), TextWeight.type).build(),
    CompiledField.Builder(StringDecoder.decode("PPWIS"), TextTheme.type).build()
  )
}

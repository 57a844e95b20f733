package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.TextTheme
import com.dravavo.apollographql.type.TextWeight

import protection.crypto.StringDecoder

import unnamed.Field
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

/**
 * Leaf selection with no nested lists, so the order of initialisation does not matter here.
 */
public object ApiEGDSStylizedTextSelections {
  /**
   * Only the first string field is required; weight and theme may be absent.
   */
  public val __root: List<CompiledSelection> = listOf(
    Field.Builder(StringDecoder.decode("PPWIe"), GraphQLString.type.notNull()).build(),
    Field.Builder(StringDecoder.decode("PPWIn"), TextWeight.type).build(),
    Field.Builder(StringDecoder.decode("PPWIS"), TextTheme.type).build()
  )
}

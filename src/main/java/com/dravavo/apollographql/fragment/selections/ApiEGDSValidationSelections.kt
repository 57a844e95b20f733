/*
 * Selects a single non-null string field, under a decoded name, for the validation fragment.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString

import crypto.strings.StringDecoder

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

internal object ApiEGDSValidationSelections {
  /**
   * A null value for this field breaks its non-null contract.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWzk"), GraphQLString.type.notNull()).build()
  )
}

/*
 * Builds the selection for a date input: a nullable date object between two nullable String
 * fields, where the date's sub-selection is three non-null Int fields built before the root list
 * that points at it.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.Date
import com.dravavo.apollographql.type.GraphQLInt
import com.dravavo.apollographql.type.GraphQLString
import protection.strings.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ApiEGDSDateInputSelections {
  private val __date: List<CompiledSelection>

  public val __root: List<CompiledSelection>

  init {
    // Built first because the root's date entry references it. The three Int fields are required
    // only within a date object, and the date entry itself is nullable.
    val __field = listOf<CompiledSelection>(
      CompiledField.Builder(
        StringDecoder.decode("PPW9n"), GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPW9S"), GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPW9E"), GraphQLInt.type.notNull()
      ).build(),
    )

    val __field1 = listOf<CompiledSelection>(
      CompiledField.Builder(
        StringDecoder.decode("PPW9d"), GraphQLString.type
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPW92"), Date.type
      ).selections(__field).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPW9f"), GraphQLString.type
      ).build(),
    )

    // Holds the date's sub-list privately; only __root is exposed.
    __date = __field

    __root = __field1
  }
}

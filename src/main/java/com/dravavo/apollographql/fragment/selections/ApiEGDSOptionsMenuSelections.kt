package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSOption
import com.dravavo.apollographql.type.GraphQLString
import util.crypto.StringDecoder
import unnamed.FieldSelection
import unnamed.FragmentSelection
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

/**
 * Selections for an options menu.
 */
object ApiEGDSOptionsMenuSelections {
  /**
   * Each option element reads one string field and, for the matching type, the basic-option
   * fields.
   */
  private val __options: List<CompiledSelection> = listOf(
      FieldSelection.Builder(StringDecoder.decode("PPWet"), GraphQLString.type.notNull()).build(),
      FragmentSelection.Builder(StringDecoder.decode("PPWej"), listOf(StringDecoder.decode("PPWej")
        )).selections(ApiEGDSBasicOptionSelections.__root).build()
  )

  /**
   * The list and its elements are both non-null; it may still be empty.
   */
  val __root: List<CompiledSelection> = listOf(
      FieldSelection.Builder(StringDecoder.decode("PPWe7"),
          EGDSOption.type.notNull().list().notNull()
      ).selections(__options).build(),
      FieldSelection.Builder(StringDecoder.decode("PPWev"), GraphQLString.type).build()
  )
}

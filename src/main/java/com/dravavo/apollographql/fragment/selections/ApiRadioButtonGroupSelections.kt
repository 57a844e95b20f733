/*
 * Declares the selection set for a radio button group: two required strings, three optional
 * strings and a required list of non-null radio buttons. Each button is described by __options,
 * which delegates the per-button fields to ApiRadioButtonSelections. __options is declared above
 * __root so it is initialized before __root refers to it.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSRadioButton
import com.dravavo.apollographql.type.GraphQLString
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

public object ApiRadioButtonGroupSelections {
  /**
   * The first field reuses the decoded name of the first field in __root, so it is requested on
   * the group and again on each option. The fragment matches only options whose runtime type is
   * its single listed possible type.
   */
  private val __options: List<CompiledSelection> = listOf<CompiledSelection>(
      CompiledField.Builder(StringDecoder.decode("PPW5H"), GraphQLString.type.notNull()).build(),
      StringDecoder.decode("PPW5T").let { CompiledFragment.Builder(it, listOf(it)) }
          .apply { selections(ApiRadioButtonSelections.__root) }
          .build()
  )

  public val __root: List<CompiledSelection> = listOf<CompiledSelection>(
      CompiledField.Builder(StringDecoder.decode("PPW5H"), GraphQLString.type.notNull()).build(),
      CompiledField.Builder(StringDecoder.decode("PPW5R"), GraphQLString.type.notNull()).build(),
      CompiledField.Builder(StringDecoder.decode("PPW58"), GraphQLString.type).build(),
      CompiledField.Builder(StringDecoder.decode("PPW5e"), GraphQLString.type).build(),
      CompiledField.Builder(
          StringDecoder.decode("PPW5n"),
          EGDSRadioButton.type.notNull().list().notNull()
      ).apply { selections(__options) }.build(),
      CompiledField.Builder(StringDecoder.decode("PPW5S"), GraphQLString.type).build()
  )
}

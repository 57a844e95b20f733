/*
 * Builds the selection set for a confirmation section: a required card container object and a
 * required list of filter values. Each of the two is filled by a fragment that reuses another
 * object's root selections. The private lists come before __root because object properties
 * initialize top to bottom. Every field name is decoded once, when the object is first used.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.CardContainer
import com.dravavo.apollographql.type.FilterValue
import com.dravavo.apollographql.type.GraphQLString
import obfuscation.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

object ApiConfirmationSectionSelections {
  private val __cardContainer: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPW5Y"), GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(
          StringDecoder.decode("PPW5A"),
          listOf(StringDecoder.decode("PPW5A"))
      )
      .selections(ApiCardContainerSelections.__root)
      .build()
  )

  private val __filterableValues: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPW5Y"), GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(
          StringDecoder.decode("PPW5O"),
          listOf(StringDecoder.decode("PPW5O"))
      )
      .selections(ApiMultiValuedFilterValueSelections.__root)
      .build()
  )

  /**
   * The second field is a non-null list of non-null items, so a null list or a null element both
   * break that field's declared type.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPW5B"), CardContainer.type.notNull())
      .selections(__cardContainer)
      .build(),
      CompiledField.Builder(StringDecoder.decode("PPW5k"),
          FilterValue.type.notNull().list().notNull())
      .selections(__filterableValues)
      .build()
  )
}

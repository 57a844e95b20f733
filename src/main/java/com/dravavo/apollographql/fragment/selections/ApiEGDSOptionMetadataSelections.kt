/*
 * Compiled selections for option metadata. Data flows from __root through a type-conditioned
 * fragment into a time field, and from there into ApiTimeSelections.__root. Each list is read by
 * the one declared after it, so they must stay in this order for each to be initialized when it is
 * read.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Time
import util.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiEGDSOptionMetadataSelections {
  /**
   * Selection for the time object: a non-null string field, plus a fragment that applies the
   * ApiTimeSelections fields when the type matches its single possible type.
   */
  private val __time: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWA8"), GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(StringDecoder.decode("PPWAe"), listOf(StringDecoder.decode("PPWAe")
        )).selections(ApiTimeSelections.__root).build()
  )

  /**
   * These fields are contributed only when the fragment condition in __root matches. The time
   * field is declared non-null, so a matching object must carry it.
   */
  private val __onTimeOptionMetadata: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWAn"), Time.type.notNull()
      ).selections(__time).build()
  )

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWA8"), GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(StringDecoder.decode("PPWAS"), listOf(StringDecoder.decode("PPWAS")
        )).selections(__onTimeOptionMetadata).build()
  )
}

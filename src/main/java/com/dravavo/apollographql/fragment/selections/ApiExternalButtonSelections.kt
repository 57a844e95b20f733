/*
 * Defines the Apollo compiled selections for an external button fragment: a required string, a
 * fragment spread that merges ApiEGDSButtonSelections into this object, and an optional image
 * field whose contents come from __image.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Image
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiExternalButtonSelections {
  private val __image: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWT6"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(StringDecoder.decode("PPWTr"), listOf(StringDecoder.decode("PPWTr"))).selections(ApiImageSelections.__root).build()
  )

  /**
   * The button spread sits at the root, not under a field, so its fields apply to this same object
   * when its type is one of the seven listed. If the image is null, nothing from __image is read.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWT6"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(StringDecoder.decode("PPWTm"), listOf(StringDecoder.decode("PPWTW"),
        StringDecoder.decode("PPWTQ"), StringDecoder.decode("PPWTz"), StringDecoder.decode("PPWTq"),
        StringDecoder.decode("PPWTa"), StringDecoder.decode("PPWTD"), StringDecoder.decode("PPWTL"))).selections(ApiEGDSButtonSelections.__root).build(),
    CompiledField.Builder(StringDecoder.decode("PPWTi"), Image.type).selections(__image).build()
  )
}

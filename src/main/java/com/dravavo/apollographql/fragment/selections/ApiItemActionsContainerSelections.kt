/*
 * Compiled selections for a container with one nullable string field and two nullable lists of
 * non-null objects: EGDSButton items resolved through ApiEGDSButtonSelections.__root and
 * EGDSCalloutCard items resolved through ApiCalloutCardSelections.__root. Each list's private
 * helper pairs a non-null string field with a fragment that decides which runtime types receive
 * the nested fields.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSButton
import com.dravavo.apollographql.type.EGDSCalloutCard
import com.dravavo.apollographql.type.GraphQLString
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

object ApiItemActionsContainerSelections {
  /**
   * The fragment's condition is one name, while its possible types list seven others, so the
   * button selections apply when an element's runtime type is any of those seven; any other type
   * receives only the string field.
   */
  private val __itemActions = listOf<CompiledSelection>(
      CompiledField.Builder(StringDecoder.decode("PPW3S"), GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(StringDecoder.decode("PPW3I"), listOf(StringDecoder.decode("PPW32"), StringDecoder.decode("PPW3f"), StringDecoder.decode("PPW39"), StringDecoder.decode("PPW3x"), StringDecoder.decode("PPW3u"), StringDecoder.decode("PPW3E"), StringDecoder.decode("PPW3d"))).selections(ApiEGDSButtonSelections.__root).build()
  )

  private val __messages = listOf<CompiledSelection>(
      CompiledField.Builder(StringDecoder.decode("PPW3S"), GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(StringDecoder.decode("PPW33"), listOf(StringDecoder.decode("PPW33"))).selections(ApiCalloutCardSelections.__root).build()
  )

  val __root = listOf<CompiledSelection>(
      CompiledField.Builder(StringDecoder.decode("PPW31"),
          GraphQLString.type
      ).build(),
      CompiledField.Builder(StringDecoder.decode("PPW3U"), EGDSButton.type.notNull().list()).selections(__itemActions).build(),
      CompiledField.Builder(StringDecoder.decode("PPW3M"), EGDSCalloutCard.type.notNull().list()).selections(__messages).build()
  )
}

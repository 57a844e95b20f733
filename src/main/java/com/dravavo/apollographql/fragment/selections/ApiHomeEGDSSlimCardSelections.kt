/*
 * Selects a non-null string field and a non-null slim card object field, whose own selections come
 * from the private __slimCard list. That nested list repeats the same shape: a non-null string
 * field plus a fragment limited to one type that pulls in ApiSlimCardSelections.__root.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSSlimCard
import com.dravavo.apollographql.type.GraphQLString
import strings.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiHomeEGDSSlimCardSelections {
  /**
   * Must stay declared above __root, because object properties initialize top to bottom and __root
   * would otherwise capture a null list.
   */
  private val __slimCard: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPW9X"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPW9J"),
        listOf(StringDecoder.decode("PPW9J"))
      ).selections(ApiSlimCardSelections.__root).build()
    )

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPW9g"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPW9l"),
        EGDSSlimCard.type.notNull()
      ).selections(__slimCard).build()
    )
}

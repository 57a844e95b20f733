/*
 * Builds the compiled selections for a typeahead value: a non-null string field followed by one
 * inline fragment. The fragment's type condition is also its only possible type, and its children
 * are ApiLssLocationDetailsSelections.__root, so first access here also initializes that object.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import guard.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

/** Compiled selection set of the typeahead value fragment. */
object ApiTypeaheadValueSelections {
  val __root: List<CompiledSelection>

  init {
    val leadingFieldName = StringDecoder.decode("PPW5V")
    val locationDetailsCondition = StringDecoder.decode("PPW5P")
    __root = listOf<CompiledSelection>(
      CompiledField.Builder(leadingFieldName, GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(locationDetailsCondition, listOf(locationDetailsCondition))
        .apply { selections(ApiLssLocationDetailsSelections.__root) }
        .build()
    )
  }
}

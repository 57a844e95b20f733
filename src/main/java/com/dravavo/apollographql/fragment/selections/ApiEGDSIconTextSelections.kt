/*
 * Builds the selection for text with an icon: a non-null String and a non-null icon object. The
 * icon's sub-list is built first and reuses ApiIconSelections.__root through a single-type
 * fragment.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Icon
import protection.strings.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ApiEGDSIconTextSelections {
  private val __icon: List<CompiledSelection>

  public val __root: List<CompiledSelection>

  init {
    // Has the same shape as the button's icon sub-list, but here the root wraps the icon field in
    // notNull(), while the button's icon is nullable.
    val __field = listOf<CompiledSelection>(
      CompiledField.Builder(
        StringDecoder.decode("PPWGa"), GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWGm"), listOf(StringDecoder.decode("PPWGm"))
      ).selections(ApiIconSelections.__root).build(),
    )

    val __field1 = listOf<CompiledSelection>(
      CompiledField.Builder(
        StringDecoder.decode("PPWGi"), GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWGZ"), Icon.type.notNull()
      ).selections(__field).build(),
    )

    __icon = __field

    __root = __field1
  }
}

/*
 * Selection set for an info container: a required icon-text heading and a required list of
 * required info groups. Each of the two fields has a private sub-selection that pairs a non-null
 * String field with a one-type fragment over another selections object's __root.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSIconText
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.InfoGroup
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

object ApiInfoContainerSelections {
  private val __heading: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWsU"),
          GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(StringDecoder.decode("PPWsM"),
          listOf(StringDecoder.decode("PPWsM"))).selections(
          ApiEGDSIconTextSelections.__root).build()
      )

  private val __contents: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWsU"),
          GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(StringDecoder.decode("PPWsw"),
          listOf(StringDecoder.decode("PPWsw"))).selections(
          ApiInfoGroupSelections.__root).build()
      )

  /**
   * For the contents field, the chain notNull, then list, then notNull means neither the list nor
   * any element may be null. An empty list still satisfies both, and __contents applies to every
   * element.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWsb"),
          EGDSIconText.type.notNull()).selections(__heading).build(),
      CompiledField.Builder(StringDecoder.decode("PPWsX"),
          InfoGroup.type.notNull().list().notNull()).selections(__contents).build()
      )
}

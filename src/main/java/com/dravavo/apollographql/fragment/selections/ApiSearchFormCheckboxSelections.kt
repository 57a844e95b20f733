/*
 * Holds static data describing which fields a response object must carry for a checkbox fragment.
 * It has two nullable object fields, and each narrows its value with a nested list made of one
 * non-null string field and one borrowed fragment spread. Field and type names are built by
 * StringDecoder.decode when the object loads.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.EGDSCheckbox
import com.dravavo.apollographql.type.GraphQLString
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ApiSearchFormCheckboxSelections {
  /**
   * This must be declared above __root, because object properties initialize from top to bottom.
   * If __root read a property declared after it, __root would capture null.
   */
  private val __checkbox: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWu9"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWux"),
      listOf(StringDecoder.decode("PPWux"))
    ).selections(
      ApiCheckboxSelections.__root
    ).build()
  )

  private val __viewAnalytics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWu9"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWuu"),
      listOf(StringDecoder.decode("PPWuu"))
    ).selections(
      ApiClientSideAnalyticsSelections.__root
    ).build()
  )

  /**
   * Both fields are nullable, so either object may be absent, and each uses its own private list.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWuI"),
      EGDSCheckbox.type
    ).selections(
      __checkbox
    ).build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWu3"),
      ClientSideAnalytics.type
    ).selections(
      __viewAnalytics
    ).build()
  )
}

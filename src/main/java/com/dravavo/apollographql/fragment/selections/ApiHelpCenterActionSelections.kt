/*
 * Selects a help center action as an optional string plus a required analytics object. The
 * analytics object's children come from __analytics and, through its fragment, from the shared
 * client side analytics selections. __analytics is declared first so it is initialized before
 * __root reads it.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.GraphQLString

import crypto.strings.StringDecoder

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledSelection

object ApiHelpCenterActionSelections {
  /**
   * Analytics child selection, built from the client side analytics
   * selections.
   */
  private val __analytics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWRw"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWRb"),
      listOf(StringDecoder.decode("PPWRb"))
    ).selections(ApiClientSideAnalyticsSelections.__root).build()
  )

  /**
   * The analytics field is the only notNull field here, so the response must always carry it,
   * while the string field may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWRX"),
      GraphQLString.type
    ).build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWRJ"),
      ClientSideAnalytics.type.notNull()
    ).apply {
      selections(__analytics)
    }.build()
  )
}

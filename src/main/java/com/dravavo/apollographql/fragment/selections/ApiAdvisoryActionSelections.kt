/*
 * Builds the selection set for an advisory action: a non-null list of non-null strings and a
 * non-null client-side analytics object whose sub-selections are a string field plus a fragment
 * reusing ApiClientSideAnalyticsSelections.__root.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.GraphQLString

import crypto.strings.StringDecoder

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

public object ApiAdvisoryActionSelections {
  /**
   * Private sub-selections for the analytics field, assigned first in init because analyticsField
   * reads it.
   */
  private val __analytics: List<CompiledSelection>

  public val __root: List<CompiledSelection>

  init {
    val stringType = GraphQLString.type.notNull()
    val stringField = CompiledField.Builder(StringDecoder.decode("PPWRg"), stringType).build()
    val analyticsTypeCondition = StringDecoder.decode("PPWRl")
    // Left unbuilt here; it is built below with the client-side analytics selections.
    val analyticsFragmentBuilder =
        CompiledFragment.Builder(analyticsTypeCondition, listOf(analyticsTypeCondition))
    __analytics = listOf(
        stringField,
        analyticsFragmentBuilder.selections(ApiClientSideAnalyticsSelections.__root).build()
    )

    // The wrapping order gives [String!]!, so both the list itself and each element are non-null.
    val stringListType = GraphQLString.type.notNull().list().notNull()
    val stringListField = CompiledField.Builder(StringDecoder.decode("PPWRG"), stringListType).build()

    val analyticsType = ClientSideAnalytics.type.notNull()
    val analyticsField = CompiledField.Builder(StringDecoder.decode("PPWRy"), analyticsType)
        .apply { selections(__analytics) }
        .build()

    // Two entries: the string list first, then the analytics object.
    __root = listOf(stringListField, analyticsField)
  }
}

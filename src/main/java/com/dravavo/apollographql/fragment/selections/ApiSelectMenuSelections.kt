/*
 * Specifies the selections for a select-menu fragment, with four scalar fields and three object
 * fields. Each object field pulls its nested selections from a private list that pairs a shared
 * decoded string field with one fragment spread.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.EGDSOption
import com.dravavo.apollographql.type.GraphQLBoolean
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Icon
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

public object ApiSelectMenuSelections {
  private val __icon: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPW4u"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPW4I"),
      listOf(StringDecoder.decode("PPW4I"))
    ).selections(
      ApiIconSelections.__root
    ).build()
  )

  /**
   * Applied to every element of the options list, reusing ApiBasicOptionSelections.__root without
   * change.
   */
  private val __options: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPW4u"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPW43"),
      listOf(StringDecoder.decode("PPW43"))
    ).selections(
      ApiBasicOptionSelections.__root
    ).build()
  )

  /**
   * Uses the same one-spread pattern with ApiClientSideAnalyticsSelections.__root, which the
   * checkbox fragment's view-analytics list also reuses.
   */
  private val __analytics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPW4u"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPW41"),
      listOf(StringDecoder.decode("PPW41"))
    ).selections(
      ApiClientSideAnalyticsSelections.__root
    ).build()
  )

  /**
   * EGDSOption.type.notNull().list().notNull() makes the options field a non-null list of non-null
   * entries, [EGDSOption!]! in schema terms, while the icon and analytics fields stay nullable.
   * Among the scalars, the boolean and the last of the three string fields are non-null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPW4U"),
      GraphQLString.type
    ).build(),
    CompiledField.Builder(
      StringDecoder.decode("PPW4M"),
      GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      StringDecoder.decode("PPW4w"),
      GraphQLString.type
    ).build(),
    CompiledField.Builder(
      StringDecoder.decode("PPW4b"),
      Icon.type
    ).selections(
      __icon
    ).build(),
    CompiledField.Builder(
      StringDecoder.decode("PPW4X"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      StringDecoder.decode("PPW4J"),
      EGDSOption.type.notNull().list().notNull()
    ).selections(
      __options
    ).build(),
    CompiledField.Builder(
      StringDecoder.decode("PPW4g"),
      ClientSideAnalytics.type
    ).selections(
      __analytics
    ).build()
  )
}

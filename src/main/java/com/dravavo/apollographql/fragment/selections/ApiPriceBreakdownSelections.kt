/*
 * Assembles the nested selection tree for a price breakdown. The public __root picks a list of
 * groups, an optional total and a string. Groups and the total each point to private sub-lists
 * declared above them, and the deepest levels hand off to other selection objects through fragment
 * spreads. All names come from StringDecoder during object initialization, and Kotlin initializes
 * object properties in declaration order, so every private list must stay above the list that uses
 * it.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSExpandoPeek
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.PriceSummaryEmptyStateCard
import com.dravavo.apollographql.type.PriceSummaryGroup
import com.dravavo.apollographql.type.PriceSummaryLine
import com.dravavo.apollographql.type.PriceSummaryTotal
import com.dravavo.apollographql.type.ThemeableText
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

object ApiPriceBreakdownSelections {
    /**
     * Selections for the optional single line inside a group: a required string plus a spread of
     * ApiPriceSummaryLineSelections.__root.
     */
    private val __taxStatusLine: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWqd"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWq2"),
        listOf(StringDecoder.decode("PPWq2"))
      ).selections(
        ApiPriceSummaryLineSelections.__root
      ).build()
    )

    /**
     * Same shape as the line lists, but it spreads ApiEGDSExpandoPeekSelections.__root under the
     * type condition decoded from its own name.
     */
    private val __expando: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWqd"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWqf"),
        listOf(StringDecoder.decode("PPWqf"))
      ).selections(
        ApiEGDSExpandoPeekSelections.__root
      ).build()
    )

    /**
     * Its contents match __taxStatusLine and __lines, but it is a separate list instance, so
     * editing one of the three leaves the other fields' selections unchanged.
     */
    private val __priceSummaryLines: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWqd"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWq2"),
        listOf(StringDecoder.decode("PPWq2"))
      ).selections(
        ApiPriceSummaryLineSelections.__root
      ).build()
    )

    /**
     * Item selections for a group's nullable list of nullable ThemeableText values; the spread
     * reuses ApiThemeableTextSelections.__root.
     */
    private val __status: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWqd"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWq9"),
        listOf(StringDecoder.decode("PPWq9"))
      ).selections(
        ApiThemeableTextSelections.__root
      ).build()
    )

    /**
     * Selections for a group's optional empty-state card, whose fields come from
     * ApiPriceSummaryEmptyStateCardSelections.__root.
     */
    private val __emptyStateCard: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWqd"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWqx"),
        listOf(StringDecoder.decode("PPWqx"))
      ).selections(
        ApiPriceSummaryEmptyStateCardSelections.__root
      ).build()
    )

    /**
     * Fields of each group. Read the wrappers outward:
     * PriceSummaryLine.type.notNull().list().notNull() requires both the list and every item,
     * while ThemeableText.type.list() allows a missing list and missing items. The first string,
     * the single line, the expando and the card are plain nullable values.
     */
    private val __groups: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWqu"),
        GraphQLString.type
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWqI"),
        PriceSummaryLine.type
      ).selections(
        __taxStatusLine
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWq3"),
        EGDSExpandoPeek.type
      ).selections(
        __expando
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWq1"),
        PriceSummaryLine.type.notNull().list().notNull()
      ).selections(
        __priceSummaryLines
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWqU"),
        ThemeableText.type.list()
      ).selections(
        __status
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWqM"),
        PriceSummaryEmptyStateCard.type
      ).selections(
        __emptyStateCard
      ).build()
    )

    /**
     * Item selections for the total's nullable list of nullable lines; the entries match the group
     * line lists.
     */
    private val __lines: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWqd"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWq2"),
        listOf(StringDecoder.decode("PPWq2"))
      ).selections(
        ApiPriceSummaryLineSelections.__root
      ).build()
    )

    /**
     * Same content as __status, but it serves the total's single optional ThemeableText rather
     * than a list.
     */
    private val __status1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWqd"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWq9"),
        listOf(StringDecoder.decode("PPWq9"))
      ).selections(
        ApiThemeableTextSelections.__root
      ).build()
    )

    /**
     * Fields of the total: an optional list of lines, an optional string, a required string and
     * one optional ThemeableText.
     */
    private val __total: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWqw"),
        PriceSummaryLine.type.list()
      ).selections(
        __lines
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWqb"),
        GraphQLString.type
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWqX"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWqU"),
        ThemeableText.type
      ).selections(
        __status1
      ).build()
    )

    /**
     * Entry point spread by ApiPriceSummarySectionSelections. The groups type is notNull().list(),
     * so the list itself may be absent, but when present no group in it may be null.
     */
    val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWqJ"),
        PriceSummaryGroup.type.notNull().list()
      ).selections(
        __groups
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWqg"),
        PriceSummaryTotal.type
      ).selections(
        __total
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWql"),
        GraphQLString.type
      ).build()
    )
  }

/*
 * Lists the fields fetched for one price summary line; the breakdown's group, single-line and
 * total selections reuse it through fragment spreads. Four optional strings and a required
 * PriceStyle are leaves. The last field descends into ThemeableText through the private __status
 * list, which in turn spreads ApiThemeableTextSelections.__root.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.PriceStyle
import com.dravavo.apollographql.type.ThemeableText
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiPriceSummaryLineSelections {
    /**
     * Initialized before __root, which reads it; it keeps the themeable text selection, a required
     * string plus a spread, in one place.
     */
    private val __status: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWHC"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWHh"),
        listOf(StringDecoder.decode("PPWHh"))
      ).selections(
        ApiThemeableTextSelections.__root
      ).build()
    )

    /**
     * Of the six fields, only PriceStyle is declared non-null; the other five may come back null.
     */
    val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWTF"),
        GraphQLString.type
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWTV"),
        GraphQLString.type
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWTP"),
        GraphQLString.type
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWTY"),
        GraphQLString.type
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWTA"),
        PriceStyle.type.notNull()
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWTO"),
        ThemeableText.type
      ).selections(
        __status
      ).build()
    )
  }

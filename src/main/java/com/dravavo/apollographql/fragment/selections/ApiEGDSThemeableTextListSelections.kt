/*
 * Declares which fields the themeable-text list fragment reads: one required list field whose
 * items each carry a required string field plus the ThemeableText selections reused from
 * ApiThemeableTextSelections.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.ThemeableText
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

/**
 * Provides the field selections for the ApiEGDSThemeableTextList fragment
 */
object ApiEGDSThemeableTextListSelections {
  /**
   * Child selections for each list item; this must stay declared above __root, because object
   * properties initialize top to bottom and __root reads this list while it is built.
   */
  private val __listItems = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWsi"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWsZ"), 
      listOf(StringDecoder.decode("PPWsZ"))
    ).apply {
      // Pulls in ApiThemeableTextSelections.__root, so any change there reaches this fragment's
      // item selections without an edit here.
      selections(
          ApiThemeableTextSelections.__root
      )
    }.build()
  )

  /**
   * Both notNull calls matter: the list itself and each of its elements are declared non-null.
   */
  val __root = listOf(CompiledField.Builder(StringDecoder.decode("PPWsK"), ThemeableText.type.notNull().list().notNull()).selections(__listItems).build())
}

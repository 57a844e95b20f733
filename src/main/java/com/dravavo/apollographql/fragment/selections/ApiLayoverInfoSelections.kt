/*
 * Builds the fixed GraphQL selection tree that Apollo uses to read this layover fragment: three
 * nullable object fields at the top, each with its own child selection list. Each child list asks
 * for the same required string field. It then spreads another fragment's root selections behind a
 * type condition, so those extra fields are read only when the object's type matches.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSIconText
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.ThemeableText
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiLayoverInfoSelections {
  /**
   * The two fields typed ThemeableText get identical children, here and in __portChange, including
   * the spread of ApiThemeableTextSelections.__root.
   */
  private val __layoverType = listOf(
          GraphQLString.type.notNull().let { it: CompiledNotNullType ->
              CompiledField.Builder(
                      StringDecoder.decode("PPWLQ"),
                      it
              )
          }.build(),
          CompiledFragment.Builder(
                  StringDecoder.decode("PPWLz"),
                  listOf(
                          StringDecoder.decode("PPWLz")
                  )
          ).selections(ApiThemeableTextSelections.__root).build())

  /**
   * This list has the same shape as __layoverType. Its spread pulls in
   * ApiEGDSIconTextSelections.__root instead, to match the EGDSIconText field it is attached to in
   * __root.
   */
  private val __label = listOf(
          GraphQLString.type.notNull().let { it: CompiledNotNullType ->
              CompiledField.Builder(
                      StringDecoder.decode("PPWLQ"),
                      it
              )
          }.build(),
          CompiledFragment.Builder(
                  StringDecoder.decode("PPWLq"),
                  listOf(
                          StringDecoder.decode("PPWLq")
                  )
          ).selections(ApiEGDSIconTextSelections.__root).build())

  private val __portChange = listOf(
          GraphQLString.type.notNull().let { it: CompiledNotNullType ->
              CompiledField.Builder(
                      StringDecoder.decode("PPWLQ"),
                      it
              )
          }.build(),
          CompiledFragment.Builder(
                  StringDecoder.decode("PPWLz"),
                  listOf(
                          StringDecoder.decode("PPWLz")
                  )
          ).selections(ApiThemeableTextSelections.__root).build())

  /**
   * This list must stay below the three private lists. Object properties initialize top to bottom,
   * and a reference to a list declared later would still be null at this point.
   */
  val __root: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  StringDecoder.decode("PPWLa"),
                  ThemeableText.type
          ).selections(__layoverType).build(),
          CompiledField.Builder(
                  StringDecoder.decode("PPWLm"),
                  EGDSIconText.type
          ).selections(__label).build(),
          CompiledField.Builder(
                  StringDecoder.decode("PPWLi"),
                  ThemeableText.type
          ).selections(__portChange).build())
}

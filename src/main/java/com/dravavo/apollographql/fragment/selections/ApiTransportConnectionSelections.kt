/*
 * Describes, as Apollo compiled selections, which fields a transport connection fragment reads
 * from a response: ten top-level fields, of which nine are plain strings and one is a nested
 * ThemeableText object. The private __endDate list is built first and becomes the nested object's
 * sub-selection. That list in turn pulls in ApiThemeableTextSelections.__root through a
 * type-conditioned fragment. Each field name comes from StringDecoder.decode when the object is
 * first initialized.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.ThemeableText
import obfuscation.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ApiTransportConnectionSelections {
  /**
   * Sub-selection for the nested ThemeableText field. It holds a required string field plus a
   * fragment whose fields from ApiThemeableTextSelections.__root apply only when the object's type
   * matches the condition. It sits above __root because object properties initialize in textual
   * order, and __root would otherwise capture null.
   */
  private val __endDate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWD4"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWDs"),
      possibleTypes = listOf(StringDecoder.decode("PPWDs"))
    ).selections(ApiThemeableTextSelections.__root)
        .build()
  )

  /**
   * Top-level selections. Fields marked notNull() must be present in every response. The others
   * may be null, and callers must handle that.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWDo"),
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWD5"),
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWDc"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWDt"),
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWDj"),
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWD7"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWDv"),
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWDC"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWDh"),
      type = ThemeableText.type
    ).selections(__endDate)
        .build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWLF"),
      type = GraphQLString.type
    ).build()
  )
}

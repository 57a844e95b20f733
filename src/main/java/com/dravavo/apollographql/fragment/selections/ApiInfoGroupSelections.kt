/*
 * Describes, as Apollo compiled selections, the field tree of a fragment with one nullable string
 * field and four nullable lists of non-null objects, each list item resolved through another
 * generated object's __root. Each of the four private lists pairs a non-null string field with a
 * fragment whose type condition and single possible type are the same decoded name, so the nested
 * selections apply only to that type. Object properties initialize in declaration order, so the
 * private lists must stay above __root, which reads them.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.Badge
import com.dravavo.apollographql.type.EGDSExpandoPeek
import com.dravavo.apollographql.type.EGDSUILink
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.ThemeableText
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

object ApiInfoGroupSelections {
  /**
   * Applied to each element of the EGDSExpandoPeek list, and reading
   * ApiEGDSExpandoPeekSelections.__root here initializes that object first.
   */
  private val __info = listOf<CompiledSelection>(
      CompiledField.Builder(StringDecoder.decode("PPWGp"), GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(StringDecoder.decode("PPWG0"), listOf(StringDecoder.decode("PPWG0"))).selections(ApiEGDSExpandoPeekSelections.__root).build()
  )

  private val __themeableTexts = listOf<CompiledSelection>(
      CompiledField.Builder(StringDecoder.decode("PPWGp"), GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(StringDecoder.decode("PPWG6"), listOf(StringDecoder.decode("PPWG6"))).selections(ApiThemeableTextSelections.__root).build()
  )

  private val __badges = listOf<CompiledSelection>(
      CompiledField.Builder(StringDecoder.decode("PPWGp"), GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(StringDecoder.decode("PPWGr"), listOf(StringDecoder.decode("PPWGr"))).selections(ApiBadgeSelections.__root).build()
  )

  private val __links = listOf<CompiledSelection>(
      CompiledField.Builder(StringDecoder.decode("PPWGp"), GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(StringDecoder.decode("PPWGD"), listOf(StringDecoder.decode("PPWGD"))).selections(ApiEGDSUILinkSelections.__root).build()
  )

  /**
   * Only the first entry is a scalar, and without notNull() it accepts null; the four list fields
   * are typed [T!], so a list may be null but no element in it may be.
   */
  val __root = listOf<CompiledSelection>(
      CompiledField.Builder(StringDecoder.decode("PPWGL"),
          GraphQLString.type
      ).build(),
      CompiledField.Builder(StringDecoder.decode("PPWGW"), EGDSExpandoPeek.type.notNull().list()).selections(__info).build(),
      CompiledField.Builder(StringDecoder.decode("PPWGQ"), ThemeableText.type.notNull().list()).selections(__themeableTexts).build(),
      CompiledField.Builder(StringDecoder.decode("PPWGz"), Badge.type.notNull().list()).selections(__badges).build(),
      CompiledField.Builder(StringDecoder.decode("PPWGq"), EGDSUILink.type.notNull().list()).selections(__links).build()
  )
}

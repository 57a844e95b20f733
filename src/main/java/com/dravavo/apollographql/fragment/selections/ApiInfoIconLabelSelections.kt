package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSPopover
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Icon
import crypto.strings.StringDecoder
import unnamed.ConditionalField
import unnamed.Field
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

/**
 * Two of the three root fields are read under aliases, so response keys differ from schema field
 * names and parsing must use the alias.
 */
object ApiInfoIconLabelSelections {
  private val __info = listOf<CompiledSelection>(
      Field.Builder(StringDecoder.decode("PPWJ5"), GraphQLString.type.notNull()).build(),
      ConditionalField.Builder(StringDecoder.decode("PPWJc"), listOf(StringDecoder.decode("PPWJc"))).setSelections(ApiIconSelections.__root).build()
  )

  private val __popoverContent = listOf<CompiledSelection>(
      Field.Builder(StringDecoder.decode("PPWJ5"), GraphQLString.type.notNull()).build(),
      ConditionalField.Builder(StringDecoder.decode("PPWJt"), listOf(StringDecoder.decode("PPWJt"))).setSelections(ApiEGDSPopoverSelections.__root).build()
  )

  /**
   * The icon list is non-null with non-null elements, so an empty list is the only way to have no
   * icons. The popover type is nullable and may be absent.
   */
  val __root = listOf<CompiledSelection>(
      Field.Builder(StringDecoder.decode("PPWJj"),
          GraphQLString.type.notNull()
      ).build(),
      Field.Builder(StringDecoder.decode("PPWJ7"), Icon.type.notNull().list().notNull()).alias(StringDecoder.decode("PPWJv")).setSelections(__info).build(),
      Field.Builder(StringDecoder.decode("PPWJC"), EGDSPopover.type).alias(StringDecoder.decode("PPWJh")).setSelections(__popoverContent).build()
  )
}

/*
 * Defines the compiled selection tree for a fragment with a non-null string, a non-null aliased
 * EGDSUILink and a nullable aliased EGDSPopover. Each object field uses a private list that pairs
 * a non-null string field with a fragment whose condition names one type and that reuses that
 * type's generated __root.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSPopover
import com.dravavo.apollographql.type.EGDSUILink
import com.dravavo.apollographql.type.GraphQLString
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiInfoLinkLabelSelections {
  private val __info = listOf<CompiledSelection>(
      CompiledField.Builder(StringDecoder.decode("PPWIz"), GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(StringDecoder.decode("PPWIq"), listOf(StringDecoder.decode("PPWIq"))).selections(ApiEGDSUILinkSelections.__root).build()
  )

  private val __popoverContent = listOf<CompiledSelection>(
      CompiledField.Builder(StringDecoder.decode("PPWIz"), GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(StringDecoder.decode("PPWIa"), listOf(StringDecoder.decode("PPWIa"))).selections(ApiEGDSPopoverSelections.__root).build()
  )

  /**
   * The link is typed EGDSUILink! with no list wrapper, so exactly one link object is expected,
   * while the popover, lacking notNull(), may be absent.
   */
  val __root = listOf<CompiledSelection>(
      CompiledField.Builder(StringDecoder.decode("PPWIm"),
          GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(StringDecoder.decode("PPWIi"), EGDSUILink.type.notNull()).alias(StringDecoder.decode("PPWIZ")).selections(__info).build(),
      CompiledField.Builder(StringDecoder.decode("PPWIK"), EGDSPopover.type).alias(StringDecoder.decode("PPWI4")).selections(__popoverContent).build()
  )
}

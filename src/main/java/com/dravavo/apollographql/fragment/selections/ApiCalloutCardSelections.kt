/*
 * Builds the Apollo selection tree read by __root: two nullable strings, a link, an action, a
 * non-null theme field and a field built with an alias. The link and action fields take their
 * sub-selections from __uiLink and __cardAction. Those lists spread the __root of other selection
 * objects. In __cardAction, one spread has a long possible-types list, one matches a single type,
 * and the last carries a CompiledCondition. Each list is fixed once, when the object first
 * initializes.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSCalloutCardTrailingIcon
import com.dravavo.apollographql.type.EGDSComponentTheme
import com.dravavo.apollographql.type.EGDSUILink
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.UIAction
import pO6qW1.n2Q3F1.xDj3n4
import com.apollographql.apollo.api.CompiledCondition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledSelection

// Compiled selection sets of this fragment; nested sets are built before the root that uses them.
object ApiCalloutCardSelections {
  /**
   * The link field reads its leading non-null string plus one spread whose type condition is also
   * its only possible type. The rest of its fields come from ApiEGDSUILinkSelections.__root.
   */
  private val __uiLink: List<CompiledSelection> = listOf(
    CompiledField.Builder(xDj3n4.tt2kM4("PPW3v"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      xDj3n4.tt2kM4("PPW3C"),
      listOf(xDj3n4.tt2kM4("PPW3C"))
    ).selections(ApiEGDSUILinkSelections.__root).build()
  )

  /**
   * The action field has three alternatives after its leading string: a spread over 64 possible
   * types that all differ from its condition, a single-type spread, and a single-type spread with
   * a condition.
   */
  private val __cardAction: List<CompiledSelection> = listOf(
    CompiledField.Builder(xDj3n4.tt2kM4("PPW3v"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      xDj3n4.tt2kM4("PPWUV"),
      listOf(
        xDj3n4.tt2kM4("PPW1V"),
        xDj3n4.tt2kM4("PPW1P"),
        xDj3n4.tt2kM4("PPW1Y"),
        xDj3n4.tt2kM4("PPW1A"),
        xDj3n4.tt2kM4("PPW1O"),
        xDj3n4.tt2kM4("PPW1B"),
        xDj3n4.tt2kM4("PPW1k"),
        xDj3n4.tt2kM4("PPW1H"),
        xDj3n4.tt2kM4("PPW1T"),
        xDj3n4.tt2kM4("PPW1R"),
        xDj3n4.tt2kM4("PPW18"),
        xDj3n4.tt2kM4("PPW1e"),
        xDj3n4.tt2kM4("PPW1n"),
        xDj3n4.tt2kM4("PPW1S"),
        xDj3n4.tt2kM4("PPW1E"),
        xDj3n4.tt2kM4("PPW1d"),
        xDj3n4.tt2kM4("PPW12"),
        xDj3n4.tt2kM4("PPW1f"),
        xDj3n4.tt2kM4("PPW19"),
        xDj3n4.tt2kM4("PPW1x"),
        xDj3n4.tt2kM4("PPW1u"),
        xDj3n4.tt2kM4("PPW1I"),
        xDj3n4.tt2kM4("PPW13"),
        xDj3n4.tt2kM4("PPW11"),
        xDj3n4.tt2kM4("PPW1U"),
        xDj3n4.tt2kM4("PPW1M"),
        xDj3n4.tt2kM4("PPW1w"),
        xDj3n4.tt2kM4("PPW1b"),
        xDj3n4.tt2kM4("PPW1X"),
        xDj3n4.tt2kM4("PPW1J"),
        xDj3n4.tt2kM4("PPW1g"),
        xDj3n4.tt2kM4("PPW1l"),
        xDj3n4.tt2kM4("PPW1G"),
        xDj3n4.tt2kM4("PPW1y"),
        xDj3n4.tt2kM4("PPW1N"),
        xDj3n4.tt2kM4("PPW1p"),
        xDj3n4.tt2kM4("PPW10"),
        xDj3n4.tt2kM4("PPW16"),
        xDj3n4.tt2kM4("PPW1r"),
        xDj3n4.tt2kM4("PPW1D"),
        xDj3n4.tt2kM4("PPW1L"),
        xDj3n4.tt2kM4("PPW1W"),
        xDj3n4.tt2kM4("PPW1Q"),
        xDj3n4.tt2kM4("PPW1z"),
        xDj3n4.tt2kM4("PPW1q"),
        xDj3n4.tt2kM4("PPW1a"),
        xDj3n4.tt2kM4("PPW1m"),
        xDj3n4.tt2kM4("PPW1i"),
        xDj3n4.tt2kM4("PPW1Z"),
        xDj3n4.tt2kM4("PPW1K"),
        xDj3n4.tt2kM4("PPW14"),
        xDj3n4.tt2kM4("PPW1s"),
        xDj3n4.tt2kM4("PPW1o"),
        xDj3n4.tt2kM4("PPW15"),
        xDj3n4.tt2kM4("PPW1c"),
        xDj3n4.tt2kM4("PPW1t"),
        xDj3n4.tt2kM4("PPW1j"),
        xDj3n4.tt2kM4("PPW17"),
        xDj3n4.tt2kM4("PPW1v"),
        xDj3n4.tt2kM4("PPW1C"),
        xDj3n4.tt2kM4("PPW1h"),
        xDj3n4.tt2kM4("PPWUF"),
        xDj3n4.tt2kM4("PPW3h"),
        xDj3n4.tt2kM4("PPW1F")
      )
    ).apply {
      // Reading another object's __root forces that object to initialize first. If that object
      // read ApiCalloutCardSelections.__root while this object is still initializing on the same
      // thread, it would get null.
      selections(ApiActionSelections.__root)
    }.build(),
    CompiledFragment.Builder(
      xDj3n4.tt2kM4("PPWUP"),
      listOf(xDj3n4.tt2kM4("PPWUP"))
    ).apply {
      // Sets a boolean-valued entry on this spread before selections() adds the fragment's fields; the
      // false is fixed here and is not taken from a request variable.
      condition = listOf(CompiledCondition(xDj3n4.tt2kM4("PPWUY"), false))
      // In Apollo, a CompiledCondition pairs a variable name with an inverted flag. With inverted
      // false, the spread counts only when that variable is true for the operation, so this
      // action's advisory fields depend on the request.
      selections(ApiAdvisoryActionSelections.__root)
    }.build()
  )

  /**
   * Only the theme field is non-null among these six. The last field's alias() makes its value sit
   * under the alias key in the response rather than under the field name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(xDj3n4.tt2kM4("PPWUA"), GraphQLString.type).build(),
    CompiledField.Builder(xDj3n4.tt2kM4("PPWUO"), GraphQLString.type).build(),
    CompiledField.Builder(xDj3n4.tt2kM4("PPWUB"), EGDSUILink.type).selections(__uiLink).build(),
    CompiledField.Builder(xDj3n4.tt2kM4("PPWUk"), UIAction.type).selections(__cardAction).build(),
    CompiledField.Builder(xDj3n4.tt2kM4("PPWUH"), EGDSComponentTheme.type.notNull()).build(),
    CompiledField.Builder(xDj3n4.tt2kM4("PPWUT"), EGDSCalloutCardTrailingIcon.type).apply {
      // Sets a string on this field's builder before build() builds it, unlike the other root fields,
      // which set nothing.
      alias(xDj3n4.tt2kM4("PPWUR"))
    }.build()
  )
}

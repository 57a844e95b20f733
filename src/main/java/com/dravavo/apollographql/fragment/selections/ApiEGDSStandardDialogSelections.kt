/*
 * Describes the field tree of one GraphQL fragment as Apollo compiled selections. It has five
 * top-level fields, two of them EGDSButton objects and one a ClientSideAnalytics object. Each
 * private list is the sub-selection of one object field and is passed to the builder of the field
 * that nests it, so together the lists form a tree rooted at __root. The icon, action and
 * close-analytics lists select one string field of their own and spread another selection object's
 * __root through a fragment. Every field name, type condition and possible type is produced by a
 * StringDecoder.decode call when the object is first initialized.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.EGDSButton
import com.dravavo.apollographql.type.GraphQLBoolean
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Icon
import com.dravavo.apollographql.type.UIAction

import protection.crypto.StringDecoder

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

/**
 * Holds only immutable lists. Kotlin runs the property initializers from top to bottom on first
 * access to the object, so each nested list is declared above the list that reads it, and __root
 * comes last.
 */
public object ApiEGDSStandardDialogSelections {
  /**
   * Icon sub-selection for the positive button: a non-null string field plus a fragment whose type
   * condition is also its only possible type, which pulls in all of ApiIconSelections.__root.
   */
  private val __icon: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWg9"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(StringDecoder.decode("PPWgx"), listOf(StringDecoder.decode("PPWgx"))).selections(ApiIconSelections.__root).build()
  )

  /**
   * Action sub-selection for the positive button. Its fragment spreads ApiActionSelections.__root
   * and gives a long list of possible types that the spread covers. The type condition and the
   * spread are the same as in __action1; only this list differs.
   */
  private val __action: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWg9"), GraphQLString.type.notNull()).build(),
    // Type condition followed by the fragment's possible types
    CompiledFragment.Builder(
      StringDecoder.decode("PPWl3"),
      listOf(
        StringDecoder.decode("PPWg3"),
        StringDecoder.decode("PPWg1"),
        StringDecoder.decode("PPWgU"),
        StringDecoder.decode("PPWgM"),
        StringDecoder.decode("PPWgw"),
        StringDecoder.decode("PPWgb"),
        StringDecoder.decode("PPWgX"),
        StringDecoder.decode("PPWgJ"),
        StringDecoder.decode("PPWgg"),
        StringDecoder.decode("PPWgl"),
        StringDecoder.decode("PPWgG"),
        StringDecoder.decode("PPWgy"),
        StringDecoder.decode("PPWgN"),
        StringDecoder.decode("PPWgp"),
        StringDecoder.decode("PPWg0"),
        StringDecoder.decode("PPWg6"),
        StringDecoder.decode("PPWgr"),
        StringDecoder.decode("PPWgD"),
        StringDecoder.decode("PPWgL"),
        StringDecoder.decode("PPWgW"),
        StringDecoder.decode("PPWgQ"),
        StringDecoder.decode("PPWgz"),
        StringDecoder.decode("PPWgq"),
        StringDecoder.decode("PPWga"),
        StringDecoder.decode("PPWgm"),
        StringDecoder.decode("PPWgi"),
        StringDecoder.decode("PPWgZ"),
        StringDecoder.decode("PPWgK"),
        StringDecoder.decode("PPWg4"),
        StringDecoder.decode("PPWgs"),
        StringDecoder.decode("PPWgo"),
        StringDecoder.decode("PPWg5"),
        StringDecoder.decode("PPWgc"),
        StringDecoder.decode("PPWgt"),
        StringDecoder.decode("PPWgj"),
        StringDecoder.decode("PPWg7"),
        StringDecoder.decode("PPWgv"),
        StringDecoder.decode("PPWgC"),
        StringDecoder.decode("PPWgh"),
        StringDecoder.decode("PPWlF"),
        StringDecoder.decode("PPWlV"),
        StringDecoder.decode("PPWlP"),
        StringDecoder.decode("PPWlY"),
        StringDecoder.decode("PPWlA"),
        StringDecoder.decode("PPWlO"),
        StringDecoder.decode("PPWlB"),
        StringDecoder.decode("PPWlk"),
        StringDecoder.decode("PPWlH"),
        StringDecoder.decode("PPWlT"),
        StringDecoder.decode("PPWlR"),
        StringDecoder.decode("PPWl8"),
        StringDecoder.decode("PPWle"),
        StringDecoder.decode("PPWln"),
        StringDecoder.decode("PPWlS"),
        StringDecoder.decode("PPWlE"),
        StringDecoder.decode("PPWld"),
        StringDecoder.decode("PPWl2"),
        StringDecoder.decode("PPWlf"),
        StringDecoder.decode("PPWl9"),
        StringDecoder.decode("PPWlx"),
        StringDecoder.decode("PPWlu"),
        StringDecoder.decode("PPWlI"),
        StringDecoder.decode("PPWgu"),
        StringDecoder.decode("PPWgI")
      )
    ).selections(ApiActionSelections.__root).build()
  )

  /**
   * Fields selected on the required positive button: an optional string, an optional icon and an
   * optional action, each with its own sub-selection, and an optional boolean. It matches
   * __negativeButton field for field; only the nested icon and action lists differ.
   */
  private val __positiveButton: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWl1"), GraphQLString.type).build(),
    CompiledField.Builder(StringDecoder.decode("PPWlU"), Icon.type).apply { selections(__icon) }.build(),
    CompiledField.Builder(StringDecoder.decode("PPWlM"), UIAction.type).apply { selections(__action) }.build(),
    CompiledField.Builder(StringDecoder.decode("PPWlw"), GraphQLBoolean.type).build()
  )

  /**
   * Built from the same arguments as __icon, so the two lists describe equal selections. This
   * separate list is the one nested under the negative button.
   */
  private val __icon1: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWg9"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(StringDecoder.decode("PPWgx"), listOf(StringDecoder.decode("PPWgx"))).selections(ApiIconSelections.__root).build()
  )

  /**
   * Action sub-selection for the negative button. It has the same leading string field, type
   * condition and ApiActionSelections spread as __action. Its possible-types list is built from
   * decode arguments that do not appear in __action, so changes to the shared parts must be made
   * in both lists.
   */
  private val __action1: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWg9"), GraphQLString.type.notNull()).build(),
    // Type condition followed by the fragment's possible types
    CompiledFragment.Builder(
      StringDecoder.decode("PPWl3"),
      listOf(
        StringDecoder.decode("PPWlJ"),
        StringDecoder.decode("PPWlg"),
        StringDecoder.decode("PPWll"),
        StringDecoder.decode("PPWlG"),
        StringDecoder.decode("PPWly"),
        StringDecoder.decode("PPWlN"),
        StringDecoder.decode("PPWlp"),
        StringDecoder.decode("PPWl0"),
        StringDecoder.decode("PPWl6"),
        StringDecoder.decode("PPWlr"),
        StringDecoder.decode("PPWlD"),
        StringDecoder.decode("PPWlL"),
        StringDecoder.decode("PPWlW"),
        StringDecoder.decode("PPWlQ"),
        StringDecoder.decode("PPWlz"),
        StringDecoder.decode("PPWlq"),
        StringDecoder.decode("PPWla"),
        StringDecoder.decode("PPWlm"),
        StringDecoder.decode("PPWli"),
        StringDecoder.decode("PPWlZ"),
        StringDecoder.decode("PPWlK"),
        StringDecoder.decode("PPWl4"),
        StringDecoder.decode("PPWls"),
        StringDecoder.decode("PPWlo"),
        StringDecoder.decode("PPWl5"),
        StringDecoder.decode("PPWlc"),
        StringDecoder.decode("PPWlt"),
        StringDecoder.decode("PPWlj"),
        StringDecoder.decode("PPWl7"),
        StringDecoder.decode("PPWlv"),
        StringDecoder.decode("PPWlC"),
        StringDecoder.decode("PPWlh"),
        StringDecoder.decode("PPWGF"),
        StringDecoder.decode("PPWGV"),
        StringDecoder.decode("PPWGP"),
        StringDecoder.decode("PPWGY"),
        StringDecoder.decode("PPWGA"),
        StringDecoder.decode("PPWGO"),
        StringDecoder.decode("PPWGB"),
        StringDecoder.decode("PPWGk"),
        StringDecoder.decode("PPWGH"),
        StringDecoder.decode("PPWGT"),
        StringDecoder.decode("PPWGR"),
        StringDecoder.decode("PPWG8"),
        StringDecoder.decode("PPWGe"),
        StringDecoder.decode("PPWGn"),
        StringDecoder.decode("PPWGS"),
        StringDecoder.decode("PPWGE"),
        StringDecoder.decode("PPWGd"),
        StringDecoder.decode("PPWG2"),
        StringDecoder.decode("PPWGf"),
        StringDecoder.decode("PPWG9"),
        StringDecoder.decode("PPWGx"),
        StringDecoder.decode("PPWGu"),
        StringDecoder.decode("PPWGI"),
        StringDecoder.decode("PPWG3"),
        StringDecoder.decode("PPWG1"),
        StringDecoder.decode("PPWGU"),
        StringDecoder.decode("PPWGM"),
        StringDecoder.decode("PPWGw"),
        StringDecoder.decode("PPWGb"),
        StringDecoder.decode("PPWGX"),
        StringDecoder.decode("PPWlb"),
        StringDecoder.decode("PPWlX")
      )
    ).selections(ApiActionSelections.__root).build()
  )

  /**
   * Has the same four fields and types as __positiveButton but nests __icon1 and __action1. In
   * __root this button is nullable, while the positive one is not.
   */
  private val __negativeButton: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWl1"), GraphQLString.type).build(),
    CompiledField.Builder(StringDecoder.decode("PPWlU"), Icon.type).apply { selections(__icon1) }.build(),
    CompiledField.Builder(StringDecoder.decode("PPWlM"), UIAction.type).apply { selections(__action1) }.build(),
    CompiledField.Builder(StringDecoder.decode("PPWlw"), GraphQLBoolean.type).build()
  )

  /**
   * Close-analytics sub-selection: the same leading non-null string field plus a fragment
   * spreading ApiClientSideAnalyticsSelections.__root, whose type condition is its single possible
   * type.
   */
  private val __closeAnalytics: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWg9"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(StringDecoder.decode("PPWGJ"), listOf(StringDecoder.decode("PPWGJ"))).selections(ApiClientSideAnalyticsSelections.__root).build()
  )

  /**
   * The only public list and the entry point of the tree: a nullable string, a non-null string, a
   * non-null positive button, a nullable negative button and nullable close analytics. Because
   * this initializer reads __positiveButton, __negativeButton and __closeAnalytics, those lists
   * must stay declared above it.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWGg"), GraphQLString.type).build(),
    CompiledField.Builder(StringDecoder.decode("PPWGl"), GraphQLString.type.notNull()).build(),
    CompiledField.Builder(StringDecoder.decode("PPWGG"), EGDSButton.type.notNull()).apply { selections(__positiveButton) }.build(),
    CompiledField.Builder(StringDecoder.decode("PPWGy"), EGDSButton.type).apply { selections(__negativeButton) }.build(),
    CompiledField.Builder(StringDecoder.decode("PPWGN"), ClientSideAnalytics.type).apply { selections(__closeAnalytics) }.build()
  )
}

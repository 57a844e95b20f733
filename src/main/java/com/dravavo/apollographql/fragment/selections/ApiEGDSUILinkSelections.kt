/*
 * Defines the fields Apollo reads for the link fragment, as immutable lists of compiled
 * selections: a non-null EGDSLinkSize, a non-null string, an optional Icon, an optional
 * EGDSIconPosition and a non-null UIAction. The Icon and UIAction fields carry nested lists that
 * reuse the roots of ApiIconSelections, ApiActionSelections and ApiManageItemActionsSelections
 * instead of repeating those fields here. Every field and type name comes from
 * StringDecoder.decode. The decode calls run once, when the object is first touched. Other
 * selection objects can then nest __root the same way this file nests theirs.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSIconPosition
import com.dravavo.apollographql.type.EGDSLinkSize
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Icon
import com.dravavo.apollographql.type.UIAction

import crypto.strings.StringDecoder

import com.apollographql.apollo.api.CompiledCondition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

/**
 * Kotlin runs an object's property initializers top to bottom, so __icon and __action must stay
 * above __root. If they were moved below it, __root would capture null for both nested lists. The
 * nested objects' __root lists are read when this object starts up, so those objects are started
 * first.
 */
internal object ApiEGDSUILinkSelections {
  /**
   * Each nested list here starts with the same decoded non-null string field before its fragment.
   * The fragment's type condition and its only possible type are the same decoded name, so the
   * Icon fields from ApiIconSelections apply only when the object's runtime type matches that
   * single name.
   */
  private val __icon = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWac"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(StringDecoder.decode("PPWat"), listOf(StringDecoder.decode("PPWat"))).selections(ApiIconSelections.__root).build()
  )

  /**
   * Both fragments share one type-condition name, but each carries its own long list of possible
   * types. A UIAction whose runtime type is in the first list gets the ApiActionSelections fields.
   * One in the second list gets the ApiManageItemActionsSelections fields only when that
   * fragment's condition holds. In Apollo, a CompiledCondition with inverted set to false is an
   * include-if test on the named boolean variable. Any object that matches neither list gets only
   * the leading string field. Adding a type means adding it to the right list, or its fields are
   * never read.
   */
  private val __action = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWac"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(StringDecoder.decode("PPWmv"), listOf(
        StringDecoder.decode("PPWav"),
        StringDecoder.decode("PPWaC"),
        StringDecoder.decode("PPWah"),
        StringDecoder.decode("PPWmF"),
        StringDecoder.decode("PPWmV"),
        StringDecoder.decode("PPWmP"),
        StringDecoder.decode("PPWmY"),
        StringDecoder.decode("PPWmA"),
        StringDecoder.decode("PPWmO"),
        StringDecoder.decode("PPWmB"),
        StringDecoder.decode("PPWmk"),
        StringDecoder.decode("PPWmH"),
        StringDecoder.decode("PPWmT"),
        StringDecoder.decode("PPWmR"),
        StringDecoder.decode("PPWm8"),
        StringDecoder.decode("PPWme"),
        StringDecoder.decode("PPWmn"),
        StringDecoder.decode("PPWmS"),
        StringDecoder.decode("PPWmE"),
        StringDecoder.decode("PPWmd"),
        StringDecoder.decode("PPWm2"),
        StringDecoder.decode("PPWmf"),
        StringDecoder.decode("PPWm9"),
        StringDecoder.decode("PPWmx"),
        StringDecoder.decode("PPWmu"),
        StringDecoder.decode("PPWmI"),
        StringDecoder.decode("PPWm3"),
        StringDecoder.decode("PPWm1"),
        StringDecoder.decode("PPWmU"),
        StringDecoder.decode("PPWmM"),
        StringDecoder.decode("PPWmw"),
        StringDecoder.decode("PPWmb"),
        StringDecoder.decode("PPWmX"),
        StringDecoder.decode("PPWmJ"),
        StringDecoder.decode("PPWmg"),
        StringDecoder.decode("PPWml"),
        StringDecoder.decode("PPWmG"),
        StringDecoder.decode("PPWmy"),
        StringDecoder.decode("PPWmN"),
        StringDecoder.decode("PPWmp"),
        StringDecoder.decode("PPWm0"),
        StringDecoder.decode("PPWm6"),
        StringDecoder.decode("PPWmr"),
        StringDecoder.decode("PPWmD"),
        StringDecoder.decode("PPWmL"),
        StringDecoder.decode("PPWmW"),
        StringDecoder.decode("PPWmQ"),
        StringDecoder.decode("PPWmz"),
        StringDecoder.decode("PPWmq"),
        StringDecoder.decode("PPWma"),
        StringDecoder.decode("PPWmm"),
        StringDecoder.decode("PPWmi"),
        StringDecoder.decode("PPWmZ"),
        StringDecoder.decode("PPWmK"),
        StringDecoder.decode("PPWm4"),
        StringDecoder.decode("PPWms"),
        StringDecoder.decode("PPWmo"),
        StringDecoder.decode("PPWm5"),
        StringDecoder.decode("PPWmc"),
        StringDecoder.decode("PPWmt"),
        StringDecoder.decode("PPWmj"),
        StringDecoder.decode("PPWm7"),
        StringDecoder.decode("PPWaj"),
        StringDecoder.decode("PPWa7")
    )).selections(ApiActionSelections.__root).build(),
    CompiledFragment.Builder(StringDecoder.decode("PPWmv"), listOf(
        StringDecoder.decode("PPWiF"),
        StringDecoder.decode("PPWiV"),
        StringDecoder.decode("PPWiP"),
        StringDecoder.decode("PPWiY"),
        StringDecoder.decode("PPWiA"),
        StringDecoder.decode("PPWiO"),
        StringDecoder.decode("PPWiB"),
        StringDecoder.decode("PPWik"),
        StringDecoder.decode("PPWiH"),
        StringDecoder.decode("PPWiT"),
        StringDecoder.decode("PPWiR"),
        StringDecoder.decode("PPWi8"),
        StringDecoder.decode("PPWie"),
        StringDecoder.decode("PPWin"),
        StringDecoder.decode("PPWiS"),
        StringDecoder.decode("PPWiE"),
        StringDecoder.decode("PPWid"),
        StringDecoder.decode("PPWi2"),
        StringDecoder.decode("PPWif"),
        StringDecoder.decode("PPWi9"),
        StringDecoder.decode("PPWix"),
        StringDecoder.decode("PPWiu"),
        StringDecoder.decode("PPWiI"),
        StringDecoder.decode("PPWi3"),
        StringDecoder.decode("PPWi1"),
        StringDecoder.decode("PPWiU"),
        StringDecoder.decode("PPWiM"),
        StringDecoder.decode("PPWiw"),
        StringDecoder.decode("PPWib"),
        StringDecoder.decode("PPWiX"),
        StringDecoder.decode("PPWiJ"),
        StringDecoder.decode("PPWig"),
        StringDecoder.decode("PPWil"),
        StringDecoder.decode("PPWiG"),
        StringDecoder.decode("PPWiy"),
        StringDecoder.decode("PPWiN"),
        StringDecoder.decode("PPWip"),
        StringDecoder.decode("PPWi0"),
        StringDecoder.decode("PPWi6"),
        StringDecoder.decode("PPWir"),
        StringDecoder.decode("PPWiD"),
        StringDecoder.decode("PPWiL"),
        StringDecoder.decode("PPWiW"),
        StringDecoder.decode("PPWiQ"),
        StringDecoder.decode("PPWiz"),
        StringDecoder.decode("PPWiq"),
        StringDecoder.decode("PPWia"),
        StringDecoder.decode("PPWim"),
        StringDecoder.decode("PPWii"),
        StringDecoder.decode("PPWiZ"),
        StringDecoder.decode("PPWiK"),
        StringDecoder.decode("PPWi4"),
        StringDecoder.decode("PPWis"),
        StringDecoder.decode("PPWio"),
        StringDecoder.decode("PPWi5"),
        StringDecoder.decode("PPWic"),
        StringDecoder.decode("PPWit"),
        StringDecoder.decode("PPWij"),
        StringDecoder.decode("PPWi7"),
        StringDecoder.decode("PPWiv"),
        StringDecoder.decode("PPWiC"),
        StringDecoder.decode("PPWih"),
        StringDecoder.decode("PPWmC"),
        StringDecoder.decode("PPWmh")
    )).apply {
      // The directive is attached only to the second fragment, so its condition never affects the
      // ApiActionSelections branch. The false argument is passed straight to the CompiledCondition
      // constructor.
      condition = listOf(CompiledCondition(StringDecoder.decode("PPWZF"), false))
    }.selections(ApiManageItemActionsSelections.__root).build()
  )

  /**
   * Public entry point that other selections reference. Order follows the fragment's field order.
   * Only the icon and position fields are nullable. The size, the string and the action are
   * wrapped in notNull(), so a null for any of them breaks the non-null contract when data is
   * read.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWZV"), EGDSLinkSize.type.notNull()).build(),
    CompiledField.Builder(StringDecoder.decode("PPWZP"), GraphQLString.type.notNull()).build(),
    CompiledField.Builder(StringDecoder.decode("PPWZY"), Icon.type)
        .selections(__icon)
        .build(),
    CompiledField.Builder(StringDecoder.decode("PPWZA"), EGDSIconPosition.type).build(),
    CompiledField.Builder(StringDecoder.decode("PPWZO"), UIAction.type.notNull())
        .selections(__action)
        .build()
  )
}

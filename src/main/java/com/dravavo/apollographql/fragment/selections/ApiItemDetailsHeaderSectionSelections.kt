/*
 * Describes, as static data for Apollo, which fields to select on a header section object and on
 * its nested badge, icon, icon-text and quick-filter children, with every field name resolved
 * through StringDecoder when the object initializes. The four private lists are child selection
 * sets, and each is attached to one field of __root through selections(...). Each child list pulls
 * its real fields in from another selections object's __root through an inline fragment. Only
 * __root is public, so it is the one entry point that other selection trees embed.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.Badge
import com.dravavo.apollographql.type.EGDSIconText
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Icon
import com.dravavo.apollographql.type.TripListQuickFilterSection
import strings.decoder.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

object ApiItemDetailsHeaderSectionSelections {
  /**
   * Every child list here has the same shape: one non-null string field, then an inline fragment
   * whose type condition and single possible type are the same decoded name. The fragment's fields
   * therefore apply only when the returned object has exactly that type.
   */
  private val __attentionBadges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWNz"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWNq"),
      possibleTypes = listOf(StringDecoder.decode("PPWNq"))
    ).apply {
      // Reuses the shared badge selection tree instead of copying it, so any change to
      // ApiBadgeSelections.__root also changes what this header selects under badges.
      selections = ApiBadgeSelections.__root
    }.build()
  )

  private val __icon: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWNz"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWNa"),
      possibleTypes = listOf(StringDecoder.decode("PPWNa"))
    ).apply {
      selections = ApiIconSelections.__root
    }.build()
  )

  private val __headerInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWNz"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWNm"),
      possibleTypes = listOf(StringDecoder.decode("PPWNm"))
    ).apply {
      selections = ApiEGDSIconTextSelections.__root
    }.build()
  )

  private val __travelerFilterPills: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWNz"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWNi"),
      possibleTypes = listOf(StringDecoder.decode("PPWNi"))
    ).apply {
      selections = ApiQuickFilterSelections.__root
    }.build()
  )

  /**
   * Property initializers in a Kotlin object run top to bottom, so the four private lists must
   * stay declared above this list to be set when it is built.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWNZ"),
      type = Badge.type.notNull().list()
    ).apply {
      // notNull() is applied before list(), so the list itself may be null but every element
      // inside it is non-null.
      selections(__attentionBadges)}.build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWNK"),
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWN4"),
      type = Icon.type
    ).apply {
      selections(__icon)}.build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWNs"),
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWNo"),
      type = EGDSIconText.type.notNull().list().notNull()
    ).apply {
      // Wrapped three times, this is a non-null list of non-null elements: neither the list nor
      // any entry may be null in a response.
      selections(__headerInfo)}.build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWN5"),
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWNc"),
      type = TripListQuickFilterSection.type
    ).apply {
      // The quick-filter section field is nullable, so its nested selection applies only when a
      // value is present.
      selections(__travelerFilterPills)}.build()
  )
}

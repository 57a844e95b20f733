/*
 * Builds, once when the object is first accessed, the compiled Apollo selection tree for a popover
 * content fragment, and exposes only __root. Each init block fills one list, and later blocks nest
 * earlier lists as child selections. The blocks therefore run top to bottom, and each list must be
 * assigned in a block above any block that reads it. The root asks for one non-null string field
 * plus three fragments, one for each content variant: a text list, an info label list and an icon
 * text list. Two leaf lists reuse __root from other selection objects, for themeable text and for
 * icon text.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSIconText
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.InfoLabelItem
import com.dravavo.apollographql.type.InfoLabelOrientation
import com.dravavo.apollographql.type.ThemeableText
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

object ApiEGDSPopoverContentSelections {
  private val __onPopoverTextList: List<CompiledSelection>

  private val __onInfoLabel: List<CompiledSelection>

  private val __info1: List<CompiledSelection>

  private val __onThemeableInfoLabel: List<CompiledSelection>

  private val __infoLabels: List<CompiledSelection>

  private val __onPopoverInfoLabelList: List<CompiledSelection>

  private val __iconTexts: List<CompiledSelection>

  private val __onPopoverIconTextList: List<CompiledSelection>

  val __root: List<CompiledSelection>

  init {
    // The list itself and every entry in it are declared non-null.
    val type = GraphQLString.type.notNull().list().notNull()
    __onPopoverTextList = listOf(CompiledField.Builder(StringDecoder.decode("PPWeD"),
          type).build())
  }

  init {
    val type_1 = GraphQLString.type.notNull()
    val type_2 = GraphQLString.type.notNull()
    // The third field is the only nullable one in this list; the first two carry notNull.
    val type_3 = GraphQLString.type
    __onInfoLabel = listOf(
          CompiledField.Builder(StringDecoder.decode("PPWeL"), type_1).build(),
          CompiledField.Builder(StringDecoder.decode("PPWeW"), type_2).build(),
          CompiledField.Builder(StringDecoder.decode("PPWeQ"), type_3).build()
        )
  }

  init {
    val type = GraphQLString.type.notNull()
    // Reading ApiThemeableTextSelections.__root here starts that object's own initialisation, if
    // it has not run yet, before this list is built.
    __info1 = listOf(
          CompiledField.Builder(StringDecoder.decode("PPWez"),
          type).build(),
          CompiledFragment.Builder(StringDecoder.decode("PPWeq"),
          listOf(StringDecoder.decode("PPWeq"))
          ).apply {
            this.selections(ApiThemeableTextSelections.__root)
          }.build()
        )
  }

  init {
    val type = GraphQLString.type.notNull()
    val type_1 = ThemeableText.type.notNull()
    // The second field is requested under an alias and narrowed by __info1, so __info1 must
    // already hold its value when this block runs.
    __onThemeableInfoLabel = listOf(
          CompiledField.Builder(StringDecoder.decode("PPWeW"),
          type).build(),
          CompiledField.Builder(StringDecoder.decode("PPWeL"),
            type_1).alias(StringDecoder.decode("PPWea")).selections(__info1).build()
        )
  }

  init {
    val type = GraphQLString.type.notNull()
    // A string field comes first, then two fragments. Each fragment uses one decoded string as
    // both its name and its only type condition, and selects one label variant list.
    __infoLabels = listOf(
          CompiledField.Builder(StringDecoder.decode("PPWez"),
          type).build(),
          CompiledFragment.Builder(StringDecoder.decode("PPWem"),
          listOf(StringDecoder.decode("PPWem"))
          ).apply {
            this.selections(__onInfoLabel)
          }.build(),
          CompiledFragment.Builder(
            StringDecoder.decode("PPWei"),
          listOf(StringDecoder.decode("PPWei"))
          ).apply {
            this.selections(__onThemeableInfoLabel)
          }.build()
        )
  }

  init {
    val type = InfoLabelItem.type.notNull().list().notNull()
    val type_1 = InfoLabelOrientation.type
    // The first field's list and its entries are non-null, and it takes __infoLabels as its
    // subselection. The orientation field is nullable and has no subselection.
    __onPopoverInfoLabelList = listOf(
          CompiledField.Builder(StringDecoder.decode("PPWeZ"),
          type).selections(__infoLabels).build(),
          CompiledField.Builder(StringDecoder.decode("PPWeK"),
            type_1).build()
        )
  }

  init {
    val type = GraphQLString.type.notNull()
    __iconTexts = listOf(
          CompiledField.Builder(StringDecoder.decode("PPWez"),
          type).build(),
          CompiledFragment.Builder(
            StringDecoder.decode("PPWe4"),
          listOf(StringDecoder.decode("PPWe4"))
          ).apply {
            this.selections(ApiEGDSIconTextSelections.__root)
          }.build()
        )
  }

  /**
   * Here the builder takes __iconTexts as its selections. That list must already be assigned
   * above.
   */
  init {
    val type = EGDSIconText.type.notNull().list().notNull()
    __onPopoverIconTextList = listOf(CompiledField.Builder(StringDecoder.decode("PPWes"),
          type).selections(__iconTexts).build())
  }

  init {
    val type = GraphQLString.type.notNull()
    // The string field is always selected. Each fragment's child list applies only when the
    // response object matches that fragment's type condition.
    __root = listOf(
          CompiledField.Builder(StringDecoder.decode("PPWez"),
          type).build(),
          CompiledFragment.Builder(
            StringDecoder.decode("PPWeo"),
          listOf(StringDecoder.decode("PPWeo"))
          ).apply {
            this.selections(__onPopoverTextList)
          }.build(),
          CompiledFragment.Builder(
            StringDecoder.decode("PPWe5"),
          listOf(StringDecoder.decode("PPWe5"))
          ).apply {
            this.selections(__onPopoverInfoLabelList)
          }.build(),
          CompiledFragment.Builder(
            StringDecoder.decode("PPWec"),
          listOf(StringDecoder.decode("PPWec"))
          ).apply {
            this.selections(__onPopoverIconTextList)
          }.build()
        )
  }
}

/*
 * Builds the compiled selection tree for a sheet fragment and exposes only __root. Seven private
 * lists are filled in order. Six of them wrap another selection object's __root in a fragment.
 * __content groups four of those view lists under fragments. __root then nests __toolbar,
 * __content and __closeAnalytics under its object fields. Every list, __root included, begins with
 * a non-null string field built from the same encoded name.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.SheetContent
import com.dravavo.apollographql.type.UIToolbar
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiEGDSSheetSelections {
  private val __toolbar: List<CompiledSelection>

  private val __onSavedCardsView: List<CompiledSelection>

  private val __onDiscountCardListView: List<CompiledSelection>

  private val __onDiscountCardDetailsView: List<CompiledSelection>

  private val __onDiscountCardPanelErrorView: List<CompiledSelection>

  private val __content: List<CompiledSelection>

  private val __closeAnalytics: List<CompiledSelection>

  val __root: List<CompiledSelection>

  init {
    val type = GraphQLString.type.notNull()
    // Reading ApiUIToolbarSelections.__root starts that object's initialisation on first access,
    // so it is built before this list.
    __toolbar = listOf(
          CompiledField.Builder(StringDecoder.decode("PPWKv"),
          type).build(),
          CompiledFragment.Builder(
            StringDecoder.decode("PPWKC"),
          listOf(StringDecoder.decode("PPWKC"))
          ).apply {
            this.selections(ApiUIToolbarSelections.__root)
          }.build()
        )
  }

  init {
    val type = GraphQLString.type.notNull()
    // The fragment built here repeats the name and type condition that __content uses when it
    // nests this list, so the same condition is checked at both levels.
    __onSavedCardsView = listOf(
          CompiledField.Builder(StringDecoder.decode("PPWKv"),
          type).build(),
          CompiledFragment.Builder(
            StringDecoder.decode("PPWKh"),
          listOf(StringDecoder.decode("PPWKh"))
          ).apply {
            this.selections(ApiSavedCardsViewSelections.__root)
          }.build()
        )
  }

  init {
    val type = GraphQLString.type.notNull()
    __onDiscountCardListView = listOf(
          CompiledField.Builder(StringDecoder.decode("PPWKv"),
          type).build(),
          CompiledFragment.Builder(
            StringDecoder.decode("PPW4F"),
          listOf(StringDecoder.decode("PPW4F"))
          ).apply {
            this.selections(ApiDiscountCardListViewSelections.__root)
          }.build()
        )
  }

  init {
    val type = GraphQLString.type.notNull()
    __onDiscountCardDetailsView = listOf(
          CompiledField.Builder(StringDecoder.decode("PPWKv"),
          type).build(),
          CompiledFragment.Builder(
            StringDecoder.decode("PPW4V"),
          listOf(StringDecoder.decode("PPW4V"))
          ).apply {
            this.selections(ApiDiscountCardDetailsViewSelections.__root)
          }.build()
        )
  }

  init {
    val type = GraphQLString.type.notNull()
    __onDiscountCardPanelErrorView = listOf(
          CompiledField.Builder(StringDecoder.decode("PPWKv"),
          type).build(),
          CompiledFragment.Builder(
            StringDecoder.decode("PPW4P"),
          listOf(StringDecoder.decode("PPW4P"))
          ).apply {
            this.selections(ApiDiscountCardPanelErrorViewSelections.__root)
          }.build()
        )
  }

  init {
    val type = GraphQLString.type.notNull()
    // A content object whose runtime type matches none of the four fragment conditions gets only
    // the leading string field.
    __content = listOf(CompiledField.Builder(StringDecoder.decode("PPWKv"),
          type).build(),
            CompiledFragment.Builder(StringDecoder.decode("PPWKh"),
                listOf(StringDecoder.decode("PPWKh"))
            ).apply {
              this.selections(__onSavedCardsView)
            }.build(),
            CompiledFragment.Builder(StringDecoder.decode("PPW4F"),
                listOf(StringDecoder.decode("PPW4F"))
            ).apply {
              this.selections(__onDiscountCardListView)
            }.build(),
            CompiledFragment.Builder(StringDecoder.decode("PPW4V"),
                listOf(StringDecoder.decode("PPW4V"))
            ).apply {
              this.selections(__onDiscountCardDetailsView)
            }.build(),
            CompiledFragment.Builder(StringDecoder.decode("PPW4P"),
                listOf(StringDecoder.decode("PPW4P"))
            ).apply {
              this.selections(__onDiscountCardPanelErrorView)
            }.build())
  }

  init {
    val type = GraphQLString.type.notNull()
    // The analytics subselection comes wholly from ApiClientSideAnalyticsSelections.__root behind
    // one fragment.
    __closeAnalytics = listOf(
          CompiledField.Builder(StringDecoder.decode("PPWKv"),
          type).build(),
          CompiledFragment.Builder(
            StringDecoder.decode("PPW4Y"),
          listOf(StringDecoder.decode("PPW4Y"))
          ).apply {
            this.selections(ApiClientSideAnalyticsSelections.__root)
          }.build()
        )
  }

  init {
    val type = GraphQLString.type.notNull()
    // Every field type below except the first is nullable, so any of those fields may come back as
    // null.
    val type_1 = GraphQLString.type
    val type_2 = GraphQLString.type
    val type_3 = GraphQLString.type
    val type_5 = GraphQLString.type
    val type_6 = UIToolbar.type
    val type_8 = SheetContent.type
    val type_9 = ClientSideAnalytics.type
    // Only the toolbar, content and close analytics fields take subselections. Each of them reads
    // a list assigned in an earlier block.
    __root = listOf(CompiledField.Builder(StringDecoder.decode("PPWKv"),
          type).build(),
            CompiledField.Builder(StringDecoder.decode("PPW4A"),
            type_1).build(),
            CompiledField.Builder(StringDecoder.decode("PPW4O"),
            type_2).build(),
            CompiledField.Builder(StringDecoder.decode("PPW4B"),
            type_3).build(),
            CompiledField.Builder(StringDecoder.decode("PPW4k"),
            type_6).selections(__toolbar).build(),
            CompiledField.Builder(StringDecoder.decode("PPW4H"),
            type_5).build(),
            CompiledField.Builder(StringDecoder.decode("PPW4T"),
            type_8).selections(__content).build(),
            CompiledField.Builder(StringDecoder.decode("PPW4R"),
            type_9).selections(__closeAnalytics).build())
  }
}

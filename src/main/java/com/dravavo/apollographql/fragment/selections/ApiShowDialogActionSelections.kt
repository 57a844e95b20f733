/*
 * Selects two required object fields for one action fragment, a dialog and an analytics object,
 * and gives each its own sub-selection. Both sub-selections request the same non-null String field
 * and then spread another Selections object's __root under a single-type condition. The dialog's
 * contents and the analytics shape are therefore defined by ApiEGDSStandardDialogSelections and
 * ApiClientSideAnalyticsSelections.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.EGDSDialog
import com.dravavo.apollographql.type.GraphQLString
import guard.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiShowDialogActionSelections {
  private val __dialog: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(StringDecoder.decode("PPWu1"), GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder(StringDecoder.decode("PPWuU"), listOf(StringDecoder.decode("PPWuU"))).apply {
            this.selections(com.dravavo.apollographql.fragment.selections.ApiEGDSStandardDialogSelections.__root)
          }.build()
      )

  private val __analytics: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(StringDecoder.decode("PPWu1"), GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder(StringDecoder.decode("PPWuM"), listOf(StringDecoder.decode("PPWuM"))).apply {
            this.selections(com.dravavo.apollographql.fragment.selections.ApiClientSideAnalyticsSelections.__root)
          }.build()
      )

  val __root: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(StringDecoder.decode("PPWuw"), EGDSDialog.type.notNull()).apply {
            this.selections(__dialog)
          }.build(),
          CompiledField.Builder(StringDecoder.decode("PPWub"), ClientSideAnalytics.type.notNull()).apply {
            this.selections(__analytics)
          }.build()
      )
}

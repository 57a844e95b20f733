/*
 * Describes a visa-advice action fragment as Apollo compiled selections nested two levels deep.
 * __root selects a required analytics object, one nullable and one required String, and a required
 * list of VisaAdviceComponent. Each component is shaped by __visaAdviceComponents, which attaches
 * __calloutCard and __primaryButton to its optional card and button fields. Each sub-list is
 * declared before any list that references it, because object properties initialize in declaration
 * order.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.EGDSCalloutCard
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.UIPrimaryButton
import com.dravavo.apollographql.type.VisaAdviceComponent
import guard.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

object ApiShowVisaAdviceComponentsActionSelections {
  private val __analytics: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(StringDecoder.decode("PPW50"), GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder(StringDecoder.decode("PPW56"), listOf(StringDecoder.decode("PPW56"))).apply {
            this.selections(com.dravavo.apollographql.fragment.selections.ApiClientSideAnalyticsSelections.__root)
          }.build()
      )

  private val __calloutCard: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(StringDecoder.decode("PPW50"), GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder(StringDecoder.decode("PPW5r"), listOf(StringDecoder.decode("PPW5r"))).apply {
            this.selections(com.dravavo.apollographql.fragment.selections.ApiCalloutCardSelections.__root)
          }.build()
      )

  private val __primaryButton: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(StringDecoder.decode("PPW50"), GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder(StringDecoder.decode("PPW5D"), listOf(StringDecoder.decode("PPW5D"))).apply {
            this.selections(com.dravavo.apollographql.fragment.selections.ApiPrimaryButtonSelections.__root)
          }.build()
      )

  /**
   * Unlike the other sub-selections, this one has no fragment spread. It lists a required String,
   * two nullable Strings and two optional objects directly, and it reuses a decoded name that
   * __root also selects.
   */
  private val __visaAdviceComponents: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(StringDecoder.decode("PPW5L"), GraphQLString.type.notNull()).build(),
          CompiledField.Builder(StringDecoder.decode("PPW5W"), GraphQLString.type).build(),
          CompiledField.Builder(StringDecoder.decode("PPW5Q"), GraphQLString.type).build(),
          CompiledField.Builder(StringDecoder.decode("PPW5z"), EGDSCalloutCard.type).apply {
            this.selections(__calloutCard)
          }.build(),
          CompiledField.Builder(StringDecoder.decode("PPW5q"), UIPrimaryButton.type).apply {
            // ApiPrimaryButtonSelections.__root is applied only when the button is present, since
            // UIPrimaryButton.type is nullable.
            this.selections(__primaryButton)
          }.build()
      )

  val __root: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(StringDecoder.decode("PPW5a"), ClientSideAnalytics.type.notNull()).apply {
            this.selections(__analytics)
          }.build(),
          CompiledField.Builder(StringDecoder.decode("PPW5m"), GraphQLString.type).build(),
          CompiledField.Builder(StringDecoder.decode("PPW5L"), GraphQLString.type.notNull()).build(),
          CompiledField.Builder(StringDecoder.decode("PPW5i"), VisaAdviceComponent.type.notNull().list().notNull()).apply {
            // Both the list and its items are non-null, so [] is valid while [c1, null] is not.
            // Each item is read with __visaAdviceComponents.
            this.selections(__visaAdviceComponents)
          }.build()
      )
}

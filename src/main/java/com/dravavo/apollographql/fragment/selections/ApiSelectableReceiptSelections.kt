/*
 * Declares, as Apollo compiled selections, which fields one GraphQL fragment reads, with their
 * schema types, their nullability and the sub-selections under its object-typed fields. Each
 * private list pairs a non-null String field with a fragment spread that reuses another Selections
 * object's __root, and __root attaches those lists under the matching fields. All field and type
 * names come from StringDecoder.decode when the object is initialized.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.Badge
import com.dravavo.apollographql.type.FilterValue
import com.dravavo.apollographql.type.GraphQLBoolean
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Icon
import com.dravavo.apollographql.type.URI
import guard.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

object ApiSelectableReceiptSelections {
  /**
   * The fragment's type condition and its single possible type are the same decoded string, so
   * ApiBadgeSelections.__root applies only to that one concrete type.
   */
  private val __badge: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(StringDecoder.decode("PPWOj"), GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder(StringDecoder.decode("PPWO7"), listOf(StringDecoder.decode("PPWO7"))).apply {
            this.selections(com.dravavo.apollographql.fragment.selections.ApiBadgeSelections.__root)
          }.build()
      )

  private val __filterableValues: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(StringDecoder.decode("PPWOj"), GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder(StringDecoder.decode("PPWOv"), listOf(StringDecoder.decode("PPWOv"))).apply {
            this.selections(com.dravavo.apollographql.fragment.selections.ApiStringFilterValueSelections.__root)
          }.build()
      )

  private val __icon: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(StringDecoder.decode("PPWOj"), GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder(StringDecoder.decode("PPWOC"), listOf(StringDecoder.decode("PPWOC"))).apply {
            this.selections(com.dravavo.apollographql.fragment.selections.ApiIconSelections.__root)
          }.build()
      )

  /**
   * Here the type condition is decoded separately from four possible types, so
   * ApiURISelections.__root covers any of those four.
   */
  private val __imageUri: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(StringDecoder.decode("PPWOj"), GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder(StringDecoder.decode("PPWBY"), listOf(StringDecoder.decode("PPWBV"), StringDecoder.decode("PPWBP"), StringDecoder.decode("PPWOh"), StringDecoder.decode("PPWBF"))).apply {
            this.selections(com.dravavo.apollographql.fragment.selections.ApiURISelections.__root)
          }.build()
      )

  /**
   * This must stay below the private lists it references, because object properties initialize in
   * declaration order.
   */
  val __root: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(StringDecoder.decode("PPWBA"), Badge.type).apply {
            // Badge.type has no notNull(), so this field may be null, and __badge then has nothing
            // to apply to.
            this.selections(__badge)
          }.build(),
          CompiledField.Builder(StringDecoder.decode("PPWBO"), GraphQLString.type).build(),
          CompiledField.Builder(StringDecoder.decode("PPWBB"), FilterValue.type.notNull().list().notNull()).apply {
            this.selections(__filterableValues)
          }.build(),
          CompiledField.Builder(StringDecoder.decode("PPWBk"), Icon.type).apply {
            this.selections(__icon)
          }.build(),
          CompiledField.Builder(StringDecoder.decode("PPWBH"), GraphQLString.type.notNull()).build(),
          CompiledField.Builder(StringDecoder.decode("PPWBT"), URI.type.notNull()).apply {
            this.selections(__imageUri)
          }.build(),
          CompiledField.Builder(StringDecoder.decode("PPWBR"), GraphQLBoolean.type.notNull()).build(),
          CompiledField.Builder(StringDecoder.decode("PPWB8"), GraphQLString.type.notNull()).build()
      )
}

/*
 * Defines the fields Apollo requests for a loyalty container: an optional string, a required card
 * container and a required list of filter values. Both object fields share the same leading
 * required string field in their child lists. Each then adds a type-guarded spread of another
 * fragment's root. The child lists sit above __root because object properties initialize in
 * declaration order.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.CardContainer
import com.dravavo.apollographql.type.FilterValue
import com.dravavo.apollographql.type.GraphQLString
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

object ApiLoyaltyContainerSelections {
  private val __cardContainer = listOf(
          GraphQLString.type.notNull().let { it: CompiledNotNullType ->
              CompiledField.Builder(
                      StringDecoder.decode("PPWy1"),
                      it
              )
          }.build(),
          CompiledFragment.Builder(
                  StringDecoder.decode("PPWyU"),
                  listOf(
                          StringDecoder.decode("PPWyU")
                  )
          ).selections(ApiCardContainerSelections.__root).build())

  /**
   * This list is applied to each element of the list field in __root. An element whose type does
   * not match the single possible type gets only the leading string field, not the
   * ApiMultiValuedFilterValueSelections fields.
   */
  private val __filterableValues = listOf(
          GraphQLString.type.notNull().let { it: CompiledNotNullType ->
              CompiledField.Builder(
                      StringDecoder.decode("PPWy1"),
                      it
              )
          }.build(),
          CompiledFragment.Builder(
                  StringDecoder.decode("PPWyM"),
                  listOf(
                          StringDecoder.decode("PPWyM")
                  )
          ).selections(ApiMultiValuedFilterValueSelections.__root).build())

  /**
   * FilterValue.type.notNull().list().notNull() means neither the list nor any entry in it may be
   * null, though the list itself may be empty.
   */
  val __root: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  StringDecoder.decode("PPWyw"),
                  GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  StringDecoder.decode("PPWyb"),
                  CardContainer.type.notNull()
          ).selections(__cardContainer).build(),
          CompiledField.Builder(
                  StringDecoder.decode("PPWyX"),
                  FilterValue.type.notNull().list().notNull()
          ).selections(__filterableValues).build())
}

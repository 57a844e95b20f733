/*
 * Describes, as Apollo compiled selections, the shape of a messaging card fragment so the runtime
 * can read matching response data. Every field name, alias and type condition comes from
 * StringDecoder.decode, evaluated once when the object initializes. The public __root list is the
 * entry point. Its object-typed fields point into the private nested lists, and those lists reuse
 * the __root lists of ApiUIGraphicSelections, ApiActionSelections and ApiEGDSUILinkSelections.
 * __root reads the private lists, and object properties initialize in declaration order, so those
 * lists must stay above it.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSMessagingCardTrailingIcon
import com.dravavo.apollographql.type.EGDSUILink
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.UIAction
import com.dravavo.apollographql.type.UIGraphic
import util.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

/**
 * Holds only immutable lists. They are built on first access to the object, and every later access
 * shares them.
 */
object ApiEGDSMessagingCardSelections {
  /**
   * Sub-selection for the aliased graphic field. It pairs a non-null string field with a fragment.
   * The fragment applies the ApiUIGraphicSelections fields only when the object's runtime type is
   * one of its four listed possible types.
   */
  private val __graphic: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWVx"), GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(StringDecoder.decode("PPWVU"), listOf(
          StringDecoder.decode("PPWV3"),
          StringDecoder.decode("PPWV1"),
          StringDecoder.decode("PPWVu"),
          StringDecoder.decode("PPWVI")
        )).selections(ApiUIGraphicSelections.__root).build()
  )

  /**
   * Sub-selection for the card action field, built like __graphic. Its fragment carries a long
   * list of possible types, and a concrete type missing from this list does not match the
   * fragment, so it gets none of the ApiActionSelections fields.
   */
  private val __cardAction: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWVx"), GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(StringDecoder.decode("PPWPb"), listOf(
          StringDecoder.decode("PPWVb"),
          StringDecoder.decode("PPWVX"),
          StringDecoder.decode("PPWVJ"),
          StringDecoder.decode("PPWVg"),
          StringDecoder.decode("PPWVl"),
          StringDecoder.decode("PPWVG"),
          StringDecoder.decode("PPWVy"),
          StringDecoder.decode("PPWVN"),
          StringDecoder.decode("PPWVp"),
          StringDecoder.decode("PPWV0"),
          StringDecoder.decode("PPWV6"),
          StringDecoder.decode("PPWVr"),
          StringDecoder.decode("PPWVD"),
          StringDecoder.decode("PPWVL"),
          StringDecoder.decode("PPWVW"),
          StringDecoder.decode("PPWVQ"),
          StringDecoder.decode("PPWVz"),
          StringDecoder.decode("PPWVq"),
          StringDecoder.decode("PPWVa"),
          StringDecoder.decode("PPWVm"),
          StringDecoder.decode("PPWVi"),
          StringDecoder.decode("PPWVZ"),
          StringDecoder.decode("PPWVK"),
          StringDecoder.decode("PPWV4"),
          StringDecoder.decode("PPWVs"),
          StringDecoder.decode("PPWVo"),
          StringDecoder.decode("PPWV5"),
          StringDecoder.decode("PPWVc"),
          StringDecoder.decode("PPWVt"),
          StringDecoder.decode("PPWVj"),
          StringDecoder.decode("PPWV7"),
          StringDecoder.decode("PPWVv"),
          StringDecoder.decode("PPWVC"),
          StringDecoder.decode("PPWVh"),
          StringDecoder.decode("PPWPF"),
          StringDecoder.decode("PPWPV"),
          StringDecoder.decode("PPWPP"),
          StringDecoder.decode("PPWPY"),
          StringDecoder.decode("PPWPA"),
          StringDecoder.decode("PPWPO"),
          StringDecoder.decode("PPWPB"),
          StringDecoder.decode("PPWPk"),
          StringDecoder.decode("PPWPH"),
          StringDecoder.decode("PPWPT"),
          StringDecoder.decode("PPWPR"),
          StringDecoder.decode("PPWP8"),
          StringDecoder.decode("PPWPe"),
          StringDecoder.decode("PPWPn"),
          StringDecoder.decode("PPWPS"),
          StringDecoder.decode("PPWPE"),
          StringDecoder.decode("PPWPd"),
          StringDecoder.decode("PPWP2"),
          StringDecoder.decode("PPWPf"),
          StringDecoder.decode("PPWP9"),
          StringDecoder.decode("PPWPx"),
          StringDecoder.decode("PPWPu"),
          StringDecoder.decode("PPWPI"),
          StringDecoder.decode("PPWP3"),
          StringDecoder.decode("PPWP1"),
          StringDecoder.decode("PPWPU"),
          StringDecoder.decode("PPWPM"),
          StringDecoder.decode("PPWPw"),
          StringDecoder.decode("PPWVM"),
          StringDecoder.decode("PPWVw")
        )).selections(ApiActionSelections.__root).build()
  )

  /**
   * Applied to each element of the link list. The fragment's type condition and its single
   * possible type are built from the same encoded input.
   */
  private val __linkActions: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWVx"), GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(StringDecoder.decode("PPWPX"), listOf(StringDecoder.decode("PPWPX")
        )).selections(ApiEGDSUILinkSelections.__root).build()
  )

  /**
   * A field built from a bare type is nullable, and .notNull() makes the value required.
   * notNull().list() declares a nullable list whose elements may not be null.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWPJ"), GraphQLString.type).build(),
      CompiledField.Builder(StringDecoder.decode("PPWPg"), GraphQLString.type.notNull()).build(),
      CompiledField.Builder(StringDecoder.decode("PPWPl"), UIGraphic.type).apply {
        // With an alias, the value is read from the response under the alias key rather than under
        // the schema field name.
        alias(StringDecoder.decode("PPWPG"))
      }.selections(__graphic).build(),
      CompiledField.Builder(StringDecoder.decode("PPWPy"), EGDSMessagingCardTrailingIcon.type).apply {
        // This aliased field has no sub-selection, so its value is read directly as a leaf of the
        // trailing icon type.
        alias(StringDecoder.decode("PPWPN"))
      }.build(),
      CompiledField.Builder(StringDecoder.decode("PPWPp"), UIAction.type).selections(__cardAction).build(),
      CompiledField.Builder(StringDecoder.decode("PPWP0"),
          EGDSUILink.type.notNull().list()).selections(__linkActions).build(),
      CompiledField.Builder(StringDecoder.decode("PPWP6"), GraphQLString.type).build()
  )
}

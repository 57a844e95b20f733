/*
 * Describes a segment-info fragment as a tree of CompiledSelection lists with seven top-level
 * fields. Six of these take sub-selections from private lists declared above __root, and one is a
 * plain list of strings. Every sub-list opens with the same decoded non-null string field and then
 * adds one or more fragment spreads that reuse another selections object's __root. Because every
 * name comes from StringDecoder.decode, the readable structure is the type wrappers and the
 * pairing of spreads with selection objects.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.InfoLabelItem
import com.dravavo.apollographql.type.LayoverInfo
import com.dravavo.apollographql.type.TransportConnection
import com.dravavo.apollographql.type.UITertiaryButton
import com.dravavo.apollographql.type.VendorInfo
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

public object ApiSegmentInfoSelections {
  /**
   * Used by a nullable field. The spread's type condition is its only possible type, so
   * ApiVendorInfoSelections.__root applies to exactly that type.
   */
  private val __vendorInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWxj"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWx7"),
      listOf(StringDecoder.decode("PPWx7"))
    ).selections(
      ApiVendorInfoSelections.__root
    ).build()
  )

  /**
   * Same shape as the vendor list, but the field that uses it is declared non-null in __root.
   */
  private val __transportConnection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWxj"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWxv"),
      listOf(StringDecoder.decode("PPWxv"))
    ).selections(
      ApiTransportConnectionSelections.__root
    ).build()
  )

  /**
   * Contains five spreads, one per label variant, each with a single possible type equal to its
   * condition. The same keys and selection objects appear in the right-hand list except for the
   * last, themeable one.
   */
  private val __infoLabelsLeft: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWxj"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWxC"),
      listOf(StringDecoder.decode("PPWxC"))
    ).selections(
      ApiInfoLabelSelections.__root
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWxh"),
      listOf(StringDecoder.decode("PPWxh"))
    ).selections(
      ApiInfoListLabelSelections.__root
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWuF"),
      listOf(StringDecoder.decode("PPWuF"))
    ).selections(
      ApiInfoLinkLabelSelections.__root
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWuV"),
      listOf(StringDecoder.decode("PPWuV"))
    ).selections(
      ApiInfoIconLabelSelections.__root
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWuP"),
      listOf(StringDecoder.decode("PPWuP"))
    ).selections(
      ApiThemeableInfoLabelSelections.__root
    ).build()
  )

  /**
   * Matches the left list without the ApiThemeableInfoLabelSelections spread, so an item of that
   * type here is described only by the string field. The two lists are separate values, and
   * editing one does not change the other.
   */
  private val __infoLabelsRight: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWxj"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWxC"),
      listOf(StringDecoder.decode("PPWxC"))
    ).selections(
      ApiInfoLabelSelections.__root
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWxh"),
      listOf(StringDecoder.decode("PPWxh"))
    ).selections(
      ApiInfoListLabelSelections.__root
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWuF"),
      listOf(StringDecoder.decode("PPWuF"))
    ).selections(
      ApiInfoLinkLabelSelections.__root
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWuV"),
      listOf(StringDecoder.decode("PPWuV"))
    ).selections(
      ApiInfoIconLabelSelections.__root
    ).build()
  )

  /**
   * The condition key is not among the seven possible-type keys, and
   * ApiEGDSButtonSelections.__root applies to any of those seven types.
   */
  private val __viewMoreButton: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWxj"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWuR"),
      listOf(
        StringDecoder.decode("PPWuO"),
        StringDecoder.decode("PPWuB"),
        StringDecoder.decode("PPWuk"),
        StringDecoder.decode("PPWuH"),
        StringDecoder.decode("PPWuT"),
        StringDecoder.decode("PPWuY"),
        StringDecoder.decode("PPWuA")
      )
    ).selections(
      ApiEGDSButtonSelections.__root
    ).build()
  )

  /**
   * Layover details follow the same one-spread pattern and attach to a nullable field.
   */
  private val __layoverInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWxj"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWu8"),
      listOf(StringDecoder.decode("PPWu8"))
    ).selections(
      ApiLayoverInfoSelections.__root
    ).build()
  )

  /**
   * Read the type wrappers from the inside out. InfoLabelItem.type.notNull().list() is a nullable
   * list of non-null items, so the field itself may be null but no entry in it may be. The
   * transport field is the only non-null field at this level.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWue"),
      VendorInfo.type
    ).selections(
      __vendorInfo
    ).build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWun"),
      TransportConnection.type.notNull()
    ).selections(
      __transportConnection
    ).build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWuS"),
      InfoLabelItem.type.notNull().list()
    ).selections(
      __infoLabelsLeft
    ).build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWuE"),
      InfoLabelItem.type.notNull().list()
    ).selections(
      __infoLabelsRight
    ).build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWud"),
      UITertiaryButton.type
    ).selections(
      __viewMoreButton
    ).build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWu2"),
      GraphQLString.type.notNull().list()
    ).build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWuf"),
      LayoverInfo.type
    ).selections(
      __layoverInfo
    ).build()
  )
}

/*
 * Lists the fields Apollo reads for a transport details section: two required strings, a required
 * vendor-info object, a required list of filter values and an optional list of segment infos. The
 * three private lists are the sub-selections for those nested fields. Each pairs a required string
 * field with a fragment that reuses another object's __root for one concrete type. They are
 * declared before __root, which references them, because object properties initialize top to
 * bottom.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.FilterValue
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.SegmentInfo
import com.dravavo.apollographql.type.VendorInfo
import obfuscation.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

public object ApiTransportDetailsSectionSelections {
  /**
   * Used for the vendor-info field, which __root declares notNull(), so this sub-selection applies
   * to every valid response.
   */
  private val __vendorInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWfT"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWfR"),
      possibleTypes = listOf(StringDecoder.decode("PPWfR"))
    ).selections(ApiVendorInfoSelections.__root)
        .build()
  )

  /**
   * Applied to each element of the filter-value list, so an empty list reads no element fields.
   * The ApiMultiValuedFilterValueSelections fields apply only to elements of the fragment's type.
   */
  private val __filterableValues: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWfT"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWf8"),
      possibleTypes = listOf(StringDecoder.decode("PPWf8"))
    ).selections(ApiMultiValuedFilterValueSelections.__root)
        .build()
  )

  /**
   * Applied to each segment-info element; when that list comes back null, none of these selections
   * are read.
   */
  private val __segmentInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWfT"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWfe"),
      possibleTypes = listOf(StringDecoder.decode("PPWfe"))
    ).selections(ApiSegmentInfoSelections.__root)
        .build()
  )

  /**
   * FilterValue.notNull().list().notNull() means the list is always present and holds no null
   * entries, though it may be empty. SegmentInfo.notNull().list() allows the whole list to be
   * null, but never a null element.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWfn"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWfS"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWfE"),
      type = VendorInfo.type.notNull()
    ).selections(__vendorInfo)
        .build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWfd"),
      type = FilterValue.type.notNull().list().notNull()
    ).selections(__filterableValues)
        .build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWf2"),
      type = SegmentInfo.type.notNull().list()
    ).selections(__segmentInfo)
        .build()
  )
}

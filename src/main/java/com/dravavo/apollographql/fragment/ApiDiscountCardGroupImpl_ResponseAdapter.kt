/*
 * Converts between JSON and ApiDiscountCardGroup values through three adapter objects, one for the
 * group and one for each nested wrapper. Each fromJson matches keys with reader.selectName against
 * its RESPONSE_NAMES, so a name's position in that list decides which branch parses the value. The
 * nested adapters read __typename, rewind the reader and let the shared fragment adapter parse the
 * same object again. Each toJson writes its pairs in a fixed order, and the nested ones append the
 * fragment's output after __typename.
 */
package com.dravavo.apollographql.fragment

import crypto.strings.StringDecoder
import unnamed.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as JsonAdapter2
import com.apollographql.apollo.api.json.JsonReader as JsonReader2
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import unnamed.ReaderErrors

object ApiDiscountCardGroupImpl_ResponseAdapter {
  object ApiDiscountCardGroup : JsonAdapter2<com.dravavo.apollographql.fragment.ApiDiscountCardGroup> {
    /**
     * Order matters: index 0 feeds supplierName, 1 discountCardItems and 2 supplierIcon in the
     * when below, and toJson writes the same three in that order.
     */
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVHU"),
        StringDecoder.decode("PPLVH3"), StringDecoder.decode("PPLVH1"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiDiscountCardGroup {
      // All three start null, so a key the JSON never contains leaves that property null instead
      // of failing.
      var supplierName: String? = null
      var discountCardItems: List<com.dravavo.apollographql.fragment.ApiDiscountCardGroup.DiscountCardItem?>? = null
      var supplierIcon: com.dravavo.apollographql.fragment.ApiDiscountCardGroup.SupplierIcon? = null
      loop@ while (true) {
        // Any result other than 0, 1 or 2 ends the loop, and the object is built from whatever was
        // read so far.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> supplierName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Elements are parsed as nullable DiscountCardItem, so a JSON null inside the list
          // becomes a null element, while a null list value gives a null property.
          1 -> discountCardItems = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(DiscountCardItem,
              true)))).fromJson(reader, customScalarAdapters)
          2 -> supplierIcon = Adapters.nullable(Adapters.obj(SupplierIcon,
              true)).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The cast only changes the static element type; generics are erased, so no element is
      // checked and a parsed null element stays in the list.
      @Suppress("UNCHECKED_CAST")
      return com.dravavo.apollographql.fragment.ApiDiscountCardGroup(
        supplierName = supplierName,
        discountCardItems = discountCardItems as List<com.dravavo.apollographql.fragment.ApiDiscountCardGroup.DiscountCardItem>?,
        supplierIcon = supplierIcon
      )
    }

    /**
     * Only name/value pairs are written here; this method makes no beginObject or endObject call
     * on the writer.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiDiscountCardGroup
    ) {
      writer.name(StringDecoder.decode("PPLVHg"))
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.supplierName)
      writer.name(StringDecoder.decode("PPLVHl"))
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(DiscountCardItem,
          true)))).toJson(writer, customScalarAdapters, value.discountCardItems)
      writer.name(StringDecoder.decode("PPLVHG"))
      Adapters.nullable(Adapters.obj(SupplierIcon, true)).toJson(writer, customScalarAdapters,
          value.supplierIcon)
    }
  }

  object DiscountCardItem : JsonAdapter2<com.dravavo.apollographql.fragment.ApiDiscountCardGroup.DiscountCardItem> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVxk"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiDiscountCardGroup.DiscountCardItem {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment adapter reads the same object again from the start
      reader.rewind()
      // This runs after the loop so that __typename is captured first; the fragment adapter then
      // parses the whole object, including keys this loop did not match.
      val apiDiscountCardItem = ApiDiscountCardItemImpl_ResponseAdapter.ApiDiscountCardItem.fromJson(reader, customScalarAdapters)

      return com.dravavo.apollographql.fragment.ApiDiscountCardGroup.DiscountCardItem(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLVxR")),
        apiDiscountCardItem = apiDiscountCardItem
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiDiscountCardGroup.DiscountCardItem
    ) {
      writer.name(StringDecoder.decode("PPLVxS"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its output right after the __typename pair, using the same
      // writer.
      ApiDiscountCardItemImpl_ResponseAdapter.ApiDiscountCardItem.toJson(writer,
          customScalarAdapters, value.apiDiscountCardItem)
    }
  }

  /**
   * Follows the same read, rewind and delegate pattern as DiscountCardItem, with
   * ApiIconImpl_ResponseAdapter parsing and writing the icon fragment.
   */
  object SupplierIcon : JsonAdapter2<com.dravavo.apollographql.fragment.ApiDiscountCardGroup.SupplierIcon> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPoI"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiDiscountCardGroup.SupplierIcon {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment adapter reads the same object again from the start
      reader.rewind()
      val apiIcon = ApiIconImpl_ResponseAdapter.ApiIcon.fromJson(reader, customScalarAdapters)

      return com.dravavo.apollographql.fragment.ApiDiscountCardGroup.SupplierIcon(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLPoU")),
        apiIcon = apiIcon
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiDiscountCardGroup.SupplierIcon
    ) {
      writer.name(StringDecoder.decode("PPLPoX"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiIconImpl_ResponseAdapter.ApiIcon.toJson(writer, customScalarAdapters, value.apiIcon)
    }
  }
}

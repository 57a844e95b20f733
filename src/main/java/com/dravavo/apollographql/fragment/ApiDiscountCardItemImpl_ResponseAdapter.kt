/*
 * Converts the discount card fragment between JSON and its data class. The outer adapter matches
 * incoming keys against a name list and sends each one to a nullable scalar adapter or to the
 * AddIcon adapter. AddIcon reads its typename, rewinds, and then lets the ApiIcon fragment adapter
 * read the same object again, so it needs a buffered object wrapper. Writing mirrors this by
 * emitting keys in a fixed order and flattening the icon fragment into the AddIcon object.
 */
package com.dravavo.apollographql.fragment

import crypto.strings.StringDecoder

import com.apollographql.apollo.api.Adapter
import unnamed.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object ApiDiscountCardItemImpl_ResponseAdapter {
  internal object ApiDiscountCardItem :
      Adapter<com.dravavo.apollographql.fragment.ApiDiscountCardItem> {
    /**
     * Each entry's position in this list is the branch number in fromJson, so reordering the list
     * changes which field a key fills.
     */
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLbE"),
        StringDecoder.decode("PPLbd"), StringDecoder.decode("PPLb2"),
        StringDecoder.decode("PPLbf"), StringDecoder.decode("PPLb9"),
        StringDecoder.decode("PPLbn"), StringDecoder.decode("PPLbS"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiDiscountCardItem {
      // Each field starts as null and stays null when its key is absent; this is valid because
      // every property of the data class is nullable.
      var label: String? = null
      var addIcon: com.dravavo.apollographql.fragment.ApiDiscountCardItem.AddIcon? = null
      var numberRequired: Boolean? = null
      var numberFormat: String? = null
      var cardCode: String? = null
      var supplierCode: String? = null
      var value: String? = null

      while (true) {
        // selectName yields the position of the next matching key, and any result outside 0..6
        // ends the loop, so keys may arrive in any order.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> label = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Passing true makes obj buffer the nested object so AddIcon.fromJson can rewind over
          // it, while nullable accepts an explicit JSON null.
          1 -> addIcon = Adapters.nullable(Adapters.obj(AddIcon, true)).fromJson(reader, customScalarAdapters)
          2 -> numberRequired = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> numberFormat = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> cardCode = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> supplierCode = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> value = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.dravavo.apollographql.fragment.ApiDiscountCardItem(
        label = label,
        addIcon = addIcon,
        numberRequired = numberRequired,
        numberFormat = numberFormat,
        cardCode = cardCode,
        supplierCode = supplierCode,
        value = value
      )
    }

    /**
     * No beginObject or endObject is written here, so the caller must open the surrounding object
     * first; every property is written, nulls included.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiDiscountCardItem
    ) {
      writer.name(StringDecoder.decode("PPLbU"))
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name(StringDecoder.decode("PPLbM"))
      Adapters.nullable(Adapters.obj(AddIcon, true)).toJson(writer, customScalarAdapters, value.addIcon)
      writer.name(StringDecoder.decode("PPLbw"))
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.numberRequired)
      writer.name(StringDecoder.decode("PPLbb"))
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.numberFormat)
      writer.name(StringDecoder.decode("PPLbX"))
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardCode)
      writer.name(StringDecoder.decode("PPLbJ"))
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.supplierCode)
      writer.name(StringDecoder.decode("PPLb1"))
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  internal object AddIcon : Adapter<com.dravavo.apollographql.fragment.ApiDiscountCardItem.AddIcon> {
    /**
     * Only the typename key is matched here; the other keys are left for the ApiIcon adapter to
     * read after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLxt"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiDiscountCardItem.AddIcon {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the nested fragment adapter reads the same object from the start
      reader.rewind()
      // The icon fragment is read from the same JSON object as this holder, so its fields sit
      // beside the typename rather than in a nested object.
      val apiIcon = ApiIconImpl_ResponseAdapter.ApiIcon.fromJson(reader, customScalarAdapters)
      // A missing typename rejects the response through missingField, which throws instead of
      // building an AddIcon with a null typename.
      return com.dravavo.apollographql.fragment.ApiDiscountCardItem.AddIcon(
        __typename = __typename ?: missingField(reader, StringDecoder.decode("PPLxv")),
        apiIcon = apiIcon
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiDiscountCardItem.AddIcon
    ) {
      writer.name(StringDecoder.decode("PPLuV"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The icon fragment writes its fields into the same object right after the typename, which
      // matches how fromJson reads them back.
      ApiIconImpl_ResponseAdapter.ApiIcon.toJson(writer, customScalarAdapters, value.apiIcon)
    }
  }
}

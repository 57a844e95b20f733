/*
 * Converts the ApiLssAdapter fragment data to and from Apollo JSON streams. fromJson walks the
 * names of the current object and matches each one by position against a decoded name list. It
 * fills one local variable per field, then builds the data class once the names run out. toJson
 * writes all nine fields in a fixed order, each under a name decoded at call time. Neither method
 * opens or closes a JSON object, so the caller must frame the object around them.
 */
package com.dravavo.apollographql.fragment

import crypto.strings.StringDecoder
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ApiLssAdapterImpl_ResponseAdapter {
  object ApiLssAdapter : Adapter<com.dravavo.apollographql.fragment.ApiLssAdapter> {
    /**
     * Order matters: the index selectName returns picks the when branch, so position 0 feeds
     * companyId and position 8 feeds userId, and reordering this list without the branches would
     * route values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVJt"), StringDecoder.decode("PPLVJj"), StringDecoder.decode("PPLVJ7"), StringDecoder.decode("PPLVJv"), StringDecoder.decode("PPLVJC"), StringDecoder.decode("PPLVJh"), StringDecoder.decode("PPLVgF"), StringDecoder.decode("PPLVJ5"), StringDecoder.decode("PPLVJc"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiLssAdapter {
      // Each local starts null, so a field the response never names stays null in the result; if a
      // name appears twice, the later value overwrites the earlier one.
      var _companyId: kotlin.Int? = null
      var _dest: kotlin.Boolean? = null
      var _features: kotlin.String? = null
      var _lob: kotlin.String? = null
      var _locale: kotlin.String? = null
      var _maxResults: kotlin.Int? = null
      var _preset: kotlin.String? = null
      var _productId: kotlin.Int? = null
      var _userId: kotlin.Int? = null
      while (true) {
        // Any return value outside 0..8 reaches the else branch and ends the loop, which is its
        // only normal exit.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _companyId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _dest = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _features = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _lob = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _locale = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _maxResults = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> _preset = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _productId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> _userId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.dravavo.apollographql.fragment.ApiLssAdapter(
        companyId = _companyId,
        dest = _dest,
        features = _features,
        lob = _lob,
        locale = _locale,
        maxResults = _maxResults,
        preset = _preset,
        productId = _productId,
        userId = _userId
      )
    }

    /**
     * Writes every field even when it is null, so the output always carries nine names, each
     * followed by the matching nullable adapter's value.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiLssAdapter,
    ) {
      // These names are decoded on each call rather than taken from RESPONSE_NAMES.
      writer.name(StringDecoder.decode("PPLVgB"))
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.companyId)
      writer.name(StringDecoder.decode("PPLVgk"))
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.dest)
      writer.name(StringDecoder.decode("PPLVgH"))
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.features)
      writer.name(StringDecoder.decode("PPLVgT"))
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lob)
      writer.name(StringDecoder.decode("PPLVgR"))
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
      writer.name(StringDecoder.decode("PPLVg8"))
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxResults)
      writer.name(StringDecoder.decode("PPLVge"))
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.preset)
      writer.name(StringDecoder.decode("PPLVgn"))
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.productId)
      writer.name(StringDecoder.decode("PPLVgS"))
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.userId)
    }
  }
}

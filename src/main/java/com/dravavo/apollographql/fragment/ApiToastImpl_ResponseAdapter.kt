/*
 * Converts between JSON and the ApiToast fragment. fromJson collects values by name and builds an
 * ApiToast, failing if text never arrives, while toJson writes the two fields back in a fixed
 * order.
 */
package com.dravavo.apollographql.fragment

import obfuscator.strings.StringDecoder
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import unnamed.NullableStringAdapter
import unnamed.StringAdapter
import com.apollographql.apollo.api.missingField

object ApiToastImpl_ResponseAdapter {
  object ApiToast : Adapter<com.dravavo.apollographql.fragment.ApiToast> {
    /**
     * Index 0 of this list feeds text and index 1 feeds egdsElementId in fromJson, so reordering
     * it changes which field each value lands in.
     */
    val RESPONSE_NAMES = listOf(StringDecoder.decode("wwqU6L"), StringDecoder.decode("wwqU6r"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiToast {
      var text: String? = null
      var egdsElementId: String? = null
      while(true) {
        // Loops until selectName gives anything other than 0 or 1, such as at the end of the
        // object; a name seen twice keeps its last value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> egdsElementId = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only text is required; egdsElementId stays null when absent.
      if (text == null) {
        throw missingField(reader, StringDecoder.decode("wwqUxw"))
      }
      return com.dravavo.apollographql.fragment.ApiToast(
        text = text,
        egdsElementId = egdsElementId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiToast
    ) {
      writer.name(StringDecoder.decode("wwqUxQ"))
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name(StringDecoder.decode("wwqUxR"))
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.egdsElementId)
    }
  }
}

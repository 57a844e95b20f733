/*
 * Converts the ApiSearchFormCheckbox fragment to and from JSON, with one adapter object per data
 * class. The outer adapter reads two nullable object fields and passes each one to the nested
 * Checkbox or ViewAnalytics adapter. Each nested adapter first reads its own typename, then
 * rewinds the reader so that the ApiCheckbox or ApiClientSideAnalytics adapter can read the same
 * object again. Writing works the other way round: a typename, then the delegated fragment fields.
 */
package com.dravavo.apollographql.fragment

import crypto.StringDecoder
import unnamed.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as JsonAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import unnamed.ReaderErrors

object ApiSearchFormCheckboxImpl_ResponseAdapter {
  object ApiSearchFormCheckbox :
      JsonAdapter<com.dravavo.apollographql.fragment.ApiSearchFormCheckbox> {
    /**
     * The order matters because selectName reports the position of a matched name, and fromJson
     * maps position 0 to checkbox and position 1 to viewAnalytics.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      StringDecoder.decode("PPLPPw"),
      StringDecoder.decode("PPLPPb")
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiSearchFormCheckbox {
      var checkbox: com.dravavo.apollographql.fragment.ApiSearchFormCheckbox.Checkbox? = null
      var viewAnalytics: com.dravavo.apollographql.fragment.ApiSearchFormCheckbox.ViewAnalytics? =
          null
      // Keys may come in any order. The loop stops once selectName returns an index that no branch
      // handles, and a field that never appeared stays null, which both properties allow.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> checkbox = Adapters.nullable(Adapters.obj(Checkbox, true)).fromJson(reader,
              customScalarAdapters)
          1 -> viewAnalytics = Adapters.nullable(Adapters.obj(ViewAnalytics, true)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.dravavo.apollographql.fragment.ApiSearchFormCheckbox(
        checkbox = checkbox,
        viewAnalytics = viewAnalytics
      )
    }

    /**
     * Writes both names every time, whatever the values are, and each name is followed by the
     * nested adapter's output.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiSearchFormCheckbox
    ) {
      writer.name(StringDecoder.decode("PPLPPy"))
      Adapters.nullable(Adapters.obj(Checkbox,
          true)).toJson(writer, customScalarAdapters, value.checkbox)

      writer.name(StringDecoder.decode("PPLPPN"))
      Adapters.nullable(Adapters.obj(ViewAnalytics,
          true)).toJson(writer, customScalarAdapters, value.viewAnalytics)
    }
  }

  /**
   * The typename comes from its own key, while ApiCheckboxImpl_ResponseAdapter reads all other
   * content of the same object.
   */
  object Checkbox : JsonAdapter<com.dravavo.apollographql.fragment.ApiSearchFormCheckbox.Checkbox> {
    val RESPONSE_NAMES: List<String> = listOf(
      StringDecoder.decode("PPLVpj")
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiSearchFormCheckbox.Checkbox {
      // Stays null until the typename key is seen, and is only checked after the fragment has been
      // read.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds the reader before the fragment's own fields are read, so ApiCheckbox parses
      // from a rewound reader. Moving this after the fragment call would skip the shared fields.
      reader.rewind()
      // The fragment adapter reads the whole object again from the start and builds its own value
      // from it.
      val apiCheckbox = ApiCheckboxImpl_ResponseAdapter.ApiCheckbox.fromJson(reader,
          customScalarAdapters)
      // The constructor takes a non-null String, so missingField cannot return normally here. A
      // missing typename ends the parse at this point, after the fragment has already been read.
      if (__typename == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLVpC"))
      }
      return com.dravavo.apollographql.fragment.ApiSearchFormCheckbox.Checkbox(
        __typename = __typename,
        apiCheckbox = apiCheckbox
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiSearchFormCheckbox.Checkbox
    ) {
      // Writes the typename first, and the fragment adapter then appends its own fields to the
      // same object.
      writer.name(StringDecoder.decode("PPLV0P"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ApiCheckboxImpl_ResponseAdapter.ApiCheckbox.toJson(writer, customScalarAdapters,
          value.apiCheckbox)
    }
  }

  /**
   * Works like Checkbox, but the rest of the object goes to
   * ApiClientSideAnalyticsImpl_ResponseAdapter.
   */
  object ViewAnalytics :
      JsonAdapter<com.dravavo.apollographql.fragment.ApiSearchFormCheckbox.ViewAnalytics> {
    val RESPONSE_NAMES: List<String> = listOf(
      StringDecoder.decode("PPLV7z")
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiSearchFormCheckbox.ViewAnalytics {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rewind as in Checkbox: ApiClientSideAnalytics needs the reader rewound before it
      // can read its fields from the same object.
      reader.rewind()
      val apiClientSideAnalytics =
          ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.fromJson(reader,
          customScalarAdapters)
      // Follows the same rule as in Checkbox: without a typename, the parse ends here after the
      // analytics fragment has been read.
      if (__typename == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLV7m"))
      }
      return com.dravavo.apollographql.fragment.ApiSearchFormCheckbox.ViewAnalytics(
        __typename = __typename,
        apiClientSideAnalytics = apiClientSideAnalytics
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiSearchFormCheckbox.ViewAnalytics
    ) {
      // As in Checkbox, the typename is written before the delegated analytics fields.
      writer.name(StringDecoder.decode("PPLV74"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.toJson(writer,
          customScalarAdapters, value.apiClientSideAnalytics)
    }
  }
}

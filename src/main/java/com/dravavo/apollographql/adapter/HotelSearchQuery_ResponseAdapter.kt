/*
 * Converts the JSON response of the hotel search query into its typed data objects, and writes
 * those objects back to JSON. Reading starts at Data and goes down through HotelSearchForm to
 * FormComponents and Success. Each level collects its fields in a loop keyed by RESPONSE_NAMES and
 * then builds its object. FormComponents is the one level that reads its JSON object twice: once
 * for __typename and once through the ApiHotelSearchForm fragment adapter. Each toJson writes only
 * name/value pairs, so the caller must already have opened the enclosing object.
 */
package com.dravavo.apollographql.adapter

import com.dravavo.apollographql.HotelSearchQuery
import com.dravavo.apollographql.fragment.ApiHotelSearchFormImpl_ResponseAdapter
import strings.crypto.StringDecoder
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as JsonAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import unnamed.nullable
import unnamed.nullableString
import unnamed.obj
import unnamed.string

public object HotelSearchQuery_ResponseAdapter {
  public object Data : JsonAdapter<HotelSearchQuery.Data> {
    /**
     * selectName matches the next key against this list and returns its position, here only 0; any
     * other result ends the read loop below.
     */
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPDBo"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HotelSearchQuery.Data {
      // Stays null when the key never appears, so a response without it still yields a Data object
      // with a null form instead of an error.
      var hotelSearchForm: HotelSearchQuery.HotelSearchForm? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The obj flag is false here; FormComponents is the only adapter wrapped with true, and
          // it is also the only one that rewinds the reader.
          0 -> hotelSearchForm = nullable(obj(HotelSearchForm, false)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return HotelSearchQuery.Data(
        hotelSearchForm = hotelSearchForm
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HotelSearchQuery.Data
    ) {
      // No beginObject is called here, so this pair is written into an object that is already
      // open.
      writer.name(StringDecoder.decode("PPDBv"))
      nullable(obj(HotelSearchForm, false)).toJson(writer, customScalarAdapters,
          value.hotelSearchForm)
    }
  }

  public object HotelSearchForm : JsonAdapter<HotelSearchQuery.HotelSearchForm> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPDnE"),
        StringDecoder.decode("PPDnd"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HotelSearchQuery.HotelSearchForm {
      // Either field may be missing from the JSON; it then stays null and is passed to the
      // constructor as null.
      var formComponents: HotelSearchQuery.FormComponents? = null
      var success: HotelSearchQuery.Success? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> formComponents = nullable(obj(FormComponents, true)).fromJson(reader,
              customScalarAdapters)
          1 -> success = nullable(obj(Success, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return HotelSearchQuery.HotelSearchForm(
        formComponents = formComponents,
        success = success
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HotelSearchQuery.HotelSearchForm
    ) {
      writer.name(StringDecoder.decode("PPDnI"))
      nullable(obj(FormComponents, true)).toJson(writer, customScalarAdapters,
          value.formComponents)
      writer.name(StringDecoder.decode("PPDn3"))
      nullable(obj(Success, false)).toJson(writer, customScalarAdapters, value.success)
    }
  }

  public object FormComponents : JsonAdapter<HotelSearchQuery.FormComponents> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPDkT"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HotelSearchQuery.FormComponents {
      // Unlike every other field in this file, __typename is required; it starts as null so that a
      // missing key can be detected after the loop.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = string.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // After the rewind this adapter reads the same JSON object from its start, so the type name
      // and the fragment's fields both come from one object.
      val apiHotelSearchForm =
          ApiHotelSearchFormImpl_ResponseAdapter.ApiHotelSearchForm.fromJson(reader,
          customScalarAdapters)

      val typeName = __typename
      // missingField throws, so the return below only runs when a type name was read.
      if (typeName == null) {
        missingField(reader, StringDecoder.decode("PPDke"))
      }
      return HotelSearchQuery.FormComponents(__typename = typeName, apiHotelSearchForm =
          apiHotelSearchForm)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HotelSearchQuery.FormComponents
    ) {
      writer.name(StringDecoder.decode("PPDkd"))
      string.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same open object right after __typename, which
      // matches the two passes over one object in fromJson.
      ApiHotelSearchFormImpl_ResponseAdapter.ApiHotelSearchForm.toJson(writer,
          customScalarAdapters, value.apiHotelSearchForm)
    }
  }

  public object Success : JsonAdapter<HotelSearchQuery.Success> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPDED"),
        StringDecoder.decode("PPDEL"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HotelSearchQuery.Success {
      // Both values are nullable strings, so a missing key leaves null and does not cause an
      // error.
      var searchResultId: String? = null
      var redirectURL: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> searchResultId = nullableString.fromJson(reader, customScalarAdapters)
          1 -> redirectURL = nullableString.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return HotelSearchQuery.Success(
        searchResultId = searchResultId,
        redirectURL = redirectURL
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HotelSearchQuery.Success
    ) {
      // Both keys are written on every call, even when their values are null, and always in this
      // order.
      writer.name(StringDecoder.decode("PPDEm"))
      nullableString.toJson(writer, customScalarAdapters, value.searchResultId)
      writer.name(StringDecoder.decode("PPDEi"))
      nullableString.toJson(writer, customScalarAdapters, value.redirectURL)
    }
  }
}

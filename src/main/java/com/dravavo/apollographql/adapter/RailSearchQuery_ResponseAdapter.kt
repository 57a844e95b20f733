/*
 * Reads and writes the JSON response of RailSearchQuery through nested adapters. Data holds an
 * optional RailSearchForm, which in turn holds optional FormComponents and Success objects. Each
 * fromJson matches names with selectName against its RESPONSE_NAMES list and fills local nulls. It
 * builds its result once selectName gives an index outside that list. FormComponents reads its own
 * __typename, then rewinds so that a fragment adapter can parse the same object again into
 * ApiRailSearchForm. Each toJson writes its fields in a fixed order, under names decoded by
 * StringDecoder.
 */
package com.dravavo.apollographql.adapter

import com.dravavo.apollographql.RailSearchQuery
import com.dravavo.apollographql.fragment.ApiRailSearchForm
import com.dravavo.apollographql.fragment.ApiRailSearchFormImpl_ResponseAdapter
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.Adapter
import unnamed.Adapters
import unnamed.Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object RailSearchQuery_ResponseAdapter {
  object Data : Adapter<RailSearchQuery.Data> {
    /**
     * Index 0 of this list fills railSearchForm. If the response has no such key, Data is built
     * with railSearchForm left null.
     */
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPDVi"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RailSearchQuery.Data {
      var _railSearchForm: RailSearchQuery.RailSearchForm? = null


      // The loop runs until selectName returns an index not handled below. The object is then
      // built from whatever was collected.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _railSearchForm = Adapters.nullable(Adapters.obj(RailSearchForm)).fromJson(reader, customScalarAdapters)
          else ->   {
            return RailSearchQuery.Data(railSearchForm = _railSearchForm)
          }
        }
      }

    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RailSearchQuery.Data) {
      writer.name(StringDecoder.decode("PPDV5"))
      Adapters.nullable(Adapters.obj(RailSearchForm)).toJson(writer, customScalarAdapters, value.railSearchForm)
    }
  }

  object FormComponents : Adapter<RailSearchQuery.FormComponents> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPDd4"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RailSearchQuery.FormComponents {
      var __typename: String? = null
      var apiRailSearchForm: ApiRailSearchForm? = null

      // Only __typename is matched here. The first other result from selectName stops the scan.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else ->  {
            // Go back so the fragment adapter reads the same object again
            reader.rewind()
            break@loop
          }
        }
      }

      // Runs after the rewind, so the fragment adapter sees the object from its start, including
      // any fields the loop above did not read.
      apiRailSearchForm = ApiRailSearchFormImpl_ResponseAdapter.ApiRailSearchForm.fromJson(reader, customScalarAdapters)

      // The typename check comes after the fragment read, so a missing __typename is only reported
      // once the whole object has been consumed.
      if (__typename == null) {
        Assertions.missingField(reader, StringDecoder.decode("PPDd5"))
      }

      return RailSearchQuery.FormComponents(
        __typename = __typename,
        apiRailSearchForm = apiRailSearchForm
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RailSearchQuery.FormComponents) {
      writer.name(StringDecoder.decode("PPDd7"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after __typename, with no
      // name of their own.
      ApiRailSearchFormImpl_ResponseAdapter.ApiRailSearchForm.toJson(writer, customScalarAdapters, value.apiRailSearchForm)
    }
  }

  object RailSearchForm : Adapter<RailSearchQuery.RailSearchForm> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPDOh"), StringDecoder.decode("PPDBF"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RailSearchQuery.RailSearchForm {
      var _formComponents: RailSearchQuery.FormComponents? = null
      var _success: RailSearchQuery.Success? = null


      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // True is passed to obj only for FormComponents, the one adapter here whose fromJson
          // calls rewind.
          0 -> _formComponents = Adapters.nullable(Adapters.obj(FormComponents, true)).fromJson(reader, customScalarAdapters)
          1 -> _success = Adapters.nullable(Adapters.obj(Success)).fromJson(reader, customScalarAdapters)
          else ->   {
            // Either field may be null, whether its key was absent from the JSON or it held JSON
            // null read through the nullable wrapper.
            return RailSearchQuery.RailSearchForm(formComponents = _formComponents,
                success = _success)
          }
        }
      }

    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RailSearchQuery.RailSearchForm) {
      writer.name(StringDecoder.decode("PPDBB"))
      Adapters.nullable(Adapters.obj(FormComponents, true)).toJson(writer, customScalarAdapters, value.formComponents)
      writer.name(StringDecoder.decode("PPDBk"))
      Adapters.nullable(Adapters.obj(Success)).toJson(writer, customScalarAdapters, value.success)
    }
  }

  object Success : Adapter<RailSearchQuery.Success> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPDeB"), StringDecoder.decode("PPDek"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RailSearchQuery.Success {
      var _searchResultId: String? = null
      var _redirectURL: String? = null


      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both fields accept JSON null, and a missing key also leaves them null.
          0 -> _searchResultId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _redirectURL = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else ->   {
            return RailSearchQuery.Success(searchResultId = _searchResultId, redirectURL =
                _redirectURL)
          }
        }
      }

    }

    /**
     * Both keys are always written, with null standing in for any null value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RailSearchQuery.Success) {
      writer.name(StringDecoder.decode("PPDen"))
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.searchResultId)
      writer.name(StringDecoder.decode("PPDeS"))
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.redirectURL)
    }
  }
}

/*
 * Reads and writes the typeahead-value fragment, whose only fixed field is the type name. fromJson
 * reads that name first, then uses it and the adapter context to decide whether to rewind and
 * parse the location-details fragment from the same object. toJson writes the name and adds the
 * location fields only when they are present.
 */
package com.dravavo.apollographql.fragment

import protection.crypto.StringDecoder

import unnamed.Adapters
import unnamed.Conditions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as JsonAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ApiTypeaheadValueImpl_ResponseAdapter {
  object ApiTypeaheadValue : JsonAdapter<com.dravavo.apollographql.fragment.ApiTypeaheadValue> {
    private val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVMp"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiTypeaheadValue {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // check throws IllegalStateException with the decoded message when the type name is missing,
      // unlike the missingField call used by the input-field adapters.
      check(__typename != null) {
        StringDecoder.decode("PPLVMD")
      }
      var apiLssLocationDetails: ApiLssLocationDetails? = null
      // The nested fragment is only read when the type condition matches
      if (Conditions.evaluate(Conditions.possibleTypes(StringDecoder.decode("PPLVMr")), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        apiLssLocationDetails = ApiLssLocationDetailsImpl_ResponseAdapter.ApiLssLocationDetails.fromJson(reader, customScalarAdapters)
      }

      return com.dravavo.apollographql.fragment.ApiTypeaheadValue(
        __typename = __typename,
        apiLssLocationDetails = apiLssLocationDetails
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dravavo.apollographql.fragment.ApiTypeaheadValue) {
      writer.name(StringDecoder.decode("PPLVMz"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null fragment writes nothing, so its fields are left out of the output rather than
      // written as null.
      value.apiLssLocationDetails?.let { ApiLssLocationDetailsImpl_ResponseAdapter.ApiLssLocationDetails.toJson(writer, customScalarAdapters, it) }
    }
  }
}

/*
 * Converts an object holding one required nested card between JSON and ApiHomeCalloutCard, in two
 * layers. The ApiHomeCalloutCard adapter reads the outer object and passes its single selected
 * field to CalloutCard. CalloutCard reads __typename, rewinds the same JSON object and hands it to
 * the ApiCalloutCard fragment adapter, so one JSON object fills two Kotlin values. Writing follows
 * the same order, with __typename first and then the fragment's own fields.
 */
package com.dravavo.apollographql.fragment

import java.io.IOException
import protection.strings.StringDecoder
import unnamed.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as JsonAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import unnamed.ReaderErrors

object ApiHomeCalloutCardImpl_ResponseAdapter {
  object ApiHomeCalloutCard : JsonAdapter<com.dravavo.apollographql.fragment.ApiHomeCalloutCard> {
    /**
     * fromJson handles only index 0 of this list, which reader.selectName matches against each
     * incoming name.
     */
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVxK"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiHomeCalloutCard {
      var _calloutCard: com.dravavo.apollographql.fragment.ApiHomeCalloutCard.CalloutCard? = null
      while (true) {
        // Index 0 stores the nested card. Any other result ends the loop. If the field appears
        // twice, the later value overwrites the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _calloutCard = Adapters.obj(CalloutCard, true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the field never appeared, _calloutCard is still null, and the value comes from
      // ReaderErrors.missingField instead.
      return com.dravavo.apollographql.fragment.ApiHomeCalloutCard(
        calloutCard = _calloutCard ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLVxo")),
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.dravavo.apollographql.fragment.ApiHomeCalloutCard) {
      writer.name(StringDecoder.decode("PPLVxj"))
      // This uses the same obj(CalloutCard, true) wrapper as fromJson, so reading and writing
      // handle the nested object the same way.
      Adapters.obj(CalloutCard, true).toJson(writer, customScalarAdapters, value.calloutCard)
    }
  }

  object CalloutCard : JsonAdapter<com.dravavo.apollographql.fragment.ApiHomeCalloutCard.CalloutCard> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVmY"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiHomeCalloutCard.CalloutCard {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename is the only name this loop selects. The fragment's fields are left for the
          // second pass after rewind.
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      // This runs after rewind, so the fragment adapter starts again from the object's first
      // field.
      val apiCalloutCard = ApiCalloutCardImpl_ResponseAdapter.ApiCalloutCard.fromJson(reader, customScalarAdapters)
      // A missing __typename falls back to missingField only after the fragment has already been
      // parsed.
      return com.dravavo.apollographql.fragment.ApiHomeCalloutCard.CalloutCard(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLVmB")),
        apiCalloutCard = apiCalloutCard
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.dravavo.apollographql.fragment.ApiHomeCalloutCard.CalloutCard) {
      writer.name(StringDecoder.decode("PPLVmR"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename, and no new object is opened here, so both are
      // written into one JSON object.
      ApiCalloutCardImpl_ResponseAdapter.ApiCalloutCard.toJson(writer, customScalarAdapters, value.apiCalloutCard)
    }
  }
}

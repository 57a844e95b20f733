/*
 * Converts between response JSON and ApiTripResolveItemAction in both directions. The outer
 * adapter reads fields by index, passes the nested analytics object to the Analytics adapter, and
 * fails when a required field is missing. The Analytics adapter reads its type name, rewinds, and
 * lets ApiClientSideAnalyticsImpl_ResponseAdapter parse the same object for the embedded fragment.
 * Writing mirrors this layout.
 */
package com.dravavo.apollographql.fragment

import crypto.strings.StringDecoder
import unnamed.Adapters2
import com.apollographql.apollo.api.CustomScalarAdapters as CustomScalarAdapters2
import com.apollographql.apollo.api.Adapter as JsonAdapter2
import com.apollographql.apollo.api.json.JsonReader as JsonReader2
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import unnamed.ReaderErrors

internal object ApiTripResolveItemActionImpl_ResponseAdapter {
  object ApiTripResolveItemAction : JsonAdapter2<com.dravavo.apollographql.fragment.ApiTripResolveItemAction> {
    /**
     * Order matters: selectName returns a position in this list, and the when branches below map
     * 0, 1 and 2 to accessibility, analytics and payload.
     */
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVKI"), StringDecoder.decode("PPLVKx"),
        StringDecoder.decode("PPLVKu"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters2):
        com.dravavo.apollographql.fragment.ApiTripResolveItemAction {
      var accessibility: String? = null
      var analytics: com.dravavo.apollographql.fragment.ApiTripResolveItemAction.Analytics? = null
      var payload: String? = null
      while (true) {
        // Fields may arrive in any order; any result other than 0 to 2 ends the loop, and fields
        // not read stay null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> accessibility = Adapters2.NULLABLE_STRING.fromJson(reader, customScalarAdapters)
          // The true flag makes the object adapter buffer the nested object, so the rewind inside
          // Analytics.fromJson can read it a second time.
          1 -> analytics = Adapters2.objectAdapter(Analytics, true).fromJson(reader, customScalarAdapters)
          2 -> payload = Adapters2.STRING.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // accessibility may stay null, but analytics and payload are required; if missingField
      // returns instead of throwing, the NullPointerException still stops parsing.
      if (analytics == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLVKM"))
        throw NullPointerException()
      }
      if (payload == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLVKU"))
        throw NullPointerException()
      }
      return com.dravavo.apollographql.fragment.ApiTripResolveItemAction(
          accessibility = accessibility, 
          analytics = analytics,
          payload = payload
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters2,
      `value`: com.dravavo.apollographql.fragment.ApiTripResolveItemAction,
    ) {
      // Fields are written in the fixed order accessibility, analytics, payload, whatever order
      // they were read in.
      writer.name(StringDecoder.decode("PPLVKJ"))
      Adapters2.NULLABLE_STRING.toJson(writer, customScalarAdapters, value.accessibility)
      writer.name(StringDecoder.decode("PPLVKg"))
      Adapters2.objectAdapter(Analytics, true).toJson(writer, customScalarAdapters, value.analytics)
      writer.name(StringDecoder.decode("PPLVKl"))
      Adapters2.STRING.toJson(writer, customScalarAdapters, value.payload)
    }
  }

  object Analytics : JsonAdapter2<com.dravavo.apollographql.fragment.ApiTripResolveItemAction.Analytics> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLuP"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters2):
        com.dravavo.apollographql.fragment.ApiTripResolveItemAction.Analytics {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters2.STRING.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Go back to the start of the object so the fragment adapter reads it whole
      reader.rewind()
      val apiClientSideAnalytics =
          ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.fromJson(reader,
          customScalarAdapters)
      // The type name is checked only after the embedded fragment has parsed, so an error from
      // that parse surfaces first.
      if (__typename == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLuO"))
        throw NullPointerException()
      }
      return com.dravavo.apollographql.fragment.ApiTripResolveItemAction.Analytics(
          __typename = __typename,
          apiClientSideAnalytics = apiClientSideAnalytics
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters2,
      `value`: com.dravavo.apollographql.fragment.ApiTripResolveItemAction.Analytics,
    ) {
      writer.name(StringDecoder.decode("PPLuT"))
      Adapters2.STRING.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written first: the fragment's fields go straight into the object that already
      // holds the type name, matching how fromJson reads both from one object.
      ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.toJson(writer,
          customScalarAdapters, value.apiClientSideAnalytics)
    }
  }
}

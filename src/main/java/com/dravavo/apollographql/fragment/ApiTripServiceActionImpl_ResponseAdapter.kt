/*
 * Reads and writes the ApiTripServiceAction fragment as JSON through three adapter objects. The
 * outer adapter walks the object's names, hands the nested url object to TripServiceUrl and the
 * analytics object to Analytics, and fails if any of its three fields is absent. Analytics reads
 * __typename, rewinds the reader, then lets ApiClientSideAnalyticsImpl_ResponseAdapter read the
 * same object. When writing, Analytics puts that fragment's fields into the same object right
 * after __typename.
 */
package com.dravavo.apollographql.fragment

import obfuscator.strings.StringDecoder
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import unnamed.StringAdapter
import com.apollographql.apollo.api.missingField
import unnamed.obj

object ApiTripServiceActionImpl_ResponseAdapter {
  object ApiTripServiceAction : Adapter<com.dravavo.apollographql.fragment.ApiTripServiceAction> {
    /**
     * Positions in this list match the when branches in fromJson: 0 is httpRequestMethod, 1
     * tripServiceUrl, 2 analytics.
     */
    val RESPONSE_NAMES = listOf(StringDecoder.decode("wwqUGo"), StringDecoder.decode("wwqUGw"),
        StringDecoder.decode("wwqUG2"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiTripServiceAction {
      var httpRequestMethod: String? = null
      var tripServiceUrl:
          com.dravavo.apollographql.fragment.ApiTripServiceAction.TripServiceUrl? = null
      var analytics:
          com.dravavo.apollographql.fragment.ApiTripServiceAction.Analytics? = null
      while(true) {
        // Any result outside 0 to 2 ends the loop, for example when the object has no more names;
        // a name seen twice keeps the last value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> httpRequestMethod = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> tripServiceUrl =
              TripServiceUrl.obj().fromJson(reader, customScalarAdapters)
          // Analytics is wrapped with obj(true), unlike TripServiceUrl, and its fromJson calls
          // reader.rewind on the reader it is given.
          2 -> analytics = Analytics.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The checks run in field order, so with several fields absent the error reports the first
      // missing one.
      if (httpRequestMethod == null) {
        throw missingField(reader, StringDecoder.decode("wwqUG8"))
      }
      if (tripServiceUrl == null) {
        throw missingField(reader, StringDecoder.decode("wwqUG4"))
      }
      if (analytics == null) {
        throw missingField(reader, StringDecoder.decode("wwqUGR"))
      }
      return com.dravavo.apollographql.fragment.ApiTripServiceAction(
        httpRequestMethod = httpRequestMethod,
        tripServiceUrl = tripServiceUrl,
        analytics = analytics
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiTripServiceAction
    ) {
      // Names are written in the same order fromJson lists them, and nested values go through the
      // same wrappers used when reading.
      writer.name(StringDecoder.decode("wwqUGl"))
      StringAdapter.toJson(writer, customScalarAdapters, value.httpRequestMethod)
      writer.name(StringDecoder.decode("wwqUGH"))
      TripServiceUrl.obj().toJson(writer, customScalarAdapters, value.tripServiceUrl)
      writer.name(StringDecoder.decode("wwqUGK"))
      Analytics.obj(true).toJson(writer, customScalarAdapters, value.analytics)
    }
  }

  object TripServiceUrl : Adapter<com.dravavo.apollographql.fragment.ApiTripServiceAction.TripServiceUrl> {
    /**
     * Holds the single name whose value becomes TripServiceUrl.value.
     */
    val RESPONSE_NAMES = listOf(StringDecoder.decode("wwqUuh"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiTripServiceAction.TripServiceUrl {
      var value: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An object without that name, including an empty one, fails here instead of yielding a url.
      if (value == null) {
        throw missingField(reader, StringDecoder.decode("wwqUuq"))
      }
      return com.dravavo.apollographql.fragment.ApiTripServiceAction.TripServiceUrl(
        value = value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiTripServiceAction.TripServiceUrl
    ) {
      writer.name(StringDecoder.decode("wwqUuC"))
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  object Analytics : Adapter<com.dravavo.apollographql.fragment.ApiTripServiceAction.Analytics> {
    val RESPONSE_NAMES = listOf(StringDecoder.decode("wwqUSY"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiTripServiceAction.Analytics {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is collected in this pass.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      val apiClientSideAnalytics = ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.fromJson(reader, customScalarAdapters)
      // This check runs after the nested read, so an error from ApiClientSideAnalytics surfaces
      // before a missing __typename does.
      if (__typename == null) {
        throw missingField(reader, StringDecoder.decode("wwqUST"))
      }
      return com.dravavo.apollographql.fragment.ApiTripServiceAction.Analytics(
        __typename = __typename,
        apiClientSideAnalytics = apiClientSideAnalytics
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiTripServiceAction.Analytics
    ) {
      writer.name(StringDecoder.decode("wwqUs9"))
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call: the nested adapter adds its fields to the same object
      // that holds __typename, matching the rewind in fromJson.
      ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.toJson(writer, customScalarAdapters, value.apiClientSideAnalytics)
    }
  }
}

/*
 * Converts between JSON and the ApiComposableCard data class for Apollo responses. fromJson first
 * scans the object for the typename. Then, for each card fragment whose type condition accepts
 * that typename, it rewinds the reader and hands the whole object to that fragment's own adapter.
 * toJson mirrors this: it writes the typename, then lets each present fragment adapter write its
 * fields into the same open object. The reader must support rewind, because one object is read
 * more than once.
 */
package com.dravavo.apollographql.fragment

import protection.crypto.StringDecoder
import com.apollographql.apollo.api.Adapter
import unnamed.Adapters
import unnamed.BooleanExpressions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ApiComposableCardImpl_ResponseAdapter {
  object ApiComposableCard : Adapter<com.dravavo.apollographql.fragment.ApiComposableCard> {

    /**
     * Only one name is listed, so selectName yields index 0 for it, and the first pass reads
     * nothing else.
     */
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPtj"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiComposableCard {
      var __typename: String? = null
      var apiSlimCard: ApiSlimCard? = null
      var apiCalloutCard: ApiCalloutCard? = null
      var apiEGDSMessagingCard: ApiEGDSMessagingCard? = null
      var apiEmptyStateCard: ApiEmptyStateCard? = null

      while (true) {
        // Any result other than 0 ends the scan, leaving the remaining fields for the fragment
        // adapters after a rewind.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fragment selection depends on the typename, so a response without one throws
      // IllegalStateException here instead of producing an untyped card.
      check(__typename != null) {
        StringDecoder.decode("PPLPjP")
      }

      // Each matching fragment rewinds the reader and reads the whole object again.
      if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes(StringDecoder.decode("PPLPtC")),
          customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIds, null)) {
        reader.rewind()
        apiSlimCard = com.dravavo.apollographql.fragment.ApiSlimCardImpl_ResponseAdapter.ApiSlimCard.fromJson(reader, customScalarAdapters)
      }

      // The four checks run in a fixed order and do not exclude one another, so several fragment
      // fields can be set at once, and a typename matching none leaves all four null.
      if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes(StringDecoder.decode("PPLPth")),
          customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIds, null)) {
        reader.rewind()
        apiCalloutCard = com.dravavo.apollographql.fragment.ApiCalloutCardImpl_ResponseAdapter.ApiCalloutCard.fromJson(reader, customScalarAdapters)
      }

      if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes(StringDecoder.decode("PPLPjF")),
          customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIds, null)) {
        reader.rewind()
        apiEGDSMessagingCard = com.dravavo.apollographql.fragment.ApiEGDSMessagingCardImpl_ResponseAdapter.ApiEGDSMessagingCard.fromJson(reader, customScalarAdapters)
      }

      if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes(StringDecoder.decode("PPLPjV")),
          customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIds, null)) {
        reader.rewind()
        apiEmptyStateCard = com.dravavo.apollographql.fragment.ApiEmptyStateCardImpl_ResponseAdapter.ApiEmptyStateCard.fromJson(reader, customScalarAdapters)
      }

      // After the check, the typename smart-casts to a non-null String; each fragment field keeps
      // whatever its matching step assigned, or null.
      return com.dravavo.apollographql.fragment.ApiComposableCard(
          __typename = __typename,
          apiSlimCard = apiSlimCard,
          apiCalloutCard = apiCalloutCard,
          apiEGDSMessagingCard = apiEGDSMessagingCard,
          apiEmptyStateCard = apiEmptyStateCard
      )
    }

    /**
     * Writes into an object the caller has already begun; no beginObject or endObject is emitted
     * here, so the fragment adapters add their fields beside the typename.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiComposableCard
    ) {
      writer.name(StringDecoder.decode("PPLPjB"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Null fragments are skipped, so a card that matched no fragment serializes as the typename
      // alone.
      if (value.apiSlimCard != null) {
        com.dravavo.apollographql.fragment.ApiSlimCardImpl_ResponseAdapter.ApiSlimCard.toJson(writer,
            customScalarAdapters, value.apiSlimCard)
      }
      if (value.apiCalloutCard != null) {
        com.dravavo.apollographql.fragment.ApiCalloutCardImpl_ResponseAdapter.ApiCalloutCard.toJson(writer,
            customScalarAdapters, value.apiCalloutCard)
      }
      if (value.apiEGDSMessagingCard != null) {
        com.dravavo.apollographql.fragment.ApiEGDSMessagingCardImpl_ResponseAdapter.ApiEGDSMessagingCard.toJson(writer,
            customScalarAdapters, value.apiEGDSMessagingCard)
      }
      if (value.apiEmptyStateCard != null) {
        com.dravavo.apollographql.fragment.ApiEmptyStateCardImpl_ResponseAdapter.ApiEmptyStateCard.toJson(writer,
            customScalarAdapters, value.apiEmptyStateCard)
      }
    }
  }
}

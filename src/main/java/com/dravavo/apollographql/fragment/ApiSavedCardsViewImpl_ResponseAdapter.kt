/*
 * Converts the saved-cards fragment between JSON and its data classes. The outer adapter reads the
 * two top-level fields by index and passes each element to the nested DiscountCard and
 * ViewAnalytics adapters. Those nested adapters read one object twice: first to pick out
 * __typename, then again after rewind so the other fragment's adapter parses the whole object.
 * toJson runs the same chain in reverse and writes name-value pairs without opening or closing
 * objects itself.
 */
package com.dravavo.apollographql.fragment

import protect.crypto.StringDecoder
import unnamed.Adapters
import unnamed.ArrayLists
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as JsonAdapter2
import com.apollographql.apollo.api.json.JsonReader as JsonReader2
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import unnamed.Lists
import unnamed.ReaderErrors

object ApiSavedCardsViewImpl_ResponseAdapter {
  object ApiSavedCardsView : JsonAdapter2<com.dravavo.apollographql.fragment.ApiSavedCardsView> {
    /**
     * Order matters here: fromJson maps index 0 from selectName to discountCards and index 1 to
     * viewAnalytics, while toJson decodes its own name strings separately.
     */
    val RESPONSE_NAMES: List<String> = ArrayLists.listOf(*arrayOf(StringDecoder.decode("PPLPky"), StringDecoder.decode("PPLPkN")))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiSavedCardsView {
      var discountCards: List<com.dravavo.apollographql.fragment.ApiSavedCardsView.DiscountCard?>? = null
      var viewAnalytics: com.dravavo.apollographql.fragment.ApiSavedCardsView.ViewAnalytics? = null
      // selectName gives the position of the next matching name in RESPONSE_NAMES, and any other
      // result ends the loop, so a field that never appears stays null.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reads an array that may itself be null and whose elements may each be null, and parses
          // every non-null element with DiscountCard using the true flag.
          0 -> discountCards = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(DiscountCard, true)))).fromJson(reader, customScalarAdapters)
          1 -> viewAnalytics = Adapters.nullable(Adapters.obj(ViewAnalytics, true)).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both fields are nullable, so an absent field yields null here instead of going through
      // ReaderErrors.missingField as the nested adapters do.
      return com.dravavo.apollographql.fragment.ApiSavedCardsView(discountCards = discountCards, viewAnalytics = viewAnalytics)
    }

    /**
     * Writes both pairs in RESPONSE_NAMES order and uses the same adapter stacks as fromJson.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiSavedCardsView
    ) {
      writer.name(StringDecoder.decode("PPLPkL"))
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(DiscountCard, true)))).toJson(writer, customScalarAdapters, value.discountCards)
      writer.name(StringDecoder.decode("PPLPkW"))
      Adapters.nullable(Adapters.obj(ViewAnalytics, true)).toJson(writer, customScalarAdapters, value.viewAnalytics)
    }
  }

  object DiscountCard : JsonAdapter2<com.dravavo.apollographql.fragment.ApiSavedCardsView.DiscountCard> {
    val RESPONSE_NAMES: List<String> = Lists.listOf(StringDecoder.decode("PPLYt"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiSavedCardsView.DiscountCard {
      var __typename: String? = null
      // Only __typename is matched on this first pass, and the first other result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Go back to the start of the object so the fragment adapter reads it in full
      reader.rewind()
      val apiUserDiscountCardContent = ApiUserDiscountCardContentImpl_ResponseAdapter.ApiUserDiscountCardContent.fromJson(reader, customScalarAdapters)
      // A __typename that is still null, because none was found before the loop ended, is passed
      // to ReaderErrors.missingField with a decoded field name.
      return com.dravavo.apollographql.fragment.ApiSavedCardsView.DiscountCard(
          __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLYv")),
          apiUserDiscountCardContent = apiUserDiscountCardContent)
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiSavedCardsView.DiscountCard
    ) {
      writer.name(StringDecoder.decode("PPLAV"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The content adapter writes its fields right after __typename into the same object, so they
      // sit at the same level and not under a key of their own.
      ApiUserDiscountCardContentImpl_ResponseAdapter.ApiUserDiscountCardContent.toJson(writer, customScalarAdapters, value.apiUserDiscountCardContent)
    }
  }

  /**
   * Uses the same two-pass read as DiscountCard, with the client-side view-analytics fragment as
   * the nested part.
   */
  object ViewAnalytics : JsonAdapter2<com.dravavo.apollographql.fragment.ApiSavedCardsView.ViewAnalytics> {
    val RESPONSE_NAMES: List<String> = Lists.listOf(StringDecoder.decode("PPL2Y"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiSavedCardsView.ViewAnalytics {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Go back to the start of the object so the fragment adapter reads it in full
      reader.rewind()
      val apiClientSideViewAnalytics = ApiClientSideViewAnalyticsImpl_ResponseAdapter.ApiClientSideViewAnalytics.fromJson(reader, customScalarAdapters)
      return com.dravavo.apollographql.fragment.ApiSavedCardsView.ViewAnalytics(
          __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPL2B")),
          apiClientSideViewAnalytics = apiClientSideViewAnalytics)
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiSavedCardsView.ViewAnalytics
    ) {
      writer.name(StringDecoder.decode("PPL2R"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // As in DiscountCard.toJson, the nested fields land in the same object as __typename.
      ApiClientSideViewAnalyticsImpl_ResponseAdapter.ApiClientSideViewAnalytics.toJson(writer, customScalarAdapters, value.apiClientSideViewAnalytics)
    }
  }
}

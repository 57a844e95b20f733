/*
 * Converts the split-payment price summary card fragment between JSON and its Kotlin model, using
 * Apollo Adapter objects. The outer adapter fills its four fields by matching keys against
 * RESPONSE_NAMES and hands the three nested objects to the Header, InfoTriggerContent and
 * PriceSummaryLine adapters below. Each nested adapter first reads the single key in its own
 * RESPONSE_NAMES into __typename, then calls reader.L() and passes the same JSON object to a
 * separate fragment adapter, so those two steps must stay in that order. Writing mirrors reading:
 * each field name goes through writer.G4, followed by the matching adapter's toJson.
 */
package com.dravavo.apollographql.fragment

import com.dravavo.apollographql.type.EGDSCardBackground
import com.dravavo.apollographql.type.adapter.EGDSCardBackground_ResponseAdapter
import java.io.IOException
import strings.decoder.StringDecoder
import com.apollographql.apollo.api.Adapter as S8
import unnamed.U8
import com.apollographql.apollo.api.CustomScalarAdapters as Xz0
import com.apollographql.apollo.api.json.JsonReader as Zs2
import unnamed.ov
import com.apollographql.apollo.api.json.JsonWriter as ut2

object ApiPriceSummarySplitPaymentCardImpl_ResponseAdapter {

  /**
   * Adapter for the top-level card model; the nested adapters it uses are the sibling objects of
   * this file.
   */
  object ApiPriceSummarySplitPaymentCard : S8<com.dravavo.apollographql.fragment.ApiPriceSummarySplitPaymentCard> {
    /**
     * The position of each name is the branch index in fromJson, so 0 maps to header and 3 to
     * cardBackground; reordering this list without reordering the when branches would store values
     * in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("wwqUOo"), StringDecoder.decode("wwqUOX"), StringDecoder.decode("wwqUOw"), StringDecoder.decode("wwqUO2"))

    /**
     * Collects fields into nullable locals in any order and builds the model only after the loop
     * ends.
     */
    override fun fromJson(reader: Zs2, customScalarAdapters: Xz0): com.dravavo.apollographql.fragment.ApiPriceSummarySplitPaymentCard {
      var header: com.dravavo.apollographql.fragment.ApiPriceSummarySplitPaymentCard.Header? = null
      var infoTriggerContent: com.dravavo.apollographql.fragment.ApiPriceSummarySplitPaymentCard.InfoTriggerContent? = null
      var priceSummaryLines: List<com.dravavo.apollographql.fragment.ApiPriceSummarySplitPaymentCard.PriceSummaryLine?>? = null
      var cardBackground: EGDSCardBackground? = null
      // Any index other than 0 to 3 breaks out, so the loop stops as soon as G5 returns something
      // outside this list.
      while (true) {
        when (reader.G5(RESPONSE_NAMES)) {
          0 -> header = U8.g(Header, true).fromJson(reader, customScalarAdapters)
          // The extra U8.f wrapper marks the only field that may stay null; for example, an object
          // with entries for indices 0, 2 and 3 only is built with infoTriggerContent = null.
          1 -> infoTriggerContent = U8.f(U8.g(InfoTriggerContent, true)).fromJson(reader, customScalarAdapters)
          // U8.e wraps the element adapter, so this reads a JSON array where each element is a
          // PriceSummaryLine or null; an empty array gives an empty list, which is accepted since only
          // null triggers ov.c.
          2 -> priceSummaryLines = U8.e(U8.f(U8.g(PriceSummaryLine, true))).fromJson(reader, customScalarAdapters)
          // The enum adapter is called directly, without a U8 wrapper, unlike the other three
          // fields.
          3 -> cardBackground = EGDSCardBackground_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Three of the four fields are required: a null header, priceSummaryLines or cardBackground
      // sends the ?: to ov.c instead of building the model.
      return com.dravavo.apollographql.fragment.ApiPriceSummarySplitPaymentCard(
        header = header ?: ov.c(reader, StringDecoder.decode("wwqUOg")),
        infoTriggerContent = infoTriggerContent,
        priceSummaryLines = priceSummaryLines ?: ov.c(reader, StringDecoder.decode("wwqUO8")),
        cardBackground = cardBackground ?: ov.c(reader, StringDecoder.decode("wwqUO4"))
      )
    }

    /**
     * Writes all four entries in a fixed order, and each one uses the same adapter chain that
     * fromJson uses for that field.
     */
    @Throws(IOException::class)
    override fun toJson(writer: ut2, customScalarAdapters: Xz0, value: com.dravavo.apollographql.fragment.ApiPriceSummarySplitPaymentCard) {
      writer.G4(StringDecoder.decode("wwqUOH"))
      U8.g(Header, true).toJson(writer, customScalarAdapters, value.header)
      writer.G4(StringDecoder.decode("wwqUOK"))
      // A null infoTriggerContent is passed through the same U8.f-wrapped adapter that read it.
      U8.f(U8.g(InfoTriggerContent, true)).toJson(writer, customScalarAdapters, value.infoTriggerContent)
      writer.G4(StringDecoder.decode("wwqUOa"))
      U8.e(U8.f(U8.g(PriceSummaryLine, true))).toJson(writer, customScalarAdapters, value.priceSummaryLines)
      writer.G4(StringDecoder.decode("wwqUOD"))
      // cardBackground is written last, again through the enum adapter alone.
      EGDSCardBackground_ResponseAdapter.toJson(writer, customScalarAdapters, value.cardBackground)
    }
  }

  /**
   * Splits a header object into its __typename and the ApiThemeableText fragment read from the
   * same object.
   */
  object Header : S8<com.dravavo.apollographql.fragment.ApiPriceSummarySplitPaymentCard.Header> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("wwqUQZ"))

    /**
     * The loop consumes only the __typename key; every other key is left for the fragment adapter
     * after reader.L().
     */
    override fun fromJson(reader: Zs2, customScalarAdapters: Xz0): com.dravavo.apollographql.fragment.ApiPriceSummarySplitPaymentCard.Header {
      var __typename: String? = null
      while (true) {
        when (reader.G5(RESPONSE_NAMES)) {
          0 -> __typename = U8.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object from the start
      reader.L()
      val apiThemeableText = ApiThemeableTextImpl_ResponseAdapter.ApiThemeableText.fromJson(reader, customScalarAdapters)
      // __typename is required, and a null value goes to ov.c, while apiThemeableText comes
      // straight from the fragment adapter.
      return com.dravavo.apollographql.fragment.ApiPriceSummarySplitPaymentCard.Header(
        __typename = __typename ?: ov.c(reader, StringDecoder.decode("wwqUQu")),
        apiThemeableText = apiThemeableText
      )
    }

    /**
     * The fragment's toJson writes to the same writer right after __typename, so its entries
     * follow the __typename entry.
     */
    @Throws(IOException::class)
    override fun toJson(writer: ut2, customScalarAdapters: Xz0, value: com.dravavo.apollographql.fragment.ApiPriceSummarySplitPaymentCard.Header) {
      writer.G4(StringDecoder.decode("wwqUQm"))
      U8.a.toJson(writer, customScalarAdapters, value.__typename)
      ApiThemeableTextImpl_ResponseAdapter.ApiThemeableText.toJson(writer, customScalarAdapters, value.apiThemeableText)
    }
  }

  /**
   * Same two-step read as Header, but the shared object goes to the ApiEGDSPopover fragment
   * adapter.
   */
  object InfoTriggerContent : S8<com.dravavo.apollographql.fragment.ApiPriceSummarySplitPaymentCard.InfoTriggerContent> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("wwq2HZ"))

    override fun fromJson(reader: Zs2, customScalarAdapters: Xz0): com.dravavo.apollographql.fragment.ApiPriceSummarySplitPaymentCard.InfoTriggerContent {
      var __typename: String? = null
      while (true) {
        when (reader.G5(RESPONSE_NAMES)) {
          0 -> __typename = U8.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object from the start
      reader.L()
      // Reads the object that the loop above has just scanned for __typename.
      val apiEGDSPopover = ApiEGDSPopoverImpl_ResponseAdapter.ApiEGDSPopover.fromJson(reader, customScalarAdapters)
      return com.dravavo.apollographql.fragment.ApiPriceSummarySplitPaymentCard.InfoTriggerContent(
        __typename = __typename ?: ov.c(reader, StringDecoder.decode("wwq2Hu")),
        apiEGDSPopover = apiEGDSPopover
      )
    }

    /**
     * __typename comes first and the popover fragment's entries follow it on the same writer.
     */
    @Throws(IOException::class)
    override fun toJson(writer: ut2, customScalarAdapters: Xz0, value: com.dravavo.apollographql.fragment.ApiPriceSummarySplitPaymentCard.InfoTriggerContent) {
      writer.G4(StringDecoder.decode("wwq2Hm"))
      U8.a.toJson(writer, customScalarAdapters, value.__typename)
      ApiEGDSPopoverImpl_ResponseAdapter.ApiEGDSPopover.toJson(writer, customScalarAdapters, value.apiEGDSPopover)
    }
  }

  /**
   * Adapter for one element of priceSummaryLines, again pairing __typename with a fragment read
   * from the same object.
   */
  object PriceSummaryLine : S8<com.dravavo.apollographql.fragment.ApiPriceSummarySplitPaymentCard.PriceSummaryLine> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("wwqU35"))

    override fun fromJson(reader: Zs2, customScalarAdapters: Xz0): com.dravavo.apollographql.fragment.ApiPriceSummarySplitPaymentCard.PriceSummaryLine {
      var __typename: String? = null
      while (true) {
        when (reader.G5(RESPONSE_NAMES)) {
          0 -> __typename = U8.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object from the start
      reader.L()
      // Each list element is handed whole to the ApiPriceSummaryLine fragment adapter.
      val apiPriceSummaryLine = ApiPriceSummaryLineImpl_ResponseAdapter.ApiPriceSummaryLine.fromJson(reader, customScalarAdapters)
      return com.dravavo.apollographql.fragment.ApiPriceSummarySplitPaymentCard.PriceSummaryLine(
        __typename = __typename ?: ov.c(reader, StringDecoder.decode("wwqU3h")),
        apiPriceSummaryLine = apiPriceSummaryLine
      )
    }

    /**
     * Writes one list element; the list-level wrappers in the card's toJson call this once per
     * non-null entry.
     */
    @Throws(IOException::class)
    override fun toJson(writer: ut2, customScalarAdapters: Xz0, value: com.dravavo.apollographql.fragment.ApiPriceSummarySplitPaymentCard.PriceSummaryLine) {
      writer.G4(StringDecoder.decode("wwqU3z"))
      U8.a.toJson(writer, customScalarAdapters, value.__typename)
      ApiPriceSummaryLineImpl_ResponseAdapter.ApiPriceSummaryLine.toJson(writer, customScalarAdapters, value.apiPriceSummaryLine)
    }
  }
}

/*
 * Converts the discount card list fragment between JSON and its data classes for the Apollo
 * runtime. The top-level adapter reads or writes its two fields and hands each nested object to
 * the DiscountCardGroup or ViewAnalytics adapter. Those two adapters first scan an object for its
 * typename, then rewind so the adapter of the fragment they embed reads the same object from its
 * start; on write they emit the typename and let that adapter add its fields to the same object.
 */
package com.dravavo.apollographql.fragment

import crypto.StringDecoder
import unnamed.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as JsonAdapter2
import com.apollographql.apollo.api.json.JsonReader as JsonReader2
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import unnamed.ReaderErrors

internal object ApiDiscountCardListViewImpl_ResponseAdapter {
  object ApiDiscountCardListView : JsonAdapter2<com.dravavo.apollographql.fragment.ApiDiscountCardListView> {
    /**
     * Positions here match the when branches in fromJson: index 0 fills discountCardGroups and
     * index 1 fills viewAnalytics.
     */
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPMc"), StringDecoder.decode("PPLPMt"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiDiscountCardListView {
      // Both fields start as null and stay null if their key never appears, so an absent key and
      // an explicit JSON null give the same result.
      var discountCardGroups: List<com.dravavo.apollographql.fragment.ApiDiscountCardListView.DiscountCardGroup?>? =
          null
      var viewAnalytics: com.dravavo.apollographql.fragment.ApiDiscountCardListView.ViewAnalytics? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Adapters nest outside-in as a nullable list of nullable objects: JSON null gives null,
          // and [null, {...}] gives a two-element list whose first entry is null.
          0 -> discountCardGroups = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(DiscountCardGroup,
              true)))).fromJson(reader, customScalarAdapters)
          1 -> viewAnalytics = Adapters.nullable(Adapters.obj(ViewAnalytics, true)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.dravavo.apollographql.fragment.ApiDiscountCardListView(
          discountCardGroups = discountCardGroups,
          viewAnalytics = viewAnalytics
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiDiscountCardListView,
    ) {
      // Writes groups first, then analytics, each name followed at once by its value; the names
      // come from their own StringDecoder calls, not from RESPONSE_NAMES.
      writer.name(StringDecoder.decode("PPLPwF"))
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(DiscountCardGroup, true)))).toJson(writer,
          customScalarAdapters, value.discountCardGroups)
      writer.name(StringDecoder.decode("PPLPwV"))
      Adapters.nullable(Adapters.obj(ViewAnalytics, true)).toJson(writer, customScalarAdapters, value.viewAnalytics)
    }
  }

  object DiscountCardGroup :
      JsonAdapter2<com.dravavo.apollographql.fragment.ApiDiscountCardListView.DiscountCardGroup> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPw0"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiDiscountCardListView.DiscountCardGroup {
      // This pass collects only the typename; the rest of the object is read by the embedded
      // fragment adapter after the rewind.
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment's fields are read from the same object again
      reader.rewind()
      // Must come after the rewind so the group adapter sees the whole object from its start
      // rather than continuing from where the typename scan stopped.
      val apiDiscountCardGroup = ApiDiscountCardGroupImpl_ResponseAdapter.ApiDiscountCardGroup.fromJson(reader,
          customScalarAdapters)
      // A missing typename gets no default: the elvis hands the reader to
      // ReaderErrors.missingField instead.
      return com.dravavo.apollographql.fragment.ApiDiscountCardListView.DiscountCardGroup(
          __typename =
          __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLPwD")),
          apiDiscountCardGroup = apiDiscountCardGroup
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiDiscountCardListView.DiscountCardGroup,
    ) {
      // No beginObject is called here, so the typename and the fragment's fields go into whatever
      // object the caller's writer already has open.
      writer.name(StringDecoder.decode("PPLPwz"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiDiscountCardGroupImpl_ResponseAdapter.ApiDiscountCardGroup.toJson(writer, customScalarAdapters,
          value.apiDiscountCardGroup)
    }
  }

  /**
   * Same two-phase read as DiscountCardGroup, but the embedded fragment is the client-side view
   * analytics one.
   */
  object ViewAnalytics : JsonAdapter2<com.dravavo.apollographql.fragment.ApiDiscountCardListView.ViewAnalytics> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPxb"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiDiscountCardListView.ViewAnalytics {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment's fields are read from the same object again
      reader.rewind()
      val apiClientSideViewAnalytics = ApiClientSideViewAnalyticsImpl_ResponseAdapter.ApiClientSideViewAnalytics
          .fromJson(reader, customScalarAdapters)
      return com.dravavo.apollographql.fragment.ApiDiscountCardListView.ViewAnalytics(
          __typename =
          __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLPxg")),
          apiClientSideViewAnalytics = apiClientSideViewAnalytics
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiDiscountCardListView.ViewAnalytics,
    ) {
      writer.name(StringDecoder.decode("PPLPxN"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiClientSideViewAnalyticsImpl_ResponseAdapter.ApiClientSideViewAnalytics.toJson(writer, customScalarAdapters,
          value.apiClientSideViewAnalytics)
    }
  }
}

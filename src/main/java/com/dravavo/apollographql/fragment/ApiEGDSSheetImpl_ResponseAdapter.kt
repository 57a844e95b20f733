/*
 * Reads and writes one sheet response object and its nested objects as JSON, one adapter object
 * per type, all implementing the Apollo Adapter interface. The top-level sheet adapter reads the
 * scalar fields directly and hands the toolbar, content and close-analytics objects to the nested
 * adapters through nullable object wrappers. Each nested adapter first scans for the typename,
 * then rewinds the reader so that a shared fragment adapter defined elsewhere can read the same
 * object from its start. Content can also attach any number of its four conditional fragments,
 * chosen by the ResponseTypes check on the typename. Every toJson writes the fields in the same
 * order that fromJson expects.
 */
package com.dravavo.apollographql.fragment

import protection.crypto.StringDecoder
import unnamed.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as JsonAdapter2
import com.apollographql.apollo.api.json.JsonReader as JsonReader2
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import unnamed.ReaderErrors
import unnamed.ResponseTypes

/**
 * Groups the adapters so that code outside this file refers to them by nested name; the objects
 * hold no mutable state and can be shared between calls.
 */
object ApiEGDSSheetImpl_ResponseAdapter {
  /**
   * Converts the whole sheet, the only adapter here that reads its fields one by one instead of
   * passing the object to a fragment adapter.
   */
  object ApiEGDSSheet : JsonAdapter2<com.dravavo.apollographql.fragment.ApiEGDSSheet> {
    /**
     * The position of each entry is the index selectName returns, and the when branches in
     * fromJson depend on it, so reordering or inserting entries here shifts which variable each
     * field lands in.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      StringDecoder.decode("PPLPa6"), StringDecoder.decode("PPLPar"), StringDecoder.decode("PPLPaD"),
      StringDecoder.decode("PPLPaL"), StringDecoder.decode("PPLPaW"), StringDecoder.decode("PPLPaQ"),
      StringDecoder.decode("PPLPap"), StringDecoder.decode("PPLPa0")
    )

    /**
     * Consumes the fields of an already opened object in whatever order they arrive and builds the
     * sheet once the loop stops; only the typename is required.
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiEGDSSheet {
      // Each variable starts as null, so a field absent from the JSON stays null in the result,
      // except the typename, which falls back to ReaderErrors.missingField.
      var __typename: String? = null
      var egdsElementId: String? = null
      var closeText: String? = null
      var accessibilityAnnouncement: String? = null
      var toolbar: com.dravavo.apollographql.fragment.ApiEGDSSheet.Toolbar? = null
      var heading: String? = null
      var content: com.dravavo.apollographql.fragment.ApiEGDSSheet.Content? = null
      var closeAnalytics: com.dravavo.apollographql.fragment.ApiEGDSSheet.CloseAnalytics? = null
      // Loops until selectName gives a result outside zero to seven; that result takes the else
      // branch, which breaks out, and the object is built.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The typename uses the plain string adapter, while the other string fields use the
          // optional one and so accept null.
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          1 -> egdsElementId = Adapters.optionalStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> closeText = Adapters.optionalStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> accessibilityAnnouncement = Adapters.optionalStringAdapter.fromJson(reader,
              customScalarAdapters)
          // The toolbar, content and close analytics are each wrapped in nullable and obj with the
          // second argument true, and are then read by the nested adapters defined below; for
          // example, index 4 sends the toolbar value to Toolbar.fromJson.
          4 -> toolbar = Adapters.nullable(Adapters.obj(Toolbar,
              true)).fromJson(reader, customScalarAdapters)
          5 -> heading = Adapters.optionalStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> content = Adapters.nullable(Adapters.obj(Content,
              true)).fromJson(reader, customScalarAdapters)
          7 -> closeAnalytics = Adapters.nullable(Adapters.obj(CloseAnalytics,
              true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, if only the names at indexes 0 and 5 appear, the result has a typename and a
      // heading, and the other six properties are null.
      return com.dravavo.apollographql.fragment.ApiEGDSSheet(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLPaa")),
        egdsElementId = egdsElementId,
        closeText = closeText,
        accessibilityAnnouncement = accessibilityAnnouncement,
        toolbar = toolbar,
        heading = heading,
        content = content,
        closeAnalytics = closeAnalytics
      )
    }

    /**
     * Writes each of the eight properties as a name followed by its value, in the same order as
     * the read indexes, including null values for absent optional fields.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiEGDSSheet
    ) {
      // The names written here are decoded separately from RESPONSE_NAMES, so a change to one list
      // does not carry over to the other.
      writer.name(StringDecoder.decode("PPLPaK"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name(StringDecoder.decode("PPLPa4"))
      Adapters.optionalStringAdapter.toJson(writer, customScalarAdapters, value.egdsElementId)
      writer.name(StringDecoder.decode("PPLPas"))
      Adapters.optionalStringAdapter.toJson(writer, customScalarAdapters, value.closeText)
      writer.name(StringDecoder.decode("PPLPao"))
      Adapters.optionalStringAdapter.toJson(writer, customScalarAdapters,
          value.accessibilityAnnouncement)
      writer.name(StringDecoder.decode("PPLPa5"))
      // Uses the same nullable and obj wrapping as fromJson, so a null toolbar is written as a
      // null value and not skipped.
      Adapters.nullable(Adapters.obj(Toolbar,
          true)).toJson(writer, customScalarAdapters, value.toolbar)
      writer.name(StringDecoder.decode("PPLPac"))
      Adapters.optionalStringAdapter.toJson(writer, customScalarAdapters, value.heading)
      writer.name(StringDecoder.decode("PPLPat"))
      Adapters.nullable(Adapters.obj(Content,
          true)).toJson(writer, customScalarAdapters, value.content)
      writer.name(StringDecoder.decode("PPLPaj"))
      Adapters.nullable(Adapters.obj(CloseAnalytics,
          true)).toJson(writer, customScalarAdapters, value.closeAnalytics)
    }
  }

  /**
   * Reads the toolbar object as its typename plus the shared toolbar fragment, which is parsed
   * from the same JSON object.
   */
  object Toolbar : JsonAdapter2<com.dravavo.apollographql.fragment.ApiEGDSSheet.Toolbar> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVLh"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiEGDSSheet.Toolbar {
      var __typename: String? = null
      // The label is needed because a plain break inside when would not leave the while loop here;
      // the loop ends at the first name that is not the typename.
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The rewind returns to the start of the current object so that the fragment adapter sees
      // every field, including ones the loop above passed over; without it, the fragment would
      // read from where the scan stopped.
      reader.rewind()
      val apiUIToolbar = ApiUIToolbarImpl_ResponseAdapter.ApiUIToolbar.fromJson(reader,
          customScalarAdapters)
      // The fragment value is parsed before the typename check, so a parse failure inside the
      // fragment shows up before any missing-typename handling.
      return com.dravavo.apollographql.fragment.ApiEGDSSheet.Toolbar(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLVWP")),
        apiUIToolbar = apiUIToolbar
      )
    }

    /**
     * Writes the typename name and value, then lets the toolbar fragment adapter write its own
     * fields after it, with no object start or end written here.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiEGDSSheet.Toolbar
    ) {
      writer.name(StringDecoder.decode("PPLVWB"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiUIToolbarImpl_ResponseAdapter.ApiUIToolbar.toJson(writer, customScalarAdapters,
          value.apiUIToolbar)
    }
  }

  /**
   * Reads content whose concrete shape varies: the typename decides which of the four inline
   * fragments are parsed, and any or none of them may be present.
   */
  object Content : JsonAdapter2<com.dravavo.apollographql.fragment.ApiEGDSSheet.Content> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVjW"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiEGDSSheet.Content {
      var __typename: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Unlike the other adapters, a missing typename here throws IllegalStateException directly,
      // because the fragment choices below cannot be made without it.
      val typename: String = __typename ?: throw IllegalStateException(StringDecoder.decode("PPLVjZ"))
      var onSavedCardsView: com.dravavo.apollographql.fragment.ApiEGDSSheet.OnSavedCardsView? = null
      // Each of the four checks is separate and not an else chain, so a typename that passes two
      // checks fills two fragments, each read from a fresh rewind of the same object.
      if (ResponseTypes.evaluate(ResponseTypes.possibleTypes(StringDecoder.decode("PPLVjq")),
          customScalarAdapters.falseVariables, typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Rewinding before each fragment read is what lets several fragments read the same fields
        // one after another.
        reader.rewind()
        onSavedCardsView = OnSavedCardsView.fromJson(reader, customScalarAdapters)
      }
      var onDiscountCardListView:
          com.dravavo.apollographql.fragment.ApiEGDSSheet.OnDiscountCardListView? = null
      if (ResponseTypes.evaluate(ResponseTypes.possibleTypes(StringDecoder.decode("PPLVja")),
          customScalarAdapters.falseVariables, typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onDiscountCardListView = OnDiscountCardListView.fromJson(reader, customScalarAdapters)
      }
      var onDiscountCardDetailsView:
          com.dravavo.apollographql.fragment.ApiEGDSSheet.OnDiscountCardDetailsView? = null
      if (ResponseTypes.evaluate(ResponseTypes.possibleTypes(StringDecoder.decode("PPLVjm")),
          customScalarAdapters.falseVariables, typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onDiscountCardDetailsView = OnDiscountCardDetailsView.fromJson(reader, customScalarAdapters)
      }
      var onDiscountCardPanelErrorView:
          com.dravavo.apollographql.fragment.ApiEGDSSheet.OnDiscountCardPanelErrorView? = null
      if (ResponseTypes.evaluate(ResponseTypes.possibleTypes(StringDecoder.decode("PPLVji")),
          customScalarAdapters.falseVariables, typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onDiscountCardPanelErrorView = OnDiscountCardPanelErrorView.fromJson(reader,
            customScalarAdapters)
      }
      // For example, if only the first and third checks pass, onSavedCardsView and
      // onDiscountCardDetailsView are set and the other two fragments stay null.
      return com.dravavo.apollographql.fragment.ApiEGDSSheet.Content(
        __typename = typename,
        onSavedCardsView = onSavedCardsView,
        onDiscountCardListView = onDiscountCardListView,
        onDiscountCardDetailsView = onDiscountCardDetailsView,
        onDiscountCardPanelErrorView = onDiscountCardPanelErrorView
      )
    }

    /**
     * Writes the typename, then writes each non-null fragment in the order the read side checks
     * them, so all fragment fields go into the same output object.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiEGDSSheet.Content
    ) {
      writer.name(StringDecoder.decode("PPLVjo"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null fragment writes nothing at all, which differs from the nullable wrapping in the
      // sheet adapter, where a null value is still written.
      if (value.onSavedCardsView != null) {
        OnSavedCardsView.toJson(writer, customScalarAdapters, value.onSavedCardsView)
      }

      if (value.onDiscountCardListView != null) {
        OnDiscountCardListView.toJson(writer, customScalarAdapters, value.onDiscountCardListView)
      }

      if (value.onDiscountCardDetailsView != null) {
        OnDiscountCardDetailsView.toJson(writer, customScalarAdapters,
            value.onDiscountCardDetailsView)
      }

      if (value.onDiscountCardPanelErrorView != null) {
        OnDiscountCardPanelErrorView.toJson(writer, customScalarAdapters,
            value.onDiscountCardPanelErrorView)
      }

    }
  }

  /**
   * Wraps the saved-cards fragment: it reads the typename, rewinds, and then hands the whole
   * object to that fragment's adapter; the three adapters after this one follow the same pattern.
   */
  object OnSavedCardsView : JsonAdapter2<com.dravavo.apollographql.fragment.ApiEGDSSheet.OnSavedCardsView> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLP1"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiEGDSSheet.OnSavedCardsView {
      var __typename: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment adapter reads from the start of the object, so the typename is read a second
      // time there and not passed along.
      reader.rewind()
      val apiSavedCardsView = ApiSavedCardsViewImpl_ResponseAdapter.ApiSavedCardsView.fromJson(
          reader, customScalarAdapters)
      return com.dravavo.apollographql.fragment.ApiEGDSSheet.OnSavedCardsView(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLPw")),
        apiSavedCardsView = apiSavedCardsView
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiEGDSSheet.OnSavedCardsView
    ) {
      writer.name(StringDecoder.decode("PPLPg"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiSavedCardsViewImpl_ResponseAdapter.ApiSavedCardsView.toJson(writer, customScalarAdapters,
          value.apiSavedCardsView)
    }
  }

  /**
   * Same read, rewind and delegate sequence as the saved-cards wrapper, delegating to the discount
   * card list view fragment adapter.
   */
  object OnDiscountCardListView : JsonAdapter2<com.dravavo.apollographql.fragment.ApiEGDSSheet.OnDiscountCardListView> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPir"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiEGDSSheet.OnDiscountCardListView {
      var __typename: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      reader.rewind()
      val apiDiscountCardListView =
          ApiDiscountCardListViewImpl_ResponseAdapter.ApiDiscountCardListView.fromJson(reader,
          customScalarAdapters)
      return com.dravavo.apollographql.fragment.ApiEGDSSheet.OnDiscountCardListView(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLPiW")),
        apiDiscountCardListView = apiDiscountCardListView
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiEGDSSheet.OnDiscountCardListView
    ) {
      writer.name(StringDecoder.decode("PPLPia"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiDiscountCardListViewImpl_ResponseAdapter.ApiDiscountCardListView.toJson(writer,
          customScalarAdapters, value.apiDiscountCardListView)
    }
  }

  /**
   * Same sequence, delegating to the discount card details view fragment adapter.
   */
  object OnDiscountCardDetailsView : JsonAdapter2<com.dravavo.apollographql.fragment.ApiEGDSSheet.OnDiscountCardDetailsView> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPeG"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiEGDSSheet.OnDiscountCardDetailsView {
      var __typename: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      reader.rewind()
      val apiDiscountCardDetailsView =
          ApiDiscountCardDetailsViewImpl_ResponseAdapter.ApiDiscountCardDetailsView.fromJson(reader,
          customScalarAdapters)
      return com.dravavo.apollographql.fragment.ApiEGDSSheet.OnDiscountCardDetailsView(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLPep")),
        apiDiscountCardDetailsView = apiDiscountCardDetailsView
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiEGDSSheet.OnDiscountCardDetailsView
    ) {
      writer.name(StringDecoder.decode("PPLPeD"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiDiscountCardDetailsViewImpl_ResponseAdapter.ApiDiscountCardDetailsView.toJson(writer,
          customScalarAdapters, value.apiDiscountCardDetailsView)
    }
  }

  /**
   * Same sequence, delegating to the discount card panel error view fragment adapter.
   */
  object OnDiscountCardPanelErrorView : JsonAdapter2<com.dravavo.apollographql.fragment.ApiEGDSSheet.OnDiscountCardPanelErrorView> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVHt"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiEGDSSheet.OnDiscountCardPanelErrorView {
      var __typename: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      reader.rewind()
      val apiDiscountCardPanelErrorView =
          ApiDiscountCardPanelErrorViewImpl_ResponseAdapter.ApiDiscountCardPanelErrorView.fromJson(reader,
          customScalarAdapters)
      return com.dravavo.apollographql.fragment.ApiEGDSSheet.OnDiscountCardPanelErrorView(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLVHv")),
        apiDiscountCardPanelErrorView = apiDiscountCardPanelErrorView
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiEGDSSheet.OnDiscountCardPanelErrorView
    ) {
      writer.name(StringDecoder.decode("PPLVTV"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiDiscountCardPanelErrorViewImpl_ResponseAdapter.ApiDiscountCardPanelErrorView.toJson(writer,
          customScalarAdapters, value.apiDiscountCardPanelErrorView)
    }
  }

  /**
   * Reads the close-analytics object as its typename plus the shared client-side analytics
   * fragment.
   */
  object CloseAnalytics : JsonAdapter2<com.dravavo.apollographql.fragment.ApiEGDSSheet.CloseAnalytics> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPwo"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiEGDSSheet.CloseAnalytics {
      var __typename: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // As in the other wrappers, the rewind makes the analytics fragment parse the object from
      // its first field.
      reader.rewind()
      val apiClientSideAnalytics =
          ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.fromJson(reader,
          customScalarAdapters)
      return com.dravavo.apollographql.fragment.ApiEGDSSheet.CloseAnalytics(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLPwt")),
        apiClientSideAnalytics = apiClientSideAnalytics
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiEGDSSheet.CloseAnalytics
    ) {
      // Writes the typename first and then the analytics fragment's fields, mirroring the order in
      // which fromJson reads them.
      writer.name(StringDecoder.decode("PPLPwC"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.toJson(writer,
          customScalarAdapters, value.apiClientSideAnalytics)
    }
  }
}

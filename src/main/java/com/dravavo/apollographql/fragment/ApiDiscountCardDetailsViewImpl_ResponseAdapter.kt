/*
 * Converts the ApiDiscountCardDetailsView fragment model to and from Apollo JSON. The outer
 * adapter matches each incoming name against RESPONSE_NAMES and fills seven fields: five nested
 * objects go to the sibling adapters, and two labels go to the nullable string adapter. On write,
 * it emits those fields in a fixed order. Each sibling adapter first scans its object for
 * __typename, then rewinds the reader to the object's start and hands the same object to a
 * fragment adapter defined elsewhere. CardNumberField parses its fragment only when a type
 * condition holds, so that fragment can be null; the other four always parse theirs.
 */
package com.dravavo.apollographql.fragment

import runtime.crypto.StringDecoder
import unnamed.Adapters
import unnamed.ArrayLists
import unnamed.Conditions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as JsonAdapter2
import com.apollographql.apollo.api.json.JsonReader as JsonReader2
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import unnamed.Lists
import unnamed.ReaderErrors

public object ApiDiscountCardDetailsViewImpl_ResponseAdapter {
  public object ApiDiscountCardDetailsView : JsonAdapter2<com.dravavo.apollographql.fragment.ApiDiscountCardDetailsView> {
    /**
     * Order matters here: selectName returns the position of the matched name, and the branches 0
     * to 6 in fromJson assume exactly this order, so inserting or reordering an entry changes
     * which variable receives each value.
     */
    public val RESPONSE_NAMES: List<String> = ArrayLists.listOf(
      StringDecoder.decode("PPL4C"),
      StringDecoder.decode("PPL4h"),
      StringDecoder.decode("PPLsF"),
      StringDecoder.decode("PPLsV"),
      StringDecoder.decode("PPLsP"),
      StringDecoder.decode("PPL47"),
      StringDecoder.decode("PPL4v"),
    )

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiDiscountCardDetailsView {
      // Every field starts null and stays null if its name never matches, so this level accepts an
      // object with any of its keys absent.
      var cardNumberField: com.dravavo.apollographql.fragment.ApiDiscountCardDetailsView.CardNumberField? = null
      var dateInput: com.dravavo.apollographql.fragment.ApiDiscountCardDetailsView.DateInput? = null
      var applyButton: com.dravavo.apollographql.fragment.ApiDiscountCardDetailsView.ApplyButton? = null
      var cancelButton: com.dravavo.apollographql.fragment.ApiDiscountCardDetailsView.CancelButton? = null
      var expirationDateLabel: String? = null
      var invalidExpirationDateLabel: String? = null
      var viewAnalytics: com.dravavo.apollographql.fragment.ApiDiscountCardDetailsView.ViewAnalytics? = null

      // Reads names until selectName gives a result outside 0 to 6. A name that appears twice
      // overwrites the earlier value. For example, input that matches index 4 and then 6 before
      // ending yields a view with expirationDateLabel and viewAnalytics set and the other five
      // fields null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each nested object is read through nullable(obj(..., true)), and each of these five
          // adapters calls reader.rewind() inside its own fromJson.
          0 -> cardNumberField = Adapters.nullable(Adapters.obj(CardNumberField, true)).fromJson(reader, customScalarAdapters)
          1 -> dateInput = Adapters.nullable(Adapters.obj(DateInput, true)).fromJson(reader, customScalarAdapters)
          2 -> applyButton = Adapters.nullable(Adapters.obj(ApplyButton, true)).fromJson(reader, customScalarAdapters)
          3 -> cancelButton = Adapters.nullable(Adapters.obj(CancelButton, true)).fromJson(reader, customScalarAdapters)
          // Both labels use the nullable string adapter, so a null label is stored as null rather
          // than rejected.
          4 -> expirationDateLabel = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> invalidExpirationDateLabel = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> viewAnalytics = Adapters.nullable(Adapters.obj(ViewAnalytics, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No field is required at this level, so construction succeeds even when none of the seven
      // names was seen.
      return com.dravavo.apollographql.fragment.ApiDiscountCardDetailsView(
        cardNumberField = cardNumberField,
        dateInput = dateInput,
        applyButton = applyButton,
        cancelButton = cancelButton,
        expirationDateLabel = expirationDateLabel,
        invalidExpirationDateLabel = invalidExpirationDateLabel,
        viewAnalytics = viewAnalytics,
      )
    }

    /**
     * The seven writer.name calls are unconditional, so every call writes all seven names in this
     * fixed order, whatever order the fields arrived in on read. Null fields are handed to the
     * same nullable adapters used for reading.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiDiscountCardDetailsView
    ) {
      writer.name(StringDecoder.decode("PPLsH"))
      Adapters.nullable(Adapters.obj(CardNumberField, true)).toJson(writer, customScalarAdapters, value.cardNumberField)
      writer.name(StringDecoder.decode("PPLsT"))
      Adapters.nullable(Adapters.obj(DateInput, true)).toJson(writer, customScalarAdapters, value.dateInput)
      writer.name(StringDecoder.decode("PPLsR"))
      Adapters.nullable(Adapters.obj(ApplyButton, true)).toJson(writer, customScalarAdapters, value.applyButton)
      writer.name(StringDecoder.decode("PPLs8"))
      Adapters.nullable(Adapters.obj(CancelButton, true)).toJson(writer, customScalarAdapters, value.cancelButton)
      writer.name(StringDecoder.decode("PPLse"))
      Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.expirationDateLabel)
      writer.name(StringDecoder.decode("PPLsn"))
      Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.invalidExpirationDateLabel)
      writer.name(StringDecoder.decode("PPLsS"))
      Adapters.nullable(Adapters.obj(ViewAnalytics, true)).toJson(writer, customScalarAdapters, value.viewAnalytics)
    }
  }

  /**
   * Reads a card number object: its typename, plus an input-field fragment included only under a
   * type condition.
   */
  public object CardNumberField : JsonAdapter2<com.dravavo.apollographql.fragment.ApiDiscountCardDetailsView.CardNumberField> {
    public val RESPONSE_NAMES: List<String> = Lists.listOf(StringDecoder.decode("PPLV0Y"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiDiscountCardDetailsView.CardNumberField {
      var __typename: String? = null
      var apiEGDSInputField: ApiEGDSInputField? = null

      // The labelled loop stops at the first selectName result other than 0, leaving the reader
      // wherever the scan ended.
      `__typename`@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@`__typename`
        }
      }

      // A missing typename fails here through Kotlin's check, which throws IllegalStateException
      // before any fragment is read. The four other nested adapters instead fall back to
      // ReaderErrors.missingField after parsing.
      check(__typename != null) {
        StringDecoder.decode("PPLV0k")
      }

      // The fragment is only read when the type condition holds for this typename
      if (Conditions.shouldInclude(Conditions.of(StringDecoder.decode("PPLV0B")), customScalarAdapters.variables,
          __typename, customScalarAdapters.fragmentVariables, null)) {
        // Rewinding returns the reader to the start of this object, so the fragment adapter sees
        // every key, including those the typename loop passed over. Without it, the fragment would
        // start from wherever that loop stopped.
        reader.rewind()
        apiEGDSInputField = ApiEGDSInputFieldImpl_ResponseAdapter.ApiEGDSInputField.fromJson(reader,
            customScalarAdapters)
      }

      // When the condition does not hold, apiEGDSInputField is still null here, and the result
      // carries only the typename.
      return com.dravavo.apollographql.fragment.ApiDiscountCardDetailsView.CardNumberField(
        __typename = __typename,
        apiEGDSInputField = apiEGDSInputField,
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiDiscountCardDetailsView.CardNumberField
    ) {
      writer.name(StringDecoder.decode("PPLV08"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written only when one was read, so a value built from a
      // non-matching typename serializes as just its typename.
      if (value.apiEGDSInputField != null) {
        ApiEGDSInputFieldImpl_ResponseAdapter.ApiEGDSInputField.toJson(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value.apiEGDSInputField,
        )
      }
    }
  }

  /**
   * Reads a date input object: its typename plus a date input fragment that is always parsed.
   */
  public object DateInput : JsonAdapter2<com.dravavo.apollographql.fragment.ApiDiscountCardDetailsView.DateInput> {
    public val RESPONSE_NAMES: List<String> = Lists.listOf(StringDecoder.decode("PPLcu"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiDiscountCardDetailsView.DateInput {
      var __typename: String? = null

      // Scans only for the typename; any result other than 0 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds unconditionally because this fragment is not guarded by any type condition; it is
      // parsed from the object's start whatever the typename is.
      reader.rewind()
      val apiEGDSDateInput: ApiEGDSDateInput = ApiEGDSDateInputImpl_ResponseAdapter.ApiEGDSDateInput.fromJson(
          reader, customScalarAdapters)

      // The missingField fallback is evaluated only after the fragment has been parsed, so a
      // missing typename is reported after the fragment adapter has already read the object.
      return com.dravavo.apollographql.fragment.ApiDiscountCardDetailsView.DateInput(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLc1")),
        apiEGDSDateInput = apiEGDSDateInput,
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiDiscountCardDetailsView.DateInput
    ) {
      writer.name(StringDecoder.decode("PPLcb"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter is called with no name written before it, so its fields follow the
      // typename at the same level instead of under a key of their own.
      ApiEGDSDateInputImpl_ResponseAdapter.ApiEGDSDateInput.toJson(
          writer = writer,
          customScalarAdapters = customScalarAdapters,
          value = value.apiEGDSDateInput,
      )
    }
  }

  /**
   * Reads an apply button object: its typename plus a primary button fragment, following the same
   * scan, rewind and parse order as DateInput.
   */
  public object ApplyButton : JsonAdapter2<com.dravavo.apollographql.fragment.ApiDiscountCardDetailsView.ApplyButton> {
    public val RESPONSE_NAMES: List<String> = Lists.listOf(
      StringDecoder.decode("PPLVBz")
    )

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiDiscountCardDetailsView.ApplyButton {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The rewind is required before the fragment parse, since the typename loop may have moved
      // past keys the primary button adapter needs.
      reader.rewind()
      val apiPrimaryButton: ApiPrimaryButton = ApiPrimaryButtonImpl_ResponseAdapter.ApiPrimaryButton.fromJson(
          reader, customScalarAdapters)

      // As in DateInput, the typename check here happens after the fragment read.
      return com.dravavo.apollographql.fragment.ApiDiscountCardDetailsView.ApplyButton(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLVBm")),
        apiPrimaryButton = apiPrimaryButton,
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiDiscountCardDetailsView.ApplyButton
    ) {
      writer.name(StringDecoder.decode("PPLVB4"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The primary button's fields are written directly after the typename, with no enclosing
      // name.
      ApiPrimaryButtonImpl_ResponseAdapter.ApiPrimaryButton.toJson(
          writer = writer,
          customScalarAdapters = customScalarAdapters,
          value = value.apiPrimaryButton,
      )
    }
  }

  /**
   * Reads a cancel button object: its typename plus a tertiary button fragment, in the same order
   * as ApplyButton.
   */
  public object CancelButton : JsonAdapter2<com.dravavo.apollographql.fragment.ApiDiscountCardDetailsView.CancelButton> {
    public val RESPONSE_NAMES: List<String> = Lists.listOf(
      StringDecoder.decode("PPLP4a")
    )

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiDiscountCardDetailsView.CancelButton {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds so the tertiary button adapter reads this object from its first key.
      reader.rewind()
      val apiTertiaryButton: ApiTertiaryButton = ApiTertiaryButtonImpl_ResponseAdapter.ApiTertiaryButton.fromJson(
          reader, customScalarAdapters)

      // A missing typename reaches ReaderErrors.missingField only once the tertiary button
      // fragment has been read.
      return com.dravavo.apollographql.fragment.ApiDiscountCardDetailsView.CancelButton(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLP4Z")),
        apiTertiaryButton = apiTertiaryButton,
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiDiscountCardDetailsView.CancelButton
    ) {
      writer.name(StringDecoder.decode("PPLP4o"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The tertiary button's fields follow the typename at the same level.
      ApiTertiaryButtonImpl_ResponseAdapter.ApiTertiaryButton.toJson(
          writer = writer,
          customScalarAdapters = customScalarAdapters,
          value = value.apiTertiaryButton,
      )
    }
  }

  /**
   * Reads the view analytics object: its typename plus a client-side view analytics fragment that
   * is always parsed.
   */
  public object ViewAnalytics : JsonAdapter2<com.dravavo.apollographql.fragment.ApiDiscountCardDetailsView.ViewAnalytics> {
    public val RESPONSE_NAMES: List<String> = Lists.listOf(
      StringDecoder.decode("PPLVXb")
    )

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiDiscountCardDetailsView.ViewAnalytics {
      var __typename: String? = null

      // Only the typename is matched here; the loop ends on the first result other than 0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds so the analytics fragment adapter reads this object from its start, not from where
      // the typename scan ended.
      reader.rewind()
      val apiClientSideViewAnalytics: ApiClientSideViewAnalytics =
          ApiClientSideViewAnalyticsImpl_ResponseAdapter.ApiClientSideViewAnalytics.fromJson(reader,
          customScalarAdapters)

      // As with the other unconditional fragments, the missingField fallback runs after the
      // analytics fragment has been read.
      return com.dravavo.apollographql.fragment.ApiDiscountCardDetailsView.ViewAnalytics(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLVXg")),
        apiClientSideViewAnalytics = apiClientSideViewAnalytics,
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiDiscountCardDetailsView.ViewAnalytics
    ) {
      writer.name(StringDecoder.decode("PPLVXN"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The analytics fragment's fields are written right after the typename, in the same object.
      ApiClientSideViewAnalyticsImpl_ResponseAdapter.ApiClientSideViewAnalytics.toJson(
          writer = writer,
          customScalarAdapters = customScalarAdapters,
          value = value.apiClientSideViewAnalytics,
      )
    }
  }
}

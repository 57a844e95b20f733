/*
 * Converts between JSON and the ApiFlightSearchForm model and its nested field objects, in both
 * directions. The top-level ApiFlightSearchForm adapter walks the keys of the form object and
 * sends each recognized key to a nested adapter. It then builds the model from whatever was found,
 * and every one of its fields may be null. Each nested wrapper except OnEGDSText reads a type
 * name, rewinds the reader to the start of the same JSON object, and passes it to a fragment
 * adapter, so one JSON object feeds two readers in turn. Writing mirrors this: the type name is
 * written first, and then the fragment adapter writes its own fields into that same object.
 */
package com.dravavo.apollographql.fragment

import security.crypto.StringDecoder
import unnamed.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as JsonAdapter2
import com.apollographql.apollo.api.json.JsonReader as JsonReader2
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import unnamed.ReaderErrors

/**
 * Holds one adapter per selection as stateless singletons. The same instances are reused by every
 * parse and by the Adapters.obj wrappers in the top-level adapter at the end of this object.
 */
object ApiFlightSearchFormImpl_ResponseAdapter {
  /**
   * Splits one JSON object between a type-name field kept here and the ApiCalloutCard fragment.
   * The fragment re-reads the whole object after a rewind, so both parts come from the same keys.
   */
  object Banner : JsonAdapter2<com.dravavo.apollographql.fragment.ApiFlightSearchForm.Banner> {
    /**
     * The only key this adapter looks for. selectName returns 0 when the current key matches it,
     * so index 0 is the __typename branch below.
     */
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLXM"))

    /**
     * Reads in two passes over the same object. The first pass picks out the type name, and the
     * second is done by the fragment adapter. Only after both passes is the type name required to
     * be present.
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiFlightSearchForm.Banner {
      // Stays null until the matching key is seen. If the key occurs twice, the second assignment
      // overwrites the first, so the later value wins.
      var __typename: String? = null
      // Runs once per matched key. selectName skips the values of keys not in the list itself, and
      // at the end of the object it returns an index that no branch matches, so the else branch
      // ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the reader back to the first key of this object, so the fragment adapter sees every
      // field, including those the loop consumed or skipped. Without this step the fragment would
      // begin at the end of the object and find nothing.
      reader.rewind()
      // Parsed before the type-name check, so an error inside the fragment surfaces ahead of a
      // missing-type-name error for the same object.
      val apiCalloutCard = ApiCalloutCardImpl_ResponseAdapter.ApiCalloutCard.fromJson(reader, customScalarAdapters)
      // A missing type name is reported through ReaderErrors.missingField with the field's name.
      // If that call returns normally, the NullPointerException still stops the model from being
      // built with a null type name.
      if (__typename == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLXX"))
        throw NullPointerException()
      }
      // Reaching this point means __typename is non-null, so smart casting lets it be passed to
      // the non-null constructor parameter.
      return com.dravavo.apollographql.fragment.ApiFlightSearchForm.Banner(
        __typename = __typename,
        apiCalloutCard = apiCalloutCard
      )
    }

    /**
     * Writes only names and values and never opens an object itself, so the caller must already be
     * inside the object that receives these keys.
     */
    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value:
        com.dravavo.apollographql.fragment.ApiFlightSearchForm.Banner) {
      // The type name goes out first, before any fragment field.
      writer.name(StringDecoder.decode("PPLXG"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes into the same object, so its keys become siblings of the type-name key
      // rather than a nested object.
      ApiCalloutCardImpl_ResponseAdapter.ApiCalloutCard.toJson(writer, customScalarAdapters, value.apiCalloutCard)
    }
  }

  /**
   * Same two-pass layout as Banner, with ApiTypeaheadInputField as the fragment that shares the
   * object.
   */
  object Travelers : JsonAdapter2<com.dravavo.apollographql.fragment.ApiFlightSearchForm.Travelers> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPUc"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiFlightSearchForm.Travelers {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Needed because ApiTypeaheadInputField starts reading at the reader's current position, and
      // the loop above has already run to the end of the object.
      reader.rewind()
      val apiTypeaheadInputField =
          ApiTypeaheadInputFieldImpl_ResponseAdapter.ApiTypeaheadInputField.fromJson(reader, customScalarAdapters)
      // A missing type name is only detected after the fragment has been read, so a fragment
      // failure on the same input is reported first.
      if (__typename == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLPU7"))
        throw NullPointerException()
      }
      return com.dravavo.apollographql.fragment.ApiFlightSearchForm.Travelers(
        __typename = __typename,
        apiTypeaheadInputField = apiTypeaheadInputField
      )
    }

    /**
     * Output order is the type name, then the typeahead fragment's fields, all in the current
     * object.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiFlightSearchForm.Travelers,
    ) {
      writer.name(StringDecoder.decode("PPLPMF"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiTypeaheadInputFieldImpl_ResponseAdapter.ApiTypeaheadInputField.toJson(
        writer,
        customScalarAdapters,
        value.apiTypeaheadInputField,
      )
    }
  }

  /**
   * Wraps ApiEGDSTriggerPill. CabinClassPill uses the same fragment adapter, so a change to that
   * fragment affects both pills.
   */
  object JourneyTypePill : JsonAdapter2<com.dravavo.apollographql.fragment.ApiFlightSearchForm.JourneyTypePill> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLYVy"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiFlightSearchForm.JourneyTypePill {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so ApiEGDSTriggerPill can read the pill's fields from the first key again.
      reader.rewind()
      // The pill fragment is parsed whatever type name was found; the type name only has to exist.
      val apiEGDSTriggerPill =
          ApiEGDSTriggerPillImpl_ResponseAdapter.ApiEGDSTriggerPill.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLYV0"))
        throw NullPointerException()
      }
      return com.dravavo.apollographql.fragment.ApiFlightSearchForm.JourneyTypePill(
        __typename = __typename,
        apiEGDSTriggerPill = apiEGDSTriggerPill
      )
    }

    /**
     * Type name first, then the trigger-pill fields into the same object.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiFlightSearchForm.JourneyTypePill,
    ) {
      writer.name(StringDecoder.decode("PPLYVL"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiEGDSTriggerPillImpl_ResponseAdapter.ApiEGDSTriggerPill.toJson(
        writer,
        customScalarAdapters,
        value.apiEGDSTriggerPill,
      )
    }
  }

  /**
   * Wraps ApiCheckbox. The parent form's separate directFlightEnabled flag is read independently
   * at index 6 of the top-level adapter and is not taken from this object.
   */
  object DirectFlight : JsonAdapter2<com.dravavo.apollographql.fragment.ApiFlightSearchForm.DirectFlight> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVZl"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiFlightSearchForm.DirectFlight {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The checkbox fragment needs the full object, so the reader returns to its start here.
      reader.rewind()
      val apiCheckbox = ApiCheckboxImpl_ResponseAdapter.ApiCheckbox.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLVZN"))
        throw NullPointerException()
      }
      return com.dravavo.apollographql.fragment.ApiFlightSearchForm.DirectFlight(
        __typename = __typename,
        apiCheckbox = apiCheckbox
      )
    }

    /**
     * Emits the type name followed by the checkbox fragment's keys.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiFlightSearchForm.DirectFlight,
    ) {
      writer.name(StringDecoder.decode("PPLVZr"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiCheckboxImpl_ResponseAdapter.ApiCheckbox.toJson(writer, customScalarAdapters, value.apiCheckbox)
    }
  }

  /**
   * Wraps ApiTertiaryButton, the same fragment adapter that RemoveFlight uses.
   */
  object AddFlight : JsonAdapter2<com.dravavo.apollographql.fragment.ApiFlightSearchForm.AddFlight> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLSW"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiFlightSearchForm.AddFlight {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds before the button fragment reads the same object.
      reader.rewind()
      val apiTertiaryButton =
          ApiTertiaryButtonImpl_ResponseAdapter.ApiTertiaryButton.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLSq"))
        throw NullPointerException()
      }
      return com.dravavo.apollographql.fragment.ApiFlightSearchForm.AddFlight(
        __typename = __typename,
        apiTertiaryButton = apiTertiaryButton
      )
    }

    /**
     * Writes the type name, then the tertiary button fields.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiFlightSearchForm.AddFlight,
    ) {
      writer.name(StringDecoder.decode("PPLSZ"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiTertiaryButtonImpl_ResponseAdapter.ApiTertiaryButton.toJson(
        writer,
        customScalarAdapters,
        value.apiTertiaryButton,
      )
    }
  }

  /**
   * A second wrapper over ApiEGDSTriggerPill with its own model type, so journey-type and
   * cabin-class pills parse the same way but stay distinct types.
   */
  object CabinClassPill : JsonAdapter2<com.dravavo.apollographql.fragment.ApiFlightSearchForm.CabinClassPill> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPL3k"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiFlightSearchForm.CabinClassPill {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so the trigger-pill fragment re-reads this object.
      reader.rewind()
      val apiEGDSTriggerPill =
          ApiEGDSTriggerPillImpl_ResponseAdapter.ApiEGDSTriggerPill.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPL3R"))
        throw NullPointerException()
      }
      return com.dravavo.apollographql.fragment.ApiFlightSearchForm.CabinClassPill(
        __typename = __typename,
        apiEGDSTriggerPill = apiEGDSTriggerPill
      )
    }

    /**
     * Same output shape as JourneyTypePill: type name, then the pill fragment's keys.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiFlightSearchForm.CabinClassPill,
    ) {
      writer.name(StringDecoder.decode("PPL3S"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiEGDSTriggerPillImpl_ResponseAdapter.ApiEGDSTriggerPill.toJson(
        writer,
        customScalarAdapters,
        value.apiEGDSTriggerPill,
      )
    }
  }

  /**
   * Wraps ApiPrimaryButton. Of the button wrappers here, only this one uses the primary-button
   * fragment.
   */
  object SearchButton : JsonAdapter2<com.dravavo.apollographql.fragment.ApiFlightSearchForm.SearchButton> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVKC"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiFlightSearchForm.SearchButton {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds before ApiPrimaryButton reads the object again.
      reader.rewind()
      val apiPrimaryButton =
          ApiPrimaryButtonImpl_ResponseAdapter.ApiPrimaryButton.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLV4V"))
        throw NullPointerException()
      }
      return com.dravavo.apollographql.fragment.ApiFlightSearchForm.SearchButton(
        __typename = __typename,
        apiPrimaryButton = apiPrimaryButton
      )
    }

    /**
     * Writes the type name, then the primary button fields.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiFlightSearchForm.SearchButton,
    ) {
      writer.name(StringDecoder.decode("PPLV4O"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiPrimaryButtonImpl_ResponseAdapter.ApiPrimaryButton.toJson(
        writer,
        customScalarAdapters,
        value.apiPrimaryButton,
      )
    }
  }

  /**
   * Serves as the element adapter for the top-level inputSwappers list, so it runs for elements of
   * that list rather than for a single field.
   */
  object InputSwapper : JsonAdapter2<com.dravavo.apollographql.fragment.ApiFlightSearchForm.InputSwapper> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPfi"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiFlightSearchForm.InputSwapper {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each list element is its own object, and the rewind applies only to the element being
      // read.
      reader.rewind()
      val apiInputSwapper = ApiInputSwapperImpl_ResponseAdapter.ApiInputSwapper.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLPf4"))
        throw NullPointerException()
      }
      return com.dravavo.apollographql.fragment.ApiFlightSearchForm.InputSwapper(
        __typename = __typename,
        apiInputSwapper = apiInputSwapper
      )
    }

    /**
     * Writes one list element: the type name, then the ApiInputSwapper fields.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiFlightSearchForm.InputSwapper,
    ) {
      writer.name(StringDecoder.decode("PPLPfc"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiInputSwapperImpl_ResponseAdapter.ApiInputSwapper.toJson(
        writer,
        customScalarAdapters,
        value.apiInputSwapper,
      )
    }
  }

  /**
   * Single-object wrapper over ApiDateRangePicker. The single-date counterpart, DateSinglePicker,
   * is read as a list instead.
   */
  object DateRangePicker : JsonAdapter2<com.dravavo.apollographql.fragment.ApiFlightSearchForm.DateRangePicker> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVuz"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiFlightSearchForm.DateRangePicker {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so ApiDateRangePicker sees all of the picker's keys.
      reader.rewind()
      val apiDateRangePicker =
          ApiDateRangePickerImpl_ResponseAdapter.ApiDateRangePicker.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLVum"))
        throw NullPointerException()
      }
      return com.dravavo.apollographql.fragment.ApiFlightSearchForm.DateRangePicker(
        __typename = __typename,
        apiDateRangePicker = apiDateRangePicker
      )
    }

    /**
     * Type name, then the date-range fragment fields.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiFlightSearchForm.DateRangePicker,
    ) {
      writer.name(StringDecoder.decode("PPLVu4"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiDateRangePickerImpl_ResponseAdapter.ApiDateRangePicker.toJson(
        writer,
        customScalarAdapters,
        value.apiDateRangePicker,
      )
    }
  }

  /**
   * Element adapter for the dateSinglePickers list. Each element pairs a type name with an
   * ApiDateSinglePicker fragment.
   */
  object DateSinglePicker : JsonAdapter2<com.dravavo.apollographql.fragment.ApiFlightSearchForm.DateSinglePicker> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLYH"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiFlightSearchForm.DateSinglePicker {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds within the current list element before the fragment reads it.
      reader.rewind()
      val apiDateSinglePicker =
          ApiDateSinglePickerImpl_ResponseAdapter.ApiDateSinglePicker.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLY8"))
        throw NullPointerException()
      }
      return com.dravavo.apollographql.fragment.ApiFlightSearchForm.DateSinglePicker(
        __typename = __typename,
        apiDateSinglePicker = apiDateSinglePicker
      )
    }

    /**
     * Writes one list element's type name and date-picker fields.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiFlightSearchForm.DateSinglePicker,
    ) {
      writer.name(StringDecoder.decode("PPLYE"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiDateSinglePickerImpl_ResponseAdapter.ApiDateSinglePicker.toJson(
        writer,
        customScalarAdapters,
        value.apiDateSinglePicker,
      )
    }
  }

  /**
   * Wraps ApiSelectMenu for the single departTime field. DepartTime1 and ReturnTime wrap the same
   * fragment with different model types.
   */
  object DepartTime : JsonAdapter2<com.dravavo.apollographql.fragment.ApiFlightSearchForm.DepartTime> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPk8"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiFlightSearchForm.DepartTime {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds before the select-menu fragment reads the same object.
      reader.rewind()
      val apiSelectMenu = ApiSelectMenuImpl_ResponseAdapter.ApiSelectMenu.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLPkS"))
        throw NullPointerException()
      }
      return com.dravavo.apollographql.fragment.ApiFlightSearchForm.DepartTime(
        __typename = __typename,
        apiSelectMenu = apiSelectMenu
      )
    }

    /**
     * Type name, then the select-menu fields.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiFlightSearchForm.DepartTime,
    ) {
      writer.name(StringDecoder.decode("PPLPkf"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiSelectMenuImpl_ResponseAdapter.ApiSelectMenu.toJson(
        writer,
        customScalarAdapters,
        value.apiSelectMenu,
      )
    }
  }

  /**
   * Element adapter for the departTimes list. It has the same wire shape as DepartTime, but it
   * builds DepartTime1, so the list and the single field never share a model type.
   */
  object DepartTime1 : JsonAdapter2<com.dravavo.apollographql.fragment.ApiFlightSearchForm.DepartTime1> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLP4h"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiFlightSearchForm.DepartTime1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds within the current list element.
      reader.rewind()
      val apiSelectMenu = ApiSelectMenuImpl_ResponseAdapter.ApiSelectMenu.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLPsP"))
        throw NullPointerException()
      }
      return com.dravavo.apollographql.fragment.ApiFlightSearchForm.DepartTime1(
        __typename = __typename,
        apiSelectMenu = apiSelectMenu
      )
    }

    /**
     * Writes one list element in the same layout as DepartTime.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiFlightSearchForm.DepartTime1,
    ) {
      writer.name(StringDecoder.decode("PPLPsB"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiSelectMenuImpl_ResponseAdapter.ApiSelectMenu.toJson(
        writer,
        customScalarAdapters,
        value.apiSelectMenu,
      )
    }
  }

  /**
   * Third wrapper over ApiSelectMenu, used for the returnTime field at index 15.
   */
  object ReturnTime : JsonAdapter2<com.dravavo.apollographql.fragment.ApiFlightSearchForm.ReturnTime> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLZE"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiFlightSearchForm.ReturnTime {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so the select-menu fragment reads the return-time object from its start.
      reader.rewind()
      val apiSelectMenu = ApiSelectMenuImpl_ResponseAdapter.ApiSelectMenu.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLZf"))
        throw NullPointerException()
      }
      return com.dravavo.apollographql.fragment.ApiFlightSearchForm.ReturnTime(
        __typename = __typename,
        apiSelectMenu = apiSelectMenu
      )
    }

    /**
     * Type name, then the select-menu fields.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiFlightSearchForm.ReturnTime,
    ) {
      writer.name(StringDecoder.decode("PPLZI"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiSelectMenuImpl_ResponseAdapter.ApiSelectMenu.toJson(
        writer,
        customScalarAdapters,
        value.apiSelectMenu,
      )
    }
  }

  /**
   * Wraps ApiTertiaryButton like AddFlight. The two differ only in the model type they build and
   * the top-level key they are read from.
   */
  object RemoveFlight : JsonAdapter2<com.dravavo.apollographql.fragment.ApiFlightSearchForm.RemoveFlight> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVus"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiFlightSearchForm.RemoveFlight {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds before the tertiary button fragment reads the object.
      reader.rewind()
      val apiTertiaryButton =
          ApiTertiaryButtonImpl_ResponseAdapter.ApiTertiaryButton.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLVuc"))
        throw NullPointerException()
      }
      return com.dravavo.apollographql.fragment.ApiFlightSearchForm.RemoveFlight(
        __typename = __typename,
        apiTertiaryButton = apiTertiaryButton
      )
    }

    /**
     * Type name, then the tertiary button fields.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiFlightSearchForm.RemoveFlight,
    ) {
      writer.name(StringDecoder.decode("PPLVuv"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiTertiaryButtonImpl_ResponseAdapter.ApiTertiaryButton.toJson(
        writer,
        customScalarAdapters,
        value.apiTertiaryButton,
      )
    }
  }

  /**
   * Unlike the other wrappers, its second pass goes to the local OnEGDSText adapter. That adapter
   * insists on a text field, so a label object without one fails even when the type name is
   * present.
   */
  object FlightLabel : JsonAdapter2<com.dravavo.apollographql.fragment.ApiFlightSearchForm.FlightLabel> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPZS"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiFlightSearchForm.FlightLabel {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // Read whatever the type name says, so every label object is expected to carry the text
      // field.
      val onEGDSText = OnEGDSText.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLPZ2"))
        throw NullPointerException()
      }
      return com.dravavo.apollographql.fragment.ApiFlightSearchForm.FlightLabel(
        __typename = __typename,
        onEGDSText = onEGDSText
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiFlightSearchForm.FlightLabel,
    ) {
      writer.name(StringDecoder.decode("PPLPZu"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the text key into the same object right after the type name.
      OnEGDSText.toJson(writer, customScalarAdapters, value.onEGDSText)
    }
  }

  /**
   * Wraps ApiClientSideAnalytics for the form's displayAnalytics field.
   */
  object DisplayAnalytics : JsonAdapter2<com.dravavo.apollographql.fragment.ApiFlightSearchForm.DisplayAnalytics> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPi5"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiFlightSearchForm.DisplayAnalytics {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds before the analytics fragment reads the object.
      reader.rewind()
      val apiClientSideAnalytics =
          ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLPij"))
        throw NullPointerException()
      }
      return com.dravavo.apollographql.fragment.ApiFlightSearchForm.DisplayAnalytics(
        __typename = __typename,
        apiClientSideAnalytics = apiClientSideAnalytics
      )
    }

    /**
     * Type name, then the analytics fragment fields.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiFlightSearchForm.DisplayAnalytics,
    ) {
      writer.name(StringDecoder.decode("PPLPih"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.toJson(
        writer,
        customScalarAdapters,
        value.apiClientSideAnalytics,
      )
    }
  }

  /**
   * Reads in a single pass with no type name and no rewind. It looks only for its one key and
   * requires it.
   */
  object OnEGDSText : JsonAdapter2<com.dravavo.apollographql.fragment.ApiFlightSearchForm.OnEGDSText> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPL1o"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiFlightSearchForm.OnEGDSText {
      // Null until the matching key appears. A later duplicate overwrites an earlier one.
      var text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> text = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Reports the absent field through ReaderErrors.missingField. If that returns, the
      // NullPointerException keeps a null text out of the model.
      if (text == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPL1t"))
        throw NullPointerException()
      }
      return com.dravavo.apollographql.fragment.ApiFlightSearchForm.OnEGDSText(
        text = text
      )
    }

    /**
     * Writes only the text key and its value into the caller's current object.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiFlightSearchForm.OnEGDSText,
    ) {
      writer.name(StringDecoder.decode("PPL1C"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  /**
   * Top-level adapter. It has no required fields and no rewind, so any subset of keys, including
   * an empty object, yields a model with the absent fields left null.
   */
  object ApiFlightSearchForm : JsonAdapter2<com.dravavo.apollographql.fragment.ApiFlightSearchForm> {
    /**
     * Position in this list is the dispatch index used in fromJson: 19 names at indexes 0 to 18,
     * in the order of the when branches below. Reordering entries without moving those branches
     * would send values to the wrong adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      StringDecoder.decode("PPLYAA"),
      StringDecoder.decode("PPLYAO"),
      StringDecoder.decode("PPLYAB"),
      StringDecoder.decode("PPLYAk"),
      StringDecoder.decode("PPLYAH"),
      StringDecoder.decode("PPLYAT"),
      StringDecoder.decode("PPLYAR"),
      StringDecoder.decode("PPLYA8"),
      StringDecoder.decode("PPLYAe"),
      StringDecoder.decode("PPLYAn"),
      StringDecoder.decode("PPLYAS"),
      StringDecoder.decode("PPLYAE"),
      StringDecoder.decode("PPLYAd"),
      StringDecoder.decode("PPLYA2"),
      StringDecoder.decode("PPLYAf"),
      StringDecoder.decode("PPLYA9"),
      StringDecoder.decode("PPLYAx"),
      StringDecoder.decode("PPLYAP"),
      StringDecoder.decode("PPLYAY"),
    )

    /**
     * Keys are handled in whatever order the JSON gives them. Each one is decoded as soon as it is
     * met, and nothing is validated after the loop.
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiFlightSearchForm {
      // All 19 locals start null and stay null for any key that never appears.
      var maxTravelers: Int? = null
      var isMissingTraveler: Boolean? = null
      var banner: com.dravavo.apollographql.fragment.ApiFlightSearchForm.Banner? = null
      var travelers: com.dravavo.apollographql.fragment.ApiFlightSearchForm.Travelers? = null
      var journeyTypePill: com.dravavo.apollographql.fragment.ApiFlightSearchForm.JourneyTypePill? = null
      var directFlight: com.dravavo.apollographql.fragment.ApiFlightSearchForm.DirectFlight? = null
      var directFlightEnabled: Boolean? = null
      var addFlight: com.dravavo.apollographql.fragment.ApiFlightSearchForm.AddFlight? = null
      var cabinClassPill: com.dravavo.apollographql.fragment.ApiFlightSearchForm.CabinClassPill? = null
      var searchButton: com.dravavo.apollographql.fragment.ApiFlightSearchForm.SearchButton? = null
      var inputSwappers: List<com.dravavo.apollographql.fragment.ApiFlightSearchForm.InputSwapper?>? = null
      var dateRangePicker: com.dravavo.apollographql.fragment.ApiFlightSearchForm.DateRangePicker? = null
      var dateSinglePickers: List<com.dravavo.apollographql.fragment.ApiFlightSearchForm.DateSinglePicker?>? = null
      var departTime: com.dravavo.apollographql.fragment.ApiFlightSearchForm.DepartTime? = null
      var departTimes: List<com.dravavo.apollographql.fragment.ApiFlightSearchForm.DepartTime1?>? = null
      var returnTime: com.dravavo.apollographql.fragment.ApiFlightSearchForm.ReturnTime? = null
      var removeFlight: com.dravavo.apollographql.fragment.ApiFlightSearchForm.RemoveFlight? = null
      var flightLabel: com.dravavo.apollographql.fragment.ApiFlightSearchForm.FlightLabel? = null
      var displayAnalytics: com.dravavo.apollographql.fragment.ApiFlightSearchForm.DisplayAnalytics? = null
      // Ends only when selectName reports the end of the object. Unknown keys are skipped inside
      // selectName and never reach the else branch.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Scalar fields at indexes 0, 1 and 6 use nullable adapters, matching their Int? and
          // Boolean? model types.
          0 -> maxTravelers = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> isMissingTraveler = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Adapters.obj is given true for every object-valued field here. Each of these nested
          // adapters calls reader.rewind(), so the reader it receives must allow a return to the
          // object's start.
          2 -> banner = Adapters.nullable(Adapters.obj(Banner, true)).fromJson(reader, customScalarAdapters)
          3 -> travelers = Adapters.nullable(Adapters.obj(Travelers, true)).fromJson(reader, customScalarAdapters)
          4 -> journeyTypePill = Adapters.nullable(Adapters.obj(JourneyTypePill, true)).fromJson(reader, customScalarAdapters)
          5 -> directFlight = Adapters.nullable(Adapters.obj(DirectFlight, true)).fromJson(reader, customScalarAdapters)
          6 -> directFlightEnabled = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> addFlight = Adapters.nullable(Adapters.obj(AddFlight, true)).fromJson(reader, customScalarAdapters)
          8 -> cabinClassPill = Adapters.nullable(Adapters.obj(CabinClassPill, true)).fromJson(reader, customScalarAdapters)
          9 -> searchButton = Adapters.nullable(Adapters.obj(SearchButton, true)).fromJson(reader, customScalarAdapters)
          // The outer nullable allows the whole list to be null, and the inner nullable allows
          // single entries to be null, matching the List<InputSwapper?>? type.
          10 -> inputSwappers = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(InputSwapper, true)))).fromJson(reader,
              customScalarAdapters)
          11 -> dateRangePicker = Adapters.nullable(Adapters.obj(DateRangePicker, true)).fromJson(reader, customScalarAdapters)
          // Same nested shape as inputSwappers, with DateSinglePicker as the element adapter.
          12 -> dateSinglePickers = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(DateSinglePicker,
              true)))).fromJson(reader, customScalarAdapters)
          // departTime at index 13 and departTimes at index 14 are separate keys. The first holds
          // one DepartTime, and the second holds a list of DepartTime1.
          13 -> departTime = Adapters.nullable(Adapters.obj(DepartTime, true)).fromJson(reader, customScalarAdapters)
          14 -> departTimes = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(DepartTime1,
              true)))).fromJson(reader, customScalarAdapters)
          // returnTime is a single object like departTime, and it has no list counterpart in this
          // form.
          15 -> returnTime = Adapters.nullable(Adapters.obj(ReturnTime, true)).fromJson(reader, customScalarAdapters)
          16 -> removeFlight = Adapters.nullable(Adapters.obj(RemoveFlight, true)).fromJson(reader, customScalarAdapters)
          17 -> flightLabel = Adapters.nullable(Adapters.obj(FlightLabel, true)).fromJson(reader, customScalarAdapters)
          18 -> displayAnalytics = Adapters.nullable(Adapters.obj(DisplayAnalytics, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Built without any null check, so callers must handle every field being null.
      return com.dravavo.apollographql.fragment.ApiFlightSearchForm(
        maxTravelers = maxTravelers,
        isMissingTraveler = isMissingTraveler,
        banner = banner,
        travelers = travelers,
        journeyTypePill = journeyTypePill,
        directFlight = directFlight,
        directFlightEnabled = directFlightEnabled,
        addFlight = addFlight,
        cabinClassPill = cabinClassPill,
        searchButton = searchButton,
        inputSwappers = inputSwappers,
        dateRangePicker = dateRangePicker,
        dateSinglePickers = dateSinglePickers,
        departTime = departTime,
        departTimes = departTimes,
        returnTime = returnTime,
        removeFlight = removeFlight,
        flightLabel = flightLabel,
        displayAnalytics = displayAnalytics
      )
    }

    /**
     * Writes all 19 key names in the same field order as fromJson, whatever the values are. Like
     * the nested adapters, it does not open or close the object itself.
     */
    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value:
        com.dravavo.apollographql.fragment.ApiFlightSearchForm) {
      writer.name(StringDecoder.decode("PPLYAM"))
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxTravelers)
      writer.name(StringDecoder.decode("PPLYAw"))
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isMissingTraveler)
      writer.name(StringDecoder.decode("PPLYAb"))
      // Every object field is written through the same nullable obj wrapper used for reading, so
      // each nested adapter writes inside the object that wrapper supplies.
      Adapters.nullable(Adapters.obj(Banner, true)).toJson(writer, customScalarAdapters, value.banner)
      writer.name(StringDecoder.decode("PPLYAX"))
      Adapters.nullable(Adapters.obj(Travelers, true)).toJson(writer, customScalarAdapters, value.travelers)
      writer.name(StringDecoder.decode("PPLYAJ"))
      Adapters.nullable(Adapters.obj(JourneyTypePill, true)).toJson(writer, customScalarAdapters, value.journeyTypePill)
      writer.name(StringDecoder.decode("PPLYAg"))
      Adapters.nullable(Adapters.obj(DirectFlight, true)).toJson(writer, customScalarAdapters, value.directFlight)
      writer.name(StringDecoder.decode("PPLYAl"))
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.directFlightEnabled)
      writer.name(StringDecoder.decode("PPLYAG"))
      Adapters.nullable(Adapters.obj(AddFlight, true)).toJson(writer, customScalarAdapters, value.addFlight)
      writer.name(StringDecoder.decode("PPLYAy"))
      Adapters.nullable(Adapters.obj(CabinClassPill, true)).toJson(writer, customScalarAdapters, value.cabinClassPill)
      writer.name(StringDecoder.decode("PPLYAN"))
      Adapters.nullable(Adapters.obj(SearchButton, true)).toJson(writer, customScalarAdapters, value.searchButton)
      writer.name(StringDecoder.decode("PPLYAp"))
      // The list fields reuse the nested list adapters from fromJson, so each element is written
      // by its wrapper's toJson.
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(InputSwapper, true)))).toJson(writer, customScalarAdapters, value.inputSwappers)
      writer.name(StringDecoder.decode("PPLYA0"))
      Adapters.nullable(Adapters.obj(DateRangePicker, true)).toJson(writer, customScalarAdapters, value.dateRangePicker)
      writer.name(StringDecoder.decode("PPLYA6"))
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(DateSinglePicker,
          true)))).toJson(writer, customScalarAdapters, value.dateSinglePickers)
      writer.name(StringDecoder.decode("PPLYAr"))
      // departTime and departTimes are written as separate keys, matching their separate indexes
      // when read.
      Adapters.nullable(Adapters.obj(DepartTime, true)).toJson(writer, customScalarAdapters, value.departTime)
      writer.name(StringDecoder.decode("PPLYAD"))
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(DepartTime1,
          true)))).toJson(writer, customScalarAdapters, value.departTimes)
      writer.name(StringDecoder.decode("PPLYAL"))
      Adapters.nullable(Adapters.obj(ReturnTime, true)).toJson(writer, customScalarAdapters, value.returnTime)
      writer.name(StringDecoder.decode("PPLYAW"))
      Adapters.nullable(Adapters.obj(RemoveFlight, true)).toJson(writer, customScalarAdapters, value.removeFlight)
      writer.name(StringDecoder.decode("PPLYAQ"))
      Adapters.nullable(Adapters.obj(FlightLabel, true)).toJson(writer, customScalarAdapters, value.flightLabel)
      // The last key, displayAnalytics, closes out the fixed order; the caller then ends the
      // enclosing object.
      writer.name(StringDecoder.decode("PPLYAz"))
      Adapters.nullable(Adapters.obj(DisplayAnalytics,
          true)).toJson(writer, customScalarAdapters, value.displayAnalytics)
    }
  }
}

/*
 * Converts between JSON and the ApiDateSinglePicker fragment model, including its nested date and
 * analytics types, with one adapter object per model type. Each fromJson walks the current
 * object's keys and matches each against that adapter's RESPONSE_NAMES list. The matched position
 * picks which local variable is filled; then the required fields are checked and the model is
 * built. Each toJson writes the same fields back in the same order. The top-level adapter hands
 * its object-valued fields to the nested adapters through Adapters.nullable and Adapters.obj. The
 * two analytics adapters read their object twice: once for __typename and again, after a rewind,
 * through ApiClientSideAnalyticsImpl_ResponseAdapter.
 */
package com.dravavo.apollographql.fragment

import crypto.strings.StringDecoder
import unnamed.Adapters
import unnamed.ClassMetadata
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as JsonAdapter2
import com.apollographql.apollo.api.json.JsonReader as JsonReader2
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import unnamed.ReaderErrors

@ClassMetadata(parameters = 1)
public object ApiDateSinglePickerImpl_ResponseAdapter {
  /**
   * Adapter for the top-level picker model: it holds nine fields, of which three strings are
   * required and the rest are nullable strings or optional nested objects.
   */
  @ClassMetadata(parameters = 0)
  public object ApiDateSinglePicker: JsonAdapter2<com.dravavo.apollographql.fragment.ApiDateSinglePicker> {
    /**
     * The position of each entry, 0 through 8, is the branch number used in fromJson. Reordering
     * this list without reordering those branches would send values into the wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLA2"), StringDecoder.decode("PPLAf"),
        StringDecoder.decode("PPLA9"), StringDecoder.decode("PPLAx"), StringDecoder.decode("PPLAu"),
        StringDecoder.decode("PPLAI"), StringDecoder.decode("PPLA3"),
        StringDecoder.decode("PPLAE"), StringDecoder.decode("PPLAd"))

    /**
     * Keys may arrive in any order. A key that appears twice overwrites the earlier value, and a
     * key that never appears leaves its local null.
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiDateSinglePicker {
      var startDatePlaceholderText: String? = null
      var startDateInvalidText: String? = null
      var buttonText: String? = null
      var validDaysUpperBoundInclusive: com.dravavo.apollographql.fragment.ApiDateSinglePicker.ValidDaysUpperBoundInclusive? = null
      var selectedStartDate: com.dravavo.apollographql.fragment.ApiDateSinglePicker.SelectedStartDate? = null
      var footerText: String? = null
      var dateFormat: String? = null
      var startAnalytics: com.dravavo.apollographql.fragment.ApiDateSinglePicker.StartAnalytics? = null
      var doneAnalytics: com.dravavo.apollographql.fragment.ApiDateSinglePicker.DoneAnalytics? = null

      while(true) {
        // Any result outside 0 to 8 ends the loop, and that is the only way reading this object
        // stops.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Branches 0, 2 and 6 use the non-null string adapter and are the required fields, while
          // 1 and 5 use nullableString and may legitimately stay null.
          0 -> startDatePlaceholderText = Adapters.string.fromJson(reader, customScalarAdapters)
          1 -> startDateInvalidText = Adapters.nullableString.fromJson(reader,
              customScalarAdapters)
          2 -> buttonText = Adapters.string.fromJson(reader, customScalarAdapters)
          // The nested date objects are optional: Adapters.nullable lets an explicit null through,
          // and Adapters.obj hands a present object to the matching adapter object below.
          3 -> validDaysUpperBoundInclusive = Adapters.nullable(Adapters.obj(ValidDaysUpperBoundInclusive)).fromJson(reader,
              customScalarAdapters)
          4 -> selectedStartDate = Adapters.nullable(Adapters.obj(SelectedStartDate)).fromJson(reader,
              customScalarAdapters)
          5 -> footerText = Adapters.nullableString.fromJson(reader, customScalarAdapters)
          6 -> dateFormat = Adapters.string.fromJson(reader, customScalarAdapters)
          // The extra true argument is passed only for the two analytics fields, and those are the
          // only adapters here whose fromJson calls reader.rewind().
          7 -> startAnalytics = Adapters.nullable(Adapters.obj(StartAnalytics, true)).fromJson(reader,
              customScalarAdapters)
          8 -> doneAnalytics = Adapters.nullable(Adapters.obj(DoneAnalytics, true)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only the three non-null string fields are checked. For example, input that carries every
      // key except the one matched at index 6 leaves dateFormat null and reaches the third check.
      if (startDatePlaceholderText == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLAb"))
      }
      if (buttonText == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLAw"))
      }
      if (dateFormat == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLAM"))
      }
      // The argument order here follows the branch indices 0 to 8.
      return com.dravavo.apollographql.fragment.ApiDateSinglePicker(startDatePlaceholderText, startDateInvalidText, buttonText,
          validDaysUpperBoundInclusive, selectedStartDate, footerText, dateFormat, startAnalytics,
          doneAnalytics)
    }

    /**
     * Writes name/value pairs only and never begins or ends an object, so it relies on the caller,
     * here the Adapters.obj wrapper, to have opened one. Every name is written unconditionally, so
     * optional fields still get a key, and the nullable wrapper decides what is written for a null
     * value.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiDateSinglePicker,
    ) {
      writer.name(StringDecoder.decode("PPLAl"))
      Adapters.string.toJson(writer, customScalarAdapters, value.startDatePlaceholderText)
      writer.name(StringDecoder.decode("PPLAG"))
      Adapters.nullableString.toJson(writer, customScalarAdapters, value.startDateInvalidText)
      writer.name(StringDecoder.decode("PPLAy"))
      Adapters.string.toJson(writer, customScalarAdapters, value.buttonText)
      writer.name(StringDecoder.decode("PPLAN"))
      Adapters.nullable(Adapters.obj(ValidDaysUpperBoundInclusive)).toJson(writer, customScalarAdapters,
          value.validDaysUpperBoundInclusive)
      writer.name(StringDecoder.decode("PPLAp"))
      Adapters.nullable(Adapters.obj(SelectedStartDate)).toJson(writer, customScalarAdapters,
          value.selectedStartDate)
      writer.name(StringDecoder.decode("PPLA0"))
      Adapters.nullableString.toJson(writer, customScalarAdapters, value.footerText)
      writer.name(StringDecoder.decode("PPLA6"))
      Adapters.string.toJson(writer, customScalarAdapters, value.dateFormat)
      writer.name(StringDecoder.decode("PPLAr"))
      Adapters.nullable(Adapters.obj(StartAnalytics, true)).toJson(writer, customScalarAdapters,
          value.startAnalytics)
      writer.name(StringDecoder.decode("PPLAD"))
      Adapters.nullable(Adapters.obj(DoneAnalytics, true)).toJson(writer, customScalarAdapters,
          value.doneAnalytics)
    }
  }

  /**
   * Reads a day, month and year triple of ints, all three of which are required. SelectedStartDate
   * below repeats this exact logic with its own name list and model type, so a change to one must
   * be copied to the other by hand.
   */
  @ClassMetadata(parameters = 0)
  public object ValidDaysUpperBoundInclusive: JsonAdapter2<com.dravavo.apollographql.fragment.ApiDateSinglePicker.ValidDaysUpperBoundInclusive> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPDa"),
        StringDecoder.decode("PPLPDz"), StringDecoder.decode("PPLPDq"))

    /**
     * Example: an object that supplies only the names at positions 0 and 1 ends the loop with year
     * still null, so only the third missingField check fires.
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiDateSinglePicker.ValidDaysUpperBoundInclusive {
      var day: Int? = null
      var month: Int? = null
      var year: Int? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> day = Adapters.int.fromJson(reader, customScalarAdapters)
          1 -> month = Adapters.int.fromJson(reader, customScalarAdapters)
          2 -> year = Adapters.int.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (day == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLPD4"))
      }
      if (month == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLPDK"))
      }
      if (year == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLPDZ"))
      }
      return com.dravavo.apollographql.fragment.ApiDateSinglePicker.ValidDaysUpperBoundInclusive(day, month, year)
    }

    /**
     * Writes the fields in the same day, month, year order in which fromJson numbers them.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiDateSinglePicker.ValidDaysUpperBoundInclusive,
    ) {
      writer.name(StringDecoder.decode("PPLPDc"))
      Adapters.int.toJson(writer, customScalarAdapters, value.day)
      writer.name(StringDecoder.decode("PPLPDt"))
      Adapters.int.toJson(writer, customScalarAdapters, value.month)
      writer.name(StringDecoder.decode("PPLPDj"))
      Adapters.int.toJson(writer, customScalarAdapters, value.year)
    }
  }

  @ClassMetadata(parameters = 0)
  public object SelectedStartDate: JsonAdapter2<com.dravavo.apollographql.fragment.ApiDateSinglePicker.SelectedStartDate> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVoA"),
        StringDecoder.decode("PPLVoP"), StringDecoder.decode("PPLVoY"))

    /**
     * Same three-int read as ValidDaysUpperBoundInclusive, but the result is built as a
     * SelectedStartDate.
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiDateSinglePicker.SelectedStartDate {
      var day: Int? = null
      var month: Int? = null
      var year: Int? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> day = Adapters.int.fromJson(reader, customScalarAdapters)
          1 -> month = Adapters.int.fromJson(reader, customScalarAdapters)
          2 -> year = Adapters.int.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (day == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLVoT"))
      }
      if (month == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLVoH"))
      }
      if (year == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLVok"))
      }
      return com.dravavo.apollographql.fragment.ApiDateSinglePicker.SelectedStartDate(day, month, year)
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiDateSinglePicker.SelectedStartDate,
    ) {
      writer.name(StringDecoder.decode("PPLVon"))
      Adapters.int.toJson(writer, customScalarAdapters, value.day)
      writer.name(StringDecoder.decode("PPLVoS"))
      Adapters.int.toJson(writer, customScalarAdapters, value.month)
      writer.name(StringDecoder.decode("PPLVoE"))
      Adapters.int.toJson(writer, customScalarAdapters, value.year)
    }
  }

  /**
   * Combines a __typename read by this adapter with the client-side analytics fragment parsed from
   * the same JSON object.
   */
  @ClassMetadata(parameters = 0)
  public object StartAnalytics: JsonAdapter2<com.dravavo.apollographql.fragment.ApiDateSinglePicker.StartAnalytics> {
    /**
     * Only one name is matched in the first pass. Keys that this list does not name are left for
     * the fragment adapter to read after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPoJ"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiDateSinglePicker.StartAnalytics {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.string.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment's fields live in the same object, so read it again from the start.
      reader.rewind()
      val apiClientSideAnalytics = ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.fromJson(reader,
          customScalarAdapters)

      // This check runs only after the fragment has been parsed, so a failure inside the fragment
      // adapter would surface before a missing __typename does.
      if (__typename == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLPoG"))
      }

      return com.dravavo.apollographql.fragment.ApiDateSinglePicker.StartAnalytics(__typename, apiClientSideAnalytics)
    }

    /**
     * Writes __typename first, then lets the fragment adapter add its own pairs into the same
     * object. The output is therefore one flat object, the same shape that fromJson reads back
     * with its two passes.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiDateSinglePicker.StartAnalytics,
    ) {
      writer.name(StringDecoder.decode("PPLPo0"))
      Adapters.string.toJson(writer, customScalarAdapters, value.__typename)

      ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.toJson(writer, customScalarAdapters, value.apiClientSideAnalytics)
    }
  }

  /**
   * Follows the same two-pass read and flat write as StartAnalytics; the two adapters differ only
   * in their name lists and result type.
   */
  @ClassMetadata(parameters = 0)
  public object DoneAnalytics: JsonAdapter2<com.dravavo.apollographql.fragment.ApiDateSinglePicker.DoneAnalytics> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVGT"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiDateSinglePicker.DoneAnalytics {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.string.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment's fields live in the same object, so read it again from the start.
      reader.rewind()
      val apiClientSideAnalytics = ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.fromJson(reader,
          customScalarAdapters)

      // As in StartAnalytics, this check comes after the fragment read, so its errors are reported
      // second.
      if (__typename == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLVGe"))
      }

      return com.dravavo.apollographql.fragment.ApiDateSinglePicker.DoneAnalytics(__typename, apiClientSideAnalytics)
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiDateSinglePicker.DoneAnalytics,
    ) {
      // The analytics fragment's pairs follow __typename inside the same object that the caller
      // opened.
      writer.name(StringDecoder.decode("PPLVGd"))
      Adapters.string.toJson(writer, customScalarAdapters, value.__typename)

      ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.toJson(writer, customScalarAdapters, value.apiClientSideAnalytics)
    }
  }
}

/*
 * Converts GraphQL response JSON into ApiDateRangePicker values and back, using one outer adapter
 * and seven nested adapters grouped in a single object. The outer fromJson reads top-level fields
 * by name and passes each nested object to its own adapter, wrapped in Adapters.obj and
 * Adapters.nullable. It builds the result once selectName returns an index with no branch. Four
 * nested adapters each carry a day, month and year as required Ints. Three carry a __typename and
 * then reread the same JSON object, so ApiClientSideAnalyticsImpl_ResponseAdapter can fill the
 * fragment part. Apart from the fixed RESPONSE_NAMES lists, nothing is kept between calls.
 */
package com.dravavo.apollographql.fragment

import com.dravavo.apollographql.type.EGDSDayName
import com.dravavo.apollographql.type.adapter.EGDSDayName_ResponseAdapter
import java.io.IOException
import protection.crypto.StringDecoder
import unnamed.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as JsonAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import unnamed.ReaderErrors

/**
 * Groups the adapters so the outer adapter can refer to its nested ones by short name
 * (ValidDaysUpperBoundInclusive, StartAnalytics and so on) inside Adapters.obj calls. Each nested
 * object here has a matching nested type inside the ApiDateRangePicker fragment class.
 */
object ApiDateRangePickerImpl_ResponseAdapter {
  /**
   * Adapter for the whole date range picker fragment. It owns the top-level field list and
   * delegates each of the seven object-valued fields to the sibling adapters declared below.
   */
  object ApiDateRangePicker : JsonAdapter<com.dravavo.apollographql.fragment.ApiDateRangePicker> {
    /**
     * Seventeen names; the position of each entry is the index that selectName returns for it, and
     * the when branches in fromJson are numbered to match. Reordering or inserting an entry
     * without renumbering the branches would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPz2"), StringDecoder.decode("PPLPzf"), StringDecoder.decode("PPLPz9"), StringDecoder.decode("PPLPzx"), StringDecoder.decode("PPLPzu"), StringDecoder.decode("PPLPzI"), StringDecoder.decode("PPLPz3"), StringDecoder.decode("PPLPz1"), StringDecoder.decode("PPLPzU"), StringDecoder.decode("PPLPzM"), StringDecoder.decode("PPLPzw"), StringDecoder.decode("PPLPzb"), StringDecoder.decode("PPLPzX"), StringDecoder.decode("PPLPzJ"), StringDecoder.decode("PPLPzg"), StringDecoder.decode("PPLPzE"), StringDecoder.decode("PPLPzd"))

    /**
     * Reads keys in whatever order the JSON presents them, since matching is by name rather than
     * position. It fills one nullable local per field, then checks the required ones when building
     * the result. A missing optional field and one given as null both end up null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiDateRangePicker {
      // Every local starts at null so that, after the loop, null means the key never matched. The
      // Kotlin type is nullable even for required fields for this reason.
      var startDatePlaceholderText: String? = null
      var endDatePlaceholderText: String? = null
      var endDateInvalidText: String? = null
      var startDateInvalidText: String? = null
      var buttonText: String? = null
      var dateFormat: String? = null
      var maxNumberOfDaysSelected: Int? = null
      var sameDaySelectionAllowed: Boolean? = null
      var footerText: String? = null
      var firstDayOfWeek: EGDSDayName? = null
      var validDaysUpperBoundInclusive: com.dravavo.apollographql.fragment.ApiDateRangePicker.ValidDaysUpperBoundInclusive? = null
      var validDaysLowerBoundInclusive: com.dravavo.apollographql.fragment.ApiDateRangePicker.ValidDaysLowerBoundInclusive? = null
      var selectedStartDate: com.dravavo.apollographql.fragment.ApiDateRangePicker.SelectedStartDate? = null
      var selectedEndDate: com.dravavo.apollographql.fragment.ApiDateRangePicker.SelectedEndDate? = null
      var startAnalytics: com.dravavo.apollographql.fragment.ApiDateRangePicker.StartAnalytics? = null
      var endAnalytics: com.dravavo.apollographql.fragment.ApiDateRangePicker.EndAnalytics? = null
      var doneAnalytics: com.dravavo.apollographql.fragment.ApiDateRangePicker.DoneAnalytics? = null
      // Runs once per matched key; each branch consumes that key's value before the next
      // selectName call.
      while (true) {
        // Example: if the current key equals the entry at position 6, selectName returns 6 and the
        // value is read as a nullable Int into maxNumberOfDaysSelected. Any return value outside 0
        // to 16 hits the else branch and ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // If a key appears twice, the branch runs twice and the later value overwrites the
          // earlier one.
          0 -> startDatePlaceholderText = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> endDatePlaceholderText = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // The two invalid-date texts, maxNumberOfDaysSelected and footerText use nullable
          // adapters, so a JSON null is accepted here and passed through to the result. The other
          // scalar fields use non-null adapters and are checked for absence after the loop.
          2 -> endDateInvalidText = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> startDateInvalidText = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> buttonText = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> dateFormat = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> maxNumberOfDaysSelected = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> sameDaySelectionAllowed = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> footerText = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The day name is an enum-like type with its own adapter, EGDSDayName_ResponseAdapter,
          // rather than a plain string.
          9 -> firstDayOfWeek = EGDSDayName_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Adapters.obj wraps the nested adapter for a JSON object, and Adapters.nullable lets
          // the whole object be null. This gives four date-part objects that may each be absent
          // without failing the picker.
          10 -> validDaysUpperBoundInclusive = Adapters.nullable(Adapters.obj(ValidDaysUpperBoundInclusive)).fromJson(reader, customScalarAdapters)
          11 -> validDaysLowerBoundInclusive = Adapters.nullable(Adapters.obj(ValidDaysLowerBoundInclusive)).fromJson(reader, customScalarAdapters)
          12 -> selectedStartDate = Adapters.nullable(Adapters.obj(SelectedStartDate)).fromJson(reader, customScalarAdapters)
          13 -> selectedEndDate = Adapters.nullable(Adapters.obj(SelectedEndDate)).fromJson(reader, customScalarAdapters)
          // The three analytics fields are the only ones passed a second argument of true. Their
          // adapters are also the only ones whose fromJson calls reader.rewind.
          14 -> startAnalytics = Adapters.nullable(Adapters.obj(StartAnalytics, true)).fromJson(reader, customScalarAdapters)
          15 -> endAnalytics = Adapters.nullable(Adapters.obj(EndAnalytics, true)).fromJson(reader, customScalarAdapters)
          16 -> doneAnalytics = Adapters.nullable(Adapters.obj(DoneAnalytics, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Six fields are required: the two placeholder texts, buttonText, dateFormat,
      // sameDaySelectionAllowed and firstDayOfWeek. When any of them is still null, the elvis
      // falls to ReaderErrors.missingField instead of producing a value. The remaining eleven
      // fields are passed through as read, null included.
      return com.dravavo.apollographql.fragment.ApiDateRangePicker(
        startDatePlaceholderText = startDatePlaceholderText ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLPzr")),
        endDatePlaceholderText = endDatePlaceholderText ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLPz6")),
        endDateInvalidText = endDateInvalidText,
        startDateInvalidText = startDateInvalidText,
        buttonText = buttonText ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLPz0")),
        dateFormat = dateFormat ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLPzp")),
        maxNumberOfDaysSelected = maxNumberOfDaysSelected,
        sameDaySelectionAllowed = sameDaySelectionAllowed ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLPzN")),
        footerText = footerText,
        firstDayOfWeek = firstDayOfWeek ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLPzy")),
        validDaysUpperBoundInclusive = validDaysUpperBoundInclusive,
        validDaysLowerBoundInclusive = validDaysLowerBoundInclusive,
        selectedStartDate = selectedStartDate,
        selectedEndDate = selectedEndDate,
        startAnalytics = startAnalytics,
        endAnalytics = endAnalytics,
        doneAnalytics = doneAnalytics
      )
    }

    /**
     * Writes name/value pairs only and never opens or closes an object, so the caller must already
     * be inside the JSON object for this value. The fields are written in the same order as the
     * branches in fromJson.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dravavo.apollographql.fragment.ApiDateRangePicker) {
      // Each writer.name call must be followed by exactly one value write before the next name; a
      // skipped value would leave the writer in an invalid state.
      writer.name(StringDecoder.decode("PPLPzQ"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.startDatePlaceholderText)
      writer.name(StringDecoder.decode("PPLPzz"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.endDatePlaceholderText)
      writer.name(StringDecoder.decode("PPLPzq"))
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.endDateInvalidText)
      writer.name(StringDecoder.decode("PPLPza"))
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.startDateInvalidText)
      writer.name(StringDecoder.decode("PPLPzm"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.buttonText)
      writer.name(StringDecoder.decode("PPLPzi"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.dateFormat)
      writer.name(StringDecoder.decode("PPLPzZ"))
      // Nullable fields go through nullable adapters, so a null property is written as a JSON null
      // under its name rather than the key being left out.
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxNumberOfDaysSelected)
      writer.name(StringDecoder.decode("PPLPzK"))
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.sameDaySelectionAllowed)
      writer.name(StringDecoder.decode("PPLPz4"))
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.footerText)
      writer.name(StringDecoder.decode("PPLPzs"))
      // firstDayOfWeek is non-null in the value, so its adapter always receives a day name here.
      EGDSDayName_ResponseAdapter.toJson(writer, customScalarAdapters, value.firstDayOfWeek)
      writer.name(StringDecoder.decode("PPLPzo"))
      // The same wrapped adapters used in fromJson write nested objects. Adapters.obj supplies the
      // object around the nested adapter's name/value pairs, and a null property becomes a JSON
      // null.
      Adapters.nullable(Adapters.obj(ValidDaysUpperBoundInclusive)).toJson(writer, customScalarAdapters, value.validDaysUpperBoundInclusive)
      writer.name(StringDecoder.decode("PPLPz5"))
      Adapters.nullable(Adapters.obj(ValidDaysLowerBoundInclusive)).toJson(writer, customScalarAdapters, value.validDaysLowerBoundInclusive)
      writer.name(StringDecoder.decode("PPLPzc"))
      Adapters.nullable(Adapters.obj(SelectedStartDate)).toJson(writer, customScalarAdapters, value.selectedStartDate)
      writer.name(StringDecoder.decode("PPLPzt"))
      Adapters.nullable(Adapters.obj(SelectedEndDate)).toJson(writer, customScalarAdapters, value.selectedEndDate)
      writer.name(StringDecoder.decode("PPLPzj"))
      // The analytics fields are written with the same true argument used when reading them, which
      // keeps the two directions symmetric.
      Adapters.nullable(Adapters.obj(StartAnalytics, true)).toJson(writer, customScalarAdapters, value.startAnalytics)
      writer.name(StringDecoder.decode("PPLPz7"))
      Adapters.nullable(Adapters.obj(EndAnalytics, true)).toJson(writer, customScalarAdapters, value.endAnalytics)
      writer.name(StringDecoder.decode("PPLPzv"))
      Adapters.nullable(Adapters.obj(DoneAnalytics, true)).toJson(writer, customScalarAdapters, value.doneAnalytics)
    }
  }

  /**
   * Adapter for the upper bound of selectable days, stored as three separate integers. No calendar
   * rule is checked, so values such as a day of 0 or a month of 13 pass through unchanged.
   */
  object ValidDaysUpperBoundInclusive : JsonAdapter<com.dravavo.apollographql.fragment.ApiDateRangePicker.ValidDaysUpperBoundInclusive> {
    /**
     * Positions 0, 1 and 2 map to day, month and year in the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLtU"), StringDecoder.decode("PPLt3"), StringDecoder.decode("PPLt1"))

    /**
     * Same read pattern as the outer adapter, on a three-field scale. Each part goes through the
     * non-null IntAdapter, and absence is checked after the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiDateRangePicker.ValidDaysUpperBoundInclusive {
      var day: Int? = null
      var month: Int? = null
      var year: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> day = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> month = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> year = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three parts are required, so a bound object with any part missing goes to
      // ReaderErrors.missingField rather than producing a partial date.
      return com.dravavo.apollographql.fragment.ApiDateRangePicker.ValidDaysUpperBoundInclusive(
        day = day ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLtJ")),
        month = month ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLtX")),
        year = year ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLtb"))
      )
    }

    /**
     * Emits day, month and year in that fixed order, as pairs inside the object opened by the
     * wrapping Adapters.obj call.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dravavo.apollographql.fragment.ApiDateRangePicker.ValidDaysUpperBoundInclusive) {
      writer.name(StringDecoder.decode("PPLty"))
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.day)
      writer.name(StringDecoder.decode("PPLtN"))
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.month)
      writer.name(StringDecoder.decode("PPLtp"))
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.year)
    }
  }

  /**
   * Adapter for the lower bound of selectable days. Its layout is identical to the upper-bound
   * adapter, but it is separate because it builds a distinct nested type.
   */
  object ValidDaysLowerBoundInclusive : JsonAdapter<com.dravavo.apollographql.fragment.ApiDateRangePicker.ValidDaysLowerBoundInclusive> {
    /**
     * Index order is day, month, year, matching the branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVG0"), StringDecoder.decode("PPLVGN"), StringDecoder.decode("PPLVGp"))

    /**
     * Reads the three integer parts in any key order; a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiDateRangePicker.ValidDaysLowerBoundInclusive {
      var day: Int? = null
      var month: Int? = null
      var year: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> day = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> month = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> year = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails through ReaderErrors.missingField when any of day, month or year never matched a
      // name.
      return com.dravavo.apollographql.fragment.ApiDateRangePicker.ValidDaysLowerBoundInclusive(
        day = day ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLVGW")),
        month = month ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLVGL")),
        year = year ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLVGD"))
      )
    }

    /**
     * Writes the three parts in day, month, year order.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dravavo.apollographql.fragment.ApiDateRangePicker.ValidDaysLowerBoundInclusive) {
      writer.name(StringDecoder.decode("PPLVGa"))
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.day)
      writer.name(StringDecoder.decode("PPLVGm"))
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.month)
      writer.name(StringDecoder.decode("PPLVGi"))
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.year)
    }
  }

  /**
   * Adapter for the preselected start of the range, holding the same day, month and year triple as
   * the bounds. The outer adapter treats the whole object as optional.
   */
  object SelectedStartDate : JsonAdapter<com.dravavo.apollographql.fragment.ApiDateRangePicker.SelectedStartDate> {
    /**
     * Index order is day, month, year.
     */
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLn0"), StringDecoder.decode("PPLnN"), StringDecoder.decode("PPLnp"))

    /**
     * Reads the triple with non-null IntAdapter calls and stops at the first selectName result
     * outside 0 to 2.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiDateRangePicker.SelectedStartDate {
      var day: Int? = null
      var month: Int? = null
      var year: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> day = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> month = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> year = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Requires all three parts before building the value.
      return com.dravavo.apollographql.fragment.ApiDateRangePicker.SelectedStartDate(
        day = day ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLnW")),
        month = month ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLnL")),
        year = year ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLnD"))
      )
    }

    /**
     * Writes day, month and year in that order.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dravavo.apollographql.fragment.ApiDateRangePicker.SelectedStartDate) {
      writer.name(StringDecoder.decode("PPLna"))
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.day)
      writer.name(StringDecoder.decode("PPLnm"))
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.month)
      writer.name(StringDecoder.decode("PPLni"))
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.year)
    }
  }

  /**
   * Adapter for the preselected end of the range, with the same triple layout as the start
   * adapter. Nothing here checks the end against the start.
   */
  object SelectedEndDate : JsonAdapter<com.dravavo.apollographql.fragment.ApiDateRangePicker.SelectedEndDate> {
    /**
     * Index order is day, month, year.
     */
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLOu"), StringDecoder.decode("PPLO9"), StringDecoder.decode("PPLOx"))

    /**
     * Collects the three parts into locals, then validates them together after the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiDateRangePicker.SelectedEndDate {
      var day: Int? = null
      var month: Int? = null
      var year: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> day = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> month = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> year = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any part still null at this point fails through ReaderErrors.missingField.
      return com.dravavo.apollographql.fragment.ApiDateRangePicker.SelectedEndDate(
        day = day ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLOM")),
        month = month ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLOU")),
        year = year ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLO1"))
      )
    }

    /**
     * Writes day, month and year in that order.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dravavo.apollographql.fragment.ApiDateRangePicker.SelectedEndDate) {
      writer.name(StringDecoder.decode("PPLOJ"))
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.day)
      writer.name(StringDecoder.decode("PPLOg"))
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.month)
      writer.name(StringDecoder.decode("PPLOl"))
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.year)
    }
  }

  /**
   * Adapter for the analytics attached to the start date. It combines a __typename field with a
   * fragment filled by ApiClientSideAnalyticsImpl_ResponseAdapter from the same JSON object.
   */
  object StartAnalytics : JsonAdapter<com.dravavo.apollographql.fragment.ApiDateRangePicker.StartAnalytics> {
    /**
     * Only one name is listed, so selectName yields 0 for it; every other key is left for the
     * second pass.
     */
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVFt"))

    /**
     * Uses two passes over one object. The first pass picks out __typename; rewind then returns
     * the reader to the object's start for the fragment adapter. Rewinding must happen before the
     * fragment read, or that adapter would start past the keys it needs.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiDateRangePicker.StartAnalytics {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // The fragment adapter reads the object independently, so its fields do not need to be
      // listed in RESPONSE_NAMES here.
      val apiClientSideAnalytics = ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.fromJson(reader, customScalarAdapters)
      // The __typename check runs only after both passes. A missing __typename therefore fails
      // after the fragment has already been read.
      return com.dravavo.apollographql.fragment.ApiDateRangePicker.StartAnalytics(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLVFv")),
        apiClientSideAnalytics = apiClientSideAnalytics
      )
    }

    /**
     * Writes __typename and then the fragment's own pairs into the same writer. The result is one
     * flat JSON object rather than a nested one.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dravavo.apollographql.fragment.ApiDateRangePicker.StartAnalytics) {
      writer.name(StringDecoder.decode("PPLVVV"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter adds its name/value pairs directly after __typename and opens no
      // object of its own here.
      ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.toJson(writer, customScalarAdapters, value.apiClientSideAnalytics)
    }
  }

  /**
   * Adapter for the analytics attached to the end date, built the same way as StartAnalytics:
   * __typename first, then the shared fragment from the same object.
   */
  object EndAnalytics : JsonAdapter<com.dravavo.apollographql.fragment.ApiDateRangePicker.EndAnalytics> {
    /**
     * A single name at index 0.
     */
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLuX"))

    /**
     * Reads __typename, rewinds, and then lets the fragment adapter read the same object from the
     * start.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiDateRangePicker.EndAnalytics {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // The fragment value is built from the full object, including keys the first pass did not
      // match.
      val apiClientSideAnalytics = ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.fromJson(reader, customScalarAdapters)
      return com.dravavo.apollographql.fragment.ApiDateRangePicker.EndAnalytics(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLul")),
        apiClientSideAnalytics = apiClientSideAnalytics
      )
    }

    /**
     * Emits __typename followed by the fragment's pairs, all in one object.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dravavo.apollographql.fragment.ApiDateRangePicker.EndAnalytics) {
      writer.name(StringDecoder.decode("PPLup"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.toJson(writer, customScalarAdapters, value.apiClientSideAnalytics)
    }
  }

  /**
   * Adapter for the analytics attached to confirming the selection, with the same two-pass layout
   * as the other two analytics adapters.
   */
  object DoneAnalytics : JsonAdapter<com.dravavo.apollographql.fragment.ApiDateRangePicker.DoneAnalytics> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLRa"))

    /**
     * First pass takes __typename; after rewind, the fragment adapter reads the whole object
     * again.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiDateRangePicker.DoneAnalytics {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // This call needs the reader back at the object's start, which the preceding rewind
      // provides.
      val apiClientSideAnalytics = ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.fromJson(reader, customScalarAdapters)
      return com.dravavo.apollographql.fragment.ApiDateRangePicker.DoneAnalytics(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLRZ")),
        apiClientSideAnalytics = apiClientSideAnalytics
      )
    }

    /**
     * Writes __typename and then delegates the remaining pairs to the fragment adapter, so both
     * land in one object.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dravavo.apollographql.fragment.ApiDateRangePicker.DoneAnalytics) {
      writer.name(StringDecoder.decode("PPLRo"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.toJson(writer, customScalarAdapters, value.apiClientSideAnalytics)
    }
  }
}

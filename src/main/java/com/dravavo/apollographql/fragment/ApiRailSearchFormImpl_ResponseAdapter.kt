/*
 * Reads and writes the ApiRailSearchForm response model as JSON through Apollo's reader and
 * writer. There is one adapter for the form itself and one for each of its twelve nested object
 * fields. The form adapter matches keys against its RESPONSE_NAMES by index, reads its two scalars
 * directly, and hands each object field to a sibling adapter wrapped as nullable and obj(...,
 * true). Each sibling adapter passes over its object twice: first it picks out __typename, then it
 * rewinds the reader and lets a fragment adapter read the same object from the start. Writing
 * emits every field in the same order as reading, and each nested object writes __typename
 * followed by its fragment's own fields.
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
public object ApiRailSearchFormImpl_ResponseAdapter {
  @ClassMetadata(parameters = 0)
  public object ApiRailSearchForm : JsonAdapter2<com.dravavo.apollographql.fragment.ApiRailSearchForm> {
    /**
     * Index i of this list is what selectName returns for that key, and it must match branch i of
     * the when in fromJson. The fourteen entries serve branches 0 to 13, so reordering or
     * inserting an entry without renumbering the branches sends values into the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVyH"),
        StringDecoder.decode("PPLVyT"), StringDecoder.decode("PPLVyR"), StringDecoder.decode("PPLVy8"),
        StringDecoder.decode("PPLVye"), StringDecoder.decode("PPLVyn"), StringDecoder.decode("PPLVyS"),
        StringDecoder.decode("PPLVyE"), StringDecoder.decode("PPLVyd"), StringDecoder.decode("PPLVy2"),
        StringDecoder.decode("PPLVyf"), StringDecoder.decode("PPLVy9"), StringDecoder.decode("PPLVyB"),
        StringDecoder.decode("PPLVyk"))

    /**
     * Walks the object's keys once, storing each recognised value in a local, and builds the model
     * only after the loop ends. Example: an object holding only the key at RESPONSE_NAMES[0] with
     * value 4 makes selectName return 0 and sets maxTravelers to 4. The loop then ends, and the
     * result has maxTravelers = 4 with the other thirteen fields null.
     */
    public override fun fromJson(
      reader: JsonReader2,
      customScalarAdapters: CustomScalarAdapters,
    ): com.dravavo.apollographql.fragment.ApiRailSearchForm {
      // Every local starts null, and that null is what the constructor receives for any key the
      // JSON lacks. If a key appears twice, the later assignment overwrites the earlier one.
      var maxTravelers: Int? = null
      var isMissingTraveler: Boolean? = null
      var banner: com.dravavo.apollographql.fragment.ApiRailSearchForm.Banner? = null
      var journeyTypePill: com.dravavo.apollographql.fragment.ApiRailSearchForm.JourneyTypePill? = null
      var openReturn: com.dravavo.apollographql.fragment.ApiRailSearchForm.OpenReturn? = null
      var searchButton: com.dravavo.apollographql.fragment.ApiRailSearchForm.SearchButton? = null
      var inputSwapper: com.dravavo.apollographql.fragment.ApiRailSearchForm.InputSwapper? = null
      var dateRangePicker: com.dravavo.apollographql.fragment.ApiRailSearchForm.DateRangePicker? = null
      var dateSinglePicker: com.dravavo.apollographql.fragment.ApiRailSearchForm.DateSinglePicker? = null
      var departTime: com.dravavo.apollographql.fragment.ApiRailSearchForm.DepartTime? = null
      var returnTime: com.dravavo.apollographql.fragment.ApiRailSearchForm.ReturnTime? = null
      var displayAnalytics: com.dravavo.apollographql.fragment.ApiRailSearchForm.DisplayAnalytics? = null
      var trainCard: com.dravavo.apollographql.fragment.ApiRailSearchForm.TrainCard? = null
      var trainCardManage: com.dravavo.apollographql.fragment.ApiRailSearchForm.TrainCardManage? = null

      while (true) {
        // Any return value outside 0..13 falls into the else branch and ends the loop, after which
        // no more keys of this object are read here.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable wrapper turns a JSON null into Kotlin null instead of handing it to the
          // bare IntAdapter.
          0 -> maxTravelers = Adapters.nullable(Adapters.IntAdapter).fromJson(reader, customScalarAdapters)

          1 -> isMissingTraveler = Adapters.nullable(Adapters.BooleanAdapter).fromJson(reader, customScalarAdapters)

          // Object fields are wrapped in obj(..., true) and then nullable, with true passed for
          // every object field in this method. The nested Banner adapter rewinds the reader after
          // its first pass, so the reader it receives must be able to return to the start of that
          // object.
          2 -> banner = Adapters.nullable(Adapters.obj(Banner, true)).fromJson(reader, customScalarAdapters)

          3 -> journeyTypePill =
              Adapters.nullable(Adapters.obj(JourneyTypePill, true)).fromJson(reader, customScalarAdapters)

          4 -> openReturn =
              Adapters.nullable(Adapters.obj(OpenReturn, true)).fromJson(reader, customScalarAdapters)

          5 -> searchButton =
              Adapters.nullable(Adapters.obj(SearchButton, true)).fromJson(reader, customScalarAdapters)

          6 -> inputSwapper =
              Adapters.nullable(Adapters.obj(InputSwapper, true)).fromJson(reader, customScalarAdapters)

          7 -> dateRangePicker =
              Adapters.nullable(Adapters.obj(DateRangePicker, true)).fromJson(reader, customScalarAdapters)

          8 -> dateSinglePicker =
              Adapters.nullable(Adapters.obj(DateSinglePicker, true)).fromJson(reader, customScalarAdapters)

          9 -> departTime =
              Adapters.nullable(Adapters.obj(DepartTime, true)).fromJson(reader, customScalarAdapters)

          10 -> returnTime =
              Adapters.nullable(Adapters.obj(ReturnTime, true)).fromJson(reader, customScalarAdapters)

          11 -> displayAnalytics =
              Adapters.nullable(Adapters.obj(DisplayAnalytics, true)).fromJson(reader, customScalarAdapters)

          12 -> trainCard =
              Adapters.nullable(Adapters.obj(TrainCard, true)).fromJson(reader, customScalarAdapters)

          13 -> trainCardManage =
              Adapters.nullable(Adapters.obj(TrainCardManage, true)).fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Built only after the loop finishes, so the key order in the JSON does not affect the
      // result, only which branches ran.
      return com.dravavo.apollographql.fragment.ApiRailSearchForm(
        maxTravelers = maxTravelers,
        isMissingTraveler = isMissingTraveler,
        banner = banner,
        journeyTypePill = journeyTypePill,
        openReturn = openReturn,
        searchButton = searchButton,
        inputSwapper = inputSwapper,
        dateRangePicker = dateRangePicker,
        dateSinglePicker = dateSinglePicker,
        departTime = departTime,
        returnTime = returnTime,
        displayAnalytics = displayAnalytics,
        trainCard = trainCard,
        trainCardManage = trainCardManage
      )
    }

    /**
     * Writes the fourteen fields as name/value pairs in the same order as fromJson's branches,
     * emitting every name even when its value is null. No object start or end is written in this
     * method.
     */
    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiRailSearchForm,
    ) {
      // The names written here are decoded separately from the entries of RESPONSE_NAMES, so
      // changing a key means updating both places to keep reading and writing in step.
      writer.name(StringDecoder.decode("PPLVyU"))
      Adapters.nullable(Adapters.IntAdapter).toJson(writer, customScalarAdapters, value.maxTravelers)
      writer.name(StringDecoder.decode("PPLVyM"))
      Adapters.nullable(Adapters.BooleanAdapter).toJson(writer, customScalarAdapters, value.isMissingTraveler)
      writer.name(StringDecoder.decode("PPLVyw"))
      // Because of the nullable wrapper, the Banner adapter's toJson runs only for a non-null
      // banner, and a null banner is written as JSON null.
      Adapters.nullable(Adapters.obj(Banner, true)).toJson(writer, customScalarAdapters, value.banner)
      writer.name(StringDecoder.decode("PPLVyb"))
      Adapters.nullable(Adapters.obj(JourneyTypePill, true)).toJson(writer, customScalarAdapters,
          value.journeyTypePill)
      writer.name(StringDecoder.decode("PPLVyX"))
      Adapters.nullable(Adapters.obj(OpenReturn, true)).toJson(writer, customScalarAdapters, value.openReturn)
      writer.name(StringDecoder.decode("PPLVyJ"))
      Adapters.nullable(Adapters.obj(SearchButton, true)).toJson(writer, customScalarAdapters, value.searchButton)
      writer.name(StringDecoder.decode("PPLVyg"))
      Adapters.nullable(Adapters.obj(InputSwapper, true)).toJson(writer, customScalarAdapters, value.inputSwapper)
      writer.name(StringDecoder.decode("PPLVyl"))
      Adapters.nullable(Adapters.obj(DateRangePicker, true)).toJson(writer, customScalarAdapters,
          value.dateRangePicker)
      writer.name(StringDecoder.decode("PPLVyG"))
      Adapters.nullable(Adapters.obj(DateSinglePicker, true)).toJson(writer, customScalarAdapters,
          value.dateSinglePicker)
      writer.name(StringDecoder.decode("PPLVyy"))
      Adapters.nullable(Adapters.obj(DepartTime, true)).toJson(writer, customScalarAdapters, value.departTime)
      writer.name(StringDecoder.decode("PPLVyN"))
      Adapters.nullable(Adapters.obj(ReturnTime, true)).toJson(writer, customScalarAdapters, value.returnTime)
      writer.name(StringDecoder.decode("PPLVyp"))
      Adapters.nullable(Adapters.obj(DisplayAnalytics, true)).toJson(writer, customScalarAdapters,
          value.displayAnalytics)
      writer.name(StringDecoder.decode("PPLVy0"))
      Adapters.nullable(Adapters.obj(TrainCard, true)).toJson(writer, customScalarAdapters, value.trainCard)
      // TrainCardManage gets its own adapter even though TrainCard wraps the same
      // ApiTertiaryButton fragment, because the two are separate model types.
      writer.name(StringDecoder.decode("PPLVy6"))
      Adapters.nullable(Adapters.obj(TrainCardManage, true)).toJson(writer, customScalarAdapters,
          value.trainCardManage)
    }
  }

  /**
   * Adapter for the banner wrapper, which carries a __typename plus an ApiCalloutCard fragment
   * read from the same JSON object.
   */
  @ClassMetadata(parameters = 0)
  public object Banner : JsonAdapter2<com.dravavo.apollographql.fragment.ApiRailSearchForm.Banner> {
    /**
     * Has one entry, so selectName yields 0 only for that key. All other keys in the object are
     * left for the fragment adapter's second pass.
     */
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLP6a"))

    /**
     * Reads the object twice: the loop finds __typename, then rewind() returns to the first key so
     * ApiCalloutCardImpl_ResponseAdapter can read its own fields. Example: for an object with
     * __typename and two fragment keys, the first pass sets __typename and stops at the end of the
     * object. The second pass then starts again at the first key.
     */
    public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiRailSearchForm.Banner {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is not wrapped in nullable here, so the __typename value itself is
          // expected to be a string rather than JSON null.
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Without this rewind, the fragment adapter would start where the loop stopped, at the end
      // of the object, and find none of its fields.
      reader.rewind()
      val apiCalloutCard: ApiCalloutCard = ApiCalloutCardImpl_ResponseAdapter.ApiCalloutCard.fromJson(reader, customScalarAdapters)

      // The missing-field call is evaluated only when no __typename key was seen, and only after
      // the fragment has already been read. It receives the reader and a field name string that is
      // decoded separately from RESPONSE_NAMES.
      return com.dravavo.apollographql.fragment.ApiRailSearchForm.Banner(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLP6Z")),
        apiCalloutCard = apiCalloutCard
      )
    }

    /**
     * Writes __typename, then lets the fragment adapter write into the same writer with no object
     * start in between. The fragment's keys therefore become siblings of __typename, matching how
     * both were read from one object.
     */
    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiRailSearchForm.Banner,
    ) {
      // The name is decoded here on its own, so it has to stay in step with the single
      // RESPONSE_NAMES entry for reads and writes to match.
      writer.name(StringDecoder.decode("PPLP6o"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiCalloutCardImpl_ResponseAdapter.ApiCalloutCard.toJson(writer, customScalarAdapters,
          value.apiCalloutCard)
    }
  }

  /**
   * Same two-pass flow as Banner, with ApiEGDSTriggerPill as the fragment read after the rewind.
   */
  @ClassMetadata(parameters = 0)
  public object JourneyTypePill : JsonAdapter2<com.dravavo.apollographql.fragment.ApiRailSearchForm.JourneyTypePill> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLZZ"))

    public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiRailSearchForm.JourneyTypePill {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // The rewind has to come before the fragment call, since
      // ApiEGDSTriggerPillImpl_ResponseAdapter reads from wherever the reader currently stands.
      reader.rewind()
      val apiEGDSTriggerPill: ApiEGDSTriggerPill =
          ApiEGDSTriggerPillImpl_ResponseAdapter.ApiEGDSTriggerPill.fromJson(reader, customScalarAdapters)

      return com.dravavo.apollographql.fragment.ApiRailSearchForm.JourneyTypePill(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLZs")),
        apiEGDSTriggerPill = apiEGDSTriggerPill
      )
    }

    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiRailSearchForm.JourneyTypePill,
    ) {
      // The __typename pair goes first and the fragment second; swapping these calls changes the
      // key order of the output.
      writer.name(StringDecoder.decode("PPLZt"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiEGDSTriggerPillImpl_ResponseAdapter.ApiEGDSTriggerPill.toJson(writer, customScalarAdapters,
          value.apiEGDSTriggerPill)
    }
  }

  /**
   * Wraps the ApiCheckbox fragment using the same scheme. What the fragment value contains is
   * decided by ApiCheckboxImpl_ResponseAdapter, not by this object.
   */
  @ClassMetadata(parameters = 0)
  public object OpenReturn : JsonAdapter2<com.dravavo.apollographql.fragment.ApiRailSearchForm.OpenReturn> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPvL"))

    public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiRailSearchForm.OpenReturn {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Returns the reader to the object's first key so the checkbox fragment sees every field,
      // including those the first loop passed over.
      reader.rewind()
      val apiCheckbox: ApiCheckbox = ApiCheckboxImpl_ResponseAdapter.ApiCheckbox.fromJson(reader, customScalarAdapters)

      return com.dravavo.apollographql.fragment.ApiRailSearchForm.OpenReturn(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLPvz")),
        apiCheckbox = apiCheckbox
      )
    }

    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiRailSearchForm.OpenReturn,
    ) {
      writer.name(StringDecoder.decode("PPLPvi"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiCheckboxImpl_ResponseAdapter.ApiCheckbox.toJson(writer, customScalarAdapters, value.apiCheckbox)
    }
  }

  /**
   * Pairs __typename with an ApiPrimaryButton fragment. The form reaches it through branch 5 of
   * fromJson and the matching position in toJson.
   */
  @ClassMetadata(parameters = 0)
  public object SearchButton : JsonAdapter2<com.dravavo.apollographql.fragment.ApiRailSearchForm.SearchButton> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLxi"))

    public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiRailSearchForm.SearchButton {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      reader.rewind()
      // The fragment value is non-null in the wrapper, unlike the form's own nullable fields.
      val apiPrimaryButton: ApiPrimaryButton =
          ApiPrimaryButtonImpl_ResponseAdapter.ApiPrimaryButton.fromJson(reader, customScalarAdapters)

      return com.dravavo.apollographql.fragment.ApiRailSearchForm.SearchButton(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLx4")),
        apiPrimaryButton = apiPrimaryButton
      )
    }

    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiRailSearchForm.SearchButton,
    ) {
      writer.name(StringDecoder.decode("PPLxc"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiPrimaryButtonImpl_ResponseAdapter.ApiPrimaryButton.toJson(writer, customScalarAdapters,
          value.apiPrimaryButton)
    }
  }

  /**
   * Pairs __typename with the ApiInputSwapper fragment and is reached through branch 6 of the form
   * adapter.
   */
  @ClassMetadata(parameters = 0)
  public object InputSwapper : JsonAdapter2<com.dravavo.apollographql.fragment.ApiRailSearchForm.InputSwapper> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPds"))

    public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiRailSearchForm.InputSwapper {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Second pass over the same object, starting again at its first key.
      reader.rewind()
      val apiInputSwapper: ApiInputSwapper = ApiInputSwapperImpl_ResponseAdapter.ApiInputSwapper.fromJson(reader, customScalarAdapters)

      return com.dravavo.apollographql.fragment.ApiRailSearchForm.InputSwapper(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLPdc")),
        apiInputSwapper = apiInputSwapper
      )
    }

    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiRailSearchForm.InputSwapper,
    ) {
      writer.name(StringDecoder.decode("PPLPdv"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiInputSwapperImpl_ResponseAdapter.ApiInputSwapper.toJson(writer, customScalarAdapters,
          value.apiInputSwapper)
    }
  }

  /**
   * Pairs __typename with ApiDateRangePicker. Because the form holds date-range and single-date
   * pickers as separate nullable slots, a form may carry both, either or neither.
   */
  @ClassMetadata(parameters = 0)
  public object DateRangePicker : JsonAdapter2<com.dravavo.apollographql.fragment.ApiRailSearchForm.DateRangePicker> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLwP"))

    public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiRailSearchForm.DateRangePicker {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Rewinding lets ApiDateRangePickerImpl_ResponseAdapter read every key of this object, not
      // just those after __typename.
      reader.rewind()
      val apiDateRangePicker: ApiDateRangePicker =
          ApiDateRangePickerImpl_ResponseAdapter.ApiDateRangePicker.fromJson(reader, customScalarAdapters)

      return com.dravavo.apollographql.fragment.ApiRailSearchForm.DateRangePicker(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLwO")),
        apiDateRangePicker = apiDateRangePicker
      )
    }

    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiRailSearchForm.DateRangePicker,
    ) {
      writer.name(StringDecoder.decode("PPLwT"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiDateRangePickerImpl_ResponseAdapter.ApiDateRangePicker.toJson(writer, customScalarAdapters,
          value.apiDateRangePicker)
    }
  }

  /**
   * Pairs __typename with ApiDateSinglePicker and is reached through branch 8, right after the
   * date-range picker's branch 7.
   */
  @ClassMetadata(parameters = 0)
  public object DateSinglePicker : JsonAdapter2<com.dravavo.apollographql.fragment.ApiRailSearchForm.DateSinglePicker> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPXu"))

    public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiRailSearchForm.DateSinglePicker {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Same reset as in the other wrappers; the single-date fragment reads from the first key
      // onward.
      reader.rewind()
      val apiDateSinglePicker: ApiDateSinglePicker =
          ApiDateSinglePickerImpl_ResponseAdapter.ApiDateSinglePicker.fromJson(reader, customScalarAdapters)

      return com.dravavo.apollographql.fragment.ApiRailSearchForm.DateSinglePicker(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLPX1")),
        apiDateSinglePicker = apiDateSinglePicker
      )
    }

    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiRailSearchForm.DateSinglePicker,
    ) {
      writer.name(StringDecoder.decode("PPLPXb"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiDateSinglePickerImpl_ResponseAdapter.ApiDateSinglePicker.toJson(writer, customScalarAdapters,
          value.apiDateSinglePicker)
    }
  }

  /**
   * DepartTime and ReturnTime both decode into ApiSelectMenu but build different wrapper classes,
   * so each needs its own adapter.
   */
  @ClassMetadata(parameters = 0)
  public object DepartTime : JsonAdapter2<com.dravavo.apollographql.fragment.ApiRailSearchForm.DepartTime> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLbQ"))

    public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiRailSearchForm.DepartTime {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      reader.rewind()
      // ApiSelectMenuImpl_ResponseAdapter is shared with ReturnTime; a change to that adapter
      // affects both time fields.
      val apiSelectMenu: ApiSelectMenu = ApiSelectMenuImpl_ResponseAdapter.ApiSelectMenu.fromJson(reader, customScalarAdapters)

      return com.dravavo.apollographql.fragment.ApiRailSearchForm.DepartTime(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLba")),
        apiSelectMenu = apiSelectMenu
      )
    }

    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiRailSearchForm.DepartTime,
    ) {
      writer.name(StringDecoder.decode("PPLbK"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiSelectMenuImpl_ResponseAdapter.ApiSelectMenu.toJson(writer, customScalarAdapters,
          value.apiSelectMenu)
    }
  }

  /**
   * Same flow as DepartTime. Only the wrapper class it builds and its field-name strings differ.
   */
  @ClassMetadata(parameters = 0)
  public object ReturnTime : JsonAdapter2<com.dravavo.apollographql.fragment.ApiRailSearchForm.ReturnTime> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLCn"))

    public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiRailSearchForm.ReturnTime {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Rewinds for the shared ApiSelectMenu fragment, exactly as DepartTime does before its own
      // second pass.
      reader.rewind()
      val apiSelectMenu: ApiSelectMenu = ApiSelectMenuImpl_ResponseAdapter.ApiSelectMenu.fromJson(reader, customScalarAdapters)

      return com.dravavo.apollographql.fragment.ApiRailSearchForm.ReturnTime(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLCd")),
        apiSelectMenu = apiSelectMenu
      )
    }

    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiRailSearchForm.ReturnTime,
    ) {
      writer.name(StringDecoder.decode("PPLCx"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiSelectMenuImpl_ResponseAdapter.ApiSelectMenu.toJson(writer, customScalarAdapters,
          value.apiSelectMenu)
    }
  }

  /**
   * Pairs __typename with ApiClientSideAnalytics. The adapter does the same two passes as the
   * other wrappers, with no analytics-specific handling of its own.
   */
  @ClassMetadata(parameters = 0)
  public object DisplayAnalytics : JsonAdapter2<com.dravavo.apollographql.fragment.ApiRailSearchForm.DisplayAnalytics> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVBp"))

    public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiRailSearchForm.DisplayAnalytics {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      reader.rewind()
      // The fragment adapter receives the same CustomScalarAdapters the form was given, passed
      // down unchanged.
      val apiClientSideAnalytics: ApiClientSideAnalytics =
          ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.fromJson(reader, customScalarAdapters)

      return com.dravavo.apollographql.fragment.ApiRailSearchForm.DisplayAnalytics(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLVBr")),
        apiClientSideAnalytics = apiClientSideAnalytics
      )
    }

    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiRailSearchForm.DisplayAnalytics,
    ) {
      writer.name(StringDecoder.decode("PPLVBQ"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.toJson(writer,
          customScalarAdapters, value.apiClientSideAnalytics)
    }
  }

  /**
   * Pairs __typename with an ApiTertiaryButton fragment and is reached through branch 12 of the
   * form adapter.
   */
  @ClassMetadata(parameters = 0)
  public object TrainCard : JsonAdapter2<com.dravavo.apollographql.fragment.ApiRailSearchForm.TrainCard> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPx7"))

    public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiRailSearchForm.TrainCard {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      reader.rewind()
      // ApiTertiaryButtonImpl_ResponseAdapter is shared with TrainCardManage, so both wrappers
      // parse their fragment the same way.
      val apiTertiaryButton: ApiTertiaryButton =
          ApiTertiaryButtonImpl_ResponseAdapter.ApiTertiaryButton.fromJson(reader, customScalarAdapters)

      return com.dravavo.apollographql.fragment.ApiRailSearchForm.TrainCard(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLPxh")),
        apiTertiaryButton = apiTertiaryButton
      )
    }

    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiRailSearchForm.TrainCard,
    ) {
      writer.name(StringDecoder.decode("PPLPuY"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiTertiaryButtonImpl_ResponseAdapter.ApiTertiaryButton.toJson(writer, customScalarAdapters,
          value.apiTertiaryButton)
    }
  }

  /**
   * Second wrapper over ApiTertiaryButton, reached through branch 13, the last index in the form's
   * RESPONSE_NAMES.
   */
  @ClassMetadata(parameters = 0)
  public object TrainCardManage : JsonAdapter2<com.dravavo.apollographql.fragment.ApiRailSearchForm.TrainCardManage> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLol"))

    public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiRailSearchForm.TrainCardManage {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Resets to the object's first key so the tertiary-button fragment can read the whole object
      // a second time.
      reader.rewind()
      val apiTertiaryButton: ApiTertiaryButton =
          ApiTertiaryButtonImpl_ResponseAdapter.ApiTertiaryButton.fromJson(reader, customScalarAdapters)

      return com.dravavo.apollographql.fragment.ApiRailSearchForm.TrainCardManage(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLoN")),
        apiTertiaryButton = apiTertiaryButton
      )
    }

    /**
     * Writes this wrapper's pair and fragment last in the form's output, matching branch 13 in
     * fromJson.
     */
    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiRailSearchForm.TrainCardManage,
    ) {
      writer.name(StringDecoder.decode("PPLor"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiTertiaryButtonImpl_ResponseAdapter.ApiTertiaryButton.toJson(writer, customScalarAdapters,
          value.apiTertiaryButton)
    }
  }
}

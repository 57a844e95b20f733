/*
 * Converts JSON to and from the ApiCarGroundSearchForm model tree, with one adapter object per
 * level of that tree. Reading starts at the ApiCarGroundSearchForm adapter, which hands its single
 * nested object to CarSearchForm. CarSearchForm fills eleven nullable slots and passes each nested
 * object to one of nine small adapters. Each small adapter reads __typename, rewinds the reader
 * and lets a shared fragment adapter from another file read the same object again, so every call
 * must get a reader that can rewind. Writing follows the same tree: field names come from
 * StringDecoder, then the value goes to the matching adapter.
 */
package com.dravavo.apollographql.fragment

import protection.strings.StringDecoder
import unnamed.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as JsonAdapter2
import com.apollographql.apollo.api.json.JsonReader as JsonReader2
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import unnamed.ReaderErrors

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UNUSED_IMPORT", "UNUSED_VARIABLE")
/**
 * Groups the adapters as nested singleton objects, so they hold no per-call state and the same
 * instances are reused on every read and write.
 */
public object ApiCarGroundSearchFormImpl_ResponseAdapter {
  /**
   * Top-level adapter that has one known field, which holds the nested CarSearchForm object or
   * null.
   */
  public object ApiCarGroundSearchForm :
      JsonAdapter2<com.dravavo.apollographql.fragment.ApiCarGroundSearchForm> {
    /**
     * Holds one name, so selectName can only return index 0 for a listed name; the loop below ends
     * on any other result.
     */
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPlf"))

    /**
     * Loops over the object's names, keeps the last CarSearchForm value read and builds the model
     * from it. If the name never appears, carSearchForm stays null and no error is raised.
     */
    public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiCarGroundSearchForm {
      var _carSearchForm: com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.CarSearchForm? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A repeated name is read again and overwrites the earlier value, because the assignment
          // simply replaces _carSearchForm.
          0 -> _carSearchForm = Adapters.nullable(Adapters.obj(CarSearchForm)).fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // Returns whatever was collected, which may be null. This adapter has no required field.
      return com.dravavo.apollographql.fragment.ApiCarGroundSearchForm(
        carSearchForm = _carSearchForm
        )
    }

    /**
     * Writes one name/value pair. It does not begin or end an object itself, so the caller must
     * have the writer positioned inside an object.
     */
    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiCarGroundSearchForm,
    ) {
      // The written name is taken from its own StringDecoder.decode call, separate from the one in
      // RESPONSE_NAMES, so changing one does not change the other.
      writer.name(StringDecoder.decode("PPLPl1"))
      // Uses the same nullable/obj wrapper as fromJson but without the true argument that the
      // inner CarSearchForm adapters pass. A null carSearchForm is handed to the nullable wrapper
      // as is.
      Adapters.nullable(Adapters.obj(CarSearchForm)).toJson(writer, customScalarAdapters,
          value.carSearchForm)

    }
  }

  /**
   * Adapter for the form body: nine nested objects plus two scalar fields, all optional.
   */
  public object CarSearchForm :
      JsonAdapter2<com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.CarSearchForm> {
    /**
     * The position of each name in this list is the index that the when branch in fromJson
     * matches. The first name maps to 0 (pickUpInputField) and the last to 10 (isMissingTraveler),
     * so reordering the list without reordering the branches sends values to the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPUJ"),
        StringDecoder.decode("PPLPUg"), StringDecoder.decode("PPLPUl"),
        StringDecoder.decode("PPLPUG"), StringDecoder.decode("PPLPUy"),
        StringDecoder.decode("PPLPUN"), StringDecoder.decode("PPLPUp"),
        StringDecoder.decode("PPLPU0"), StringDecoder.decode("PPLPU6"),
        StringDecoder.decode("PPLPUb"), StringDecoder.decode("PPLPUX"))

    /**
     * Reads names in whatever order the JSON gives them and stores each value by index. Names that
     * are never seen leave their slot null. For example, an object holding only the name at index
     * 9 with value 4 yields maxTravelers = 4 and the other ten fields null.
     */
    public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.CarSearchForm {
      // Every slot starts as null, and null is also what is passed to the constructor when a field
      // is absent. A missing field and an explicit JSON null therefore give the same result.
      var _pickUpInputField: com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.PickUpInputField? = null
      var _dropOffInputField: com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.DropOffInputField? = null
      var _deliveryField: com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.DeliveryField? = null
      var _collectionField: com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.CollectionField? = null
      var _dateRangePicker: com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.DateRangePicker? = null
      var _pickUpTime: com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.PickUpTime? = null
      var _dropOffTime: com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.DropOffTime? = null
      var _searchButton: com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.SearchButton? = null
      var _displayAnalytics: com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.DisplayAnalytics? = null
      var _maxTravelers: Int? = null
      var _isMissingTraveler: Boolean? = null

      // Ends on the first selectName result that is not 0 through 10. Fields are assigned only
      // inside the loop, so the return below sees every value read up to that point.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // All nine object branches pass true to Adapters.obj. Each of the nine adapters they
          // wrap calls reader.rewind() in its fromJson, so the flag and the rewind go together
          // here.
          0 -> _pickUpInputField = Adapters.nullable(Adapters.obj(PickUpInputField,
              true)).fromJson(reader, customScalarAdapters)
          1 -> _dropOffInputField = Adapters.nullable(Adapters.obj(DropOffInputField,
              true)).fromJson(reader, customScalarAdapters)
          2 -> _deliveryField = Adapters.nullable(Adapters.obj(DeliveryField,
              true)).fromJson(reader, customScalarAdapters)
          3 -> _collectionField = Adapters.nullable(Adapters.obj(CollectionField,
              true)).fromJson(reader, customScalarAdapters)
          4 -> _dateRangePicker = Adapters.nullable(Adapters.obj(DateRangePicker,
              true)).fromJson(reader, customScalarAdapters)
          5 -> _pickUpTime = Adapters.nullable(Adapters.obj(PickUpTime, true)).fromJson(reader,
              customScalarAdapters)
          6 -> _dropOffTime = Adapters.nullable(Adapters.obj(DropOffTime, true)).fromJson(reader,
              customScalarAdapters)
          7 -> _searchButton = Adapters.nullable(Adapters.obj(SearchButton, true)).fromJson(reader,
              customScalarAdapters)
          8 -> _displayAnalytics = Adapters.nullable(Adapters.obj(DisplayAnalytics,
              true)).fromJson(reader, customScalarAdapters)
          // The two scalar fields use nullable Int and Boolean adapters, so a JSON null becomes a
          // Kotlin null rather than an error at this level.
          9 -> _maxTravelers = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          10 -> _isMissingTraveler = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Passes every slot straight through. Nothing here checks that any field was present.
      return com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.CarSearchForm(
        pickUpInputField = _pickUpInputField,
        dropOffInputField = _dropOffInputField,
        deliveryField = _deliveryField,
        collectionField = _collectionField,
        dateRangePicker = _dateRangePicker,
        pickUpTime = _pickUpTime,
        dropOffTime = _dropOffTime,
        searchButton = _searchButton,
        displayAnalytics = _displayAnalytics,
        maxTravelers = _maxTravelers,
        isMissingTraveler = _isMissingTraveler
        )
    }

    /**
     * Writes all eleven name/value pairs in a fixed order, including nulls, so the output always
     * has every key no matter which properties are set. Like the top-level toJson, it does not
     * open or close the object itself.
     */
    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.CarSearchForm,
    ) {
      // Each name written here comes from its own StringDecoder.decode call, separate from the
      // strings in RESPONSE_NAMES.
      writer.name(StringDecoder.decode("PPLPUz"))
      // Uses the same true-flagged object wrapper as the matching read branch, so both directions
      // go through the PickUpInputField adapter.
      Adapters.nullable(Adapters.obj(PickUpInputField, true)).toJson(writer, customScalarAdapters,
          value.pickUpInputField)
      writer.name(StringDecoder.decode("PPLPUq"))
      Adapters.nullable(Adapters.obj(DropOffInputField, true)).toJson(writer, customScalarAdapters,
          value.dropOffInputField)
      writer.name(StringDecoder.decode("PPLPUa"))
      Adapters.nullable(Adapters.obj(DeliveryField, true)).toJson(writer, customScalarAdapters,
          value.deliveryField)
      writer.name(StringDecoder.decode("PPLPUm"))
      Adapters.nullable(Adapters.obj(CollectionField, true)).toJson(writer, customScalarAdapters,
          value.collectionField)
      writer.name(StringDecoder.decode("PPLPUi"))
      Adapters.nullable(Adapters.obj(DateRangePicker, true)).toJson(writer, customScalarAdapters,
          value.dateRangePicker)
      writer.name(StringDecoder.decode("PPLPUZ"))
      Adapters.nullable(Adapters.obj(PickUpTime, true)).toJson(writer, customScalarAdapters,
          value.pickUpTime)
      writer.name(StringDecoder.decode("PPLPUK"))
      Adapters.nullable(Adapters.obj(DropOffTime, true)).toJson(writer, customScalarAdapters,
          value.dropOffTime)
      writer.name(StringDecoder.decode("PPLPU4"))
      Adapters.nullable(Adapters.obj(SearchButton, true)).toJson(writer, customScalarAdapters,
          value.searchButton)
      writer.name(StringDecoder.decode("PPLPUs"))
      Adapters.nullable(Adapters.obj(DisplayAnalytics, true)).toJson(writer, customScalarAdapters,
          value.displayAnalytics)
      writer.name(StringDecoder.decode("PPLPUo"))
      // The scalar fields are written with the same nullable adapters used when reading, so a null
      // maxTravelers or isMissingTraveler is passed on unchanged.
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxTravelers)
      writer.name(StringDecoder.decode("PPLPU5"))
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isMissingTraveler)

    }
  }

  /**
   * Reads an object that carries __typename together with the fields of a shared fragment. The
   * object is read twice: first for __typename, then in full by the fragment adapter.
   */
  public object PickUpInputField :
      JsonAdapter2<com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.PickUpInputField> {
    /**
     * Only __typename is picked out here. Every other name ends the loop, and the fragment adapter
     * reads those names after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVdO"))

    /**
     * Reads __typename, rewinds to the start of the same object and passes the reader to
     * ApiTypeaheadInputFieldImpl_ResponseAdapter. The result pairs the string with the fragment
     * model.
     */
    public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.PickUpInputField {
      var __typename: String? = null

      // When __typename is not the first name in the object, the loop stops at the first other
      // name and __typename stays null.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Rewind so the fragment adapter reads the same object from its start
      reader.rewind()
      // Runs only after the rewind, so the fragment adapter starts at the first name of the object
      // rather than where the loop stopped.
      val apiTypeaheadInputField =
          ApiTypeaheadInputFieldImpl_ResponseAdapter.ApiTypeaheadInputField.fromJson(reader,
              customScalarAdapters)

      // A null __typename is replaced by the result of ReaderErrors.missingField, called with the
      // reader and a decoded name. This is the only required field among these adapters.
      return com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.PickUpInputField(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLVdH")),
        apiTypeaheadInputField = apiTypeaheadInputField
      )
    }

    /**
     * Writes __typename first, then lets the fragment adapter write its own names into the same
     * object. Together they make up one flat set of keys, not a nested object.
     */
    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.PickUpInputField,
    ) {
      writer.name(StringDecoder.decode("PPLVde"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes to the same writer with no name written before it, so the fragment's fields sit
      // beside __typename in one object.
      ApiTypeaheadInputFieldImpl_ResponseAdapter.ApiTypeaheadInputField.toJson(writer, customScalarAdapters, value.apiTypeaheadInputField)

    }
  }

  /**
   * Follows the PickUpInputField pattern and reuses the same typeahead fragment adapter. Only the
   * decoded names and the model class differ.
   */
  public object DropOffInputField :
      JsonAdapter2<com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.DropOffInputField> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVEE"))

    public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.DropOffInputField {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Every name except the one at index 0 ends the loop. The rewind below is what lets the
          // fragment adapter still see those names.
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Rewind so the fragment adapter reads the same object from its start
      reader.rewind()
      val apiTypeaheadInputField =
          ApiTypeaheadInputFieldImpl_ResponseAdapter.ApiTypeaheadInputField.fromJson(reader,
              customScalarAdapters)

      // As in PickUpInputField, a missing __typename goes to ReaderErrors.missingField, and the
      // fragment result is always set.
      return com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.DropOffInputField(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLVEf")),
        apiTypeaheadInputField = apiTypeaheadInputField
      )
    }

    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.DropOffInputField,
    ) {
      writer.name(StringDecoder.decode("PPLVEI"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiTypeaheadInputFieldImpl_ResponseAdapter.ApiTypeaheadInputField.toJson(writer, customScalarAdapters, value.apiTypeaheadInputField)

    }
  }

  /**
   * Same read-twice pattern, but the object's fields come from
   * ApiSearchFormCheckboxImpl_ResponseAdapter.
   */
  public object DeliveryField :
      JsonAdapter2<com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.DeliveryField> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPj7"))

    public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.DeliveryField {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Rewind so the fragment adapter reads the same object from its start
      reader.rewind()
      // Reads from the rewound start of the same object, so __typename and the checkbox fields
      // come from one JSON object.
      val apiSearchFormCheckbox =
          ApiSearchFormCheckboxImpl_ResponseAdapter.ApiSearchFormCheckbox.fromJson(reader,
              customScalarAdapters)

      return com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.DeliveryField(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLPjh")),
        apiSearchFormCheckbox = apiSearchFormCheckbox
      )
    }

    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.DeliveryField,
    ) {
      // The written __typename name comes from a decode call separate from RESPONSE_NAMES, and the
      // checkbox fields follow it in the same object.
      writer.name(StringDecoder.decode("PPLP7Y"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiSearchFormCheckboxImpl_ResponseAdapter.ApiSearchFormCheckbox.toJson(writer, customScalarAdapters, value.apiSearchFormCheckbox)

    }
  }

  /**
   * Uses the same checkbox fragment adapter as DeliveryField, so a change to that adapter changes
   * both fields.
   */
  public object CollectionField :
      JsonAdapter2<com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.CollectionField> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLP8h"))

    public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.CollectionField {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Rewind so the fragment adapter reads the same object from its start
      reader.rewind()
      // The fragment adapter starts after the rewind, for the same reason as in DeliveryField.
      val apiSearchFormCheckbox =
          ApiSearchFormCheckboxImpl_ResponseAdapter.ApiSearchFormCheckbox.fromJson(reader,
              customScalarAdapters)

      return com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.CollectionField(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLPeP")),
        apiSearchFormCheckbox = apiSearchFormCheckbox
      )
    }

    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.CollectionField,
    ) {
      writer.name(StringDecoder.decode("PPLPeB"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiSearchFormCheckboxImpl_ResponseAdapter.ApiSearchFormCheckbox.toJson(writer, customScalarAdapters, value.apiSearchFormCheckbox)

    }
  }

  /**
   * Same pattern with ApiDateRangePickerImpl_ResponseAdapter as the fragment adapter.
   */
  public object DateRangePicker :
      JsonAdapter2<com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.DateRangePicker> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPiM"))

    public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.DateRangePicker {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Rewind so the fragment adapter reads the same object from its start
      reader.rewind()
      // This call must come after reader.rewind(), or the date range fragment would start where
      // the __typename loop stopped.
      val apiDateRangePicker =
          ApiDateRangePickerImpl_ResponseAdapter.ApiDateRangePicker.fromJson(reader,
              customScalarAdapters)

      return com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.DateRangePicker(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLPiX")),
        apiDateRangePicker = apiDateRangePicker
      )
    }

    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.DateRangePicker,
    ) {
      writer.name(StringDecoder.decode("PPLPiG"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiDateRangePickerImpl_ResponseAdapter.ApiDateRangePicker.toJson(writer, customScalarAdapters, value.apiDateRangePicker)

    }
  }

  /**
   * Same pattern with ApiSelectMenuImpl_ResponseAdapter, which is shared with DropOffTime.
   */
  public object PickUpTime :
      JsonAdapter2<com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.PickUpTime> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPL22"))

    public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.PickUpTime {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Rewind so the fragment adapter reads the same object from its start
      reader.rewind()
      // Reads the whole object again from its start, so __typename is seen twice: once here and
      // once by the select menu adapter.
      val apiSelectMenu =
          ApiSelectMenuImpl_ResponseAdapter.ApiSelectMenu.fromJson(reader, customScalarAdapters)

      return com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.PickUpTime(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPL2x")),
        apiSelectMenu = apiSelectMenu
      )
    }

    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.PickUpTime,
    ) {
      writer.name(StringDecoder.decode("PPL21"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiSelectMenuImpl_ResponseAdapter.ApiSelectMenu.toJson(writer, customScalarAdapters, value.apiSelectMenu)

    }
  }

  /**
   * Uses the same select menu fragment adapter as PickUpTime, so a change there affects both time
   * fields.
   */
  public object DropOffTime :
      JsonAdapter2<com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.DropOffTime> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPuS"))

    public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.DropOffTime {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Rewind so the fragment adapter reads the same object from its start
      reader.rewind()
      val apiSelectMenu =
          ApiSelectMenuImpl_ResponseAdapter.ApiSelectMenu.fromJson(reader, customScalarAdapters)

      return com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.DropOffTime(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLPu2")),
        apiSelectMenu = apiSelectMenu
      )
    }

    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.DropOffTime,
    ) {
      // As in PickUpTime, __typename is written first and the select menu fields follow in the
      // same object.
      writer.name(StringDecoder.decode("PPLPuu"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiSelectMenuImpl_ResponseAdapter.ApiSelectMenu.toJson(writer, customScalarAdapters, value.apiSelectMenu)

    }
  }

  /**
   * Same pattern with ApiPrimaryButtonImpl_ResponseAdapter as the fragment adapter.
   */
  public object SearchButton :
      JsonAdapter2<com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.SearchButton> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLZ"))

    public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.SearchButton {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Rewind so the fragment adapter reads the same object from its start
      reader.rewind()
      // Runs after the rewind so the button fragment reads the full object.
      val apiPrimaryButton =
          ApiPrimaryButtonImpl_ResponseAdapter.ApiPrimaryButton.fromJson(reader, customScalarAdapters)

      return com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.SearchButton(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLs")),
        apiPrimaryButton = apiPrimaryButton
      )
    }

    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.SearchButton,
    ) {
      writer.name(StringDecoder.decode("PPLt"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiPrimaryButtonImpl_ResponseAdapter.ApiPrimaryButton.toJson(writer, customScalarAdapters, value.apiPrimaryButton)

    }
  }

  /**
   * Same pattern with ApiClientSideAnalyticsImpl_ResponseAdapter as the fragment adapter.
   */
  public object DisplayAnalytics :
      JsonAdapter2<com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.DisplayAnalytics> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPty"))

    public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.DisplayAnalytics {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Rewind so the fragment adapter reads the same object from its start
      reader.rewind()
      // Runs after the rewind so the analytics fragment starts at the object's first name.
      val apiClientSideAnalytics =
          ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.fromJson(reader,
              customScalarAdapters)

      // The model keeps both the typename and the fragment result. Only a missing typename is sent
      // to ReaderErrors.missingField.
      return com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.DisplayAnalytics(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLPt0")),
        apiClientSideAnalytics = apiClientSideAnalytics
      )
    }

    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiCarGroundSearchForm.DisplayAnalytics,
    ) {
      writer.name(StringDecoder.decode("PPLPtL"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Last write for this object. The analytics fragment's keys follow __typename with nothing
      // between them.
      ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.toJson(writer, customScalarAdapters, value.apiClientSideAnalytics)

    }
  }
}

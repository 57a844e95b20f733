/*
 * Converts the traveler-picker fragment between JSON and its Kotlin model, using one adapter
 * object per nested type. Parsing starts in ApiTravelerPicker.fromJson. It hands each traveler to
 * Traveler and the two buttons to AddButton and ManageButton, and each button hands its action to
 * Action or Action1, which may pass the reader on to the typeahead-action adapter. Buttons and
 * actions first read their own keys, then rewind the reader so a separate fragment adapter can
 * parse the same object. Serialising walks the same tree in a fixed field order, and every field
 * name comes from StringDecoder.decode at runtime.
 */
package com.dravavo.apollographql.fragment

import Adapter
import Adapters
import CustomScalarAdapters
import JsonReader2
import JsonWriter2
import ReaderErrors
import TypeConditions
import crypto.strings.StringDecoder

object ApiTravelerPickerImpl_ResponseAdapter {
  /**
   * Adapter for the top-level fragment object; a key's position in RESPONSE_NAMES is the index
   * that the when branches in fromJson match on.
   */
  object ApiTravelerPicker : Adapter<com.dravavo.apollographql.fragment.ApiTravelerPicker> {
    /**
     * Built once when the object is first used; reordering this list would shift every branch
     * index below, so the list and the branches must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPYa"), StringDecoder.decode("PPLPYm"), StringDecoder.decode("PPLPYz"), StringDecoder.decode("PPLPYq"))

    /**
     * Reads keys until selectName yields an index outside 0..3, storing each recognised value. A
     * key that never appears leaves its variable null, and a repeated key overwrites the earlier
     * value.
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiTravelerPicker {
      var isFrozen: Boolean? = null
      var travelers: List<com.dravavo.apollographql.fragment.ApiTravelerPicker.Traveler?>? = null
      var addButton: com.dravavo.apollographql.fragment.ApiTravelerPicker.AddButton? = null
      var manageButton: com.dravavo.apollographql.fragment.ApiTravelerPicker.ManageButton? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isFrozen = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Travelers is a nullable list whose entries may also be null; each entry is handed to
          // the Traveler adapter below.
          1 -> travelers = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.optional(Traveler)))).fromJson(reader, customScalarAdapters)
          // The add button object is delegated to AddButton, and ManageButton is handled the same
          // way on the next branch.
          2 -> addButton = Adapters.nullable(Adapters.optional(AddButton, true)).fromJson(reader, customScalarAdapters)
          3 -> manageButton = Adapters.nullable(Adapters.optional(ManageButton, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every field is passed through as read, so keys missing from the input reach the model as
      // null.
      return com.dravavo.apollographql.fragment.ApiTravelerPicker(
        isFrozen = isFrozen,
        travelers = travelers,
        addButton = addButton,
        manageButton = manageButton
      )
    }

    /**
     * Writes the four fields in a fixed order and always emits each name, using the same adapter
     * chains as fromJson so the nesting on both sides matches.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiTravelerPicker,
    ) {
      writer.name(StringDecoder.decode("PPLPYo"))
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isFrozen)

      writer.name(StringDecoder.decode("PPLPY5"))
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.optional(Traveler)))).toJson(writer, customScalarAdapters, value.travelers)

      writer.name(StringDecoder.decode("PPLPYc"))
      Adapters.nullable(Adapters.optional(AddButton, true)).toJson(writer, customScalarAdapters, value.addButton)

      writer.name(StringDecoder.decode("PPLPYt"))
      Adapters.nullable(Adapters.optional(ManageButton, true)).toJson(writer, customScalarAdapters, value.manageButton)
    }
  }

  /**
   * Adapter for one entry of the travelers list, with ten recognised keys.
   */
  object Traveler : Adapter<com.dravavo.apollographql.fragment.ApiTravelerPicker.Traveler> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPsa"), StringDecoder.decode("PPLPsm"), StringDecoder.decode("PPLPsi"), StringDecoder.decode("PPLPsZ"), StringDecoder.decode("PPLPsK"), StringDecoder.decode("PPLPs4"), StringDecoder.decode("PPLPss"), StringDecoder.decode("PPLPso"), StringDecoder.decode("PPLPsz"), StringDecoder.decode("PPLPsq"))

    /**
     * Uses the same loop pattern as the picker: index i of RESPONSE_NAMES fills the i-th variable.
     * For example, a key matched at index 6 sets nameInitials.
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiTravelerPicker.Traveler {
      var id: Int? = null
      var firstName: String? = null
      var lastName: String? = null
      var email: String? = null
      var value: String? = null
      var isGuest: Boolean? = null
      var nameInitials: String? = null
      var typeOfUser: String? = null
      var fullName: String? = null
      var analyticsType: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only id and isGuest use non-nullable scalar adapters; the eight string fields go
          // through NullableStringAdapter.
          0 -> id = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> firstName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> lastName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> email = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> value = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> isGuest = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> nameInitials = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> typeOfUser = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> fullName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> analyticsType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The camelCase locals map onto snake_case constructor parameters: nameInitials becomes
      // name_initials, typeOfUser becomes type_of_user and fullName becomes full_name.
      return com.dravavo.apollographql.fragment.ApiTravelerPicker.Traveler(
        id = id,
        firstName = firstName,
        lastName = lastName,
        email = email,
        value = value,
        isGuest = isGuest,
        name_initials = nameInitials,
        type_of_user = typeOfUser,
        full_name = fullName,
        analyticsType = analyticsType
      )
    }

    /**
     * Emits all ten fields in declaration order. Null strings are passed to NullableStringAdapter
     * rather than skipped, so each name is always written.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiTravelerPicker.Traveler,
    ) {
      writer.name(StringDecoder.decode("PPLPsv"))
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name(StringDecoder.decode("PPLPsC"))
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)

      writer.name(StringDecoder.decode("PPLPsh"))
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)

      writer.name(StringDecoder.decode("PPLPoF"))
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)

      writer.name(StringDecoder.decode("PPLPs7"))
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)

      writer.name(StringDecoder.decode("PPLPoV"))
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isGuest)

      writer.name(StringDecoder.decode("PPLPoP"))
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name_initials)

      writer.name(StringDecoder.decode("PPLPoY"))
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.type_of_user)

      writer.name(StringDecoder.decode("PPLPoA"))
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.full_name)

      writer.name(StringDecoder.decode("PPLPoO"))
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.analyticsType)
    }
  }

  /**
   * Adapter for the add button. It combines its own two fields with the tertiary-button fragment
   * read from the same JSON object.
   */
  object AddButton : Adapter<com.dravavo.apollographql.fragment.ApiTravelerPicker.AddButton> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPZp"), StringDecoder.decode("PPLPZ0"))

    /**
     * Reads __typename and action first, then parses the same object a second time through
     * ApiTertiaryButtonImpl_ResponseAdapter.
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiTravelerPicker.AddButton {
      var __typename: String? = null
      var action: com.dravavo.apollographql.fragment.ApiTravelerPicker.Action? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> action = Adapters.nullable(Adapters.optional(Action, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding here lets the fragment adapter start from the object's first key rather than
      // from where the loop above stopped, so it must stay after the loop.
      reader.rewind()
      val apiTertiaryButton = ApiTertiaryButtonImpl_ResponseAdapter.ApiTertiaryButton.fromJson(reader, customScalarAdapters)

      // __typename is required: if the key never appeared, ReaderErrors.missingField is called
      // with the reader and a field name instead of using a value.
      return com.dravavo.apollographql.fragment.ApiTravelerPicker.AddButton(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLPZD")),
        action = action,
        apiTertiaryButton = apiTertiaryButton
      )
    }

    /**
     * Writes __typename and action, then lets the fragment adapter write its own fields into the
     * same object after them.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiTravelerPicker.AddButton,
    ) {
      writer.name(StringDecoder.decode("PPLPZz"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name(StringDecoder.decode("PPLPZq"))
      Adapters.nullable(Adapters.optional(Action, true)).toJson(writer, customScalarAdapters, value.action)

      ApiTertiaryButtonImpl_ResponseAdapter.ApiTertiaryButton.toJson(writer, customScalarAdapters, value.apiTertiaryButton)
    }
  }

  /**
   * Adapter for the add button's action. It reads only __typename directly and parses the
   * typeahead fragment under a type condition.
   */
  object Action : Adapter<com.dravavo.apollographql.fragment.ApiTravelerPicker.Action> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPJ0"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiTravelerPicker.Action {
      var __typename: String? = null
      var apiTypeaheadAction: ApiTypeaheadAction? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Kotlin's check throws IllegalStateException with the decoded message when __typename is
      // absent. After this line, __typename is smart-cast to non-null for the calls below.
      check(__typename != null) {
        StringDecoder.decode("PPLPJL")
      }

      // The typeahead fragment is parsed only when TypeConditions.matches accepts this __typename,
      // given the variables and fragment names carried by customScalarAdapters. On no match,
      // apiTypeaheadAction stays null.
      if (TypeConditions.matches(TypeConditions.condition(StringDecoder.decode("PPLPJD")), customScalarAdapters.variables, __typename, customScalarAdapters.fragmentNames, null)) {
        // The rewind happens only on a match, because only then does another adapter need to read
        // the object again.
        reader.rewind()
        apiTypeaheadAction = ApiTypeaheadActionImpl_ResponseAdapter.ApiTypeaheadAction.fromJson(reader, customScalarAdapters)
      }

      return com.dravavo.apollographql.fragment.ApiTravelerPicker.Action(
        __typename = __typename,
        apiTypeaheadAction = apiTypeaheadAction
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiTravelerPicker.Action,
    ) {
      writer.name(StringDecoder.decode("PPLPJq"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // When the fragment is null, only __typename is written, so a non-matching action serialises
      // as a single key.
      if (value.apiTypeaheadAction != null) {
        ApiTypeaheadActionImpl_ResponseAdapter.ApiTypeaheadAction.toJson(writer, customScalarAdapters, value.apiTypeaheadAction)
      }
    }
  }

  /**
   * Mirrors AddButton for the manage button, but its action goes through Action1, so a change to
   * one button's parsing must be repeated in the other.
   */
  object ManageButton : Adapter<com.dravavo.apollographql.fragment.ApiTravelerPicker.ManageButton> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVsF"), StringDecoder.decode("PPLVsV"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiTravelerPicker.ManageButton {
      var __typename: String? = null
      var action: com.dravavo.apollographql.fragment.ApiTravelerPicker.Action1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> action = Adapters.nullable(Adapters.optional(Action1, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // As in AddButton, the rewind must follow the loop so the tertiary-button adapter reads the
      // object from its start.
      reader.rewind()
      val apiTertiaryButton = ApiTertiaryButtonImpl_ResponseAdapter.ApiTertiaryButton.fromJson(reader, customScalarAdapters)

      // Uses the same missing-__typename rule as AddButton, with its own decoded field name.
      return com.dravavo.apollographql.fragment.ApiTravelerPicker.ManageButton(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLVsA")),
        action = action,
        apiTertiaryButton = apiTertiaryButton
      )
    }

    /**
     * Uses the same write order as AddButton: __typename, then action, then the fragment's fields.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiTravelerPicker.ManageButton,
    ) {
      writer.name(StringDecoder.decode("PPLVsH"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name(StringDecoder.decode("PPLVsT"))
      Adapters.nullable(Adapters.optional(Action1, true)).toJson(writer, customScalarAdapters, value.action)

      ApiTertiaryButtonImpl_ResponseAdapter.ApiTertiaryButton.toJson(writer, customScalarAdapters, value.apiTertiaryButton)
    }
  }

  /**
   * Uses the same logic as Action, with its own decoded strings for the check message, the type
   * condition and the written key. ManageButton's model holds an Action1, so this adapter parses
   * that type.
   */
  object Action1 : Adapter<com.dravavo.apollographql.fragment.ApiTravelerPicker.Action1> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPJB"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiTravelerPicker.Action1 {
      var __typename: String? = null
      var apiTypeaheadAction: ApiTypeaheadAction? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename fails here before any type condition is tested, so
      // TypeConditions.matches never sees null.
      check(__typename != null) {
        StringDecoder.decode("PPLPJR")
      }

      // When the condition does not match, the result carries only __typename and a null
      // apiTypeaheadAction.
      if (TypeConditions.matches(TypeConditions.condition(StringDecoder.decode("PPLPJT")), customScalarAdapters.variables, __typename, customScalarAdapters.fragmentNames, null)) {
        reader.rewind()
        apiTypeaheadAction = ApiTypeaheadActionImpl_ResponseAdapter.ApiTypeaheadAction.fromJson(reader, customScalarAdapters)
      }

      return com.dravavo.apollographql.fragment.ApiTravelerPicker.Action1(
        __typename = __typename,
        apiTypeaheadAction = apiTypeaheadAction
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiTravelerPicker.Action1,
    ) {
      writer.name(StringDecoder.decode("PPLPJS"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Skipping the null fragment keeps output symmetric with fromJson, which leaves the fragment
      // null on a failed type condition.
      if (value.apiTypeaheadAction != null) {
        ApiTypeaheadActionImpl_ResponseAdapter.ApiTypeaheadAction.toJson(writer, customScalarAdapters, value.apiTypeaheadAction)
      }
    }
  }
}

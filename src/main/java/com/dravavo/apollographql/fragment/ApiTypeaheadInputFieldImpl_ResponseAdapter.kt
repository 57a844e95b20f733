/*
 * Converts a typeahead input field between its JSON response form and its Kotlin model, in both
 * directions. The outer adapter reads eight keyed fields and hands each of the four object-valued
 * ones to a nested adapter declared in this same object. Each nested adapter first picks out the
 * type name, rewinds the reader, and passes the same JSON object to another fragment's adapter,
 * keeping both results in its model. Writing mirrors this: the outer adapter emits every field in
 * a fixed order, and each nested adapter writes its type name before the fragment adapter adds the
 * rest.
 */
package com.dravavo.apollographql.fragment

import protection.crypto.StringDecoder

import unnamed.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as JsonAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import unnamed.ReaderErrors

object ApiTypeaheadInputFieldImpl_ResponseAdapter {
  object ApiTypeaheadInputField : JsonAdapter<com.dravavo.apollographql.fragment.ApiTypeaheadInputField> {
    /**
     * The position of each name in this list is the index selectName returns, so the order must
     * stay matched to the branches in fromJson; reordering it would put values into the wrong
     * properties.
     */
    private val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLiO"), StringDecoder.decode("PPLiB"), StringDecoder.decode("PPLik"), StringDecoder.decode("PPLiH"), StringDecoder.decode("PPLiT"), StringDecoder.decode("PPLiR"), StringDecoder.decode("PPLiY"), StringDecoder.decode("PPLiA"))

    /**
     * Fills local variables as keys arrive in any order, then builds the model once the loop ends.
     * Only the first field is checked for presence; the seven others stay null when their key is
     * absent or holds JSON null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiTypeaheadInputField {
      var label: String? = null
      var value: String? = null
      var defaultValue: com.dravavo.apollographql.fragment.ApiTypeaheadInputField.DefaultValue? = null
      var placeholder: String? = null
      var leftIcon: com.dravavo.apollographql.fragment.ApiTypeaheadInputField.LeftIcon? = null
      var errorMessage: String? = null
      var analytics: com.dravavo.apollographql.fragment.ApiTypeaheadInputField.Analytics? = null
      var action: com.dravavo.apollographql.fragment.ApiTypeaheadInputField.Action? = null
      // Each pass consumes one name and its value; the loop stops when selectName gives an index
      // outside 0 to 7, which has no branch.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter has no null case, unlike the NullableStringAdapter used for the other
          // strings, so this value must be a JSON string.
          0 -> label = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The nullable wrapper lets a JSON null through as null; obj is given true, and the
          // nested adapter it wraps calls rewind on the reader it receives.
          2 -> defaultValue = Adapters.nullable(Adapters.obj(DefaultValue, true)).fromJson(reader, customScalarAdapters)
          3 -> placeholder = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> leftIcon = Adapters.nullable(Adapters.obj(LeftIcon, true)).fromJson(reader, customScalarAdapters)
          5 -> errorMessage = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> analytics = Adapters.nullable(Adapters.obj(Analytics, true)).fromJson(reader, customScalarAdapters)
          7 -> action = Adapters.nullable(Adapters.obj(Action, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the required string never appeared, missingField is called with the reader instead of
      // building a model with null in a non-null property.
      return com.dravavo.apollographql.fragment.ApiTypeaheadInputField(
        label = label ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLin")),
        value = value,
        defaultValue = defaultValue,
        placeholder = placeholder,
        leftIcon = leftIcon,
        errorMessage = errorMessage,
        analytics = analytics,
        action = action
      )
    }

    /**
     * Writes all eight names even when a value is null, in the same order as RESPONSE_NAMES, so
     * the output always carries the full field set. No beginObject is called here, so an object
     * must already be open on the writer.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dravavo.apollographql.fragment.ApiTypeaheadInputField) {
      writer.name(StringDecoder.decode("PPLi2"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name(StringDecoder.decode("PPLid"))
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name(StringDecoder.decode("PPLif"))
      // The nullable wrapper writes JSON null for an absent default value rather than skipping the
      // key.
      Adapters.nullable(Adapters.obj(DefaultValue, true)).toJson(writer, customScalarAdapters, value.defaultValue)
      writer.name(StringDecoder.decode("PPLi9"))
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.placeholder)
      writer.name(StringDecoder.decode("PPLix"))
      Adapters.nullable(Adapters.obj(LeftIcon, true)).toJson(writer, customScalarAdapters, value.leftIcon)
      writer.name(StringDecoder.decode("PPLiu"))
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name(StringDecoder.decode("PPLiI"))
      Adapters.nullable(Adapters.obj(Analytics, true)).toJson(writer, customScalarAdapters, value.analytics)
      writer.name(StringDecoder.decode("PPLi3"))
      Adapters.nullable(Adapters.obj(Action, true)).toJson(writer, customScalarAdapters, value.action)
    }
  }

  /**
   * Reads a default-value object twice: once for its type name, and once, after rewinding, through
   * the typeahead-value fragment adapter.
   */
  object DefaultValue : JsonAdapter<com.dravavo.apollographql.fragment.ApiTypeaheadInputField.DefaultValue> {
    private val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPLg"))

    /**
     * The type name is required here, and the fragment adapter reads the same object on its own
     * pass, so both see the same keys.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiTypeaheadInputField.DefaultValue {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      // Runs only after the rewind, so it starts at the object's first key and can read the type
      // name again for its own type check.
      val apiTypeaheadValue = ApiTypeaheadValueImpl_ResponseAdapter.ApiTypeaheadValue.fromJson(reader, customScalarAdapters)

      return com.dravavo.apollographql.fragment.ApiTypeaheadInputField.DefaultValue(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLPLy")),
        apiTypeaheadValue = apiTypeaheadValue
      )
    }

    /**
     * Writes the type name first, then the fragment adapter writes its fields into the same open
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dravavo.apollographql.fragment.ApiTypeaheadInputField.DefaultValue) {
      writer.name(StringDecoder.decode("PPLPL6"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiTypeaheadValueImpl_ResponseAdapter.ApiTypeaheadValue.toJson(writer, customScalarAdapters, value.apiTypeaheadValue)
    }
  }

  /**
   * Follows the same two-pass pattern as DefaultValue, with the icon fragment adapter reading the
   * rewound object.
   */
  object LeftIcon : JsonAdapter<com.dravavo.apollographql.fragment.ApiTypeaheadInputField.LeftIcon> {
    private val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLJ5"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiTypeaheadInputField.LeftIcon {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of this object so the icon adapter reads it from its first
      // key, not from wherever the loop above stopped.
      reader.rewind()
      val apiIcon = ApiIconImpl_ResponseAdapter.ApiIcon.fromJson(reader, customScalarAdapters)

      return com.dravavo.apollographql.fragment.ApiTypeaheadInputField.LeftIcon(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLJj")),
        apiIcon = apiIcon
      )
    }

    /**
     * Output follows the read order: type name first, then the icon fragment's fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dravavo.apollographql.fragment.ApiTypeaheadInputField.LeftIcon) {
      writer.name(StringDecoder.decode("PPLJh"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiIconImpl_ResponseAdapter.ApiIcon.toJson(writer, customScalarAdapters, value.apiIcon)
    }
  }

  /**
   * Pairs the analytics object's type name with the client-side analytics fragment parsed from the
   * same JSON object.
   */
  object Analytics : JsonAdapter<com.dravavo.apollographql.fragment.ApiTypeaheadInputField.Analytics> {
    private val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVEv"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiTypeaheadInputField.Analytics {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind is needed before delegating, for the same reason as in LeftIcon.
      reader.rewind()
      val apiClientSideAnalytics = ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.fromJson(reader, customScalarAdapters)

      return com.dravavo.apollographql.fragment.ApiTypeaheadInputField.Analytics(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLVdF")),
        apiClientSideAnalytics = apiClientSideAnalytics
      )
    }

    /**
     * Writes the type name, then lets the analytics fragment adapter add its fields to the same
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dravavo.apollographql.fragment.ApiTypeaheadInputField.Analytics) {
      writer.name(StringDecoder.decode("PPLVdA"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.toJson(writer, customScalarAdapters, value.apiClientSideAnalytics)
    }
  }

  /**
   * Same pattern for the action object, delegating the second pass to the typeahead-action
   * fragment adapter.
   */
  object Action : JsonAdapter<com.dravavo.apollographql.fragment.ApiTypeaheadInputField.Action> {
    private val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLxD"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiTypeaheadInputField.Action {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The action adapter must see the whole object, so the reader goes back to its start first.
      reader.rewind()
      val apiTypeaheadAction = ApiTypeaheadActionImpl_ResponseAdapter.ApiTypeaheadAction.fromJson(reader, customScalarAdapters)

      return com.dravavo.apollographql.fragment.ApiTypeaheadInputField.Action(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLxQ")),
        apiTypeaheadAction = apiTypeaheadAction
      )
    }

    /**
     * Type name first, then the action fragment's fields, matching the order fromJson reads them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dravavo.apollographql.fragment.ApiTypeaheadInputField.Action) {
      writer.name(StringDecoder.decode("PPLxm"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiTypeaheadActionImpl_ResponseAdapter.ApiTypeaheadAction.toJson(writer, customScalarAdapters, value.apiTypeaheadAction)
    }
  }
}

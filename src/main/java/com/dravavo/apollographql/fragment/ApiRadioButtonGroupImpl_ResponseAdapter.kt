/*
 * Converts ApiRadioButtonGroup and its Option entries between JSON and the data classes. The group
 * adapter accepts fields in any order by matching each name against RESPONSE_NAMES, collects them
 * in nullable locals, then checks the required ones before building the result. Its options list
 * is read and written element by element through the Option adapter. That adapter reads the
 * typename first and, if the type condition holds, rewinds and parses the same object again as an
 * ApiRadioButton.
 */
package com.dravavo.apollographql.fragment

import protection.crypto.StringDecoder
import unnamed.Adapters
import unnamed.BooleanExpressions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as JsonAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import unnamed.ReaderErrors

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName")
object ApiRadioButtonGroupImpl_ResponseAdapter {
  /**
   * @return an adapter for [com.dravavo.apollographql.fragment.ApiRadioButtonGroup]
   */
  object ApiRadioButtonGroup :
      JsonAdapter<com.dravavo.apollographql.fragment.ApiRadioButtonGroup> {
    /**
     * A name's position in this list is the index selectName returns, so the order must match the
     * when branches in fromJson: index 0 fills __typename, 4 fills options and 5 fills
     * egdsElementId.
     */
    private val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLhC"),
        StringDecoder.decode("PPLhh"), StringDecoder.decode("PPLVFF"),
        StringDecoder.decode("PPLVFV"), StringDecoder.decode("PPLh7"),
        StringDecoder.decode("PPLhv"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiRadioButtonGroup {
      var __typename: String? = null
      var groupName: String? = null
      var errorMessage: String? = null
      var selected: String? = null
      var options: List<com.dravavo.apollographql.fragment.ApiRadioButtonGroup.Option>? = null
      var egdsElementId: String? = null
      // The loop runs until selectName gives an index not handled below, and a repeated name
      // overwrites the earlier value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> groupName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> errorMessage = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> selected = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each element is parsed by the Option adapter defined below.
          4 -> options =
              Adapters.list(Adapters.obj(Option, true)).fromJson(reader, customScalarAdapters)
          5 -> egdsElementId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only __typename, groupName and options are required, and the three nullable fields stay
      // null when absent from the input.
      if (__typename == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLVFB"))
      }
      if (groupName == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLVFO"))
      }
      if (options == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLVFA"))
      }
      return com.dravavo.apollographql.fragment.ApiRadioButtonGroup(
        __typename = __typename,
        groupName = groupName,
        errorMessage = errorMessage,
        selected = selected,
        options = options,
        egdsElementId = egdsElementId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiRadioButtonGroup,
    ) {
      // Names are written in the same order as RESPONSE_NAMES, and nullable values go through the
      // nullable adapters unchanged.
      writer.name(StringDecoder.decode("PPLVFR"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name(StringDecoder.decode("PPLVF8"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.groupName)
      writer.name(StringDecoder.decode("PPLVFe"))
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name(StringDecoder.decode("PPLVFn"))
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.selected)
      writer.name(StringDecoder.decode("PPLVFS"))
      Adapters.list(Adapters.obj(Option, true)).toJson(writer, customScalarAdapters, value.options)
      writer.name(StringDecoder.decode("PPLVFE"))
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.egdsElementId)
    }
  }

  /**
   * @return an adapter for [com.dravavo.apollographql.fragment.ApiRadioButtonGroup.Option]
   */
  object Option : JsonAdapter<com.dravavo.apollographql.fragment.ApiRadioButtonGroup.Option> {
    /**
     * With only one name in the list, the loop below stops at the first name that differs from it.
     */
    private val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPHj"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiRadioButtonGroup.Option {
      var __typename: String? = null
      withFragment@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@withFragment
        }
      }
      // Without a typename the option cannot be matched against the type condition, so reading
      // fails here.
      if (__typename == null) {
        throw IllegalStateException(StringDecoder.decode("PPLPHh"))
      }
      // apiRadioButton is filled only when the condition evaluates true for this __typename,
      // taking falseVariables and deferredFragmentIdentifiers from customScalarAdapters into
      // account; otherwise it stays null.
      val apiRadioButton = if (BooleanExpressions.evaluate(
          BooleanExpressions.possibleTypes(StringDecoder.decode("PPLPHC")),
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The typename has already been consumed, so the reader goes back to the start of the
        // object and lets the ApiRadioButton adapter read every field itself.
        reader.rewind()
        ApiRadioButtonImpl_ResponseAdapter.ApiRadioButton.fromJson(reader,
            customScalarAdapters)
      } else {
        null
      }
      return com.dravavo.apollographql.fragment.ApiRadioButtonGroup.Option(
        __typename = __typename,
        apiRadioButton = apiRadioButton
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiRadioButtonGroup.Option,
    ) {
      // The typename is always written, and the ApiRadioButton fields follow in the same object
      // only when that value is present, so a null apiRadioButton produces just the typename.
      writer.name(StringDecoder.decode("PPLPTY"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.apiRadioButton?.let { ApiRadioButtonImpl_ResponseAdapter.ApiRadioButton.toJson(writer,
          customScalarAdapters, it) }
    }
  }
}

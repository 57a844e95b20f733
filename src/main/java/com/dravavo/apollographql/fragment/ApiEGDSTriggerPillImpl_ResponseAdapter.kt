/*
 * Converts ApiEGDSTriggerPill fragment JSON to and from its Kotlin data classes through Apollo
 * adapter objects. The outer ApiEGDSTriggerPill adapter reads the pill's fields by index. It hands
 * both icon objects to the nested TriggerIcon and Icon adapters and the action object to Action,
 * then checks that the required fields arrived. Each nested adapter first reads its single listed
 * name into __typename. It then rewinds the reader so that a shared fragment adapter
 * (ApiIconImpl_ResponseAdapter or ApiActionImpl_ResponseAdapter) reads the same object again from
 * its start. Writing runs the same path in reverse, in the same field order.
 */
package com.dravavo.apollographql.fragment

import protection.crypto.StringDecoder
import unnamed.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as JsonAdapter2
import com.apollographql.apollo.api.json.JsonReader as JsonReader2
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import unnamed.ReaderErrors

public object ApiEGDSTriggerPillImpl_ResponseAdapter {
  /**
   * Top-level pill adapter. Four of its fields are required: triggerIcon, text, selected and
   * disabled. Three are optional: icon, action and egdsElementId.
   */
  public object ApiEGDSTriggerPill : JsonAdapter2<com.dravavo.apollographql.fragment.ApiEGDSTriggerPill> {
    /**
     * The position of each name is the index that selectName returns, so the order here must match
     * the branches in fromJson. For example, index 4 is decoded as the optional icon.
     */
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVqc"),
        StringDecoder.decode("PPLVqt"), StringDecoder.decode("PPLVqj"),
        StringDecoder.decode("PPLVq7"), StringDecoder.decode("PPLVqv"),
        StringDecoder.decode("PPLVqo"), StringDecoder.decode("PPLVq5"))

    override public fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiEGDSTriggerPill {
      // Every slot starts as null so that fromJson can tell afterwards which fields never
      // appeared. If a key occurs twice, its later value overwrites the earlier one.
      var _triggerIcon: com.dravavo.apollographql.fragment.ApiEGDSTriggerPill.TriggerIcon? = null
      var _text: String? = null
      var _selected: Boolean? = null
      var _disabled: Boolean? = null
      var _icon: com.dravavo.apollographql.fragment.ApiEGDSTriggerPill.Icon? = null
      var _action: com.dravavo.apollographql.fragment.ApiEGDSTriggerPill.Action? = null
      var _egdsElementId: String? = null
      // Keys may come in any order, because dispatch goes by the returned index and not by
      // position in the stream. Any index outside 0..6 ends the loop, which is how the object's
      // end stops reading.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _triggerIcon = Adapters.obj(TriggerIcon,
              true).fromJson(reader, customScalarAdapters)
          1 -> _text = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _selected = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _disabled = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The optional object fields are wrapped in Adapters.nullable, so a JSON null leaves the
          // slot null instead of failing. The pill is still built without them.
          4 -> _icon = Adapters.nullable(Adapters.obj(Icon, true)).fromJson(reader,
              customScalarAdapters)
          5 -> _action = Adapters.nullable(Adapters.obj(Action, true)).fromJson(reader,
              customScalarAdapters)
          6 -> _egdsElementId = Adapters.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only the four required fields are checked, each through ReaderErrors.missingField with its
      // own name. For example, a pill object with no text key leaves _text null, so the second
      // check fires. An absent icon, action or egdsElementId is accepted as null.
      val _triggerIcon1 = _triggerIcon
      if (_triggerIcon1 == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLVaY"))
      }
      val _text1 = _text
      if (_text1 == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLVaP"))
      }
      val _selected1 = _selected
      if (_selected1 == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLVaV"))
      }
      val _disabled1 = _disabled
      if (_disabled1 == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLVaF"))
      }
      // Arguments are passed positionally, so their order must match the constructor of
      // ApiEGDSTriggerPill.
      return com.dravavo.apollographql.fragment.ApiEGDSTriggerPill(_triggerIcon1, _text1,
          _selected1, _disabled1, _icon, _action, _egdsElementId)
    }

    /**
     * Writes all seven fields in the same order as fromJson's indexes. Optional fields go through
     * their nullable adapters, so a null value is written rather than skipped.
     */
    override public fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiEGDSTriggerPill
    ) {
      writer.name(StringDecoder.decode("PPLVak"))
      Adapters.obj(TriggerIcon, true).toJson(writer, customScalarAdapters, value.triggerIcon)
      writer.name(StringDecoder.decode("PPLVaH"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name(StringDecoder.decode("PPLVaT"))
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.selected)
      writer.name(StringDecoder.decode("PPLVaR"))
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.disabled)
      writer.name(StringDecoder.decode("PPLVa8"))
      Adapters.nullable(Adapters.obj(Icon, true)).toJson(writer, customScalarAdapters, value.icon)
      writer.name(StringDecoder.decode("PPLVae"))
      Adapters.nullable(Adapters.obj(Action, true)).toJson(writer, customScalarAdapters,
          value.action)
      writer.name(StringDecoder.decode("PPLVan"))
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.egdsElementId)
    }
  }

  /**
   * Reads and writes the pill's optional icon as a __typename string together with an ApiIcon
   * fragment, both taken from one JSON object.
   */
  public object Icon : JsonAdapter2<com.dravavo.apollographql.fragment.ApiEGDSTriggerPill.Icon> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVtl"))

    override public fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiEGDSTriggerPill.Icon {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields are read again from the start of the same object
      reader.rewind()
      // This call sees the whole object again, including __typename. A missing __typename is
      // reported only after this fragment read has finished.
      val apiIcon = ApiIconImpl_ResponseAdapter.ApiIcon.fromJson(reader, customScalarAdapters)
      val __typename1 = __typename
      if (__typename1 == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLVtN"))
      }
      return com.dravavo.apollographql.fragment.ApiEGDSTriggerPill.Icon(__typename = __typename1,
          apiIcon = apiIcon)
    }

    override public fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiEGDSTriggerPill.Icon
    ) {
      writer.name(StringDecoder.decode("PPLVtr"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call, so the fragment's fields go into the same JSON object
      // as __typename and not into a nested one.
      ApiIconImpl_ResponseAdapter.ApiIcon.toJson(writer, customScalarAdapters,
          value.apiIcon)
    }
  }

  /**
   * Same read-then-rewind pattern as Icon, used for the required triggerIcon field.
   */
  public object TriggerIcon :
      JsonAdapter2<com.dravavo.apollographql.fragment.ApiEGDSTriggerPill.TriggerIcon> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVhu"))

    override public fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiEGDSTriggerPill.TriggerIcon {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields are read again from the start of the same object
      reader.rewind()
      val apiIcon = ApiIconImpl_ResponseAdapter.ApiIcon.fromJson(reader, customScalarAdapters)
      val __typename1 = __typename
      if (__typename1 == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLVh1"))
      }
      return com.dravavo.apollographql.fragment.ApiEGDSTriggerPill.TriggerIcon(
          __typename = __typename1, apiIcon = apiIcon)
    }

    override public fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiEGDSTriggerPill.TriggerIcon
    ) {
      writer.name(StringDecoder.decode("PPLVhb"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiIconImpl_ResponseAdapter.ApiIcon.toJson(writer, customScalarAdapters,
          value.apiIcon)
    }
  }

  /**
   * Works like Icon, but the object it rewinds over is handed to
   * ApiActionImpl_ResponseAdapter.ApiAction, which reads it as an ApiAction fragment.
   */
  public object Action : JsonAdapter2<com.dravavo.apollographql.fragment.ApiEGDSTriggerPill.Action> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLNX"))

    override public fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiEGDSTriggerPill.Action {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields are read again from the start of the same object
      reader.rewind()
      val apiAction = ApiActionImpl_ResponseAdapter.ApiAction.fromJson(reader, customScalarAdapters)
      val __typename1 = __typename
      if (__typename1 == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLNl"))
      }
      return com.dravavo.apollographql.fragment.ApiEGDSTriggerPill.Action(
          __typename = __typename1, apiAction = apiAction)
    }

    override public fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiEGDSTriggerPill.Action
    ) {
      writer.name(StringDecoder.decode("PPLNp"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiActionImpl_ResponseAdapter.ApiAction.toJson(writer, customScalarAdapters,
          value.apiAction)
    }
  }
}

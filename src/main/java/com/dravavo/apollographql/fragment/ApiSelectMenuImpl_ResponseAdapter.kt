/*
 * Converts the select-menu fragment and its nested icon, option and analytics objects between JSON
 * and their model classes. Each nested object has its own adapter object with a RESPONSE_NAMES
 * list, a fromJson that fills nullable locals in a selectName loop and then builds the model, and
 * a toJson that writes names and values in a fixed order. The top-level adapter reaches Icon,
 * Option and Analytics through Adapters.obj, Adapters.nullable and Adapters.list. Those three then
 * pass the same JSON object on to the ApiIcon, ApiBasicOption and ApiClientSideAnalytics adapters,
 * which fromJson reaches by calling reader.rewind to read the object a second time.
 */
package com.dravavo.apollographql.fragment

import protection.crypto.StringDecoder
import unnamed.Adapters
import unnamed.Assertions
import unnamed.Conditions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as JsonAdapter2
import com.apollographql.apollo.api.json.JsonReader as JsonReader2
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2

object ApiSelectMenuImpl_ResponseAdapter {

  object ApiSelectMenu : JsonAdapter2<com.dravavo.apollographql.fragment.ApiSelectMenu> {
    /**
     * The order of this list matters, because selectName returns an index into it and the when
     * branches 0 to 6 bind each index to one variable. Reordering the list without the branches
     * would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVdb"),
        StringDecoder.decode("PPLVdX"), StringDecoder.decode("PPLVdJ"), StringDecoder.decode("PPLVdg"),
        StringDecoder.decode("PPLVdl"), StringDecoder.decode("PPLVdM"), StringDecoder.decode("PPLVdw"))

    /**
     * Locals start as null because keys may arrive in any order or be absent. After the loop only
     * disabled, label and options are checked; egdsElementId, invalid, icon and analytics may stay
     * null in the result.
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiSelectMenu {
      var egdsElementId: String? = null
      var disabled: Boolean? = null
      var invalid: String? = null
      var icon: com.dravavo.apollographql.fragment.ApiSelectMenu.Icon? = null
      var label: String? = null
      var options: List<com.dravavo.apollographql.fragment.ApiSelectMenu.Option>? = null
      var analytics: com.dravavo.apollographql.fragment.ApiSelectMenu.Analytics? = null
      while (true) {
        // Any result outside 0 to 6 ends the loop, as it does at the end of the object.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> egdsElementId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> disabled = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> invalid = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Icon and Analytics are wrapped in Adapters.nullable, while options at 36 goes through
          // Adapters.list without a nullable wrapper.
          3 -> icon = Adapters.nullable(Adapters.obj(Icon, true)).fromJson(reader,
              customScalarAdapters)
          4 -> label = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> options = Adapters.list(Adapters.obj(Option, true)).fromJson(reader, customScalarAdapters)
          6 -> analytics = Adapters.nullable(Adapters.obj(Analytics, true)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only these three fields are checked, each reported through Assertions.missingField with
      // its own encoded name.
      if (disabled == null) {
        Assertions.missingField(reader, StringDecoder.decode("PPLVd0"))
      }
      if (label == null) {
        Assertions.missingField(reader, StringDecoder.decode("PPLVdp"))
      }
      if (options == null) {
        Assertions.missingField(reader, StringDecoder.decode("PPLVdN"))
      }
      return com.dravavo.apollographql.fragment.ApiSelectMenu(
        egdsElementId = egdsElementId,
        disabled = disabled,
        invalid = invalid,
        icon = icon,
        label = label,
        options = options,
        analytics = analytics
      )
    }

    /**
     * Writes a name for all seven fields in a fixed order, with the optional ones passed through
     * nullable adapters. There is no beginObject or endObject here, so the caller must open and
     * close the surrounding object.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiSelectMenu
    ) {
      writer.name(StringDecoder.decode("PPLVdL"))
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.egdsElementId)
      writer.name(StringDecoder.decode("PPLVdW"))
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.disabled)
      writer.name(StringDecoder.decode("PPLVdQ"))
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.invalid)
      writer.name(StringDecoder.decode("PPLVdz"))
      Adapters.nullable(Adapters.obj(Icon, true)).toJson(writer, customScalarAdapters, value.icon)
      writer.name(StringDecoder.decode("PPLVdq"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name(StringDecoder.decode("PPLVda"))
      Adapters.list(Adapters.obj(Option, true)).toJson(writer, customScalarAdapters, value.options)
      writer.name(StringDecoder.decode("PPLVdm"))
      Adapters.nullable(Adapters.obj(Analytics, true)).toJson(writer, customScalarAdapters,
          value.analytics)
    }
  }

  /**
   * Reads only __typename itself, then hands the same object to the ApiIcon adapter. The object's
   * fields are therefore walked twice: once here and once after the rewind.
   */
  object Icon : JsonAdapter2<com.dravavo.apollographql.fragment.ApiSelectMenu.Icon> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPpn"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiSelectMenu.Icon {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // the fragment is read again from the start of the object
      reader.rewind()
      // This runs for every Icon whatever __typename holds, unlike Option, which reads its
      // fragment only under a type condition.
      val apiIcon = ApiIconImpl_ResponseAdapter.ApiIcon.fromJson(reader, customScalarAdapters)
      // This is checked only after ApiIcon has already read the object, so a missing __typename is
      // reported after that second pass.
      if (__typename == null) {
        Assertions.missingField(reader, StringDecoder.decode("PPLPpd"))
      }
      return com.dravavo.apollographql.fragment.ApiSelectMenu.Icon(
        __typename = __typename,
        apiIcon = apiIcon
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiSelectMenu.Icon
    ) {
      writer.name(StringDecoder.decode("PPLPpx"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // ApiIcon writes its fields right after __typename into the same object, so the output is
      // one flat object rather than a nested one.
      ApiIconImpl_ResponseAdapter.ApiIcon.toJson(writer, customScalarAdapters, value.apiIcon)
    }
  }

  /**
   * Unlike Icon and Analytics, apiBasicOption stays null unless the type condition below holds for
   * the __typename that was read.
   */
  object Option : JsonAdapter2<com.dravavo.apollographql.fragment.ApiSelectMenu.Option> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVod"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiSelectMenu.Option {
      var apiBasicOption: ApiBasicOption? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // check throws IllegalStateException when __typename is absent. The type condition below
      // cannot be evaluated without it, so this runs first and is not deferred like the
      // missingField checks elsewhere.
      check(__typename != null) {
        StringDecoder.decode("PPLVox")
      }
      // the fragment is only read when the type condition holds
      if (Conditions.evaluate(Conditions.possibleTypes(StringDecoder.decode("PPLVo9")), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
        // The rewind happens only inside this branch. When the condition is false, the object is
        // read once and apiBasicOption stays null.
        reader.rewind()
        apiBasicOption = ApiBasicOptionImpl_ResponseAdapter.ApiBasicOption.fromJson(reader, customScalarAdapters)
      }
      return com.dravavo.apollographql.fragment.ApiSelectMenu.Option(
        __typename = __typename,
        apiBasicOption = apiBasicOption
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiSelectMenu.Option
    ) {
      writer.name(StringDecoder.decode("PPLVo1"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The local copy lets the null check smart-cast. When it is null, only __typename is
      // written, matching an Option whose condition failed in fromJson.
      val apiBasicOption = value.apiBasicOption
      if (apiBasicOption != null)
      ApiBasicOptionImpl_ResponseAdapter.ApiBasicOption.toJson(writer, customScalarAdapters,
          apiBasicOption)
    }
  }

  /**
   * Follows the same two-pass pattern as Icon: __typename first, then the whole object again for
   * ApiClientSideAnalytics.
   */
  object Analytics : JsonAdapter2<com.dravavo.apollographql.fragment.ApiSelectMenu.Analytics> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVeB"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiSelectMenu.Analytics {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // the fragment is read again from the start of the object
      reader.rewind()
      // This runs for every Analytics object, without any type condition.
      val apiClientSideAnalytics = ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.fromJson(reader, customScalarAdapters)
      // As with Icon, a missing __typename is only reported after the fragment adapter has
      // consumed the object.
      if (__typename == null) {
        Assertions.missingField(reader, StringDecoder.decode("PPLVeT"))
      }
      return com.dravavo.apollographql.fragment.ApiSelectMenu.Analytics(
        __typename = __typename,
        apiClientSideAnalytics = apiClientSideAnalytics
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiSelectMenu.Analytics
    ) {
      writer.name(StringDecoder.decode("PPLVen"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object after __typename, mirroring the flat layout
      // that fromJson reads back after its rewind.
      ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.toJson(writer,
          customScalarAdapters, value.apiClientSideAnalytics)
    }
  }
}

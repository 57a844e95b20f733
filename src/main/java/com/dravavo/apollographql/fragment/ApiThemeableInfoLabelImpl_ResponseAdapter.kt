/*
 * Reads and writes the label model as JSON. The outer adapter reads the top-level fields by index
 * and hands the two nested objects to the ThemeInfo and ThemeInfoPopoverContent adapters. Each of
 * those takes the type name, then rewinds the reader so a nested fragment adapter can parse the
 * same object again. Writing mirrors this, with each fragment's fields written into the object
 * that holds its type name.
 */
package com.dravavo.apollographql.fragment

import protection.crypto.StringDecoder
import unnamed.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as JsonAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import unnamed.ReaderErrors

object ApiThemeableInfoLabelImpl_ResponseAdapter {
  object ApiThemeableInfoLabel : JsonAdapter<com.dravavo.apollographql.fragment.ApiThemeableInfoLabel> {
    /**
     * Order matters: fromJson maps the index that selectName returns to a field by its position in
     * this list.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      StringDecoder.decode("PPLVvE"),
      StringDecoder.decode("PPLVvn"),
      StringDecoder.decode("PPLVvS"),
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiThemeableInfoLabel {
      var label: String? = null
      var themeInfo: com.dravavo.apollographql.fragment.ApiThemeableInfoLabel.ThemeInfo? = null
      var themeInfoPopoverContent: com.dravavo.apollographql.fragment.ApiThemeableInfoLabel.ThemeInfoPopoverContent? = null
      while(true) {
        // Fields may arrive in any order, and any result other than 0, 1 or 2 ends the loop.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> label = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // Passing true asks Adapters.obj to buffer the nested object, which the rewind call
          // inside ThemeInfo.fromJson relies on.
          1 -> themeInfo = Adapters.obj(ThemeInfo, true).fromJson(reader, customScalarAdapters)
          // The popover content is optional, so a missing key or a JSON null leaves it null.
          2 -> themeInfoPopoverContent = Adapters.nullable(Adapters.obj(ThemeInfoPopoverContent, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Label and themeInfo are required; if either was never read, the value for that argument
      // comes from ReaderErrors.missingField, given the reader and a field name.
      return com.dravavo.apollographql.fragment.ApiThemeableInfoLabel(
        label = label ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLVv9")),
        themeInfo = themeInfo ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLVvf")),
        themeInfoPopoverContent = themeInfoPopoverContent
      )
    }

    /**
     * Writes the three names in fixed order; this method opens no object itself, so the caller
     * must begin and end it.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiThemeableInfoLabel
    ) {
      writer.name(StringDecoder.decode("PPLVv3"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.label)

      writer.name(StringDecoder.decode("PPLVv1"))
      Adapters.obj(ThemeInfo, true).toJson(writer, customScalarAdapters, value.themeInfo)

      writer.name(StringDecoder.decode("PPLVvU"))
      // A null popover still goes through the nullable wrapper rather than being skipped, so its
      // name is always written.
      Adapters.nullable(Adapters.obj(ThemeInfoPopoverContent, true)).toJson(writer, customScalarAdapters, value.themeInfoPopoverContent)
    }
  }

  object ThemeInfo : JsonAdapter<com.dravavo.apollographql.fragment.ApiThemeableInfoLabel.ThemeInfo> {
    private val RESPONSE_NAMES: List<String> = listOf(
      StringDecoder.decode("PPLV6Q"),
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiThemeableInfoLabel.ThemeInfo {
      var __typename: String? = null
      // Only the type name is picked out here, and the loop ends once selectName returns anything
      // but 0.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding moves the reader back to the start of this object, so the ApiThemeableText
      // adapter sees every field, including the type name already read; this needs the buffered
      // reader that the outer adapter requests with obj(..., true).
      reader.rewind()
      val apiThemeableText = ApiThemeableTextImpl_ResponseAdapter.ApiThemeableText.fromJson(reader, customScalarAdapters)
      return com.dravavo.apollographql.fragment.ApiThemeableInfoLabel.ThemeInfo(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLV6a")),
        apiThemeableText = apiThemeableText
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiThemeableInfoLabel.ThemeInfo
    ) {
      writer.name(StringDecoder.decode("PPLV6K"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields follow the type name in the same object, because no new object is
      // opened before this call.
      ApiThemeableTextImpl_ResponseAdapter.ApiThemeableText.toJson(writer, customScalarAdapters, value.apiThemeableText)
    }
  }

  object ThemeInfoPopoverContent : JsonAdapter<com.dravavo.apollographql.fragment.ApiThemeableInfoLabel.ThemeInfoPopoverContent> {
    private val RESPONSE_NAMES: List<String> = listOf(
      StringDecoder.decode("PPLPUO"),
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiThemeableInfoLabel.ThemeInfoPopoverContent {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rewind as in ThemeInfo, letting the ApiEGDSPopover adapter reread the whole popover
      // object.
      reader.rewind()
      val apiEGDSPopover = ApiEGDSPopoverImpl_ResponseAdapter.ApiEGDSPopover.fromJson(reader, customScalarAdapters)
      return com.dravavo.apollographql.fragment.ApiThemeableInfoLabel.ThemeInfoPopoverContent(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLPUH")),
        apiEGDSPopover = apiEGDSPopover
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiThemeableInfoLabel.ThemeInfoPopoverContent
    ) {
      writer.name(StringDecoder.decode("PPLPUe"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ApiEGDSPopoverImpl_ResponseAdapter.ApiEGDSPopover.toJson(writer, customScalarAdapters, value.apiEGDSPopover)
    }
  }
}

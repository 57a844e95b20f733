/*
 * Converts between JSON and the ApiEGDSThemeableTextList fragment model using two adapters. The
 * outer adapter reads and writes one list field and hands each element to the ListItem adapter
 * through Adapters.list and Adapters.obj. ListItem reads its type name, rewinds the reader and
 * lets ApiThemeableTextImpl_ResponseAdapter parse the same JSON object again, so the fragment's
 * fields sit flat inside each item rather than in a nested object.
 */
package com.dravavo.apollographql.fragment

import crypto.strings.StringDecoder
import unnamed.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as JsonAdapter2
import com.apollographql.apollo.api.json.JsonReader as JsonReader2
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import unnamed.ReaderErrors

object ApiEGDSThemeableTextListImpl_ResponseAdapter {
  /**
   * @type ApiEGDSThemeableTextList
   */
  object ApiEGDSThemeableTextList: JsonAdapter2<com.dravavo.apollographql.fragment.ApiEGDSThemeableTextList> {
    /**
     * fromJson recognises only index 0, so this entry's position must match the when branch below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      StringDecoder.decode("PPLPCW")
    )

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiEGDSThemeableTextList {
      var _listItems: List<com.dravavo.apollographql.fragment.ApiEGDSThemeableTextList.ListItem>? = null
      // Loops until selectName returns anything but 0, which ends the object; if the field
      // repeats, the last value read wins.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _listItems = Adapters.list(Adapters.obj(ListItem, true)).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A null _listItems means the field never appeared, so ReaderErrors.missingField is reached
      // instead of building the model.
      return com.dravavo.apollographql.fragment.ApiEGDSThemeableTextList(
        listItems = _listItems ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLPCq"))
      )
    }

    /**
     * Writes only the name and the list value; no object is begun or ended here, so the caller
     * must already be inside one.
     */
    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: com.dravavo.apollographql.fragment.ApiEGDSThemeableTextList) {
      writer.name(StringDecoder.decode("PPLPCZ"))
      Adapters.list(Adapters.obj(ListItem, true)).toJson(writer, customScalarAdapters, value.listItems)
    }
  }

  /**
   * @type ListItem
   */
  object ListItem: JsonAdapter2<com.dravavo.apollographql.fragment.ApiEGDSThemeableTextList.ListItem> {
    val RESPONSE_NAMES: List<String> = listOf(
      StringDecoder.decode("PPLCh")
    )

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiEGDSThemeableTextList.ListItem {
      var _typename: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Read the same object again for the ApiThemeableText fragment fields
      reader.rewind()
      // Runs after the rewind, so the fragment adapter reads the whole object again, including the
      // type name read above.
      val __apiThemeableText = ApiThemeableTextImpl_ResponseAdapter.ApiThemeableText.fromJson(reader, customScalarAdapters)

      return com.dravavo.apollographql.fragment.ApiEGDSThemeableTextList.ListItem(
        __typename = _typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLhP")),
        apiThemeableText = __apiThemeableText
      )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: com.dravavo.apollographql.fragment.ApiEGDSThemeableTextList.ListItem) {
      writer.name(StringDecoder.decode("PPLhB"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields into the same object right after the type name, mirroring how
      // fromJson reads both from one object.
      ApiThemeableTextImpl_ResponseAdapter.ApiThemeableText.toJson(writer, customScalarAdapters, value.apiThemeableText)
    }
  }
}

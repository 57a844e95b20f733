/*
 * Converts avatar fragment data to and from JSON. The outer adapter reads fields by index into
 * local variables, then builds an ApiAvatar. For image it hands off to the nested Image adapter
 * inside two wrappers. Writing emits the four fields in a fixed order, each one preceded by its
 * name.
 */
package com.dravavo.apollographql.fragment

import com.dravavo.apollographql.type.AvatarSize
import com.dravavo.apollographql.type.adapter.AvatarSize_ResponseAdapter

import protection.crypto.StringDecoder

import unnamed.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as JsonAdapter2
import com.apollographql.apollo.api.json.JsonReader as JsonReader2
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import unnamed.ReaderErrors

object ApiAvatarImpl_ResponseAdapter {
  object ApiAvatar : JsonAdapter2<com.dravavo.apollographql.fragment.ApiAvatar> {
    /**
     * Order matters: selectName returns a position in this list, and the when below maps positions
     * 0 to 3 to initials, color, size and image.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      StringDecoder.decode("PPLPV7"),
      StringDecoder.decode("PPLPVv"),
      StringDecoder.decode("PPLPVt"),
      StringDecoder.decode("PPLPVj")
    )

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiAvatar {
      var _initials: String? = null
      var _color: String? = null
      var _size: AvatarSize? = null
      var _image: com.dravavo.apollographql.fragment.ApiAvatar.Image? = null
      // Any result other than 0 to 3 ends the loop. Fields whose names never matched stay null, so
      // every field of the built ApiAvatar may be null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _initials = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _color = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _size = Adapters.OptionalNullable(AvatarSize_ResponseAdapter).fromJson(reader, customScalarAdapters)
          3 -> _image = Adapters.OptionalNullable(Adapters.OptionalAdapter(Image)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.dravavo.apollographql.fragment.ApiAvatar(
        initials = _initials,
        color = _color,
        size = _size,
        image = _image
      )
    }

    /**
     * Writes names and values in the same order that fromJson reads them. Null fields are passed
     * to their value adapters as they are, not skipped.
     */
    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: com.dravavo.apollographql.fragment.ApiAvatar) {
      writer.name(StringDecoder.decode("PPLPPY"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.initials)
      writer.name(StringDecoder.decode("PPLPPA"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.color)
      writer.name(StringDecoder.decode("PPLPPO"))
      Adapters.OptionalNullable(AvatarSize_ResponseAdapter).toJson(writer, customScalarAdapters, value.size)
      writer.name(StringDecoder.decode("PPLPPB"))
      Adapters.OptionalNullable(Adapters.OptionalAdapter(Image)).toJson(writer, customScalarAdapters, value.image)
    }
  }

  object Image : JsonAdapter2<com.dravavo.apollographql.fragment.ApiAvatar.Image> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPWa"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiAvatar.Image {
      // Unlike the outer adapter, Image allows no missing field: if url is still null after the
      // loop, the elvis falls back to ReaderErrors.missingField instead of building an Image.
      var _url: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.dravavo.apollographql.fragment.ApiAvatar.Image(
        url = _url ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLPWZ"))
      )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: com.dravavo.apollographql.fragment.ApiAvatar.Image) {
      writer.name(StringDecoder.decode("PPLPWo"))
      Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}

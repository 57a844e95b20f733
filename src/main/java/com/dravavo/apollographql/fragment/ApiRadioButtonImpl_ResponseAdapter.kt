/*
 * Converts the API radio button fragment between JSON and its Kotlin data classes, using one
 * adapter object for the button and one each for its badge and edit icon. When reading, the button
 * adapter matches field names against its RESPONSE_NAMES list and passes the badge and edit icon
 * fields to the nested adapters through Adapters.nullable and Adapters.fragment. Each nested
 * adapter reads its __typename, rewinds the reader and hands the same object to the ApiBadge or
 * ApiIcon fragment adapter, so one JSON object fills both parts. Writing follows the same order
 * and emits only name/value pairs, inside an object the caller has already opened.
 */
package com.dravavo.apollographql.fragment

import protector.crypto.StringDecoder
import unnamed.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as JsonAdapter2
import com.apollographql.apollo.api.json.JsonReader as JsonReader2
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import unnamed.ReaderErrors

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantNullableReturnType", "RedundantSetter",
    "unused", "UNCHECKED_CAST", "SpellCheckingInspection", "PrivatePropertyName", "LocalVariableName",
    "RemoveRedundantQualifierName", "ObjectPropertyName", "UnnecessaryParentheses")
public object ApiRadioButtonImpl_ResponseAdapter {
  @Suppress("CANNOT_OVERRIDE_INVISIBLE_MEMBER")
  public object ApiRadioButton : JsonAdapter2<com.dravavo.apollographql.fragment.ApiRadioButton> {
    /**
     * The names are decoded by StringDecoder when the object is initialized. A name's position in
     * this list is the index that selectName returns and that the when branches in fromJson match,
     * so reordering the list changes which variable each value is stored in.
     */
    @Suppress("IncompatibleAPI")
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPLi"),
        StringDecoder.decode("PPLPLZ"), StringDecoder.decode("PPLPLK"),
        StringDecoder.decode("PPLPL4"), StringDecoder.decode("PPLPLs"),
        StringDecoder.decode("PPLPLo"), StringDecoder.decode("PPLPL5"),
        StringDecoder.decode("PPLPLc"), StringDecoder.decode("PPLPLt"),
        StringDecoder.decode("PPLPLa"), StringDecoder.decode("PPLPLm"))

    public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiRadioButton {
      // Every field starts as null so that a missing field can be detected after the loop. Only
      // the first three are checked; the other eight stay null when the response leaves them out.
      var disabled: Boolean? = null
      var value: String? = null
      var label: String? = null
      var description: String? = null
      var labelSuffix: String? = null
      var cardCode: String? = null
      var cardNumber: String? = null
      var supplierCode: String? = null
      var id: String? = null
      var badge: com.dravavo.apollographql.fragment.ApiRadioButton.Badge? = null
      var editIcon: com.dravavo.apollographql.fragment.ApiRadioButton.EditIcon? = null
      while(true) {
        // Each matched index reads its value with the adapter for that field's type. Any result
        // outside 0 to 10 ends the loop, which happens when no further name in the list matches.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> disabled = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> label = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> labelSuffix = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> cardCode = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> cardNumber = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> supplierCode = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The badge is read by the Badge adapter in this file, wrapped in Adapters.fragment and
          // Adapters.nullable; branch 10 does the same for the edit icon with EditIcon.
          9 -> badge = Adapters.nullable(Adapters.fragment(Badge, true)).fromJson(reader,
              customScalarAdapters)
          10 -> editIcon = Adapters.nullable(Adapters.fragment(EditIcon, true)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The required fields are checked in the order disabled, value, label, so only the first
      // missing one is reported. For example, a response that lacks both value and label fails on
      // value.
      if (disabled == null) {
        throw ReaderErrors.missingField(reader, StringDecoder.decode("PPLPLh"))
      }
      if (value == null) {
        throw ReaderErrors.missingField(reader, StringDecoder.decode("PPLPLC"))
      }
      if (label == null) {
        throw ReaderErrors.missingField(reader, StringDecoder.decode("PPLPLv"))
      }
      // After the three checks above, disabled, value and label are smart-cast to non-null types
      // here.
      return com.dravavo.apollographql.fragment.ApiRadioButton(
        disabled = disabled,
        value = value,
        label = label,
        description = description,
        labelSuffix = labelSuffix,
        cardCode = cardCode,
        cardNumber = cardNumber,
        supplierCode = supplierCode,
        id = id,
        badge = badge,
        editIcon = editIcon
      )
    }

    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiRadioButton
    ) {
      // No beginObject or endObject call is made, so these pairs go into an object the caller
      // already has open. Fields are written in the same order that fromJson lists them, each with
      // its own decoded name string.
      writer.name(StringDecoder.decode("PPLPWY"))
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.disabled)
      writer.name(StringDecoder.decode("PPLPWP"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name(StringDecoder.decode("PPLPWA"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name(StringDecoder.decode("PPLPWO"))
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name(StringDecoder.decode("PPLPWB"))
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.labelSuffix)
      writer.name(StringDecoder.decode("PPLPWk"))
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardCode)
      writer.name(StringDecoder.decode("PPLPWH"))
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardNumber)
      writer.name(StringDecoder.decode("PPLPWT"))
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.supplierCode)
      writer.name(StringDecoder.decode("PPLPWR"))
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name(StringDecoder.decode("PPLPW8"))
      // Uses the same wrapped Badge adapter as fromJson, so reading and writing go through one
      // adapter chain; value.badge is passed to the wrapper as it is, even when null.
      Adapters.nullable(Adapters.fragment(Badge, true)).toJson(writer, customScalarAdapters,
          value.badge)
      writer.name(StringDecoder.decode("PPLPWe"))
      Adapters.nullable(Adapters.fragment(EditIcon, true)).toJson(writer, customScalarAdapters,
          value.editIcon)
    }
  }

  @Suppress("CANNOT_OVERRIDE_INVISIBLE_MEMBER")
  public object Badge : JsonAdapter2<com.dravavo.apollographql.fragment.ApiRadioButton.Badge> {
    @Suppress("IncompatibleAPI")
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPL2h"))

    public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiRadioButton.Badge {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind moves the reader back to the start of the current object. The ApiBadge adapter
      // therefore reads the whole object, including the __typename already consumed by the loop
      // above.
      reader.rewind()
      val apiBadge = ApiBadgeImpl_ResponseAdapter.ApiBadge.fromJson(reader, customScalarAdapters)
      // This check runs only after the ApiBadge parse, so an error from that parse is raised
      // before a missing __typename is reported.
      if (__typename == null) {
        throw ReaderErrors.missingField(reader, StringDecoder.decode("PPLfP"))
      }
      return com.dravavo.apollographql.fragment.ApiRadioButton.Badge(
        __typename = __typename,
        apiBadge = apiBadge
      )
    }

    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiRadioButton.Badge
    ) {
      // __typename is written first, and ApiBadge then writes its own fields after it with the
      // same writer.
      writer.name(StringDecoder.decode("PPLfB"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiBadgeImpl_ResponseAdapter.ApiBadge.toJson(writer, customScalarAdapters, value.apiBadge)
    }
  }

  @Suppress("CANNOT_OVERRIDE_INVISIBLE_MEMBER")
  public object EditIcon : JsonAdapter2<com.dravavo.apollographql.fragment.ApiRadioButton.EditIcon> {
    @Suppress("IncompatibleAPI")
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPSl"))

    public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiRadioButton.EditIcon {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Follows the same rewind-then-delegate pattern as Badge: the ApiIcon adapter reads this
      // object again from its first field.
      reader.rewind()
      val apiIcon = ApiIconImpl_ResponseAdapter.ApiIcon.fromJson(reader, customScalarAdapters)
      // As in Badge, a missing __typename is reported only if the ApiIcon parse has already
      // succeeded.
      if (__typename == null) {
        throw ReaderErrors.missingField(reader, StringDecoder.decode("PPLPSN"))
      }
      return com.dravavo.apollographql.fragment.ApiRadioButton.EditIcon(
        __typename = __typename,
        apiIcon = apiIcon
      )
    }

    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiRadioButton.EditIcon
    ) {
      // __typename is written first, followed by whatever ApiIcon writes for the icon fragment.
      writer.name(StringDecoder.decode("PPLPSr"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiIconImpl_ResponseAdapter.ApiIcon.toJson(writer, customScalarAdapters, value.apiIcon)
    }
  }
}

/*
 * Converts popover content between JSON and its Kotlin model. The top adapter reads the type name
 * first. For each of three type conditions that passes, it rewinds the reader and lets a nested
 * adapter read the same object again into its own part. The nested adapters match keys against
 * their RESPONSE_NAMES, check required fields after the loop, and recurse into further adapters
 * for list elements; InfoLabel repeats the same type-condition pattern for each label. Writing
 * goes the other way: the type name is written first, then each non-null part writes its own keys
 * into the same object, so no extra nesting is added.
 */
package com.dravavo.apollographql.fragment

import com.dravavo.apollographql.type.InfoLabelOrientation
import com.dravavo.apollographql.type.adapter.InfoLabelOrientation_ResponseAdapter
import security.crypto.StringDecoder
import unnamed.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import unnamed.FieldConditions
import com.apollographql.apollo.api.Adapter as JsonAdapter2
import com.apollographql.apollo.api.json.JsonReader as JsonReader2
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import unnamed.ReaderErrors

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
        "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
        "RemoveRedundantQualifierName")
/**
 * Each nested object holds no state beyond its RESPONSE_NAMES list, so one instance serves every
 * read and write, and the objects call each other by name to handle nested values.
 */
public object ApiEGDSPopoverContentImpl_ResponseAdapter {
  public object IconText : JsonAdapter2<com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.IconText> {
    /**
     * Key list for selectName. The position of each key is the index that the when branches below
     * match on, so reordering the list would send values to the wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVTm"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.IconText {
      var __typename:String? = null

      // Loops until selectName gives a result that no branch handles. Only the type-name key is
      // collected here; the other keys are left to the fragment adapter after the rewind.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.string.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from the start
      reader.rewind()
      // Delegates to the fragment adapter, which reads its own fields from the rewound object.
      // This call must come after rewind, or it would start past the keys the loop has already
      // consumed.
      val apiEGDSIconText = ApiEGDSIconTextImpl_ResponseAdapter.ApiEGDSIconText.fromJson(reader,
          customScalarAdapters)
      // The type-name check runs after both reads, so a missing key is reported only once the
      // fragment has also been parsed.
      if (__typename == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLVTK"))
      }


      return com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.IconText(
        __typename = __typename,
        apiEGDSIconText = apiEGDSIconText
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.IconText
    ) {
      // Writes keys into the object the caller has already opened: the type name first, then the
      // fragment's own keys directly beside it, not as a nested object.
      writer.name(StringDecoder.decode("PPLVT5"))
      Adapters.string.toJson(writer, customScalarAdapters, value.__typename)
      ApiEGDSIconTextImpl_ResponseAdapter.ApiEGDSIconText.toJson(writer, customScalarAdapters,
          value.apiEGDSIconText)
    }
  }

  /**
   * Same read and write shape as IconText, with the themeable-text fragment as the delegate in
   * place of the icon-text fragment.
   */
  public object ThemeInfo : JsonAdapter2<com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.ThemeInfo> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVCW"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.ThemeInfo {
      var __typename:String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.string.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from the start
      reader.rewind()
      val apiThemeableText = ApiThemeableTextImpl_ResponseAdapter.ApiThemeableText.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLVCq"))
      }


      return com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.ThemeInfo(
        __typename = __typename,
        apiThemeableText = apiThemeableText
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.ThemeInfo
    ) {
      writer.name(StringDecoder.decode("PPLVCZ"))
      Adapters.string.toJson(writer, customScalarAdapters, value.__typename)
      ApiThemeableTextImpl_ResponseAdapter.ApiThemeableText.toJson(writer, customScalarAdapters,
          value.apiThemeableText)
    }
  }

  /**
   * Reads the themeable variant of an info label. InfoLabel calls it after a rewind, so it sees
   * the whole object, not only the keys after the type name.
   */
  public object OnThemeableInfoLabel : JsonAdapter2<com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.OnThemeableInfoLabel> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLYOz"),
        StringDecoder.decode("PPLYOq"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.OnThemeableInfoLabel {
      var label:String? = null
      var themeInfo:com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.ThemeInfo? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> label = Adapters.string.fromJson(reader, customScalarAdapters)
          // themeInfo is a nested object read through ThemeInfo, which rewinds within that nested
          // object to hand it to the themeable-text fragment.
          1 -> themeInfo =
              Adapters.optional(ThemeInfo, true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both keys are checked only after the loop, so they may appear in any order in the JSON.
      if (label == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLYOZ"))
      }
      if (themeInfo == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLYOi"))
      }


      return com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.OnThemeableInfoLabel(
        label = label,
        themeInfo = themeInfo
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.OnThemeableInfoLabel
    ) {
      // Output key order is fixed by these calls, label before themeInfo, whatever order the input
      // had.
      writer.name(StringDecoder.decode("PPLYOo"))
      Adapters.string.toJson(writer, customScalarAdapters, value.label)
      writer.name(StringDecoder.decode("PPLYO5"))
      Adapters.optional(ThemeInfo, true).toJson(writer, customScalarAdapters, value.themeInfo)
    }
  }

  /**
   * Reads the plain info-label variant: info and label are required strings, while
   * strikethroughInfo is never checked and may be absent.
   */
  public object OnInfoLabel : JsonAdapter2<com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.OnInfoLabel> {
    /**
     * Order here is info, label, strikethroughInfo, matching branches 0, 1 and 2 in fromJson.
     */
    public val RESPONSE_NAMES: List<String> =
        listOf(StringDecoder.decode("PPL6a"), StringDecoder.decode("PPL6z"),
        StringDecoder.decode("PPL6q"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.OnInfoLabel {
      var info:String? = null
      var label:String? = null
      var strikethroughInfo:String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> info = Adapters.string.fromJson(reader, customScalarAdapters)
          1 -> label = Adapters.string.fromJson(reader, customScalarAdapters)
          // strikethroughInfo starts as null and is read with nullableString, so it stays null
          // when the key is missing and is allowed to be null when present.
          2 -> strikethroughInfo = Adapters.nullableString.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (info == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPL6K"))
      }
      if (label == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPL6Z"))
      }


      return com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.OnInfoLabel(
        info = info,
        label = label,
        strikethroughInfo = strikethroughInfo
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.OnInfoLabel
    ) {
      // writer.name is called for every field, including strikethroughInfo when its value is null,
      // so that key is always written.
      writer.name(StringDecoder.decode("PPL65"))
      Adapters.string.toJson(writer, customScalarAdapters, value.info)
      writer.name(StringDecoder.decode("PPL6c"))
      Adapters.string.toJson(writer, customScalarAdapters, value.label)
      writer.name(StringDecoder.decode("PPL6t"))
      Adapters.nullableString.toJson(writer, customScalarAdapters, value.strikethroughInfo)
    }
  }

  /**
   * Polymorphic adapter for one entry of the label list: it reads only the type name, then fills
   * each variant whose type condition passes.
   */
  public object InfoLabel : JsonAdapter2<com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.InfoLabel> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPid"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.InfoLabel {
      var __typename:String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.string.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws directly instead of reporting a missing field, because the type name is an input to
      // every condition check below; without it no variant could be chosen.
      if (__typename == null) {
        throw IllegalStateException(StringDecoder.decode("PPLPiu"))
      }
      // Non-null copy of the type name, passed to the constructor.
      val typename = __typename

      var onInfoLabel: com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.OnInfoLabel? = null
      // The checks are independent, not else-if. If both conditions pass, the reader is rewound
      // twice and both onInfoLabel and onThemeableInfoLabel are filled. If neither passes, both
      // stay null and only the type name is kept.
      if (FieldConditions.isIncluded(FieldConditions.conditionOf(StringDecoder.decode("PPLPi9")),
          customScalarAdapters.variables, __typename, customScalarAdapters.deferredLabels, null)) {
        // Rewinds to the object's start, because the type-name loop or the previous variant has
        // already moved past some keys.
        reader.rewind()
        onInfoLabel = OnInfoLabel.fromJson(reader, customScalarAdapters)
      }

      var onThemeableInfoLabel: com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.OnThemeableInfoLabel? = null
      if (FieldConditions.isIncluded(FieldConditions.conditionOf(StringDecoder.decode("PPLPix")),
          customScalarAdapters.variables, __typename, customScalarAdapters.deferredLabels, null)) {
        reader.rewind()
        onThemeableInfoLabel = OnThemeableInfoLabel.fromJson(reader, customScalarAdapters)
      }

      return com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.InfoLabel(
        __typename = typename,
        onInfoLabel = onInfoLabel,
        onThemeableInfoLabel = onThemeableInfoLabel
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.InfoLabel
    ) {
      writer.name(StringDecoder.decode("PPLPiU"))
      Adapters.string.toJson(writer, customScalarAdapters, value.__typename)
      // Null variants are skipped, so their keys are not written. A value with both variants set
      // writes both sets of keys into the one object.
      if (value.onInfoLabel != null) {
        OnInfoLabel.toJson(writer, customScalarAdapters, value.onInfoLabel)
      }
      if (value.onThemeableInfoLabel != null) {
        OnThemeableInfoLabel.toJson(writer, customScalarAdapters, value.onThemeableInfoLabel)
      }
    }
  }

  /**
   * Reads the label-list variant: infoLabels is required, while orientation is never checked and
   * stays null when absent.
   */
  public object OnPopoverInfoLabelList : JsonAdapter2<com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.OnPopoverInfoLabelList>
      {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLTs"),
        StringDecoder.decode("PPLTo"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.OnPopoverInfoLabelList {
      var infoLabels:List<com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.InfoLabel?>? = null
      var orientation:InfoLabelOrientation? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element goes through InfoLabel, so every element does its own type-name read,
          // condition checks and rewinds inside its own object. A list of three labels means three
          // separate InfoLabel reads.
          0 -> infoLabels =
              Adapters.list(Adapters.optional(InfoLabel, true)).fromJson(reader,
              customScalarAdapters)
          // Orientation uses the enum adapter wrapped in nullable, so a null value is accepted
          // here, unlike infoLabels.
          1 -> orientation = Adapters.nullable(InfoLabelOrientation_ResponseAdapter).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      if (infoLabels == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLTt"))
      }


      return com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.OnPopoverInfoLabelList(
        infoLabels = infoLabels,
        orientation = orientation
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.OnPopoverInfoLabelList
    ) {
      // infoLabels is written before orientation, and both keys are always written, even when
      // orientation is null.
      writer.name(StringDecoder.decode("PPLTC"))
      Adapters.list(Adapters.optional(InfoLabel, true)).toJson(writer, customScalarAdapters,
          value.infoLabels)
      writer.name(StringDecoder.decode("PPLTh"))
      Adapters.nullable(InfoLabelOrientation_ResponseAdapter).toJson(writer, customScalarAdapters,
          value.orientation)
    }
  }

  /**
   * Reads the icon-text list variant. Each element is handed to IconText, which rewinds within
   * that element's object before delegating to the icon-text fragment.
   */
  public object OnPopoverIconTextList : JsonAdapter2<com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.OnPopoverIconTextList> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLWR"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.OnPopoverIconTextList {
      var iconTexts:List<com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.IconText?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> iconTexts =
              Adapters.list(Adapters.optional(IconText, true)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // An absent list key is reported as missing, whereas an empty JSON array gives an empty list
      // and passes this check.
      if (iconTexts == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLWn"))
      }


      return com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.OnPopoverIconTextList(
        iconTexts = iconTexts
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.OnPopoverIconTextList
    ) {
      writer.name(StringDecoder.decode("PPLW2"))
      Adapters.list(Adapters.optional(IconText, true)).toJson(writer, customScalarAdapters,
          value.iconTexts)
    }
  }

  /**
   * Reads the plain-text variant, whose content is a required list of strings. Unlike the other
   * lists, its elements are not wrapped in optional.
   */
  public object OnPopoverTextList : JsonAdapter2<com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.OnPopoverTextList> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPZj"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.OnPopoverTextList {
      var content:List<String>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> content = Adapters.list(Adapters.string).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (content == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLPZC"))
      }


      return com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.OnPopoverTextList(
        content = content
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.OnPopoverTextList
    ) {
      writer.name(StringDecoder.decode("PPLPKP"))
      Adapters.list(Adapters.string).toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * Entry adapter for the whole popover content. It follows the same type-name-then-conditions
   * pattern as InfoLabel, with three variants.
   */
  public object ApiEGDSPopoverContent : JsonAdapter2<com.dravavo.apollographql.fragment.ApiEGDSPopoverContent> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPGZ"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiEGDSPopoverContent {
      var __typename:String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.string.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The type name must be known before any condition can be tested, so its absence throws at
      // once instead of going through ReaderErrors.
      if (__typename == null) {
        throw IllegalStateException(StringDecoder.decode("PPLPGc"))
      }
      val typename = __typename

      var onPopoverTextList: com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.OnPopoverTextList? = null
      // Variant checks run in a fixed order: text list, info-label list, then icon-text list, each
      // after its own rewind. No branch excludes the others. For example, a type name that matches
      // only the info-label condition gives one rewind and one non-null variant, with the other
      // two left null.
      if (FieldConditions.isIncluded(FieldConditions.conditionOf(StringDecoder.decode("PPLPGs")),
          customScalarAdapters.variables, __typename, customScalarAdapters.deferredLabels, null)) {
        reader.rewind()
        onPopoverTextList = OnPopoverTextList.fromJson(reader, customScalarAdapters)
      }

      var onPopoverInfoLabelList: com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.OnPopoverInfoLabelList? = null
      if (FieldConditions.isIncluded(FieldConditions.conditionOf(StringDecoder.decode("PPLPGo")),
          customScalarAdapters.variables, __typename, customScalarAdapters.deferredLabels, null)) {
        reader.rewind()
        onPopoverInfoLabelList = OnPopoverInfoLabelList.fromJson(reader, customScalarAdapters)
      }

      var onPopoverIconTextList: com.dravavo.apollographql.fragment.ApiEGDSPopoverContent.OnPopoverIconTextList? = null
      if (FieldConditions.isIncluded(FieldConditions.conditionOf(StringDecoder.decode("PPLPG5")),
          customScalarAdapters.variables, __typename, customScalarAdapters.deferredLabels, null)) {
        reader.rewind()
        onPopoverIconTextList = OnPopoverIconTextList.fromJson(reader, customScalarAdapters)
      }

      return com.dravavo.apollographql.fragment.ApiEGDSPopoverContent(
        __typename = typename,
        onPopoverTextList = onPopoverTextList,
        onPopoverInfoLabelList = onPopoverInfoLabelList,
        onPopoverIconTextList = onPopoverIconTextList
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiEGDSPopoverContent
    ) {
      // Writing follows the read order: the type name first, then the keys of each non-null
      // variant in the same order as the condition checks.
      writer.name(StringDecoder.decode("PPLPGv"))
      Adapters.string.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onPopoverTextList != null) {
        OnPopoverTextList.toJson(writer, customScalarAdapters, value.onPopoverTextList)
      }
      if (value.onPopoverInfoLabelList != null) {
        OnPopoverInfoLabelList.toJson(writer, customScalarAdapters, value.onPopoverInfoLabelList)
      }
      if (value.onPopoverIconTextList != null) {
        OnPopoverIconTextList.toJson(writer, customScalarAdapters, value.onPopoverIconTextList)
      }
    }
  }
}

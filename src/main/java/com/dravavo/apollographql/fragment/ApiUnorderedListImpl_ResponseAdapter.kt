/*
 * Converts a three-level unordered-list response between JSON and model objects, with one adapter
 * object per model class. ApiUnorderedList reads a list of ListItem. Each ListItem reads
 * __typename, rewinds the reader and, when the type condition matches, reads
 * OnEGDSTextStandardListItem from the same JSON object. That fragment's optional nestedList goes
 * through NestedList and OnEGDSUnorderedList to ListItem1, and the pattern repeats down to
 * ListItem2, whose fragment OnEGDSTextStandardListItem2 has no nestedList, so nesting ends there.
 * The adapters keep no state of their own; only the reader or writer passed in is shared across
 * nested calls.
 */
package com.dravavo.apollographql.fragment

import com.dravavo.apollographql.type.EGDSTextListItemStyle
import com.dravavo.apollographql.type.adapter.EGDSTextListItemStyle_ResponseAdapter
import obfuscation.crypto.StringDecoder
import unnamed.Adapters
import unnamed.ArrayLists
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as JsonAdapter2
import com.apollographql.apollo.api.json.JsonReader as JsonReader2
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import unnamed.Lists
import unnamed.ReaderErrors
import unnamed.TypeConditions

/**
 * Groups the adapters so they can refer to one another by short name; the numbered variants
 * (ListItem1, NestedList1 and so on) exist because each nesting level has its own model class,
 * even though the logic is the same.
 */
public object ApiUnorderedListImpl_ResponseAdapter {
  /**
   * Root adapter: the whole object is one required list field.
   */
  public object ApiUnorderedList : JsonAdapter2<com.dravavo.apollographql.fragment.ApiUnorderedList> {
    /**
     * The index of each name here is the number selectName returns, so it must stay in step with
     * the when branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = Lists.listOf(StringDecoder.decode("PPLex"))

    /**
     * Neither this method nor toJson opens or closes the JSON object; they only handle the fields
     * inside it.
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiUnorderedList {
      var _listItems: List<com.dravavo.apollographql.fragment.ApiUnorderedList.ListItem>? = null
      while (true) {
        // A field that matches position 0 is read; any other result ends the loop, so fields after
        // that point are not consumed here. If the field occurs twice, the later value overwrites
        // the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element goes through the ListItem adapter, wrapped by Adapters.nonNull, so the
          // list type holds non-null ListItem values.
          0 -> _listItems =
              Adapters.list(Adapters.nonNull(ListItem,
              true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val listItems_ = _listItems
      // An empty list is non-null and passes; only an absent field reaches this branch. If
      // missingRequired returns instead of throwing, the NullPointerException still ends the
      // method, and that throw is what lets the compiler treat listItems_ as non-null below.
      if (listItems_ == null) {
        ReaderErrors.missingRequired(reader, StringDecoder.decode("PPLe3"))
        throw NullPointerException()
      }
      return com.dravavo.apollographql.fragment.ApiUnorderedList(
        listItems = listItems_
      )
    }

    /**
     * Writes the single list field; each element is written through the same wrapped ListItem
     * adapter that fromJson uses, so a value read and then written keeps its element shape.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiUnorderedList
    ) {
      writer.name(StringDecoder.decode("PPLew"))
      Adapters.list(Adapters.nonNull(ListItem,
          true)).toJson(writer, customScalarAdapters, value.listItems)
    }
  }

  /**
   * Top-level list element: a type discriminator plus an optional inline fragment whose fields sit
   * in the same JSON object.
   */
  public object ListItem : JsonAdapter2<com.dravavo.apollographql.fragment.ApiUnorderedList.ListItem> {
    /**
     * Only the type name is listed; the fragment's fields are not matched here but read on a
     * second pass after rewind.
     */
    public val RESPONSE_NAMES: List<String> = Lists.listOf(StringDecoder.decode("PPLPfS"))

    /**
     * Two passes over one object: first __typename is taken, then the reader is rewound and the
     * fragment adapter reads the same fields again under its own name list.
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiUnorderedList.ListItem {
      var __typename: String? = null
      var onEGDSTextStandardListItem: com.dravavo.apollographql.fragment.ApiUnorderedList.OnEGDSTextStandardListItem? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing type name throws IllegalStateException directly, not through ReaderErrors,
      // because the type check below cannot run without it.
      val __typename_ = __typename
      if (__typename_ == null) {
        throw IllegalStateException(StringDecoder.decode("PPLPff"))
      }
      // The fragment is read only when TypeConditions.matches returns true for this type name and
      // the request variables. Otherwise onEGDSTextStandardListItem stays null and the item
      // carries only its type name.
      if (TypeConditions.matches(TypeConditions.of(StringDecoder.decode("PPLPf2")),
          customScalarAdapters.scalarAdapters, __typename_, customScalarAdapters.variables, null)) {
        // apply returns the reader itself after rewind() runs, so the fragment adapter starts
        // again at the beginning of the current object rather than after __typename. Skipping the
        // rewind would leave the fragment's fields behind the cursor.
        onEGDSTextStandardListItem = OnEGDSTextStandardListItem.fromJson(
            reader = reader.apply {
          reader.rewind()
        }, customScalarAdapters = customScalarAdapters)
      }
      // For example, an item whose type name fails the condition yields ListItem(__typename,
      // null), and toJson then writes only the type name for it.
      return com.dravavo.apollographql.fragment.ApiUnorderedList.ListItem(
        __typename = __typename_,
        onEGDSTextStandardListItem = onEGDSTextStandardListItem
      )
    }

    /**
     * Writes __typename first and then, when the fragment is present, the fragment's fields
     * directly into the same object, mirroring the shared-object layout fromJson reads.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiUnorderedList.ListItem
    ) {
      writer.name(StringDecoder.decode("PPLPfI"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null fragment writes nothing more, so the output object holds just the type name.
      value.onEGDSTextStandardListItem?.let {
        OnEGDSTextStandardListItem.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  /**
   * Same two-pass pattern as ListItem, one nesting level down: the elements of
   * OnEGDSUnorderedList, whose fragment type is OnEGDSTextStandardListItem1.
   */
  public object ListItem1 : JsonAdapter2<com.dravavo.apollographql.fragment.ApiUnorderedList.ListItem1> {
    public val RESPONSE_NAMES: List<String> = Lists.listOf(StringDecoder.decode("PPLaV"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiUnorderedList.ListItem1 {
      var __typename: String? = null
      var onEGDSTextStandardListItem: com.dravavo.apollographql.fragment.ApiUnorderedList.OnEGDSTextStandardListItem1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename_ = __typename
      if (__typename_ == null) {
        throw IllegalStateException(StringDecoder.decode("PPLaO"))
      }
      if (TypeConditions.matches(TypeConditions.of(StringDecoder.decode("PPLaA")),
          customScalarAdapters.scalarAdapters, __typename_, customScalarAdapters.variables, null)) {
        onEGDSTextStandardListItem = OnEGDSTextStandardListItem1.fromJson(
            reader = reader.apply {
          reader.rewind()
        }, customScalarAdapters = customScalarAdapters)
      }
      return com.dravavo.apollographql.fragment.ApiUnorderedList.ListItem1(
        __typename = __typename_,
        onEGDSTextStandardListItem = onEGDSTextStandardListItem
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiUnorderedList.ListItem1
    ) {
      writer.name(StringDecoder.decode("PPLaT"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onEGDSTextStandardListItem?.let {
        OnEGDSTextStandardListItem1.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  /**
   * Same two-pass pattern at the deepest level: the elements of OnEGDSUnorderedList1, whose
   * fragment OnEGDSTextStandardListItem2 has no nestedList, so recursion stops here.
   */
  public object ListItem2 : JsonAdapter2<com.dravavo.apollographql.fragment.ApiUnorderedList.ListItem2> {
    public val RESPONSE_NAMES: List<String> = Lists.listOf(StringDecoder.decode("PPLPP4"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiUnorderedList.ListItem2 {
      var __typename: String? = null
      var onEGDSTextStandardListItem: com.dravavo.apollographql.fragment.ApiUnorderedList.OnEGDSTextStandardListItem2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename_ = __typename
      if (__typename_ == null) {
        throw IllegalStateException(StringDecoder.decode("PPLPPc"))
      }
      if (TypeConditions.matches(TypeConditions.of(StringDecoder.decode("PPLPP5")),
          customScalarAdapters.scalarAdapters, __typename_, customScalarAdapters.variables, null)) {
        onEGDSTextStandardListItem = OnEGDSTextStandardListItem2.fromJson(
            reader = reader.apply {
          reader.rewind()
        }, customScalarAdapters = customScalarAdapters)
      }
      return com.dravavo.apollographql.fragment.ApiUnorderedList.ListItem2(
        __typename = __typename_,
        onEGDSTextStandardListItem = onEGDSTextStandardListItem
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiUnorderedList.ListItem2
    ) {
      writer.name(StringDecoder.decode("PPLPPv"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onEGDSTextStandardListItem?.let {
        OnEGDSTextStandardListItem2.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  /**
   * Wrapper for a nested list under a first-level item: a type name plus an optional
   * OnEGDSUnorderedList fragment, read with the same rewind technique as ListItem.
   */
  public object NestedList : JsonAdapter2<com.dravavo.apollographql.fragment.ApiUnorderedList.NestedList> {
    public val RESPONSE_NAMES: List<String> = Lists.listOf(StringDecoder.decode("PPLVsy"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiUnorderedList.NestedList {
      var __typename: String? = null
      var onEGDSUnorderedList: com.dravavo.apollographql.fragment.ApiUnorderedList.OnEGDSUnorderedList? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename_ = __typename
      if (__typename_ == null) {
        throw IllegalStateException(StringDecoder.decode("PPLVs6"))
      }
      // When the condition fails, onEGDSUnorderedList stays null, so the nested list is treated as
      // absent even though the nestedList object itself was present.
      if (TypeConditions.matches(TypeConditions.of(StringDecoder.decode("PPLVs0")),
          customScalarAdapters.scalarAdapters, __typename_, customScalarAdapters.variables, null)) {
        onEGDSUnorderedList = OnEGDSUnorderedList.fromJson(
            reader = reader.apply {
          reader.rewind()
        }, customScalarAdapters = customScalarAdapters)
      }
      return com.dravavo.apollographql.fragment.ApiUnorderedList.NestedList(
        __typename = __typename_,
        onEGDSUnorderedList = onEGDSUnorderedList
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiUnorderedList.NestedList
    ) {
      writer.name(StringDecoder.decode("PPLVsW"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onEGDSUnorderedList?.let {
        OnEGDSUnorderedList.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  /**
   * Second-level counterpart of NestedList, reached from OnEGDSTextStandardListItem1 and leading
   * to OnEGDSUnorderedList1.
   */
  public object NestedList1 : JsonAdapter2<com.dravavo.apollographql.fragment.ApiUnorderedList.NestedList1> {
    public val RESPONSE_NAMES: List<String> = Lists.listOf(StringDecoder.decode("PPLV7w"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiUnorderedList.NestedList1 {
      var __typename: String? = null
      var onEGDSUnorderedList: com.dravavo.apollographql.fragment.ApiUnorderedList.OnEGDSUnorderedList1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename_ = __typename
      if (__typename_ == null) {
        throw IllegalStateException(StringDecoder.decode("PPLV7g"))
      }
      if (TypeConditions.matches(TypeConditions.of(StringDecoder.decode("PPLV7J")),
          customScalarAdapters.scalarAdapters, __typename_, customScalarAdapters.variables, null)) {
        onEGDSUnorderedList = OnEGDSUnorderedList1.fromJson(
            reader = reader.apply {
          reader.rewind()
        }, customScalarAdapters = customScalarAdapters)
      }
      return com.dravavo.apollographql.fragment.ApiUnorderedList.NestedList1(
        __typename = __typename_,
        onEGDSUnorderedList = onEGDSUnorderedList
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiUnorderedList.NestedList1
    ) {
      writer.name(StringDecoder.decode("PPLV7N"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onEGDSUnorderedList?.let {
        OnEGDSUnorderedList1.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  /**
   * First-level item fragment: optional style, required text and an optional nested list that
   * leads one level deeper.
   */
  public object OnEGDSTextStandardListItem : JsonAdapter2<com.dravavo.apollographql.fragment.ApiUnorderedList.OnEGDSTextStandardListItem> {
    /**
     * Positions 0, 1 and 2 map to style, text and nestedList in the when below; reordering this
     * list without the branches would store values in the wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = ArrayLists.listOf(StringDecoder.decode("PPLJb"), StringDecoder.decode("PPLJM"), StringDecoder.decode("PPLJw"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiUnorderedList.OnEGDSTextStandardListItem {
      var style: EGDSTextListItemStyle? = null
      var text: String? = null
      var nestedList: com.dravavo.apollographql.fragment.ApiUnorderedList.NestedList? = null
      while (true) {
        // style and nestedList go through Adapters.Nullable, so a JSON null leaves them null
        // without error; text uses the plain string adapter and is checked after the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> style = Adapters.Nullable(EGDSTextListItemStyle_ResponseAdapter).fromJson(reader,
              customScalarAdapters)
          1 -> text = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // The nested object is handled by NestedList, which reads its own type name and rewinds
          // in its turn, so the recursion runs through these adapters.
          2 -> nestedList = Adapters.Nullable(Adapters.nonNull(NestedList,
              true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Of the three fields, only text is required; style and nestedList may stay null and are
      // passed through as they are.
      val text_ = text
      if (text_ == null) {
        ReaderErrors.missingRequired(reader, StringDecoder.decode("PPLJg"))
        throw NullPointerException()
      }
      return com.dravavo.apollographql.fragment.ApiUnorderedList.OnEGDSTextStandardListItem(
        style = style,
        text = text_,
        nestedList = nestedList
      )
    }

    /**
     * Writes all three fields in the same order as RESPONSE_NAMES, including style and nestedList
     * when they are null, through their Nullable wrappers.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiUnorderedList.OnEGDSTextStandardListItem
    ) {
      writer.name(StringDecoder.decode("PPLJN"))
      Adapters.Nullable(EGDSTextListItemStyle_ResponseAdapter).toJson(writer, customScalarAdapters,
          value.style)
      writer.name(StringDecoder.decode("PPLJp"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name(StringDecoder.decode("PPLJ0"))
      Adapters.Nullable(Adapters.nonNull(NestedList,
          true)).toJson(writer, customScalarAdapters, value.nestedList)
    }
  }

  /**
   * Second-level copy of OnEGDSTextStandardListItem; it differs only in that nestedList is typed
   * NestedList1, so it points one level deeper.
   */
  public object OnEGDSTextStandardListItem1 : JsonAdapter2<com.dravavo.apollographql.fragment.ApiUnorderedList.OnEGDSTextStandardListItem1> {
    public val RESPONSE_NAMES: List<String> = ArrayLists.listOf(StringDecoder.decode("PPLP78"), StringDecoder.decode("PPLP7T"), StringDecoder.decode("PPLP7R"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiUnorderedList.OnEGDSTextStandardListItem1 {
      var style: EGDSTextListItemStyle? = null
      var text: String? = null
      // Holds the deeper wrapper type, which is what moves the recursion from level two to level
      // three.
      var nestedList: com.dravavo.apollographql.fragment.ApiUnorderedList.NestedList1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> style = Adapters.Nullable(EGDSTextListItemStyle_ResponseAdapter).fromJson(reader,
              customScalarAdapters)
          1 -> text = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> nestedList = Adapters.Nullable(Adapters.nonNull(NestedList1,
              true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val text_ = text
      if (text_ == null) {
        ReaderErrors.missingRequired(reader, StringDecoder.decode("PPLP7S"))
        throw NullPointerException()
      }
      return com.dravavo.apollographql.fragment.ApiUnorderedList.OnEGDSTextStandardListItem1(
        style = style,
        text = text_,
        nestedList = nestedList
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiUnorderedList.OnEGDSTextStandardListItem1
    ) {
      writer.name(StringDecoder.decode("PPLP7f"))
      Adapters.Nullable(EGDSTextListItemStyle_ResponseAdapter).toJson(writer, customScalarAdapters,
          value.style)
      writer.name(StringDecoder.decode("PPLP79"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name(StringDecoder.decode("PPLP7x"))
      Adapters.Nullable(Adapters.nonNull(NestedList1,
          true)).toJson(writer, customScalarAdapters, value.nestedList)
    }
  }

  /**
   * Third-level item fragment with only style and text; with no nestedList field, nesting can go
   * no deeper than this.
   */
  public object OnEGDSTextStandardListItem2 : JsonAdapter2<com.dravavo.apollographql.fragment.ApiUnorderedList.OnEGDSTextStandardListItem2> {
    /**
     * Two names only: position 0 is style and position 1 is text.
     */
    public val RESPONSE_NAMES: List<String> = ArrayLists.listOf(StringDecoder.decode("PPLP1F"),
        StringDecoder.decode("PPLP1V"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiUnorderedList.OnEGDSTextStandardListItem2 {
      var style: EGDSTextListItemStyle? = null
      var text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> style = Adapters.Nullable(EGDSTextListItemStyle_ResponseAdapter).fromJson(reader,
              customScalarAdapters)
          1 -> text = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // text is the only required field; a missing value fails the same way as at the higher
      // levels.
      val text_ = text
      if (text_ == null) {
        ReaderErrors.missingRequired(reader, StringDecoder.decode("PPLP1A"))
        throw NullPointerException()
      }
      return com.dravavo.apollographql.fragment.ApiUnorderedList.OnEGDSTextStandardListItem2(
        style = style,
        text = text_
      )
    }

    /**
     * Writes style then text; no nested-list field is written at this level.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiUnorderedList.OnEGDSTextStandardListItem2
    ) {
      writer.name(StringDecoder.decode("PPLP1H"))
      Adapters.Nullable(EGDSTextListItemStyle_ResponseAdapter).toJson(writer, customScalarAdapters,
          value.style)
      writer.name(StringDecoder.decode("PPLP1T"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  /**
   * First nested list: a required list of ListItem1 elements, built exactly like the root adapter
   * but one level down.
   */
  public object OnEGDSUnorderedList : JsonAdapter2<com.dravavo.apollographql.fragment.ApiUnorderedList.OnEGDSUnorderedList> {
    public val RESPONSE_NAMES: List<String> = Lists.listOf(StringDecoder.decode("PPLVVL"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiUnorderedList.OnEGDSUnorderedList {
      // Stays null unless the list field is selected; an empty JSON array gives an empty non-null
      // list.
      var _listItems: List<com.dravavo.apollographql.fragment.ApiUnorderedList.ListItem1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _listItems =
              Adapters.list(Adapters.nonNull(ListItem1,
              true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The same missing-field handling as the root: report through ReaderErrors, then throw so
      // that listItems_ is non-null afterward.
      val listItems_ = _listItems
      if (listItems_ == null) {
        ReaderErrors.missingRequired(reader, StringDecoder.decode("PPLVVz"))
        throw NullPointerException()
      }
      return com.dravavo.apollographql.fragment.ApiUnorderedList.OnEGDSUnorderedList(
        listItems = listItems_
      )
    }

    /**
     * Writes the list through the same wrapped ListItem1 adapter that fromJson uses.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiUnorderedList.OnEGDSUnorderedList
    ) {
      writer.name(StringDecoder.decode("PPLVVi"))
      Adapters.list(Adapters.nonNull(ListItem1,
          true)).toJson(writer, customScalarAdapters, value.listItems)
    }
  }

  /**
   * Deepest list: a required list of ListItem2 elements, whose fragments carry no further nesting.
   */
  public object OnEGDSUnorderedList1 : JsonAdapter2<com.dravavo.apollographql.fragment.ApiUnorderedList.OnEGDSUnorderedList1> {
    public val RESPONSE_NAMES: List<String> = Lists.listOf(StringDecoder.decode("PPLe7"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiUnorderedList.OnEGDSUnorderedList1 {
      var _listItems: List<com.dravavo.apollographql.fragment.ApiUnorderedList.ListItem2>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _listItems =
              Adapters.list(Adapters.nonNull(ListItem2,
              true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing list is an error here as well, even though the surrounding nestedList field may
      // itself be null.
      val listItems_ = _listItems
      if (listItems_ == null) {
        ReaderErrors.missingRequired(reader, StringDecoder.decode("PPLeh"))
        throw NullPointerException()
      }
      return com.dravavo.apollographql.fragment.ApiUnorderedList.OnEGDSUnorderedList1(
        listItems = listItems_
      )
    }

    /**
     * Mirrors fromJson by writing the one list field through the wrapped ListItem2 adapter.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiUnorderedList.OnEGDSUnorderedList1
    ) {
      writer.name(StringDecoder.decode("PPLnY"))
      Adapters.list(Adapters.nonNull(ListItem2,
          true)).toJson(writer, customScalarAdapters, value.listItems)
    }
  }
}

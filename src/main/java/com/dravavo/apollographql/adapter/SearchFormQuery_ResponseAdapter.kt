/*
 * Converts the JSON response of a search-form query to and from SearchFormQuery model objects,
 * with one adapter object per nested type. fromJson goes down Data to SearchForm, LobTabs, Tab,
 * Icon and TabContent, and separately from Data to TravelerPicker. Each adapter reads its own
 * fields by matching names against its RESPONSE_NAMES and hands nested objects to the next
 * adapter. Adapters that carry fragment data read __typename, rewind the reader and pass the same
 * object to a fragment adapter from the fragment package, and TabContent also picks by __typename
 * which inline-fragment adapters run. toJson walks the same tree, writing a name and then its
 * value, and the only state the adapters share is the reader position that the rewinds reset.
 */
package com.dravavo.apollographql.adapter

import com.dravavo.apollographql.SearchFormQuery
import com.dravavo.apollographql.fragment.ApiCarGroundSearchForm
import com.dravavo.apollographql.fragment.ApiCarGroundSearchFormImpl_ResponseAdapter
import com.dravavo.apollographql.fragment.ApiFlightSearchForm
import com.dravavo.apollographql.fragment.ApiFlightSearchFormImpl_ResponseAdapter
import com.dravavo.apollographql.fragment.ApiHotelSearchForm
import com.dravavo.apollographql.fragment.ApiHotelSearchFormImpl_ResponseAdapter
import com.dravavo.apollographql.fragment.ApiIcon
import com.dravavo.apollographql.fragment.ApiIconImpl_ResponseAdapter
import com.dravavo.apollographql.fragment.ApiRailSearchForm
import com.dravavo.apollographql.fragment.ApiRailSearchFormImpl_ResponseAdapter
import com.dravavo.apollographql.fragment.ApiTravelerPicker
import com.dravavo.apollographql.fragment.ApiTravelerPickerImpl_ResponseAdapter
import strings.crypto.StringDecoder
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as JsonAdapter2
import com.apollographql.apollo.api.json.JsonReader as JsonReader2
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import com.apollographql.apollo.api.evaluate
import unnamed.list
import com.apollographql.apollo.api.missingField
import unnamed.nullable
import unnamed.nullableString
import unnamed.obj
import com.apollographql.apollo.api.possibleTypes
import unnamed.string

/**
 * Nested adapters refer to each other by name, for example LobTabs through Tab and TabContent
 * through the four On adapters, so renaming one means updating its callers here.
 */
object SearchFormQuery_ResponseAdapter {
  object Data : JsonAdapter2<SearchFormQuery.Data> {
    /**
     * A name's position in this list is the branch number in fromJson, so reordering entries
     * requires reordering the when branches in step.
     */
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPD2X"), StringDecoder.decode("PPD2J"))

    /**
     * Fields may arrive in any order, and each turn of the loop stores one value; any selectName
     * result other than 0 or 1 leaves the loop. Neither field is required, so an input holding
     * only the first name yields Data with travelerPicker null.
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): SearchFormQuery.Data {
      var searchForm: SearchFormQuery.SearchForm? = null
      var travelerPicker: SearchFormQuery.TravelerPicker? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> searchForm = obj(SearchForm).nullable().fromJson(reader, customScalarAdapters)
          // TravelerPicker's adapter calls rewind, and here it is wrapped with the extra true
          // argument; in this file every adapter that rewinds is reached either this way or from
          // inside TabContent, which is wrapped the same way.
          1 -> travelerPicker = obj(TravelerPicker, true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SearchFormQuery.Data(
      searchForm = searchForm,
      travelerPicker = travelerPicker
      )
    }

    /**
     * No object is opened or closed here, so the caller must already have a JSON object open for
     * these name and value pairs.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchFormQuery.Data
    ) {
      writer.name(StringDecoder.decode("PPD2p"))
      obj(SearchForm).nullable().toJson(writer, customScalarAdapters, value.searchForm)
      writer.name(StringDecoder.decode("PPD20"))
      obj(TravelerPicker, true).nullable().toJson(writer, customScalarAdapters, value.travelerPicker)
    }
  }

  object SearchForm : JsonAdapter2<SearchFormQuery.SearchForm> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPDkX"))

    /**
     * Only one name is selected, and lobTabs stays null when it is absent, so an empty object
     * parses to SearchForm(lobTabs = null).
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): SearchFormQuery.SearchForm {
      var lobTabs: SearchFormQuery.LobTabs? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> lobTabs = obj(LobTabs).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SearchFormQuery.SearchForm(
      lobTabs = lobTabs
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchFormQuery.SearchForm
    ) {
      writer.name(StringDecoder.decode("PPDkN"))
      obj(LobTabs).nullable().toJson(writer, customScalarAdapters, value.lobTabs)
    }
  }

  object LobTabs : JsonAdapter2<SearchFormQuery.LobTabs> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPDHb"), StringDecoder.decode("PPDHX"))

    /**
     * tabs is required and selectedTabId is optional, so an input with only selectedTabId reaches
     * missingField for tabs.
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): SearchFormQuery.LobTabs {
      var selectedTabId: String? = null
      var tabs: List<SearchFormQuery.Tab>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> selectedTabId = nullableString.fromJson(reader, customScalarAdapters)
          // Each element goes through Tab.fromJson, so every tab in the list must itself carry
          // tabId and label or the whole LobTabs parse fails.
          1 -> tabs = list(obj(Tab)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The Apollo missingField call throws, so a missing tabs key stops the parse here instead of
      // continuing with tabs null.
      if (tabs == null) {
        missingField(reader, StringDecoder.decode("PPDHl"))
      }
      return SearchFormQuery.LobTabs(
      selectedTabId = selectedTabId,
      tabs = tabs
      )
    }

    /**
     * Writes selectedTabId before tabs, and each tab is written through Tab.toJson.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchFormQuery.LobTabs
    ) {
      writer.name(StringDecoder.decode("PPDHp"))
      nullableString.toJson(writer, customScalarAdapters, value.selectedTabId)
      writer.name(StringDecoder.decode("PPDH0"))
      list(obj(Tab)).toJson(writer, customScalarAdapters, value.tabs)
    }
  }

  object Tab : JsonAdapter2<SearchFormQuery.Tab> {
    /**
     * Indices 0 to 3 map to tabId, icon, label and tabContent in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPDVw"), StringDecoder.decode("PPDVb"), StringDecoder.decode("PPDVU"), StringDecoder.decode("PPDVM"))

    /**
     * tabId and label are required, while icon and tabContent may be absent and stay null.
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): SearchFormQuery.Tab {
      var tabId: String? = null
      var icon: SearchFormQuery.Icon? = null
      var label: String? = null
      var tabContent: SearchFormQuery.TabContent? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> tabId = string.fromJson(reader, customScalarAdapters)
          1 -> icon = obj(Icon, true).nullable().fromJson(reader, customScalarAdapters)
          2 -> label = string.fromJson(reader, customScalarAdapters)
          3 -> tabContent = obj(TabContent, true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // tabId is checked before label, so a tab missing both reports only tabId, because the first
      // missingField already throws.
      if (tabId == null) {
        missingField(reader, StringDecoder.decode("PPDVl"))
      }
      if (label == null) {
        missingField(reader, StringDecoder.decode("PPDVg"))
      }
      return SearchFormQuery.Tab(
      tabId = tabId,
      icon = icon,
      label = label,
      tabContent = tabContent
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchFormQuery.Tab
    ) {
      writer.name(StringDecoder.decode("PPDVp"))
      string.toJson(writer, customScalarAdapters, value.tabId)
      writer.name(StringDecoder.decode("PPDV0"))
      obj(Icon, true).nullable().toJson(writer, customScalarAdapters, value.icon)
      writer.name(StringDecoder.decode("PPDV6"))
      string.toJson(writer, customScalarAdapters, value.label)
      writer.name(StringDecoder.decode("PPDVr"))
      obj(TabContent, true).nullable().toJson(writer, customScalarAdapters, value.tabContent)
    }
  }

  /**
   * Holds __typename alongside an ApiIcon fragment that is parsed from the same JSON object.
   */
  object Icon : JsonAdapter2<SearchFormQuery.Icon> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPDAi"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): SearchFormQuery.Icon {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reading __typename moves the reader past the names it consumed, which is why the
          // rewind below is needed.
          0 -> __typename = string.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      val apiIcon: ApiIcon = ApiIconImpl_ResponseAdapter.ApiIcon.fromJson(reader, customScalarAdapters)
      // This check runs after the fragment is read, so if the fragment adapter also fails on this
      // object, its error is raised before the missing-field error.
      if (__typename == null) {
        missingField(reader, StringDecoder.decode("PPDA4"))
      }
      return SearchFormQuery.Icon(
      __typename = __typename,
      apiIcon = apiIcon
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchFormQuery.Icon
    ) {
      writer.name(StringDecoder.decode("PPDAc"))
      string.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written straight after __typename into the same object, which
      // merges both back into one JSON object.
      ApiIconImpl_ResponseAdapter.ApiIcon.toJson(writer, customScalarAdapters, value.apiIcon)
    }
  }

  /**
   * Holds __typename and up to four inline-fragment results, and each of these results may be
   * null.
   */
  object TabContent : JsonAdapter2<SearchFormQuery.TabContent> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPDTi"))

    /**
     * __typename has to be read first, because every fragment decision below depends on it.
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): SearchFormQuery.TabContent {
      var __typename: String? = null
      var onFlightSearchForm: SearchFormQuery.OnFlightSearchForm? = null
      var onHotelSearchForm: SearchFormQuery.OnHotelSearchForm? = null
      var onRailSearchForm: SearchFormQuery.OnRailSearchForm? = null
      var onCarGroundSearchForm: SearchFormQuery.OnCarGroundSearchForm? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = string.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the other adapters, a missing __typename raises IllegalStateException here, and it
      // does so before any fragment is tried.
      if (__typename == null) {
        throw IllegalStateException(StringDecoder.decode("PPDTc"))
      }
      // Each matching inline fragment re-reads the object from its start
      if (evaluate(possibleTypes(StringDecoder.decode("PPDT4")), customScalarAdapters.adapters, __typename, customScalarAdapters.variables, null)) {
        // The rewind sits inside each if, so every fragment starts from the beginning of the
        // object even after an earlier fragment has moved the reader.
        reader.rewind()
        onFlightSearchForm = OnFlightSearchForm.fromJson(reader, customScalarAdapters)
      }
      if (evaluate(possibleTypes(StringDecoder.decode("PPDTs")), customScalarAdapters.adapters, __typename, customScalarAdapters.variables, null)) {
        reader.rewind()
        onHotelSearchForm = OnHotelSearchForm.fromJson(reader, customScalarAdapters)
      }
      if (evaluate(possibleTypes(StringDecoder.decode("PPDTo")), customScalarAdapters.adapters, __typename, customScalarAdapters.variables, null)) {
        reader.rewind()
        onRailSearchForm = OnRailSearchForm.fromJson(reader, customScalarAdapters)
      }
      if (evaluate(possibleTypes(StringDecoder.decode("PPDT5")), customScalarAdapters.adapters, __typename, customScalarAdapters.variables, null)) {
        reader.rewind()
        onCarGroundSearchForm = OnCarGroundSearchForm.fromJson(reader, customScalarAdapters)
      }
      return SearchFormQuery.TabContent(
        __typename = __typename,
        onFlightSearchForm = onFlightSearchForm,
        onHotelSearchForm = onHotelSearchForm,
        onRailSearchForm = onRailSearchForm,
        onCarGroundSearchForm = onCarGroundSearchForm
      )
    }

    /**
     * Writes __typename and then each present fragment in the fixed order flight, hotel, rail and
     * car ground, whatever the field order was in the input.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchFormQuery.TabContent
    ) {
      writer.name(StringDecoder.decode("PPDTv"))
      string.toJson(writer, customScalarAdapters, value.__typename)
      // Fragments that are null are skipped entirely and add nothing to the output.
      if (value.onFlightSearchForm != null) {
        OnFlightSearchForm.toJson(writer, customScalarAdapters, value.onFlightSearchForm)
      }
      if (value.onHotelSearchForm != null) {
        OnHotelSearchForm.toJson(writer, customScalarAdapters, value.onHotelSearchForm)
      }
      if (value.onRailSearchForm != null) {
        OnRailSearchForm.toJson(writer, customScalarAdapters, value.onRailSearchForm)
      }
      if (value.onCarGroundSearchForm != null) {
        OnCarGroundSearchForm.toJson(writer, customScalarAdapters, value.onCarGroundSearchForm)
      }
    }
  }

  /**
   * The four On adapters follow one sequence: read __typename, rewind, parse the matching
   * fragment, then require __typename. Here they are called only from TabContent, after its own
   * rewind.
   */
  object OnCarGroundSearchForm : JsonAdapter2<SearchFormQuery.OnCarGroundSearchForm> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPDHz"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): SearchFormQuery.OnCarGroundSearchForm {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = string.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop above consumed names from the object, so the reader is rewound again before the
      // car-ground fragment adapter reads it in full.
      reader.rewind()
      val apiCarGroundSearchForm: ApiCarGroundSearchForm =
          ApiCarGroundSearchFormImpl_ResponseAdapter.ApiCarGroundSearchForm.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, StringDecoder.decode("PPDHm"))
      }
      return SearchFormQuery.OnCarGroundSearchForm(
      __typename = __typename,
      apiCarGroundSearchForm = apiCarGroundSearchForm
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchFormQuery.OnCarGroundSearchForm
    ) {
      // TabContent.toJson calls this without opening a new object, so these entries go into the
      // same object that already holds TabContent's own __typename entry.
      writer.name(StringDecoder.decode("PPDH4"))
      string.toJson(writer, customScalarAdapters, value.__typename)
      ApiCarGroundSearchFormImpl_ResponseAdapter.ApiCarGroundSearchForm.toJson(writer, customScalarAdapters,
          value.apiCarGroundSearchForm)
    }
  }

  /**
   * Same read, rewind and fragment sequence as OnCarGroundSearchForm, applied to the hotel
   * fragment.
   */
  object OnHotelSearchForm : JsonAdapter2<SearchFormQuery.OnHotelSearchForm> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPDer"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): SearchFormQuery.OnHotelSearchForm {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = string.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind gives the hotel fragment adapter the object from its first name onward.
      reader.rewind()
      val apiHotelSearchForm: ApiHotelSearchForm =
          ApiHotelSearchFormImpl_ResponseAdapter.ApiHotelSearchForm.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, StringDecoder.decode("PPDeW"))
      }
      return SearchFormQuery.OnHotelSearchForm(
      __typename = __typename,
      apiHotelSearchForm = apiHotelSearchForm
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchFormQuery.OnHotelSearchForm
    ) {
      writer.name(StringDecoder.decode("PPDea"))
      string.toJson(writer, customScalarAdapters, value.__typename)
      ApiHotelSearchFormImpl_ResponseAdapter.ApiHotelSearchForm.toJson(writer, customScalarAdapters, value.apiHotelSearchForm)
    }
  }

  /**
   * Same sequence as the other On adapters, applied to the rail fragment.
   */
  object OnRailSearchForm : JsonAdapter2<SearchFormQuery.OnRailSearchForm> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPDdI"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): SearchFormQuery.OnRailSearchForm {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = string.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind gives the rail fragment adapter the whole object again.
      reader.rewind()
      val apiRailSearchForm: ApiRailSearchForm =
          ApiRailSearchFormImpl_ResponseAdapter.ApiRailSearchForm.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, StringDecoder.decode("PPDdU"))
      }
      return SearchFormQuery.OnRailSearchForm(
      __typename = __typename,
      apiRailSearchForm = apiRailSearchForm
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchFormQuery.OnRailSearchForm
    ) {
      writer.name(StringDecoder.decode("PPDdX"))
      string.toJson(writer, customScalarAdapters, value.__typename)
      ApiRailSearchFormImpl_ResponseAdapter.ApiRailSearchForm.toJson(writer, customScalarAdapters, value.apiRailSearchForm)
    }
  }

  /**
   * Same sequence as the other On adapters, applied to the flight fragment.
   */
  object OnFlightSearchForm : JsonAdapter2<SearchFormQuery.OnFlightSearchForm> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPDt"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): SearchFormQuery.OnFlightSearchForm {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = string.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind gives the flight fragment adapter the whole object again.
      reader.rewind()
      val apiFlightSearchForm: ApiFlightSearchForm =
          ApiFlightSearchFormImpl_ResponseAdapter.ApiFlightSearchForm.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, StringDecoder.decode("PPDv"))
      }
      return SearchFormQuery.OnFlightSearchForm(
      __typename = __typename,
      apiFlightSearchForm = apiFlightSearchForm
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchFormQuery.OnFlightSearchForm
    ) {
      writer.name(StringDecoder.decode("PPDVV"))
      string.toJson(writer, customScalarAdapters, value.__typename)
      ApiFlightSearchFormImpl_ResponseAdapter.ApiFlightSearchForm.toJson(writer, customScalarAdapters,
          value.apiFlightSearchForm)
    }
  }

  /**
   * Reached only from Data, through obj with true, and it pairs __typename with an
   * ApiTravelerPicker fragment in the same way Icon pairs it with ApiIcon.
   */
  object TravelerPicker : JsonAdapter2<SearchFormQuery.TravelerPicker> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPDSU"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): SearchFormQuery.TravelerPicker {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = string.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the fragment adapter would start after the names already consumed by
      // the loop above.
      reader.rewind()
      val apiTravelerPicker: ApiTravelerPicker =
          ApiTravelerPickerImpl_ResponseAdapter.ApiTravelerPicker.fromJson(reader, customScalarAdapters)
      // __typename is required even though it is checked after the fragment parse, so a traveler
      // picker without it fails as a whole.
      if (__typename == null) {
        missingField(reader, StringDecoder.decode("PPDSb"))
      }
      return SearchFormQuery.TravelerPicker(
      __typename = __typename,
      apiTravelerPicker = apiTravelerPicker
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchFormQuery.TravelerPicker
    ) {
      // The fragment's fields follow __typename in the same object that Data's toJson has open.
      writer.name(StringDecoder.decode("PPDSl"))
      string.toJson(writer, customScalarAdapters, value.__typename)
      ApiTravelerPickerImpl_ResponseAdapter.ApiTravelerPicker.toJson(writer, customScalarAdapters,
          value.apiTravelerPicker)
    }
  }
}

/*
 * Converts the ApiLssLocationDetails fragment model and its nested parts between JSON and Kotlin
 * objects. The top-level adapter reads six fields and hands the nested region-name, coordinate and
 * hierarchy objects to the adapters below it. HierarchyInfo in turn hands its country and airport
 * objects to the Country and Airport adapters. Each fromJson runs the same loop: it matches the
 * next key against RESPONSE_NAMES, parses the value by its index, stops on any other result, and
 * then builds the model from whatever was set. Each toJson writes a fixed sequence of name/value
 * pairs, and every name comes from StringDecoder.decode.
 */
package com.dravavo.apollographql.fragment

import java.io.IOException
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.Adapter
import unnamed.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader as JsonReader2
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2

/**
 * Stateless holder for one adapter per model type, so nested adapters can be referenced as plain
 * objects when passed to Adapters.obj.
 */
public object ApiLssLocationDetailsImpl_ResponseAdapter {
  /**
   * Entry point for the whole fragment, which delegates its three object-valued fields to the
   * sibling adapters declared below.
   */
  public object ApiLssLocationDetails :
      Adapter<com.dravavo.apollographql.fragment.ApiLssLocationDetails> {
    /**
     * Position in this list is the contract with the when branches in fromJson, so entry i must
     * stay paired with branch i. Inserting or reordering an entry silently routes values into the
     * wrong variable.
     */
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVQ"),
        StringDecoder.decode("PPLVz"), StringDecoder.decode("PPLVq"), StringDecoder.decode("PPLVa"),
        StringDecoder.decode("PPLVL"), StringDecoder.decode("PPLVW"))

    /**
     * Reads the fields of an already-positioned object into locals and builds the model once the
     * loop ends. Keys can arrive in any order, because matching is by name, not position.
     */
    @Throws(IOException::class)
    override public fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiLssLocationDetails {
      // Every local starts as null, so a key that never appears in the input leaves its field null
      // in the result rather than failing.
      var gaiaId: String? = null
      var type: String? = null
      var regionNames: com.dravavo.apollographql.fragment.ApiLssLocationDetails.RegionNames? = null
      var coordinates: com.dravavo.apollographql.fragment.ApiLssLocationDetails.Coordinates? = null
      var hierarchyInfo: com.dravavo.apollographql.fragment.ApiLssLocationDetails.HierarchyInfo? =
          null
      var isCustomDestination: Boolean? = null
      // The loop has no fixed count: it runs once per matched key. If a key occurs twice, the
      // later value overwrites the earlier one.
      loop@while (true) {
        // Example: if the next key equals the third entry of RESPONSE_NAMES, selectName yields 2
        // and the value is parsed as RegionNames. Any result outside 0 to 5 takes the else branch
        // and ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> gaiaId = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          // The nullable wrapper lets a JSON null here become a null regionNames instead of being
          // handed to the RegionNames adapter.
          2 -> regionNames = Adapters.obj(RegionNames).nullable().fromJson(reader,
              customScalarAdapters)
          3 -> coordinates = Adapters.obj(Coordinates).nullable().fromJson(reader,
              customScalarAdapters)
          4 -> hierarchyInfo = Adapters.obj(HierarchyInfo).nullable().fromJson(reader,
              customScalarAdapters)
          5 -> isCustomDestination = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Built only after the loop ends, so the result reflects the last value seen for each key.
      return com.dravavo.apollographql.fragment.ApiLssLocationDetails(
        gaiaId = gaiaId,
        type = type,
        regionNames = regionNames,
        coordinates = coordinates,
        hierarchyInfo = hierarchyInfo,
        isCustomDestination = isCustomDestination
      )
    }

    /**
     * Writes only name/value pairs and never opens or closes an object itself, so the enclosing
     * object must already be open on the writer.
     */
    @Throws(IOException::class)
    override public fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiLssLocationDetails,
    ) {
      // The writing order is fixed here and does not depend on the order in which fromJson
      // accepted keys.
      writer.name(StringDecoder.decode("PPLVs"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.gaiaId)

      writer.name(StringDecoder.decode("PPLVo"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name(StringDecoder.decode("PPLV5"))
      // Nested objects go through the same nullable wrapper as in fromJson, so a null regionNames
      // is written as a JSON null rather than passed to RegionNames.toJson.
      Adapters.obj(RegionNames).nullable().toJson(writer, customScalarAdapters, value.regionNames)

      writer.name(StringDecoder.decode("PPLVc"))
      Adapters.obj(Coordinates).nullable().toJson(writer, customScalarAdapters, value.coordinates)

      writer.name(StringDecoder.decode("PPLVt"))
      Adapters.obj(HierarchyInfo).nullable().toJson(writer, customScalarAdapters,
          value.hierarchyInfo)

      writer.name(StringDecoder.decode("PPLVj"))
      Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.isCustomDestination)
    }
  }

  /**
   * Two-field adapter for the numeric position, reached only through the top-level adapter's
   * coordinates field.
   */
  public object Coordinates :
      Adapter<com.dravavo.apollographql.fragment.ApiLssLocationDetails.Coordinates> {
    /**
     * Index 0 feeds latitude and index 1 feeds longitude in the when below.
     */
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVRQ"),
        StringDecoder.decode("PPLVRz"))

    @Throws(IOException::class)
    override public fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiLssLocationDetails.Coordinates {
      var latitude: Double? = null
      var longitude: Double? = null
      // An object with neither key gives a Coordinates whose latitude and longitude are both null.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> latitude = Adapters.doubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> longitude = Adapters.doubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return com.dravavo.apollographql.fragment.ApiLssLocationDetails.Coordinates(
        latitude = latitude,
        longitude = longitude
      )
    }

    /**
     * Writes latitude first and then longitude, each through doubleAdapter.
     */
    @Throws(IOException::class)
    override public fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiLssLocationDetails.Coordinates,
    ) {
      writer.name(StringDecoder.decode("PPLVRK"))
      Adapters.doubleAdapter.toJson(writer, customScalarAdapters, value.latitude)

      writer.name(StringDecoder.decode("PPLVR4"))
      Adapters.doubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
    }
  }

  /**
   * Reads and writes the four string names grouped under regionNames.
   */
  public object RegionNames :
      Adapter<com.dravavo.apollographql.fragment.ApiLssLocationDetails.RegionNames> {
    /**
     * The four entries map in order to displayName, shortName, fullName and lastSearchName.
     */
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVuO"),
        StringDecoder.decode("PPLVuB"), StringDecoder.decode("PPLVuY"),
        StringDecoder.decode("PPLVuA"))

    @Throws(IOException::class)
    override public fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiLssLocationDetails.RegionNames {
      var displayName: String? = null
      var shortName: String? = null
      var fullName: String? = null
      var lastSearchName: String? = null
      // Each field is independent, so a partial object, such as one holding only a shortName key,
      // yields a RegionNames with the other three fields null.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> displayName = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          1 -> shortName = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          2 -> fullName = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          3 -> lastSearchName = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return com.dravavo.apollographql.fragment.ApiLssLocationDetails.RegionNames(
        displayName = displayName,
        shortName = shortName,
        fullName = fullName,
        lastSearchName = lastSearchName
      )
    }

    /**
     * Writes all four names on every call, whatever their values, in the order displayName,
     * shortName, fullName, lastSearchName.
     */
    @Throws(IOException::class)
    override public fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiLssLocationDetails.RegionNames,
    ) {
      writer.name(StringDecoder.decode("PPLVue"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.displayName)

      writer.name(StringDecoder.decode("PPLVun"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.shortName)

      writer.name(StringDecoder.decode("PPLVuS"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.fullName)

      writer.name(StringDecoder.decode("PPLVuE"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.lastSearchName)
    }
  }

  /**
   * Middle layer of the nesting: it does no parsing of its own beyond key matching and passes both
   * values to the Country and Airport adapters.
   */
  public object HierarchyInfo :
      Adapter<com.dravavo.apollographql.fragment.ApiLssLocationDetails.HierarchyInfo> {
    /**
     * Index 0 routes to Country and index 1 routes to Airport.
     */
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVDT"),
        StringDecoder.decode("PPLVDR"))

    @Throws(IOException::class)
    override public fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiLssLocationDetails.HierarchyInfo {
      var country: com.dravavo.apollographql.fragment.ApiLssLocationDetails.Country? = null
      var airport: com.dravavo.apollographql.fragment.ApiLssLocationDetails.Airport? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both branches use the nullable wrapper, so either part of the hierarchy may be null on
          // its own.
          0 -> country = Adapters.obj(Country).nullable().fromJson(reader, customScalarAdapters)
          1 -> airport = Adapters.obj(Airport).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return com.dravavo.apollographql.fragment.ApiLssLocationDetails.HierarchyInfo(
        country = country,
        airport = airport
      )
    }

    /**
     * Writes country before airport, and each may be written as null through its nullable wrapper.
     */
    @Throws(IOException::class)
    override public fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiLssLocationDetails.HierarchyInfo,
    ) {
      writer.name(StringDecoder.decode("PPLVDd"))
      Adapters.obj(Country).nullable().toJson(writer, customScalarAdapters, value.country)

      writer.name(StringDecoder.decode("PPLVD2"))
      Adapters.obj(Airport).nullable().toJson(writer, customScalarAdapters, value.airport)
    }
  }

  /**
   * Leaf adapter holding three strings; it is reached only from HierarchyInfo.
   */
  public object Country :
      Adapter<com.dravavo.apollographql.fragment.ApiLssLocationDetails.Country> {
    /**
     * Entries map in order to name, isoCode2 and isoCode3.
     */
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLb7"),
        StringDecoder.decode("PPLbt"), StringDecoder.decode("PPLbj"))

    @Throws(IOException::class)
    override public fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiLssLocationDetails.Country {
      var name: String? = null
      var isoCode2: String? = null
      var isoCode3: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isoCode2 = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isoCode3 = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return com.dravavo.apollographql.fragment.ApiLssLocationDetails.Country(
        name = name,
        isoCode2 = isoCode2,
        isoCode3 = isoCode3
      )
    }

    /**
     * Writes name, isoCode2 and isoCode3 in that fixed order.
     */
    @Throws(IOException::class)
    override public fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiLssLocationDetails.Country,
    ) {
      writer.name(StringDecoder.decode("PPLXP"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name(StringDecoder.decode("PPLXY"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.isoCode2)

      writer.name(StringDecoder.decode("PPLXA"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.isoCode3)
    }
  }

  /**
   * Leaf adapter holding four strings; it is reached only from HierarchyInfo.
   */
  public object Airport :
      Adapter<com.dravavo.apollographql.fragment.ApiLssLocationDetails.Airport> {
    /**
     * Entries map in order to airportCode, airportId, metrocode and multicity, matching branches 0
     * to 3 below.
     */
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPBp"),
        StringDecoder.decode("PPLPB0"), StringDecoder.decode("PPLPBy"),
        StringDecoder.decode("PPLPBN"))

    @Throws(IOException::class)
    override public fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiLssLocationDetails.Airport {
      var airportCode: String? = null
      var airportId: String? = null
      var metrocode: String? = null
      var multicity: String? = null
      loop@while (true) {
        // As in the other adapters, a result outside 0 to 3 ends reading, and any field not yet
        // matched stays null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> airportCode = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          1 -> airportId = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          2 -> metrocode = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          3 -> multicity = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return com.dravavo.apollographql.fragment.ApiLssLocationDetails.Airport(
        airportCode = airportCode,
        airportId = airportId,
        metrocode = metrocode,
        multicity = multicity
      )
    }

    /**
     * Writes all four airport strings in the same order as the read branches, closing the deepest
     * level of the nesting.
     */
    @Throws(IOException::class)
    override public fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiLssLocationDetails.Airport,
    ) {
      writer.name(StringDecoder.decode("PPLPBQ"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.airportCode)

      writer.name(StringDecoder.decode("PPLPBz"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.airportId)

      writer.name(StringDecoder.decode("PPLPBq"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.metrocode)

      writer.name(StringDecoder.decode("PPLPBa"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.multicity)
    }
  }
}

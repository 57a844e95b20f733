/*
 * Builds a fixed selection tree with no fragments for location details: two strings and a boolean
 * at the top, plus three object fields whose children are further lists of scalar fields. The
 * hierarchy-info field nests two levels deep and reaches the country and airport lists through
 * __hierarchyInfo. No type in the tree uses notNull(), so any field or whole branch may be null.
 * Because an object's properties initialize top to bottom, each list sits below every list it
 * references: __country and __airport come before __hierarchyInfo, which comes before __root.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLBoolean
import com.dravavo.apollographql.type.GraphQLFloat
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.LssAirport
import com.dravavo.apollographql.type.LssCoordinates
import com.dravavo.apollographql.type.LssCountry
import com.dravavo.apollographql.type.LssHierarchyInfo
import com.dravavo.apollographql.type.LssRegionNames
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection

object ApiLssLocationDetailsSelections {
  /**
   * Four nullable strings are read inside the region-names object. That object is itself nullable
   * in __root, so when it is null, none of the four is present.
   */
  private val __regionNames = listOf(
          CompiledField.Builder(
                  StringDecoder.decode("PPWTB"),
                  GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  StringDecoder.decode("PPWTk"),
                  GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  StringDecoder.decode("PPWTH"),
                  GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  StringDecoder.decode("PPWTT"),
                  GraphQLString.type
          ).build())

  /**
   * Two nullable floats; either one may be null on its own, so a caller must not assume it gets a
   * complete pair.
   */
  private val __coordinates = listOf(
          CompiledField.Builder(
                  StringDecoder.decode("PPWTR"),
                  GraphQLFloat.type
          ).build(),
          CompiledField.Builder(
                  StringDecoder.decode("PPWT8"),
                  GraphQLFloat.type
          ).build())

  private val __country = listOf(
          CompiledField.Builder(
                  StringDecoder.decode("PPWTe"),
                  GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  StringDecoder.decode("PPWTn"),
                  GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  StringDecoder.decode("PPWTS"),
                  GraphQLString.type
          ).build())

  private val __airport = listOf(
          CompiledField.Builder(
                  StringDecoder.decode("PPWTE"),
                  GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  StringDecoder.decode("PPWTd"),
                  GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  StringDecoder.decode("PPWT2"),
                  GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  StringDecoder.decode("PPWTf"),
                  GraphQLString.type
          ).build())

  /**
   * Both children are optional. A hierarchy object may carry a country, an airport, both or
   * neither, and each is filled from its own leaf list.
   */
  private val __hierarchyInfo = listOf(
          CompiledField.Builder(
                  StringDecoder.decode("PPWT9"),
                  LssCountry.type
          ).selections(__country).build(),
          CompiledField.Builder(
                  StringDecoder.decode("PPWTx"),
                  LssAirport.type
          ).selections(__airport).build())

  /**
   * To reach an airport string, the path goes from __root through hierarchy info and then airport.
   * That is three nullable steps, so reading it takes three null checks.
   */
  val __root: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  StringDecoder.decode("PPWTu"),
                  GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  StringDecoder.decode("PPWTI"),
                  GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  StringDecoder.decode("PPWT3"),
                  LssRegionNames.type
          ).selections(__regionNames).build(),
          CompiledField.Builder(
                  StringDecoder.decode("PPWT1"),
                  LssCoordinates.type
          ).selections(__coordinates).build(),
          CompiledField.Builder(
                  StringDecoder.decode("PPWTU"),
                  LssHierarchyInfo.type
          ).selections(__hierarchyInfo).build(),
          CompiledField.Builder(
                  StringDecoder.decode("PPWTM"),
                  GraphQLBoolean.type
          ).build())
}

/*
 * Selects the data for a photo upload action: an aliased non-null query-path object, a non-null
 * list of non-null strings and a non-null analytics object. Each object field reads a non-null
 * string plus a single-type fragment. The fragments delegate to ApiQueryPathSelections and
 * ApiClientSideAnalyticsSelections, so changes to those objects change what this action reads.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.QueryPath
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

object ApiUploadPhotoActionSelections {
   /**
    * This list decodes the same name for its first field as __analytics does, so both nested
    * objects request the same string key alongside their fragment data.
    */
   private val __destination: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = StringDecoder.decode("PPWDz"),
         type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
         typeCondition = StringDecoder.decode("PPWDq"),
         possibleTypes = listOf(StringDecoder.decode("PPWDq"))
      ).selections(
         selections = ApiQueryPathSelections.__root
      ).build()
   )

   /**
    * The fragment's type condition differs from the one in __destination, so the analytics
    * selections apply only when the returned object has that other single type.
    */
   private val __analytics: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = StringDecoder.decode("PPWDz"),
         type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
         typeCondition = StringDecoder.decode("PPWDa"),
         possibleTypes = listOf(StringDecoder.decode("PPWDa"))
      ).selections(
         selections = ApiClientSideAnalyticsSelections.__root
      ).build()
   )

   /**
    * Both private lists must stay above this one, because it reads them while initializing. The
    * path field's data is keyed by its decoded alias in the response, while the list field still
    * uses its own name and may be empty but not null.
    */
   val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = StringDecoder.decode("PPWDm"),
         type = QueryPath.type.notNull()
      ).alias(
         alias = StringDecoder.decode("PPWDi")
      ).selections(
         selections = __destination
      ).build(),
      CompiledField.Builder(
         name = StringDecoder.decode("PPWDZ"),
         type = GraphQLString.type.notNull().list().notNull()
      ).build(),
      CompiledField.Builder(
         name = StringDecoder.decode("PPWDK"),
         type = ClientSideAnalytics.type.notNull()
      ).selections(
         selections = __analytics
      ).build()
   )
}

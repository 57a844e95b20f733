/*
 * Selects the data for a file upload action: a nullable string, a non-null list of non-null
 * strings, a non-null analytics object and an aliased non-null string. The analytics object is
 * read through a single-type fragment that reuses ApiClientSideAnalyticsSelections.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.GraphQLString
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

object ApiUploadFileActionSelections {
   /**
    * This is the analytics sub-selection: a string field plus a fragment that applies only to its
    * one possible type. It must stay above __root, which reads it during initialization.
    */
   private val __analytics: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = StringDecoder.decode("PPWHo"),
         type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
         typeCondition = StringDecoder.decode("PPWH5"),
         possibleTypes = listOf(StringDecoder.decode("PPWH5"))
      ).selections(
         selections = ApiClientSideAnalyticsSelections.__root
      ).build()
   )

   /**
    * The last field carries an alias, so its value appears in the response under the decoded alias
    * rather than the field name. The string list may be empty, but neither the list nor its
    * entries may be null.
    */
   val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = StringDecoder.decode("PPWHc"),
         type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
         name = StringDecoder.decode("PPWHt"),
         type = GraphQLString.type.notNull().list().notNull()
      ).build(),
      CompiledField.Builder(
         name = StringDecoder.decode("PPWHj"),
         type = ClientSideAnalytics.type.notNull()
      ).selections(
         selections = __analytics
      ).build(),
      CompiledField.Builder(
         name = StringDecoder.decode("PPWH7"),
         type = GraphQLString.type.notNull()
      ).alias(
         alias = StringDecoder.decode("PPWHv")
      ).build()
   )
}

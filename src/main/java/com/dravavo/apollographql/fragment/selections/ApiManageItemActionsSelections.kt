/*
 * Requests one required string field, then spreads the root selections of three other fragments,
 * each behind a type condition that names a single possible type. Which spread contributes fields
 * depends on the runtime type of the returned object. The string field is requested whatever that
 * type is.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiManageItemActionsSelections {
  /**
   * A returned object whose type matches none of the three conditions yields only the leading
   * string field.
   */
  val __root: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  StringDecoder.decode("PPWTt"),
                  GraphQLString.type.notNull()
          ).build(),
          CompiledFragment.Builder(
                  StringDecoder.decode("PPWTj"),
                  listOf(
                          StringDecoder.decode("PPWTj")
                  )
          ).selections(ApiEGDSMenuActionSelections.__root).build(),
          CompiledFragment.Builder(
                  StringDecoder.decode("PPWT7"),
                  listOf(
                          StringDecoder.decode("PPWT7")
                  )
          ).selections(ApiCheckoutActionSelections.__root).build(),
          CompiledFragment.Builder(
                  StringDecoder.decode("PPWTv"),
                  listOf(
                          StringDecoder.decode("PPWTv")
                  )
          ).selections(ApiShowDialogActionSelections.__root).build())
}

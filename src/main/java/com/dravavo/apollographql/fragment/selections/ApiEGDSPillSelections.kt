/*
 * Compiled selection for a pill: a non-null string field, plus a fragment that pulls in
 * ApiEGDSStandardPillSelections.__root when the object's type matches its single possible type.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import util.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiEGDSPillSelections {
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWTG"), GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(StringDecoder.decode("PPWTy"), listOf(StringDecoder.decode("PPWTy")
        )).selections(ApiEGDSStandardPillSelections.__root).build()
  )
}

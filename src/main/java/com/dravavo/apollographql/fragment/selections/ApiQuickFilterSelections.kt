/*
 * Declares the selection set for a quick filter: an optional string, an optional FilterMode value
 * and a required list of non-null pills. Each pill is read through __pills, which delegates to
 * ApiEGDSStandardPillSelections.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSPill
import com.dravavo.apollographql.type.FilterMode
import com.dravavo.apollographql.type.GraphQLString
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

public object ApiQuickFilterSelections {
  /**
   * Every pill gets the string field whatever its type. The fragment lists only its own type
   * condition as a possible type, so the ApiEGDSStandardPillSelections fields are added only on an
   * exact runtime-type match, and other pill types keep just that string.
   */
  private val __filterPills: List<CompiledSelection> = listOf<CompiledSelection>(
      CompiledField.Builder(StringDecoder.decode("PPWDx"), GraphQLString.type.notNull()).build(),
      StringDecoder.decode("PPWDu").let { CompiledFragment.Builder(it, listOf(it)) }
          .apply { selections(ApiEGDSStandardPillSelections.__root) }
          .build()
  )

  public val __root: List<CompiledSelection> = listOf<CompiledSelection>(
      CompiledField.Builder(StringDecoder.decode("PPWDI"), GraphQLString.type).build(),
      CompiledField.Builder(StringDecoder.decode("PPWD3"), FilterMode.type).build(),
      CompiledField.Builder(
          StringDecoder.decode("PPWD1"),
          EGDSPill.type.notNull().list().notNull()
      ).apply { selections(__filterPills) }.build()
  )
}

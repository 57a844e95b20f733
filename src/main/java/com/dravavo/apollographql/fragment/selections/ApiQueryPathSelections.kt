/*
 * Declares the selection set for a query path: a required string field plus a required list of
 * query parameters. Each parameter is read through an inline fragment that delegates to
 * ApiQueryParameterSelections, and __parameters is declared first so it exists when __root is
 * built.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.QueryParameter
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

public object ApiQueryPathSelections {
  private val __parameters: List<CompiledSelection> = listOf<CompiledSelection>(
      CompiledField.Builder(StringDecoder.decode("PPWJz"), GraphQLString.type.notNull()).build(),
      StringDecoder.decode("PPWJq").let { CompiledFragment.Builder(it, listOf(it)) }
          .apply { selections(ApiQueryParameterSelections.__root) }
          .build()
  )

  /**
   * notNull().list().notNull() means both the list and each element must be non-null, as in
   * [QueryParameter!]!. An empty list still satisfies it.
   */
  public val __root: List<CompiledSelection> = listOf<CompiledSelection>(
      CompiledField.Builder(StringDecoder.decode("PPWJa"), GraphQLString.type.notNull()).build(),
      CompiledField.Builder(
          StringDecoder.decode("PPWJm"),
          QueryParameter.type.notNull().list().notNull()
      ).apply { selections(__parameters) }.build()
  )
}

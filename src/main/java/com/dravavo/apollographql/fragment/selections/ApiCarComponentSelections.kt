/*
 * Lists the Apollo selections for an object with three fields: a nullable info card, a non-null
 * label and a nullable list of non-null labels. Each field points at a private two-entry set, a
 * non-null string followed by a single-type spread that reuses another object's __root.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.InfoCard
import com.dravavo.apollographql.type.InfoLabel
import pO6qW1.n2Q3F1.xDj3n4
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.CompiledSelection

// Compiled selection sets of this fragment; nested sets are built before the root that uses them.
object ApiCarComponentSelections {
  private val __infoCard: List<CompiledSelection> = listOf(
    CompiledField.Builder(xDj3n4.tt2kM4("PPW93"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      xDj3n4.tt2kM4("PPW91"),
      listOf(xDj3n4.tt2kM4("PPW91"))
    ).selections(ApiInfoCardSelections.__root).build()
  )

  /**
   * __reservationDate and __additionalInfo are built from identical arguments, but they are
   * separate lists, so editing one leaves the other unchanged.
   */
  private val __reservationDate: List<CompiledSelection> = listOf(
    CompiledField.Builder(xDj3n4.tt2kM4("PPW93"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      xDj3n4.tt2kM4("PPW9U"),
      listOf(xDj3n4.tt2kM4("PPW9U"))
    ).selections(ApiInfoLabelSelections.__root).build()
  )

  private val __additionalInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(xDj3n4.tt2kM4("PPW93"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      xDj3n4.tt2kM4("PPW9U"),
      listOf(xDj3n4.tt2kM4("PPW9U"))
    ).selections(ApiInfoLabelSelections.__root).build()
  )

  /**
   * list() wraps the already non-null InfoLabel type, so the third field's list may be null but
   * its elements may not. The second field is a single label that is non-null itself.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(xDj3n4.tt2kM4("PPW9M"), InfoCard.type).selections(__infoCard).build(),
    CompiledField.Builder(xDj3n4.tt2kM4("PPW9w"), InfoLabel.type.notNull()).selections(__reservationDate).build(),
    CompiledField.Builder(xDj3n4.tt2kM4("PPW9b"), InfoLabel.type.notNull().list()).selections(__additionalInfo).build()
  )
}

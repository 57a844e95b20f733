package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.InfoCard
import com.dravavo.apollographql.type.InfoLabel
import pO6qW1.n2Q3F1.xDj3n4
import unnamed.Xl0
import unnamed.Yl0
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.CompiledSelection

// Compiled selection sets of this fragment; nested sets are built before the root that uses them.
object ApiCarComponentSelections {
  /**
   * Each nested list must be declared above __root, which reads them during initialization.
   */
  private val __infoCard: List<CompiledSelection> = listOf(
    Xl0.a(xDj3n4.tt2kM4("PPW93"), GraphQLString.type.notNull()).c(),
    Yl0.a(
      xDj3n4.tt2kM4("PPW91"),
      listOf(xDj3n4.tt2kM4("PPW91"))
    ).apply {
      g(ApiInfoCardSelections.__root)
    }.a()
  )

  private val __reservationDate: List<CompiledSelection> = listOf(
    Xl0.a(xDj3n4.tt2kM4("PPW93"), GraphQLString.type.notNull()).c(),
    Yl0.a(
      xDj3n4.tt2kM4("PPW9U"),
      listOf(xDj3n4.tt2kM4("PPW9U"))
    ).apply {
      g(ApiInfoLabelSelections.__root)
    }.a()
  )

  /**
   * Same content as __reservationDate, but kept as a separate list so each field's selection can
   * change independently.
   */
  private val __additionalInfo: List<CompiledSelection> = listOf(
    Xl0.a(xDj3n4.tt2kM4("PPW93"), GraphQLString.type.notNull()).c(),
    Yl0.a(
      xDj3n4.tt2kM4("PPW9U"),
      listOf(xDj3n4.tt2kM4("PPW9U"))
    ).apply {
      g(ApiInfoLabelSelections.__root)
    }.a()
  )

  /**
   * Reservation date is a non-null label; additional info is a non-null list of non-null labels,
   * so an empty list is allowed but no null element.
   */
  val __root: List<CompiledSelection> = listOf(
    Xl0.a(xDj3n4.tt2kM4("PPW9M"), InfoCard.type).apply { g(__infoCard) }.c(),
    Xl0.a(xDj3n4.tt2kM4("PPW9w"), InfoLabel.type.notNull()).apply {
      g(__reservationDate)
    }.c(),
    Xl0.a(xDj3n4.tt2kM4("PPW9b"), InfoLabel.type.notNull().list()).apply {
      g(__additionalInfo)
    }.c()
  )
}

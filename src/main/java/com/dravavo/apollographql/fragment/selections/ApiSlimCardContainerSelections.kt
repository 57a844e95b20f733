/*
 * Builds, as Apollo compiled selections, the field tree for a slim-card container. It has three
 * fields: a nullable string, a required list of required EGDSSlimCard objects, and an optional
 * UISecondaryButton. Each object field gets its sub-selection from a private list, and that list
 * pulls its remaining fields from another object's __root, so the whole tree is assembled once
 * when this object is first initialized.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSSlimCard
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.UISecondaryButton
import strings.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

public object ApiSlimCardContainerSelections {
  /**
   * Declared above __root so it is already built when __root reads it. The fragment's
   * possible-type list holds only its own type condition, so it matches just that one type.
   */
  private val __cards: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWYh"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWAF"),
        listOf(StringDecoder.decode("PPWAF"))
      ).apply {
        selections(ApiSlimCardSelections.__root)
      }.build()
    )

  private val __secondaryButton: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWYh"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWAV"),
        listOf(StringDecoder.decode("PPWAV"))
      ).apply {
        selections(ApiSecondaryButtonSelections.__root)
      }.build()
    )

  /**
   * The trailing notNull().list().notNull() makes the cards field a required list whose elements
   * are also required.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWAP"),
        GraphQLString.type
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWAY"),
        EGDSSlimCard.type.notNull().list().notNull()
      ).apply {
        selections(__cards)
      }.build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWAA"),
        UISecondaryButton.type
      ).apply {
        selections(__secondaryButton)
      }.build()
    )
}

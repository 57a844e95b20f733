/*
 * Apollo compiled selections for a trip company info section: one required string, two required
 * lists, and an optional button. Each nested list reads a non-null string and then applies a
 * shared fragment's __root through a type condition. StringDecoder decodes the names when the
 * object initializes. The private lists come before __root so they are set when __root is built.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.FilterValue
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.InfoLabel
import com.dravavo.apollographql.type.UITertiaryButton
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

public object ApiTripCompanyInfoSectionSelections {
  /**
   * Applied to each entry of the info label list; an empty list gives nothing to select.
   */
  private val __infoLabels: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWR6"), 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWRr"), 
      possibleTypes = listOf(StringDecoder.decode("PPWRr"))
    ).selections(ApiInfoLabelSelections.__root).build()
  )

  /**
   * The type condition names a type other than the seven possible types, so the button fragment's
   * selections apply whenever the object's runtime type is any of those seven. A type left out of
   * the list does not get those fields.
   */
  private val __viewAllButton: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWR6"), 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWRm"), 
      possibleTypes = listOf(
          StringDecoder.decode("PPWRW"), 
          StringDecoder.decode("PPWRQ"), 
          StringDecoder.decode("PPWRz"), 
          StringDecoder.decode("PPWRq"), 
          StringDecoder.decode("PPWRa"), 
          StringDecoder.decode("PPWRD"), 
          StringDecoder.decode("PPWRL")
        )
    ).selections(ApiEGDSButtonSelections.__root).build()
  )

  /**
   * Applied to each filter value entry, with the same leading field and type-condition pattern as
   * __infoLabels.
   */
  private val __filterableValues: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWR6"), 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWRi"), 
      possibleTypes = listOf(StringDecoder.decode("PPWRi"))
    ).selections(ApiMultiValuedFilterValueSelections.__root).build()
  )

  /**
   * The notNull().list().notNull() pattern makes both the list and every entry required; the
   * button field alone may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWRZ"), 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = StringDecoder.decode("PPWRK"), 
      type = InfoLabel.type.notNull().list().notNull()
    ).selections(__infoLabels).build(), 
    CompiledField.Builder(
      name = StringDecoder.decode("PPWR4"), 
      type = UITertiaryButton.type
    ).selections(__viewAllButton).build(), 
    CompiledField.Builder(
      name = StringDecoder.decode("PPWRs"), 
      type = FilterValue.type.notNull().list().notNull()
    ).selections(__filterableValues).build()
  )
}

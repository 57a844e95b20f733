/*
 * Apollo compiled selections for the trip carousel fragment, giving the shape of the data that
 * response parsing and the normalized cache walk. Each nested list starts with a non-null string
 * field, then spreads another fragment's __root when the object's runtime type matches its single
 * possible type. Names are decoded through StringDecoder when the object initializes.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSStandardCarousel
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.UISecondaryButton
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ApiTripCarouselSelections {
  /**
   * Properties of an object initialize top to bottom, so this list and __secondaryButton must stay
   * above __root, which reads them.
   */
  private val __carousel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWYi"), 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWYZ"), 
      possibleTypes = listOf(StringDecoder.decode("PPWYZ"))
    ).selections(ApiEGDSStandardCarouselSelections.__root).build()
  )

  private val __secondaryButton: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWYi"), 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWYK"), 
      possibleTypes = listOf(StringDecoder.decode("PPWYK"))
    ).selections(ApiSecondaryButtonSelections.__root).build()
  )

  /**
   * The carousel field is required, but the button field is nullable; when the button is null,
   * __secondaryButton is never walked.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWYi"), 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = StringDecoder.decode("PPWY4"), 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = StringDecoder.decode("PPWYs"), 
      type = EGDSStandardCarousel.type.notNull()
    ).selections(__carousel).build(), 
    CompiledField.Builder(
      name = StringDecoder.decode("PPWYo"), 
      type = UISecondaryButton.type
    ).selections(__secondaryButton).build()
  )
}

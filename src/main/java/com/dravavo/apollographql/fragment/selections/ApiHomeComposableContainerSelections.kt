/*
 * Describes, as Apollo compiled selections, what is read from one container object: a non-null
 * string field followed by eleven fragments that each apply to one type. Each fragment's type
 * condition and its list of possible types hold the same decoded name, so its selections apply
 * only when the object is of that one concrete type. The nested selections come from the __root
 * lists of other selection objects, and building __root here first initializes each of those
 * objects in turn.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import strings.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

/**
 * Holds no state beyond the one list, which is built when the object is first accessed; the field
 * and type names are produced by StringDecoder.decode during that build.
 */
object ApiHomeComposableContainerSelections {
  /**
   * To add a member type, append another fragment whose type condition and possible-type list name
   * that same type, with its selections taken from that type's selections object.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWGo"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWG5"),
        listOf(StringDecoder.decode("PPWG5"))
      ).selections(ApiSalutationSelections.__root).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWGc"),
        listOf(StringDecoder.decode("PPWGc"))
      ).selections(ApiHomeCalloutCardSelections.__root).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWGt"),
        listOf(StringDecoder.decode("PPWGt"))
      ).selections(ApiHomeEmptyStateSelections.__root).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWGj"),
        listOf(StringDecoder.decode("PPWGj"))
      ).selections(ApiTripCarouselSelections.__root).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWG7"),
        listOf(StringDecoder.decode("PPWG7"))
      ).selections(ApiHomeSlimCardContainerSelections.__root).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWGv"),
        listOf(StringDecoder.decode("PPWGv"))
      ).selections(ApiHomeCardContainerSelections.__root).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWGC"),
        listOf(StringDecoder.decode("PPWGC"))
      ).selections(ApiHomeEGDSSlimCardSelections.__root).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWGh"),
        listOf(StringDecoder.decode("PPWGh"))
      ).selections(ApiHomeShoppingCTAButtonsSelections.__root).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWyF"),
        listOf(StringDecoder.decode("PPWyF"))
      ).selections(ApiHomeMessagingCardSelections.__root).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWyV"),
        listOf(StringDecoder.decode("PPWyV"))
      ).selections(ApiWhatsNextComponentSelections.__root).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWyP"),
        listOf(StringDecoder.decode("PPWyP"))
      ).selections(ApiHomeEmptyStateIllustrationSelections.__root).build()
  )
}

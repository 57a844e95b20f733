/*
 * Builds, once on first access to the object, the compiled selection list for a trips action. The
 * list holds a non-null string field followed by nine inline fragments, one per action kind. For
 * each fragment, the type condition and its only possible type are the same decoded string. Each
 * fragment's children are the __root list of the matching Api...ActionSelections object, so
 * reading __root here first runs the init of all nine of those objects.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import guard.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

/** Compiled selection set of the trips action fragment. */
object ApiTripsActionSelections {
  /**
   * Ten entries, assigned once in init: one field and then nine fragments, in the order written
   * below.
   */
  val __root: List<CompiledSelection>

  init {
    // Each decoded value is used twice below, as the fragment's type condition and as the single
    // entry of its possible-types list, so changing one string changes both.
    val leadingFieldName = StringDecoder.decode("PPWuX")
    val renameTrip = StringDecoder.decode("PPWuJ")
    val createSharedTrip = StringDecoder.decode("PPWug")
    val helpCenter = StringDecoder.decode("PPWul")
    val shareTrip = StringDecoder.decode("PPWuG")
    val attach = StringDecoder.decode("PPWuy")
    val checkout = StringDecoder.decode("PPWuN")
    val hotelConversation = StringDecoder.decode("PPWup")
    val showReceipts = StringDecoder.decode("PPWu0")
    val openSheet = StringDecoder.decode("PPWu6")
    // Each child list is read from another object at this point, so that object's init runs now if
    // it has not run yet; a failure there fails this init too.
    __root = listOf<CompiledSelection>(
      CompiledField.Builder(leadingFieldName, GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(renameTrip, listOf(renameTrip))
        .apply { selections(ApiRenameTripActionSelections.__root) }
        .build(),
      CompiledFragment.Builder(createSharedTrip, listOf(createSharedTrip))
        .apply { selections(ApiCreateSharedTripActionSelections.__root) }
        .build(),
      CompiledFragment.Builder(helpCenter, listOf(helpCenter))
        .apply { selections(ApiHelpCenterActionSelections.__root) }
        .build(),
      CompiledFragment.Builder(shareTrip, listOf(shareTrip))
        .apply { selections(ApiShareTripActionSelections.__root) }
        .build(),
      CompiledFragment.Builder(attach, listOf(attach))
        .apply { selections(ApiAttachActionSelections.__root) }
        .build(),
      CompiledFragment.Builder(checkout, listOf(checkout))
        .apply { selections(ApiCheckoutActionSelections.__root) }
        .build(),
      CompiledFragment.Builder(hotelConversation, listOf(hotelConversation))
        .apply { selections(ApiHotelConversationActionSelections.__root) }
        .build(),
      CompiledFragment.Builder(showReceipts, listOf(showReceipts))
        .apply { selections(ApiShowReceiptsActionSelections.__root) }
        .build(),
      CompiledFragment.Builder(openSheet, listOf(openSheet))
        .apply { selections(ApiOpenSheetActionSelections.__root) }
        .build()
    )
  }
}

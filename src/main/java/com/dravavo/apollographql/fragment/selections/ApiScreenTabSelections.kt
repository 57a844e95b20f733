/*
 * Builds the Apollo selection tree for a screen tab object: a non-null string, nullable PageInfo,
 * quick-filter section, content section, empty-state card, typeahead input field and pill, and a
 * non-null PageMetadata. Most object fields use a private list that repeats one shared non-null
 * string field and adds a fragment reusing another selections object's __root. __pageInfo and
 * __pageMetadata instead select a single scalar. The pill's selection goes two levels deep,
 * because __myTripsPill nests __onEGDSStandardPill, which in turn nests __action. Every private
 * list sits above whatever reads it, matching the order in which Kotlin initializes object
 * properties.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSEmptyStateCard
import com.dravavo.apollographql.type.EGDSPill
import com.dravavo.apollographql.type.EGDSTypeaheadInputField
import com.dravavo.apollographql.type.GraphQLBoolean
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.PageInfo
import com.dravavo.apollographql.type.PageMetadata
import com.dravavo.apollographql.type.TripListContentSection
import com.dravavo.apollographql.type.TripListQuickFilterSection
import com.dravavo.apollographql.type.UIAction
import strings.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledSelection

object ApiScreenTabSelections {
  /**
   * Selects only one non-null Boolean from PageInfo; no shared string field or fragment is applied
   * here.
   */
  private val __pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWsJ"),
      GraphQLBoolean.type.notNull()
    ).build()
  )

  private val __quickFilterSection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWsg"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWsl"),
      listOf(StringDecoder.decode("PPWsl"))
    ).apply {
      this.selections(ApiQuickFilterSelections.__root)
    }.build(),
  )

  /**
   * Here the fragment's type condition and its single possible type are decoded from different
   * strings, unlike the other fragments in this object, so the condition and the type listed for
   * it are not the same name.
   */
  private val __contentSection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWsg"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWsy"),
      listOf(StringDecoder.decode("PPWsG"))
    ).apply {
      this.selections(ApiContentSectionSelections.__root)
    }.build(),
  )

  private val __emptyStateCard: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWsg"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWsN"),
      listOf(StringDecoder.decode("PPWsN"))
    ).apply {
      this.selections(ApiEmptyStateCardSelections.__root)
    }.build(),
  )

  private val __travelerSearchInput: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWsg"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWsp"),
      listOf(StringDecoder.decode("PPWsp"))
    ).apply {
      this.selections(ApiEGDSTypeaheadInputFieldSelections.__root)
    }.build(),
  )

  /**
   * __action starts the chain __action, __onEGDSStandardPill, __myTripsPill, because each list is
   * read by the next while the object initializes; reordering them would leave a null reference in
   * the later list.
   */
  private val __action: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWsg"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWs0"),
      listOf(StringDecoder.decode("PPWs0"))
    ).apply {
      this.selections(ApiMyTripsActionSelections.__root)
    }.build(),
  )

  /**
   * Adds a nullable UIAction field, read with __action, to whatever the pill fragment already
   * selects.
   */
  private val __onEGDSStandardPill: List<CompiledSelection> = listOf(CompiledField.Builder(
    StringDecoder.decode("PPWs6"),
    UIAction.type
  ).selections(__action).build())

  private val __myTripsPill: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWsg"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWsr"),
      listOf(StringDecoder.decode("PPWsr"))
    ).apply {
      this.selections(ApiEGDSStandardPillSelections.__root)
    }.build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWsr"),
      listOf(StringDecoder.decode("PPWsr"))
    ).apply {
      // A second fragment with the same type condition as the one above; both apply when the
      // pill's type matches, so the pill gets ApiEGDSStandardPillSelections fields plus the action
      // field from __onEGDSStandardPill.
      this.selections(__onEGDSStandardPill)
    }.build(),
  )

  private val __pageMetadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWsD"),
      GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Only the leading string and PageMetadata are notNull; the six object fields between them may
   * be null, and when one is null none of its sub-selection applies.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWsg"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWsL"),
      PageInfo.type
    ).apply {
      this.selections(__pageInfo)
    }.build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWsW"),
      TripListQuickFilterSection.type
    ).apply {
      this.selections(__quickFilterSection)
    }.build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWsQ"),
      TripListContentSection.type
    ).apply {
      this.selections(__contentSection)
    }.build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWsz"),
      EGDSEmptyStateCard.type
    ).apply {
      this.selections(__emptyStateCard)
    }.build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWsq"),
      EGDSTypeaheadInputField.type
    ).apply {
      this.selections(__travelerSearchInput)
    }.build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWsa"),
      EGDSPill.type
    ).apply {
      this.selections(__myTripsPill)
    }.build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWsm"),
      PageMetadata.type.notNull()
    ).apply {
      this.selections(__pageMetadata)
    }.build(),
  )
}

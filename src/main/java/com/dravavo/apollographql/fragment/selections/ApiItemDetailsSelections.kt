/*
 * Defines the item details selection tree: twelve fields on __root, each nested object field with
 * its own private child selection set, and each child set made of a non-null string field plus one
 * or more inline fragments that delegate to other selections objects. The header section child
 * delegates to ApiItemDetailsHeaderSectionSelections.__root, so the whole header subtree is nested
 * beneath this object. Every field name and type condition is resolved through StringDecoder when
 * the object initializes. The nesting of nullability wrappers on each field type sets which parts
 * of a response may be absent.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSCalloutCard
import com.dravavo.apollographql.type.EGDSStandardLink
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.TripAgentActionsContainer
import com.dravavo.apollographql.type.TripCompanyInfoSection
import com.dravavo.apollographql.type.TripConfirmationSection
import com.dravavo.apollographql.type.TripItemActionsContainer
import com.dravavo.apollographql.type.TripItemDetailsHeaderSection
import com.dravavo.apollographql.type.TripItemDetailsSection
import com.dravavo.apollographql.type.TripLoyaltyContainer
import com.dravavo.apollographql.type.TripNoteSection
import com.dravavo.apollographql.type.TripReservationDetailsSection
import strings.decoder.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

object ApiItemDetailsSelections {
  /**
   * Each child list repeats the same leading non-null string field under the same decoded name,
   * then adds the fragment or fragments for that field's object type. Keeping that first entry
   * lets every nested object carry the same identifying string regardless of which fragment
   * matches.
   */
  private val __backNav: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWeE"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWed"),
      possibleTypes = listOf(StringDecoder.decode("PPWed"))
    ).apply {
      // Only a value whose type equals this condition receives the standard link fields; the
      // condition and the single possible type are the same decoded name.
      selections = ApiStandardLinkSelections.__root
    }.build()
  )

  private val __calloutCards: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWeE"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWe2"),
      possibleTypes = listOf(StringDecoder.decode("PPWe2"))
    ).apply {
      selections = ApiCalloutCardSelections.__root
    }.build()
  )

  private val __headerSection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWeE"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWef"),
      possibleTypes = listOf(StringDecoder.decode("PPWef"))
    ).apply {
      selections = ApiItemDetailsHeaderSectionSelections.__root
    }.build()
  )

  /**
   * Unlike the other child lists, this one has two inline fragments with different type
   * conditions, so each list element receives the fields of whichever fragment matches its runtime
   * type. An element matching neither receives only the leading string field.
   */
  private val __itemDetailsSection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWeE"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWe9"),
      possibleTypes = listOf(StringDecoder.decode("PPWe9"))
    ).apply {
      selections = ApiTransportDetailsSectionSelections.__root
    }.build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWex"),
      possibleTypes = listOf(StringDecoder.decode("PPWex"))
    ).apply {
      // This fragment is checked independently of the previous one; because each lists a single
      // possible type, an element gets at most one of the two delegated trees.
      selections = ApiDefaultDetailsSectionSelections.__root
    }.build()
  )

  private val __reservationDetailsSection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWeE"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWeu"),
      possibleTypes = listOf(StringDecoder.decode("PPWeu"))
    ).apply {
      selections = ApiReservationDetailsSectionSelections.__root
    }.build()
  )

  private val __companyInfoSection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWeE"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWeI"),
      possibleTypes = listOf(StringDecoder.decode("PPWeI"))
    ).apply {
      selections = ApiTripCompanyInfoSectionSelections.__root
    }.build()
  )

  private val __confirmationSection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWeE"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWe3"),
      possibleTypes = listOf(StringDecoder.decode("PPWe3"))
    ).apply {
      selections = ApiConfirmationSectionSelections.__root
    }.build()
  )

  private val __agentActionsSection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWeE"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWe1"),
      possibleTypes = listOf(StringDecoder.decode("PPWe1"))
    ).apply {
      selections = ApiAgentActionsContainerSelections.__root
    }.build()
  )

  /**
   * This list and __additionalActionsSection are built from identical entries, because both fields
   * below have the same container type and use the same delegated selections.
   */
  private val __actionsSection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWeE"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWeU"),
      possibleTypes = listOf(StringDecoder.decode("PPWeU"))
    ).apply {
      selections = ApiItemActionsContainerSelections.__root
    }.build()
  )

  /**
   * Being a separate list, it can diverge from __actionsSection without affecting the other field,
   * though today both produce the same selection.
   */
  private val __additionalActionsSection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWeE"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWeU"),
      possibleTypes = listOf(StringDecoder.decode("PPWeU"))
    ).apply {
      selections = ApiItemActionsContainerSelections.__root
    }.build()
  )

  private val __loyaltySection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWeE"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWeM"),
      possibleTypes = listOf(StringDecoder.decode("PPWeM"))
    ).apply {
      selections = ApiLoyaltyContainerSelections.__root
    }.build()
  )

  private val __noteToTravelerSection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWeE"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWew"),
      possibleTypes = listOf(StringDecoder.decode("PPWew"))
    ).apply {
      selections = ApiNoteToTravelerSectionSelections.__root
    }.build()
  )

  /**
   * Every private list above must be declared before this one, because object properties
   * initialize in declaration order and this list reads them all.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWeb"),
      type = EGDSStandardLink.type
    ).apply {
      selections(__backNav)}.build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWeX"),
      type = EGDSCalloutCard.type.list()
    ).apply {
      // Both the list and its elements may be null here, since list() wraps a type with no
      // notNull() on either side.
      selections(__calloutCards)}.build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWeJ"),
      type = TripItemDetailsHeaderSection.type
    ).apply {
      selections(__headerSection)}.build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWeg"),
      type = TripItemDetailsSection.type.notNull().list()
    ).apply {
      // Elements are non-null but the list itself may be absent; each element is then matched
      // against the two fragments in __itemDetailsSection.
      selections(__itemDetailsSection)}.build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWel"),
      type = TripReservationDetailsSection.type.notNull().list().notNull()
    ).apply {
      // The only list field here that is non-null on both levels: the list must be present and
      // every element must be non-null.
      selections(__reservationDetailsSection)}.build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWeG"),
      type = TripCompanyInfoSection.type.notNull().list()
    ).apply {
      selections(__companyInfoSection)}.build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWey"),
      type = TripConfirmationSection.type.notNull().list()
    ).apply {
      selections(__confirmationSection)}.build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWeN"),
      type = TripAgentActionsContainer.type
    ).apply {
      selections(__agentActionsSection)}.build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWep"),
      type = TripItemActionsContainer.type
    ).apply {
      // This field and the next share a type and an identical child selection, differing only in
      // the decoded field name.
      selections(__actionsSection)}.build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWe0"),
      type = TripItemActionsContainer.type
    ).apply {
      selections(__additionalActionsSection)}.build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWe6"),
      type = TripLoyaltyContainer.type.notNull().list()
    ).apply {
      // As with the company, confirmation and note lists, elements are non-null while the list may
      // be null.
      selections(__loyaltySection)}.build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWer"),
      type = TripNoteSection.type.notNull().list()
    ).apply {
      selections(__noteToTravelerSection)}.build()
  )
}

/*
 * Builds Apollo compiled selection trees for an object with a heading, a nullable string, a
 * required receipt list, primary and secondary actions and links, a toggle and a graphic. Each
 * object field in __root points at one private list, and each of those lists pairs a required
 * string field with a fragment. That string field always has the same encoded name, and the
 * fragment reuses the __root of another Api…Selections object. Other selection objects can embed
 * this __root the same way this file embeds theirs. Every name goes through StringDecoder.decode
 * once, when the object initialises, so the private lists must stay declared above __root, which
 * reads them.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSFilterableHeading
import com.dravavo.apollographql.type.EGDSStandardLink
import com.dravavo.apollographql.type.ExpenseSelectableReceipt
import com.dravavo.apollographql.type.ExpenseToggle
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.UIAction
import com.dravavo.apollographql.type.UIGraphic

import strings.crypto.StringDecoder

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

/**
 * Holds only immutable lists built at first access; nothing here is called, and callers read
 * __root.
 */
object ApiReceiptsDialogContentSelections {
  /**
   * Used for the nullable heading field. The fragment's typeCondition and its only possibleType
   * are the same encoded name, so ApiFilterableHeadingSelections.__root applies only when the
   * returned object has exactly that type.
   */
  private val __heading: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWBe"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWBn"),
      possibleTypes = listOf(StringDecoder.decode("PPWBn"))
    ).selections(
      selections = ApiFilterableHeadingSelections.__root
    ).build()
  )

  /**
   * Applied to each element of the receipts list, because that field is a non-null list of
   * non-null ExpenseSelectableReceipt. For example, three receipts give three objects, each
   * carrying the string field plus the fields from ApiSelectableReceiptSelections.__root.
   */
  private val __receipts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWBe"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWBS"),
      possibleTypes = listOf(StringDecoder.decode("PPWBS"))
    ).selections(
      selections = ApiSelectableReceiptSelections.__root
    ).build()
  )

  /**
   * The typeCondition differs from every possibleTypes entry, so UIAction is handled as an
   * abstract type. ApiActionSelections.__root applies when the returned type name is one of the
   * listed names. A type missing from this list still gets the leading string field but is not
   * matched by this fragment.
   */
  private val __primaryAction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWBe"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWk2"),
      possibleTypes = listOf(
        StringDecoder.decode("PPWB2"),
        StringDecoder.decode("PPWBf"),
        StringDecoder.decode("PPWB9"),
        StringDecoder.decode("PPWBx"),
        StringDecoder.decode("PPWBu"),
        StringDecoder.decode("PPWBI"),
        StringDecoder.decode("PPWB3"),
        StringDecoder.decode("PPWB1"),
        StringDecoder.decode("PPWBU"),
        StringDecoder.decode("PPWBM"),
        StringDecoder.decode("PPWBw"),
        StringDecoder.decode("PPWBb"),
        StringDecoder.decode("PPWBX"),
        StringDecoder.decode("PPWBJ"),
        StringDecoder.decode("PPWBg"),
        StringDecoder.decode("PPWBl"),
        StringDecoder.decode("PPWBG"),
        StringDecoder.decode("PPWBy"),
        StringDecoder.decode("PPWBN"),
        StringDecoder.decode("PPWBp"),
        StringDecoder.decode("PPWB0"),
        StringDecoder.decode("PPWB6"),
        StringDecoder.decode("PPWBr"),
        StringDecoder.decode("PPWBD"),
        StringDecoder.decode("PPWBL"),
        StringDecoder.decode("PPWBW"),
        StringDecoder.decode("PPWBQ"),
        StringDecoder.decode("PPWBz"),
        StringDecoder.decode("PPWBq"),
        StringDecoder.decode("PPWBa"),
        StringDecoder.decode("PPWBm"),
        StringDecoder.decode("PPWBi"),
        StringDecoder.decode("PPWBZ"),
        StringDecoder.decode("PPWBK"),
        StringDecoder.decode("PPWB4"),
        StringDecoder.decode("PPWBs"),
        StringDecoder.decode("PPWBo"),
        StringDecoder.decode("PPWB5"),
        StringDecoder.decode("PPWBc"),
        StringDecoder.decode("PPWBt"),
        StringDecoder.decode("PPWBj"),
        StringDecoder.decode("PPWB7"),
        StringDecoder.decode("PPWBv"),
        StringDecoder.decode("PPWBC"),
        StringDecoder.decode("PPWBh"),
        StringDecoder.decode("PPWkF"),
        StringDecoder.decode("PPWkV"),
        StringDecoder.decode("PPWkP"),
        StringDecoder.decode("PPWkY"),
        StringDecoder.decode("PPWkA"),
        StringDecoder.decode("PPWkO"),
        StringDecoder.decode("PPWkB"),
        StringDecoder.decode("PPWkk"),
        StringDecoder.decode("PPWkH"),
        StringDecoder.decode("PPWkT"),
        StringDecoder.decode("PPWkR"),
        StringDecoder.decode("PPWk8"),
        StringDecoder.decode("PPWke"),
        StringDecoder.decode("PPWkn"),
        StringDecoder.decode("PPWkS"),
        StringDecoder.decode("PPWkE"),
        StringDecoder.decode("PPWkd"),
        StringDecoder.decode("PPWBE"),
        StringDecoder.decode("PPWBd")
      )
    ).selections(ApiActionSelections.__root).build()
  )

  /**
   * Has the same shape as __secondaryLink but is a separate list; both pass EGDSStandardLink
   * results to ApiStandardLinkSelections.__root.
   */
  private val __primaryLink: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWBe"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWkf"),
      possibleTypes = listOf(StringDecoder.decode("PPWkf"))
    ).selections(
      selections = ApiStandardLinkSelections.__root
    ).build()
  )

  /**
   * Shares the typeCondition and ApiActionSelections.__root with __primaryAction but has its own
   * possibleTypes list. Adding a type here does not let the primary action field match it, and the
   * reverse also holds.
   */
  private val __secondaryAction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWBe"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWk2"),
      possibleTypes = listOf(
        StringDecoder.decode("PPWku"),
        StringDecoder.decode("PPWkI"),
        StringDecoder.decode("PPWk3"),
        StringDecoder.decode("PPWk1"),
        StringDecoder.decode("PPWkU"),
        StringDecoder.decode("PPWkM"),
        StringDecoder.decode("PPWkw"),
        StringDecoder.decode("PPWkb"),
        StringDecoder.decode("PPWkX"),
        StringDecoder.decode("PPWkJ"),
        StringDecoder.decode("PPWkg"),
        StringDecoder.decode("PPWkl"),
        StringDecoder.decode("PPWkG"),
        StringDecoder.decode("PPWky"),
        StringDecoder.decode("PPWkN"),
        StringDecoder.decode("PPWkp"),
        StringDecoder.decode("PPWk0"),
        StringDecoder.decode("PPWk6"),
        StringDecoder.decode("PPWkr"),
        StringDecoder.decode("PPWkD"),
        StringDecoder.decode("PPWkL"),
        StringDecoder.decode("PPWkW"),
        StringDecoder.decode("PPWkQ"),
        StringDecoder.decode("PPWkz"),
        StringDecoder.decode("PPWkq"),
        StringDecoder.decode("PPWka"),
        StringDecoder.decode("PPWkm"),
        StringDecoder.decode("PPWki"),
        StringDecoder.decode("PPWkZ"),
        StringDecoder.decode("PPWkK"),
        StringDecoder.decode("PPWk4"),
        StringDecoder.decode("PPWks"),
        StringDecoder.decode("PPWko"),
        StringDecoder.decode("PPWk5"),
        StringDecoder.decode("PPWkc"),
        StringDecoder.decode("PPWkt"),
        StringDecoder.decode("PPWkj"),
        StringDecoder.decode("PPWk7"),
        StringDecoder.decode("PPWkv"),
        StringDecoder.decode("PPWkC"),
        StringDecoder.decode("PPWkh"),
        StringDecoder.decode("PPWHF"),
        StringDecoder.decode("PPWHV"),
        StringDecoder.decode("PPWHP"),
        StringDecoder.decode("PPWHY"),
        StringDecoder.decode("PPWHA"),
        StringDecoder.decode("PPWHO"),
        StringDecoder.decode("PPWHB"),
        StringDecoder.decode("PPWHk"),
        StringDecoder.decode("PPWHH"),
        StringDecoder.decode("PPWHT"),
        StringDecoder.decode("PPWHR"),
        StringDecoder.decode("PPWH8"),
        StringDecoder.decode("PPWHe"),
        StringDecoder.decode("PPWHn"),
        StringDecoder.decode("PPWHS"),
        StringDecoder.decode("PPWHE"),
        StringDecoder.decode("PPWHd"),
        StringDecoder.decode("PPWH2"),
        StringDecoder.decode("PPWHf"),
        StringDecoder.decode("PPWH9"),
        StringDecoder.decode("PPWHx"),
        StringDecoder.decode("PPWk9"),
        StringDecoder.decode("PPWkx")
      )
    ).selections(ApiActionSelections.__root).build()
  )

  /**
   * Applies to the secondary link field with the same content as __primaryLink, so editing one
   * list leaves the other unchanged.
   */
  private val __secondaryLink: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWBe"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWkf"),
      possibleTypes = listOf(StringDecoder.decode("PPWkf"))
    ).selections(
      selections = ApiStandardLinkSelections.__root
    ).build()
  )

  /**
   * A single-type fragment: an ExpenseToggle result gets the fields of
   * ApiExpenseToggleSelections.__root only when its type equals the one listed name.
   */
  private val __toggle: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWBe"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWHu"),
      possibleTypes = listOf(StringDecoder.decode("PPWHu"))
    ).selections(
      selections = ApiExpenseToggleSelections.__root
    ).build()
  )

  /**
   * The typeCondition names an abstract graphic type, followed by four encoded concrete names.
   * ApiUIGraphicSelections.__root is applied only to objects whose type is one of those four;
   * other graphic types get just the string field.
   */
  private val __uiGraphic: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWBe"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWHM"),
      possibleTypes = listOf(
        StringDecoder.decode("PPWH1"),
        StringDecoder.decode("PPWHU"),
        StringDecoder.decode("PPWHI"),
        StringDecoder.decode("PPWH3")
      )
    ).selections(
      selections = ApiUIGraphicSelections.__root
    ).build()
  )

  /**
   * Public entry point with nine fields in this declared order. Only the receipts field is
   * non-null, so under GraphQL non-null rules a null list or a null element propagates up to the
   * enclosing object. The other eight may be null. The plain string field takes no sub-selections
   * because it is a scalar.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWHw"),
      type = EGDSFilterableHeading.type
    ).selections(
      selections = __heading
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWHb"),
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWHX"),
      type = ExpenseSelectableReceipt.type.notNull().list().notNull()
    ).selections(
      selections = __receipts
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWHJ"),
      type = UIAction.type
    ).selections(
      selections = __primaryAction
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWHg"),
      type = EGDSStandardLink.type
    ).selections(
      selections = __primaryLink
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWHl"),
      type = UIAction.type
    ).selections(
      selections = __secondaryAction
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWHG"),
      type = EGDSStandardLink.type
    ).selections(
      selections = __secondaryLink
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWHy"),
      type = ExpenseToggle.type
    ).selections(
      selections = __toggle
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWHN"),
      type = UIGraphic.type
    ).selections(
      selections = __uiGraphic
    ).build()
  )
}

/*
 * Builds, once, the compiled selection set for an action value: one non-null string field followed
 * by fourteen inline fragments, each pulling in the __root of another selections object for one
 * kind of action. Every name passed to the builders comes from StringDecoder.decode at init time,
 * so the code holds no name literals. Most fragments use one name as both type condition and sole
 * possible type, while the trips and expense fragments share a type condition and each list many
 * possible types. Three fragments carry a CompiledCondition, so they apply only when the named
 * operation variable allows it.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString

import crypto.strings.StringDecoder

import com.apollographql.apollo.api.CompiledCondition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

/**
 * Kotlin runs the init block on first access to this object, so all decoding and building happens
 * then, and later reads of __root reuse the same list.
 */
public object ApiActionSelections {
  /**
   * Declared without an initializer, so init must assign it; it ends up with fifteen entries, the
   * string field first and the fourteen fragments after it.
   */
  public val __root: List<CompiledSelection>

  /**
   * Reading each other selections object's __root here makes that object initialize first, so each
   * of those lists must already be complete when this block passes it into a fragment.
   */
  init {
    // notNull makes the field type String!, so a valid response never holds null for it.
    val stringType = GraphQLString.type.notNull()
    // Built with no arguments, alias or sub-selections, so this field is a plain scalar leaf in
    // the set.
    val stringField = CompiledField.Builder(StringDecoder.decode("PPWnj"), stringType).build()

    val linkActionType = StringDecoder.decode("PPWn7")
    // Passing the same name as type condition and as the only possible type means this fragment
    // matches just that one type; every fragment up to the options-menu one follows this pattern.
    val linkActionFragment = CompiledFragment.Builder(linkActionType, listOf(linkActionType))
        .apply { selections(ApiLinkActionSelections.__root) }
        .build()

    val resetActionType = StringDecoder.decode("PPWnv")
    val resetActionFragment = CompiledFragment.Builder(resetActionType, listOf(resetActionType))
        .apply { selections(ApiResetActionSelections.__root) }
        .build()

    val refreshActionType = StringDecoder.decode("PPWnC")
    val refreshActionFragment = CompiledFragment.Builder(refreshActionType, listOf(refreshActionType))
        .apply { selections(ApiRefreshActionSelections.__root) }
        .build()

    val copyActionType = StringDecoder.decode("PPWnh")
    val copyActionFragment = CompiledFragment.Builder(copyActionType, listOf(copyActionType))
        .apply { selections(ApiCopyActionSelections.__root) }
        .build()

    val flightCheckInActionType = StringDecoder.decode("PPWSF")
    val flightCheckInActionFragment =
        CompiledFragment.Builder(flightCheckInActionType, listOf(flightCheckInActionType))
            .apply { selections(ApiFlightCheckInActionSelections.__root) }
            .build()

    val mapLocationActionType = StringDecoder.decode("PPWSV")
    val mapLocationActionFragment =
        CompiledFragment.Builder(mapLocationActionType, listOf(mapLocationActionType))
            .apply { selections(ApiMapLocationActionSelections.__root) }
            .build()

    val mapDirectionsActionType = StringDecoder.decode("PPWSP")
    val mapDirectionsActionFragment =
        CompiledFragment.Builder(mapDirectionsActionType, listOf(mapDirectionsActionType))
            .apply { selections(ApiMapDirectionsActionSelections.__root) }
            .build()

    val mapSearchActionType = StringDecoder.decode("PPWSY")
    val mapSearchActionFragment =
        CompiledFragment.Builder(mapSearchActionType, listOf(mapSearchActionType))
            .apply { selections(ApiMapSearchActionSelections.__root) }
            .build()

    val tripResolveItemActionType = StringDecoder.decode("PPWSA")
    // This variable name is reused by the trips fragment further down, so both fragments switch on
    // the same variable.
    val tripsCondition = StringDecoder.decode("PPWSO")
    val tripResolveItemActionFragment =
        CompiledFragment.Builder(tripResolveItemActionType, listOf(tripResolveItemActionType))
            .apply {
              // A CompiledCondition with inverted set to false acts like @include(if: ...): the
              // fragment is selected only when the named boolean variable is true.
              condition = listOf(CompiledCondition(tripsCondition, false))
              selections(ApiTripResolveItemActionSelections.__root)
            }
            .build()

    val transitOptionsActionType = StringDecoder.decode("PPWSB")
    val transitOptionsActionFragment =
        CompiledFragment.Builder(transitOptionsActionType, listOf(transitOptionsActionType))
            .apply { selections(ApiTransitOptionsActionSelections.__root) }
            .build()

    val egdsPopoverActionType = StringDecoder.decode("PPWSk")
    val egdsPopoverActionFragment =
        CompiledFragment.Builder(egdsPopoverActionType, listOf(egdsPopoverActionType))
            .apply { selections(ApiEGDSPopoverActionSelections.__root) }
            .build()

    val egdsOptionsMenuActionType = StringDecoder.decode("PPWSH")
    val egdsOptionsMenuActionFragment =
        CompiledFragment.Builder(egdsOptionsMenuActionType, listOf(egdsOptionsMenuActionType))
            .apply { selections(ApiEGDSOptionsMenuActionSelections.__root) }
            .build()

    // These two names are pulled out into values but are used only as the final two entries of the
    // list below.
    val penultimateTripsType = StringDecoder.decode("PPWST")
    val lastTripsType = StringDecoder.decode("PPWSR")
    // Unlike the single-type fragments above, the type condition here is not one of these names,
    // so the fragment covers every concrete type name listed.
    val tripsPossibleTypes = listOf(
        StringDecoder.decode("PPWS8"),
        StringDecoder.decode("PPWSe"),
        StringDecoder.decode("PPWSn"),
        StringDecoder.decode("PPWSS"),
        StringDecoder.decode("PPWSE"),
        StringDecoder.decode("PPWSd"),
        StringDecoder.decode("PPWS2"),
        StringDecoder.decode("PPWSf"),
        StringDecoder.decode("PPWS9"),
        StringDecoder.decode("PPWSx"),
        StringDecoder.decode("PPWSu"),
        StringDecoder.decode("PPWSI"),
        StringDecoder.decode("PPWS3"),
        StringDecoder.decode("PPWS1"),
        StringDecoder.decode("PPWSU"),
        StringDecoder.decode("PPWSM"),
        StringDecoder.decode("PPWSw"),
        StringDecoder.decode("PPWSb"),
        StringDecoder.decode("PPWSX"),
        StringDecoder.decode("PPWSJ"),
        StringDecoder.decode("PPWSg"),
        StringDecoder.decode("PPWSl"),
        StringDecoder.decode("PPWSG"),
        StringDecoder.decode("PPWSy"),
        StringDecoder.decode("PPWSN"),
        StringDecoder.decode("PPWSp"),
        StringDecoder.decode("PPWS0"),
        StringDecoder.decode("PPWS6"),
        StringDecoder.decode("PPWSr"),
        StringDecoder.decode("PPWSD"),
        StringDecoder.decode("PPWSL"),
        StringDecoder.decode("PPWSW"),
        StringDecoder.decode("PPWSQ"),
        StringDecoder.decode("PPWSz"),
        StringDecoder.decode("PPWSq"),
        StringDecoder.decode("PPWSa"),
        StringDecoder.decode("PPWSm"),
        StringDecoder.decode("PPWSi"),
        StringDecoder.decode("PPWSZ"),
        StringDecoder.decode("PPWSK"),
        StringDecoder.decode("PPWS4"),
        StringDecoder.decode("PPWSs"),
        StringDecoder.decode("PPWSo"),
        StringDecoder.decode("PPWS5"),
        StringDecoder.decode("PPWSc"),
        StringDecoder.decode("PPWSt"),
        StringDecoder.decode("PPWSj"),
        StringDecoder.decode("PPWS7"),
        StringDecoder.decode("PPWSv"),
        StringDecoder.decode("PPWSC"),
        StringDecoder.decode("PPWSh"),
        StringDecoder.decode("PPWEF"),
        StringDecoder.decode("PPWEV"),
        StringDecoder.decode("PPWEP"),
        StringDecoder.decode("PPWEY"),
        StringDecoder.decode("PPWEA"),
        StringDecoder.decode("PPWEO"),
        StringDecoder.decode("PPWEB"),
        StringDecoder.decode("PPWEk"),
        StringDecoder.decode("PPWEH"),
        StringDecoder.decode("PPWET"),
        StringDecoder.decode("PPWER"),
        penultimateTripsType,
        lastTripsType
    )
    // The trips and expense fragments share one type condition
    val sharedTypeCondition = StringDecoder.decode("PPWE8")
    // Shares its type condition with the expense fragment; the two differ only in their
    // possible-type lists, their selections and the variable each condition reads.
    val tripsActionFragment = CompiledFragment.Builder(sharedTypeCondition, tripsPossibleTypes)
        .apply {
          // Condition and selections are both set inside apply before build, so the built fragment
          // carries them.
          condition = listOf(CompiledCondition(tripsCondition, false))
          selections(ApiTripsActionSelections.__root)
        }
        .build()

    val penultimateExpenseType = StringDecoder.decode("PPWEe")
    val lastExpenseType = StringDecoder.decode("PPWEn")
    // Built the same way as the trips list, with its final two entries again taken from the named
    // values just above.
    val expensePossibleTypes = listOf(
        StringDecoder.decode("PPWES"),
        StringDecoder.decode("PPWEE"),
        StringDecoder.decode("PPWEd"),
        StringDecoder.decode("PPWE2"),
        StringDecoder.decode("PPWEf"),
        StringDecoder.decode("PPWE9"),
        StringDecoder.decode("PPWEx"),
        StringDecoder.decode("PPWEu"),
        StringDecoder.decode("PPWEI"),
        StringDecoder.decode("PPWE3"),
        StringDecoder.decode("PPWE1"),
        StringDecoder.decode("PPWEU"),
        StringDecoder.decode("PPWEM"),
        StringDecoder.decode("PPWEw"),
        StringDecoder.decode("PPWEb"),
        StringDecoder.decode("PPWEX"),
        StringDecoder.decode("PPWEJ"),
        StringDecoder.decode("PPWEg"),
        StringDecoder.decode("PPWEl"),
        StringDecoder.decode("PPWEG"),
        StringDecoder.decode("PPWEy"),
        StringDecoder.decode("PPWEN"),
        StringDecoder.decode("PPWEp"),
        StringDecoder.decode("PPWE0"),
        StringDecoder.decode("PPWE6"),
        StringDecoder.decode("PPWEr"),
        StringDecoder.decode("PPWED"),
        StringDecoder.decode("PPWEL"),
        StringDecoder.decode("PPWEW"),
        StringDecoder.decode("PPWEQ"),
        StringDecoder.decode("PPWEz"),
        StringDecoder.decode("PPWEq"),
        StringDecoder.decode("PPWEa"),
        StringDecoder.decode("PPWEm"),
        StringDecoder.decode("PPWEi"),
        StringDecoder.decode("PPWEZ"),
        StringDecoder.decode("PPWEK"),
        StringDecoder.decode("PPWE4"),
        StringDecoder.decode("PPWEs"),
        StringDecoder.decode("PPWEo"),
        StringDecoder.decode("PPWE5"),
        StringDecoder.decode("PPWEc"),
        StringDecoder.decode("PPWEt"),
        StringDecoder.decode("PPWEj"),
        StringDecoder.decode("PPWE7"),
        StringDecoder.decode("PPWEv"),
        StringDecoder.decode("PPWEC"),
        StringDecoder.decode("PPWEh"),
        StringDecoder.decode("PPWdF"),
        StringDecoder.decode("PPWdV"),
        StringDecoder.decode("PPWdP"),
        StringDecoder.decode("PPWdY"),
        StringDecoder.decode("PPWdA"),
        StringDecoder.decode("PPWdO"),
        StringDecoder.decode("PPWdB"),
        StringDecoder.decode("PPWdk"),
        StringDecoder.decode("PPWdH"),
        StringDecoder.decode("PPWdT"),
        StringDecoder.decode("PPWdR"),
        StringDecoder.decode("PPWd8"),
        StringDecoder.decode("PPWde"),
        StringDecoder.decode("PPWdn"),
        penultimateExpenseType,
        lastExpenseType
    )
    // Kept as a builder rather than chained with apply; build is called only inside the __root
    // list below, which must stay after both setters or the fragment would lack its condition or
    // selections.
    val expenseActionBuilder = CompiledFragment.Builder(sharedTypeCondition, expensePossibleTypes)
    // A different variable from the trips condition, so the expense fragment can be included
    // independently of the trip-resolve and trips fragments.
    val expenseCondition = StringDecoder.decode("PPWdS")
    // Assigning condition replaces the whole list, so this fragment carries exactly one condition.
    expenseActionBuilder.condition = listOf(CompiledCondition(expenseCondition, false))
    expenseActionBuilder.selections(ApiExpenseActionSelections.__root)

    // The expense fragment is built here, last in the list, after its condition and selections
    // were set above.
    __root = listOf(
        stringField,
        linkActionFragment,
        resetActionFragment,
        refreshActionFragment,
        copyActionFragment,
        flightCheckInActionFragment,
        mapLocationActionFragment,
        mapDirectionsActionFragment,
        mapSearchActionFragment,
        tripResolveItemActionFragment,
        transitOptionsActionFragment,
        egdsPopoverActionFragment,
        egdsOptionsMenuActionFragment,
        tripsActionFragment,
        expenseActionBuilder.build()
    )
  }
}

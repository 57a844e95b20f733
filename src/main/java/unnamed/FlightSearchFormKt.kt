/*
 * Renders a scrollable flight search form from a server-supplied form model, writes the current
 * selections back into the view model's form state and passes user actions out through callbacks.
 * flightSearchFormContent lays out the column from top to bottom: optional error text, an airline
 * credits entry, the traveler picker, the journey type and cabin class pills, the
 * origin/destination swapper, a date picker, FlightTimePicker and the search button. Journey type,
 * cabin class, places, dates and time labels are re-derived from the form model on each
 * recomposition and stored back into the state, so the two stay in step. The helper functions at
 * the end forward events to the caller's callbacks, and the time-selection helpers also clear that
 * field's error.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.dravavo.apollographql.SearchFormQuery
import com.dravavo.apollographql.fragment.ApiEGDSBasicOption
import com.dravavo.apollographql.fragment.ApiFlightSearchForm
import com.dravavo.apollographql.fragment.ApiTypeaheadAction
import com.dravavo.apollographql.fragment.ApiTypeaheadInputField
import com.dravavo.app.R
import com.dravavo.app.entity.Place
import com.dravavo.app.entity.user.response.ArrangeeAutocompleteItem
import app.zalrano.viewmodel.ZalraNoViewModel
import app.zalrano.viewmodel.ZalraNoViewModel.CabinClass
import app.zalrano.viewmodel.ZalraNoViewModel.JourneyType
import util.crypto.StringDecoder
import java.time.LocalDate

/**
 * Draws nothing while form is null. Journey type decides which date picker and time menus are
 * used: ONE_WAY gets a single-date picker and the first depart-times menu, any other value gets
 * the range picker.
 */
@Composable
fun flightSearchFormContent(
    state: ZalraNoViewModel.FormState,
    form: ApiFlightSearchForm?,
    errorMessage: MutableState<String>,
    airlineBenefitsUnread: State<Int?>,
    timeErrorMessage: State<Int>,
    onJourneyTypeSelected: (ApiEGDSBasicOption) -> Unit,
    onCabinClassSelected: (ApiEGDSBasicOption) -> Unit,
    onDateRangeChange: (LocalDate, LocalDate) -> Unit,
    onDepartTimeSelected: (Choice) -> Unit,
    onReturnTimeSelected: (Choice) -> Unit,
    onOriginTypeaheadAction: (ApiTypeaheadAction, String?) -> Unit,
    onTargetTypeaheadAction: (ApiTypeaheadAction, String?) -> Unit,
    onSwapInputFields: () -> Unit,
    arrangeeList: State<ArrangeeAutocompleteItem?>,
    travelerPickerText: State<SearchFormQuery.TravelerPicker?>,
    onTravelerOptionClick: (ApiTypeaheadAction?) -> Unit,
    onSearchClick: () -> Unit,
    onAirlineCreditClick: () -> Unit
) {
    val context = LocalContext.current
    val scrollState = rememberScrollState()

    // Remembered above the null check, so this slot is created on every composition, even when no
    // form has arrived yet.
    val hasDateText = remember { mutableStateOf(false) }
    if (form == null) return

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(Dimensions.contentSpacing)
            .verticalScroll(scrollState)
    ) {

        // Whitespace-only messages count as no message, so nothing is shown for them.
        if (errorMessage.value.isNotBlank()) {
            flightSearchFormErrorText(
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = Dimensions.contentSpacing)
                    .testTag(StringDecoder.decode("PVCH2N")),
                TextModel(errorMessage.value, style = TextTheme.ERROR)
            )
        }

        // The credits entry is hidden when the count is null or 0. A count of 3 is shown in a
        // small info badge as "3", and tapping the entry calls onAirlineCreditClick.
        airlineBenefitsUnread.value?.let { count ->
            if (count > 0) {
                MeetingOption(
                    MeetingOptionModel(
                        stringResource(R.string.airline_credits),
                        stringResource(R.string.airline_credits_subtitle),
                        R.drawable.icon__lob_events,
                        R.drawable.icon__chevron_right,
                        NotificationBadgeModel(count.toString(), BadgeSize.SMALL, BadgeSeverity.INFO),
                        onAirlineCreditClick
                    ),
                    Modifier.padding(bottom = Dimensions.contentSpacing)
                )
            }
        }

        TravelerPickerSection(
            StringDecoder.decode("PVCH2p"),
            arrangeeList,
            travelerPickerText,
            onTravelerOptionClick
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Absolute.spacedBy(Dimensions.pillSpacing)
        ) {
            val triggerPill = form.journeyTypePill?.apiEGDSTriggerPill
            if (triggerPill != null) {
                // The pill model is built with the label of the journey type currently held in
                // state, so the saved choice can be marked as selected.
                val pill = triggerPillModel(
                    triggerPill, state.journeyType.value?.displayLabel
                )
                // State is overwritten with whichever option the pill model flags as selected. If
                // no option is flagged, fromValue receives null.
                state.journeyType.value =
                    JourneyType.fromValue(pill.options.firstOrNull { it.selected == true }?.value)

                TriggerPillDropdown(
                    Modifier
                        .padding(bottom = Dimensions.contentSpacing)
                        .testTag(StringDecoder.decode("PVCH20")),
                    pill,
                    { option -> journeyTypeOptionSelected(onJourneyTypeSelected, option) }
                )
            }

            // Follows the same pattern as the journey type pill. The label comes from the stored
            // cabin class, and state is then reset from the selected option.
            form.cabinClassPill?.apiEGDSTriggerPill?.let { triggerPill ->
                val pill = triggerPillModel(
                    triggerPill, state.cabinClass.value?.displayLabel
                )
                state.cabinClass.value =
                    CabinClass.fromValue(pill.options.firstOrNull { it.selected == true }?.value)
                TriggerPillDropdown(
                    Modifier
                        .padding(bottom = Dimensions.contentSpacing)
                        .testTag(StringDecoder.decode("PVCH26")),
                    pill,
                    { option -> cabinClassOptionSelected(onCabinClassSelected, option) }
                )
            }
        }

        /** TYPEAHEAD INPUTS */

        val inputSwapper =
            form.inputSwappers?.firstOrNull()?.apiInputSwapper

        // Serves as the fallback for both field texts and both error messages below.
        val emptyText = StringDecoder.decode("PVCH2r")

        inputSwapper?.let {

            // The initial value is only a placeholder, because the text is reassigned from the
            // chosen place on every recomposition.
            val originText = remember { mutableStateOf(emptyText) }
            // A place built from the origin field's default typeahead value, or null when any link
            // in that chain is missing.
            val originDefault = it.originInputField.apiTypeaheadInputField
                ?.defaultValue?.apiTypeaheadValue?.apiLssLocationDetails
                ?.let { details -> Place.placeFromLssLocationDetails(details) }
            val origin = state.tripDetails.origin
            // collectAsState makes this recompose when the origin changes. A stored origin always
            // wins, and the default is written only while none is stored. For example, with
            // nothing chosen yet and default details present, origin becomes that default place
            // and the field shows its name.
            val collectedOrigin = origin.collectAsState().value
            origin.value = collectedOrigin ?: originDefault
            originText.value = origin.value?.name ?: emptyText

            val destinationText = remember { mutableStateOf(emptyText) }
            // Built the same way as the origin default, from the target field's default typeahead
            // value.
            val destinationDefault = it.targetInputField.apiTypeaheadInputField
                ?.defaultValue?.apiTypeaheadValue?.apiLssLocationDetails
                ?.let { details -> Place.placeFromLssLocationDetails(details) }
            val destination = state.tripDetails.destination
            val collectedDestination = destination.collectAsState().value
            // Same rule as for the origin: a collected destination is kept, and otherwise the
            // target field's default place is stored.
            destination.value = collectedDestination ?: destinationDefault
            destinationText.value = destination.value?.name ?: emptyText

            // openTypeaheadField holds the origin field and closeTypeaheadField holds the target
            // field. These are the fields passed to the two dispatch helpers below.
            val openTypeaheadField = (it.originInputField.apiTypeaheadInputField
            )
            val  closeTypeaheadField = (it.targetInputField.apiTypeaheadInputField
                )

            // Errors are shown only while no place is selected for the field
            val originError = remember { mutableStateOf(emptyText) }
            val originErrorText = it.originError
            // Shows an error only when the origin is null and the server text is non-null and
            // non-blank. In every other case the error is emptyText.
            originError.value =
                if (origin.value == null && originErrorText != null && originErrorText.isNotBlank()) originErrorText
                else emptyText

            val destinationError = remember { mutableStateOf(emptyText) }
            val targetErrorText = it.targetError
            // Uses the same rule as the origin error, but checks the destination against
            // targetError.
            destinationError.value =
                if (destination.value == null && targetErrorText != null && targetErrorText.isNotBlank()) targetErrorText
                else emptyText

            // Each field's focus callback passes its Boolean to a dispatch helper. The helper
            // fires the typeahead action only when that Boolean is true.
            InputSwapperField(
                InputSwapperModel(
                    InputSwapperVariant.DEFAULT,
                    TypeaheadFieldModel(
                        openTypeaheadField.toTypeaheadModel(context, onFocusChange = { hasError ->
                            dispatchOriginAction(openTypeaheadField, onOriginTypeaheadAction, hasError)
                        }),
                        originText
                    ),
                    originError,
                    TypeaheadFieldModel(
                        closeTypeaheadField.toTypeaheadModel(context, onFocusChange = { hasError ->
                            dispatchTargetAction(closeTypeaheadField, onTargetTypeaheadAction, hasError)
                        }),
                        destinationText
                    ),
                    destinationError,
                    onSwapInputFields
                ),
                Modifier.testTag(StringDecoder.decode("PVCH2D"))
            )
        }

        // Collected so that switching journey type recomposes and swaps between the single and
        // range pickers.
        val journeyType = state.journeyType.collectAsState().value
        val datePicker = if (journeyType == JourneyType.ONE_WAY) {
            // Uses only the first single-date picker. If the list is null or empty, no date field
            // is drawn.
            form.dateSinglePickers?.firstOrNull()?.apiDateSinglePicker?.let { picker ->
                singleDatePickerModel(picker, state.tripDetails.startDate.value, DatePickerType.SINGLE)
            }
        } else {
            form.dateRangePicker?.apiDateRangePicker?.let { picker ->
                rangeDatePickerModel(
                    picker,
                    state.tripDetails.startDate.value,
                    state.tripDetails.endDate.value,
                    DatePickerType.RANGE
                )
            }
        }
        // Dates are copied back from the picker model. When no picker exists, both start and end
        // are set to null.
        state.tripDetails.startDate.value = datePicker?.startDate
        state.tripDetails.endDate.value = datePicker?.endDate

        if (datePicker != null) {
            // Remembered once, so later changes to datePicker.dateText do not reset what the field
            // shows. The starting text falls back from dateText to defaultText to emptyText.
            val dateText = remember {
                mutableStateOf(datePicker.dateText ?: datePicker.defaultText ?: emptyText)
            }
            // Recomputed on each composition from the current text, then shared with
            // DatePickerField.
            hasDateText.value = dateText.value.isNotBlank()
            DatePickerField(
                datePicker,
                { start, end -> onDateRangeChange(onDateRangeChange, start, end) },
                hasDateText,
                dateText,
                Modifier
                    .fillMaxWidth()
                    .testTag(StringDecoder.decode("PVCH2L"))
            )
        }

        // Reads journey type from state itself to decide which time menus to show.
        FlightTimePicker(
            state,
            form,
            onDepartTimeSelected,
            onReturnTimeSelected,
            timeErrorMessage
        )

        /** SEARCH BUTTON */
        form.searchButton?.apiPrimaryButton?.let { primary ->
            EgdsButton(
                loadButtonState = toButtonState(primary, context, ButtonType.PRIMARY),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimensions.contentSpacing),
                onClick = { invokeVoidCallback(onSearchClick) }
            )
        }
    }
}
/* --------------------------------------------------------------------- */
/* TIME PICKERS                                                   */
/* --------------------------------------------------------------------- */
@Composable
fun FlightTimePicker(
    state: ZalraNoViewModel.FormState,
    form: ApiFlightSearchForm,
    onDepartTimeSelected: (Choice) -> Unit,
    onReturnTimeSelected: (Choice) -> Unit,
    errorMessage: State<Int>
) {
    // Depart and return menus come from the form. Each menu's current selection is stored in the
    // matching label in state.tripDetails, and each menu keeps its own remembered error state.
    val context = LocalContext.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimensions.sectionSpacing)
            .testTag(StringDecoder.decode("PVCH2m")),
        horizontalArrangement = Arrangement.spacedBy(Dimensions.contentSpacing)
    ) {
        // ONE_WAY takes the first entry of departTimes, while ROUND_TRIP takes the single
        // departTime menu. Any other value, including null, shows no depart picker.
        val departMenu = when (state.journeyType.collectAsState().value) {
            JourneyType.ONE_WAY ->
                form.departTimes?.firstOrNull()?.apiSelectMenu
            JourneyType.ROUND_TRIP ->
                form.departTime?.apiSelectMenu
            else -> null
        }

        if (departMenu != null) {
            // Remembered inside this branch, so the error state is kept only while the depart menu
            // keeps being drawn.
            val errorText = remember { mutableStateOf(StringDecoder.decode("PVCH2i")) }
            val hasError = remember { mutableStateOf(false) }

            // Keyed on the error message Int, so it runs again each time that value changes.
            // hasError becomes true only when the menu's invalid text is non-empty. For example, a
            // null invalid text gives hasError false and the fallback text.
            LaunchedEffect(errorMessage.value) {
                errorText.value = departMenu.invalid ?: StringDecoder.decode("PVCeJM")
                hasError.value = !departMenu.invalid.isNullOrEmpty()
            }

            // Choices are marked using the stored depart label. Picking one goes through
            // onDepartTimeSelectedEntry, which also clears this field's error.
            val choices = timeChoices(
                menu = departMenu,
                context = context,
                selectedLabel = state.tripDetails.departLabel.value
            ) { choice ->
                onDepartTimeSelectedEntry(onDepartTimeSelected, hasError, errorText, choice)
            }

            // Stores the selected choice's value back into state, or null when no choice is marked
            // selected.
            state.tripDetails.departLabel.value =
                choices.options.firstOrNull { choice -> choice.selected }?.value

            // Weight 1f lets the depart and return pickers split the row equally when both are
            // shown.
            timePickerField(
                modifier = Modifier
                    .weight(1f)
                    .testTag(StringDecoder.decode("PVCH2Z")),
                items = choices,
                hasError = hasError,
                errorText = errorText
            )
        }

        /** RETURN */
        val returnMenu =
            if (state.journeyType.collectAsState().value == JourneyType.ROUND_TRIP) form.returnTime?.apiSelectMenu
            else null

        // A return menu exists only for ROUND_TRIP, so one-way searches show the depart picker
        // alone.
        if (returnMenu != null) {
            val errorText = remember { mutableStateOf(StringDecoder.decode("PVCH2i")) }
            val hasError = remember { mutableStateOf(false) }

            // Mirrors the depart effect, using the return menu's invalid text and its own fallback
            // string.
            LaunchedEffect(errorMessage.value) {
                errorText.value = returnMenu.invalid ?: StringDecoder.decode("PVCSgB")
                hasError.value = !returnMenu.invalid.isNullOrEmpty()
            }

            // Uses the stored return label and clears the error through onReturnTimeSelectedEntry.
            val choices = timeChoices(
                menu = returnMenu,
                context = context,
                selectedLabel = state.tripDetails.returnLabel.value
            ) { choice ->
                onReturnTimeSelectedEntry(onReturnTimeSelected, hasError, errorText, choice)
            }

            // Stores the return selection, or null when no choice is marked selected.
            state.tripDetails.returnLabel.value =
                choices.options.firstOrNull { it.selected }?.value

            timePickerField(
                modifier = Modifier
                    .weight(1f)
                    .testTag(StringDecoder.decode("PVCH2K")),
                items = choices,
                hasError = hasError,
                errorText = errorText
            )
        }
    }
}

/* ----------------------------- helpers ----------------------------- */

/* ----------------------------- typeahead helpers ----------------------------- */

internal fun dispatchTargetAction(
    targetField: ApiTypeaheadInputField?,
    onTargetTypeaheadAction: (ApiTypeaheadAction, String?) -> Unit,
    hasError: Boolean
) {
    // Does nothing unless the flag is true, the field exists and the field has an action. The
    // callback receives the field's placeholder, or the decoded fallback when there is none.
    if (hasError && targetField != null) {
        targetField.action?.apiTypeaheadAction?.let { action ->
            onTargetTypeaheadAction(
                action,
                targetField.placeholder ?: StringDecoder.decode("PVCH2Q")
            )
        }
    }
}

/**
 * Works like dispatchTargetAction, but for the origin field, with its own fallback placeholder.
 */
internal fun dispatchOriginAction(
    originField: ApiTypeaheadInputField?,
    onOriginTypeaheadAction: (ApiTypeaheadAction, String?) -> Unit,
    hasError: Boolean
) {
    if (hasError && originField != null) {
        originField.action?.apiTypeaheadAction?.let { action ->
            onOriginTypeaheadAction(
                action,
                originField.placeholder ?: StringDecoder.decode("PVCH2W")
            )
        }
    }
}

/**
 * Passes checkIn as the start date and checkOut as the end date, in that order.
 */
internal fun onDateRangeChange(
    onDateRangeChange: (LocalDate, LocalDate) -> Unit,
    checkIn: LocalDate,
    checkOut: LocalDate
 ) {
    onDateRangeChange.invoke(checkIn, checkOut)
}
/**
 * Calls the callback once and returns nothing, as the search button's onClick uses it.
 */
internal fun invokeVoidCallback(
    callback: () -> Unit
 ) {
    callback()
}

/**
 * Passes the chosen journey type option to the callback without changing it.
 */
internal fun journeyTypeOptionSelected(
    onTypeSelected: (ApiEGDSBasicOption) -> Unit,
    option: ApiEGDSBasicOption
) {
    onTypeSelected.invoke(option)
}
/**
 * Passes the chosen cabin class option to the callback without changing it.
 */
internal fun cabinClassOptionSelected(
    onClassSelected: (ApiEGDSBasicOption) -> Unit,
    option: ApiEGDSBasicOption
) {
    onClassSelected.invoke(option)
}

/**
 * Calls the callback first, then clears the flag and sets the error text. The error stays cleared
 * until the error message Int changes and the LaunchedEffect runs again.
 */
private fun onDepartTimeSelectedEntry(
    onDepartTimeSelected: (Choice) -> Unit,
    hasError: MutableState<Boolean>,
    errorText: MutableState<String>,
    choice: Choice
) {
    onDepartTimeSelected(choice)
    hasError.value = false
    errorText.value = StringDecoder.decode("PVCH2s")
}

/**
 * The return counterpart of onDepartTimeSelectedEntry: it notifies first, then clears the return
 * field's error state.
 */
private fun onReturnTimeSelectedEntry(
    onReturnTimeSelected: (Choice) -> Unit,
    hasError: MutableState<Boolean>,
    errorText: MutableState<String>,
    choice: Choice
) {
    onReturnTimeSelected(choice)
    hasError.value = false
    errorText.value = StringDecoder.decode("PVCH25")
}

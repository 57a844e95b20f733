/*
 * Draws a vertically scrolling hotel search form from an optional API form description. Each
 * section is drawn only when its data is present, in this order: disclaimer callout, traveler
 * picker, travelers-per-room pill, typeahead destination field, date range picker and search
 * button. During composition the form reads the view model's shared form state (travelers, place,
 * start and end dates) and writes it back, so the stored values match what the widgets show.
 * Clicks, focus and date changes are not handled here; they go to the callbacks the caller passes
 * in.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import app.strings.StringDecoder
import com.dravavo.apollographql.SearchFormQuery
import com.dravavo.apollographql.fragment.ApiEGDSBasicOption
import com.dravavo.apollographql.fragment.ApiHotelSearchForm
import com.dravavo.apollographql.fragment.ApiTypeaheadAction
import com.dravavo.app.entity.Place
import com.dravavo.app.entity.user.response.ArrangeeAutocompleteItem
import app.zalrano.viewmodel.ZalraNoViewModel
import java.time.LocalDate

/**
 * The disclaimer is read from a MutableState on each composition, so setting its value from
 * outside shows or hides the callout. All user actions are sent to the lambda parameters
 * unchanged.
 */
@Composable
fun HotelSearchForm(
    formState: ZalraNoViewModel.FormState,
    item: ApiHotelSearchForm?,
    disclaimer: MutableState<String>,
    onActionClicked: (ApiEGDSBasicOption) -> Unit,
    typeaheadHandleAction: (ApiTypeaheadAction, String) -> Unit,
    dateRangeSelected: (LocalDate?, LocalDate?) -> Unit,
    autocompleteItem: ValueState<ArrangeeAutocompleteItem>,
    travelerPickerValueState: ValueState<SearchFormQuery.TravelerPicker>,
    onTypeaheadAction: (ApiTypeaheadAction) -> Unit,
    onClick: () -> Unit
) {
    // Captured once so the model conversions for the typeahead field and the search button can use
    // it.
    val context = LocalContext.current
    // Remembered at function level rather than inside the date picker block, and passed to
    // DateRangePickerField as shared state.
    val showDidYouMean = remember { mutableStateOf(false) }
    // With a null item nothing is drawn, not even the scroll container.
    item?.let { formData ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState(), overscrollEffect = null)
                .padding(DimensionTokens.spacing__4x)
        ) {
            // Disclaimer
            if (disclaimer.value.isNotBlank()) {
                // Shown only for a non-blank disclaimer, so whitespace-only text shows no callout.
                CalloutCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = DimensionTokens.spacing__4x)
                        .testTag(StringDecoder.decode("PVCR3F")),
                    data = CalloutCardModel(
                        rawContent = disclaimer.value,
                        status = StatusTheme.INFO
                    )
                )
            }
            // Traveler Picker
            TravelerPickerSection(
                StringDecoder.decode("PVCR3V"),
                autocompleteItem,
                travelerPickerValueState,
                onTypeaheadAction
            )
            // Travelers per room
            formData.travelersPerRoomPill?.apiEGDSTriggerPill?.let { pill ->
                val travelerCount = formState.travelers.value?.toString()
                // The current traveler count is passed as text, or as null when none is set. The
                // second element of the returned pair is the option list.
                val triggerPillModel = toTriggerPillModel(pill, travelerCount)
                // Writes back the selected option's value as an Int. If no option is selected or
                // its value is not numeric (for example "abc" rather than "2"), travelers becomes
                // null.
                formState.travelers.value = triggerPillModel.second.find { option -> option.selected == true }?.value?.toIntOrNull()
                TriggerPillMenu(
                    Modifier
                        .padding(bottom = DimensionTokens.spacing__3x)
                        .testTag(StringDecoder.decode("PVCR3P")),
                    triggerPillModel
                ) { option ->
                    onActionClicked(option)
                }
            }
            // Used as the initial and default text for the input value and for both error
            // messages.
            val fallbackText = StringDecoder.decode("PVCR3Y")
            // Input Field
            formData.inputField?.apiTypeaheadInputField?.let { typeaheadInputField ->
                val errorMessage = remember { mutableStateOf(fallbackText) }
                // Remembered inside the let block, so it keeps its identity only while the input
                // field data is present.
                val isError = remember { mutableStateOf(false) }
                val inputValue = remember { mutableStateOf(fallbackText) }
                // collectAsState makes this block recompose when place changes. A stored place is
                // kept; otherwise the API's default location details are converted to a Place; if
                // neither exists, place stays null.
                formState.place.value = formState.place.collectAsState().value ?: typeaheadInputField.defaultValue?.apiTypeaheadValue?.apiLssLocationDetails?.let {
                    Place.placeFromLssLocationDetails(it)
                }
                // Shows the place name, or fallbackText when there is no place.
                inputValue.value = formState.place.value?.name ?: fallbackText
                errorMessage.value = typeaheadInputField.errorMessage ?: fallbackText
                // Flags an error only when the API supplies an error message and the shown text is
                // blank.
                isError.value = typeaheadInputField.errorMessage != null && inputValue.value.isBlank()

                val modifier = Modifier
                    .fillMaxWidth()
                    .testTag(StringDecoder.decode("PVCR3A"))
                TypeaheadField(
                    modifier = modifier,
                    field = typeaheadInputField.toTypeaheadFieldModel(context) { focused ->
                        // Gaining focus starts the typeahead action
                        if (focused) {
                            // Only gaining focus triggers the action. Losing focus, or a field
                            // with no action, sends nothing.
                            typeaheadInputField.action?.apiTypeaheadAction?.let { apiTypeaheadAction ->
                                typeaheadHandleAction(
                                    apiTypeaheadAction,
                                    typeaheadInputField.placeholder ?: StringDecoder.decode("PVCR3B")
                                )
                            }
                        }
                    },
                    valueStateText = inputValue,
                    valueStateError = isError,
                    valueStateErrorText = errorMessage
                )
            }
            // Date Range Picker
            formData.dateRangePicker?.apiDateRangePicker?.let { pickerApiModel ->
                val model = pickerApiModel.toDateRangePickerModel(
                    formState.startDate.value,
                    formState.endDate.value
                )
                // remember has no keys, so the message is computed from the model only on first
                // composition. Later start or end date errors do not replace it.
                val errorMessage = remember { mutableStateOf(model.startDateError ?: model.endDateError ?: fallbackText) }
                // Recomputed on every composition from the remembered message.
                showDidYouMean.value = errorMessage.value.isNotBlank()
                // Adopts the dates the model resolved from the current state, so the form state
                // matches what the picker shows.
                formState.startDate.value = model.startDate
                formState.endDate.value = model.endDate
                // Date changes go only to dateRangeSelected. The form state here is updated from
                // the model on the next composition.
                DateRangePickerField(
                    model = model,
                    onDateSelectionChange = { startDate, endDate -> dateRangeSelected(startDate, endDate) },
                    showDidYouMean = showDidYouMean,
                    errorMessage = errorMessage,
                    modifier = Modifier
                        .padding(top = DimensionTokens.spacing__3x)
                        .fillMaxWidth()
                        .testTag(StringDecoder.decode("PVCR3O"))
                )
            }
            // Submit Button
            formData.searchButton?.apiPrimaryButton?.let { buttonData ->
                val buttonSize = ButtonSize.LARGE
                // Always large. The context is needed for the model conversion.
                val buttonModel = toPrimaryButtonModel(buttonData, context, buttonSize)
                // Has no click logic of its own beyond calling onClick. There is no button at all
                // when the form has no search button data.
                PrimaryButton(
                    primaryButtonModel = buttonModel,
                    onClick = { onClick() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = DimensionTokens.spacing__4x)
                )
            }
        }
    }
}

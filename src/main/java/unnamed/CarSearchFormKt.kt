/*
 * Renders a car search form as a scrolling column of Compose fields built from a server-provided
 * form description, and keeps the chosen locations, dates and times in the view model's state
 * holders. CarSearchForm lays out the title, traveler picker, pick-up and drop-off typeahead
 * fields, date range, time menus and search button; each part is drawn only when its piece of the
 * form description is non-null. Selections go back through the caller's callbacks. CarTimePicker
 * and TypeaheadInputField also write the resolved value back into the shared state on each
 * recomposition. A new validationTrigger value reruns the time menus' validation effects so their
 * error text is refreshed.
 */
package unnamed

import android.content.Context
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
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.MutableLiveData
import app.zalrano.viewmodel.ZalraNoViewModel
import com.dravavo.apollographql.SearchFormQuery
import com.dravavo.apollographql.fragment.ApiBasicOption
import com.dravavo.apollographql.fragment.ApiCarGroundSearchForm
import com.dravavo.apollographql.fragment.ApiSelectMenu
import com.dravavo.apollographql.fragment.ApiTypeaheadAction
import com.dravavo.apollographql.fragment.ApiTypeaheadInputField
import com.dravavo.app.entity.Place
import com.dravavo.app.entity.user.response.ArrangeeAutocompleteItem
import crypto.strings.StringDecoder
import java.time.LocalDate

/**
 * Holds no state of its own except the scroll position and a shared date error flag. When form is
 * null nothing is emitted, so the screen stays blank until a form description arrives.
 */
@Composable
fun CarSearchForm(
    state: ZalraNoViewModel.State,
    form: ApiCarGroundSearchForm?,
    validationTrigger: State<Int>,
    onPickUpOpenTypeAheadAction: (ApiTypeaheadAction, String) -> Unit,
    onDropOffOpenTypeAheadAction: (ApiTypeaheadAction, String) -> Unit,
    onDateCallback: (LocalDate, LocalDate) -> Unit,
    stateMainSearchTitle: MutableState<String>,
    onPickUpCallback: (ApiBasicOption) -> Unit,
    onDropOffCallback: (ApiBasicOption) -> Unit,
    arrangeeState: State<ArrangeeAutocompleteItem>,
    travelerPickerState: State<SearchFormQuery.TravelerPicker>,
    onTravelerTypeAheadAction: (ApiTypeaheadAction) -> Unit,
    onClickContinue: () -> Unit,
)
{
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    // The flag is owned here and handed to the date field, so it survives recompositions of the
    // column.
    val dateErrorState = remember { mutableStateOf(false) }
    if (form != null) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(Spacing.section)
                .verticalScroll(scrollState)
        ) {
            // A blank or whitespace-only title hides the title text entirely rather than leaving
            // an empty padded row.
            if (stateMainSearchTitle.value.isNotBlank()) {
                EGDSText(
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = Spacing.section)
                        .testTag(StringDecoder.decode("PVCPR1")),
                    EGDSTextModel(stateMainSearchTitle.value, style = EGDSTextStyle.Message),
                )
            }
            TravelerPickerField(
                StringDecoder.decode("PVCPRU"),
                arrangeeState,
                travelerPickerState,
                onTravelerTypeAheadAction,
            )
            // The lambda forwards the action and text that reach it through onFocusChanged, which
            // is the field's placeholder or a default string, to the pick-up handler. The drop-off
            // field below does the same with its own handler and a top gap.
            TypeaheadInputField(
                form.carSearchForm?.pickUpInputField?.apiTypeaheadInputField,
                state.pickUpLocation,
                StringDecoder.decode("PVCPRM"),
                { action, text -> onPickUpOpenTypeAheadAction(action, text) },
            )
            TypeaheadInputField(
                form.carSearchForm?.dropOffInputField?.apiTypeaheadInputField,
                state.dropOffLocation,
                StringDecoder.decode("PVCPRw"),
                { action, text -> onDropOffOpenTypeAheadAction(action, text) },
                Modifier.padding(top = Spacing.field),
            )
            form.carSearchForm?.dateRangePicker?.apiDateRangePicker?.let { apiDateRangePicker ->
                val dateModel = apiDateRangePicker.toDateRangeModel(state.startDate.value, state.endDate.value)
                // The first message prefers errorText, then invalidText, then a default string.
                // remember keeps this first value across recompositions, so it is not rebuilt from
                // later date models.
                val dateErrorText = remember {
                    mutableStateOf(dateModel.errorText ?: dateModel.invalidText ?: StringDecoder.decode("PVCPRb"))
                }
                // The error flag is set to true exactly when the remembered message is non-blank,
                // and this is reapplied on every composition of this block.
                dateErrorState.value = dateErrorText.value.isNotBlank()
                // Writing the model's dates back keeps the view model's start and end dates equal
                // to what the date field is given.
                state.startDate.value = dateModel.startDate
                state.endDate.value = dateModel.endDate
                DateRangeField(
                    dateModel,
                    { start, end -> onDateCallback(start, end) },
                    dateErrorState,
                    dateErrorText,
                    Modifier
                        .fillMaxWidth()
                        .testTag(StringDecoder.decode("PVCPRX")),
                )
            }
            // Drawn whenever the form exists; each menu inside appears only if the form describes
            // it.
            CarTimePicker(
                state = state,
                form = form,
                onPickUpCallback = onPickUpCallback,
                onDropOffCallback = onDropOffCallback,
                validationTrigger = validationTrigger,
            )
            // If the form description has no search button, nothing on this screen calls
            // onClickContinue.
            form.carSearchForm?.searchButton?.apiPrimaryButton?.let { apiPrimaryButton ->
                EGDSPrimaryButton(
                    apiPrimaryButton.toPrimaryButtonModel(context, EGDSButtonType.Primary),
                    { onClickContinue() },
                    Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.section),
                )
            }
        }
    }
}

/**
 * Places two equal-weight menus side by side, pick-up first, then drop-off. If only one is
 * present, its weight lets it take the row's remaining width.
 */
@Composable
fun CarTimePicker(
    state: ZalraNoViewModel.State,
    form: ApiCarGroundSearchForm,
    onPickUpCallback: (ApiBasicOption) -> Unit,
    onDropOffCallback: (ApiBasicOption) -> Unit,
    validationTrigger: State<Int>,
){
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Spacing.field)
            .testTag(StringDecoder.decode("PVCPRN")),
        horizontalArrangement = Arrangement.spacedBy(Spacing.section),
    ) {
        form.carSearchForm?.pickUpTime?.apiSelectMenu?.let { apiSelectMenu ->
            val pickUpBtn = remember { mutableStateOf(StringDecoder.decode("PVCPRp")) }
            val pickUpErrorState = remember { mutableStateOf(false) }
            // Re-evaluate the menu's validation message whenever a validation is triggered
            LaunchedEffect(validationTrigger.value) {
                // The effect is keyed on the trigger value, so a change, say from 2 to 3, restarts
                // it. A non-null invalid message becomes the button text, and the error flag is
                // set only if that message is non-empty; a null message restores a default text.
                pickUpBtn.value = apiSelectMenu.invalid ?: StringDecoder.decode("PVCx4h")
                pickUpErrorState.value = !apiSelectMenu.invalid.isNullOrEmpty()
            }
            // Passes in the stored pick-up option's value together with a handler that routes any
            // picked item through onPickUpTimeSelected.
            val pickUpMenu = apiSelectMenu.toSelectMenuModel(
                context,
                state.pickUp.value?.value,
            ) { item ->
                onPickUpTimeSelected(
                    onPickUpCallback,
                    apiSelectMenu,
                    pickUpErrorState,
                    pickUpBtn,
                    item,
                )
            }
            // Stores the first option flagged as selected, converted to an option, or null if none
            // is flagged. This replaces the pick-up state on every recomposition.
            state.pickUp.value = pickUpMenu.options.firstOrNull { it.isSelected }
                ?.let { apiSelectMenu.toApiBasicOption(it) }
            EG_Solo_DropdownMenuContainer(
                Modifier
                    .weight(1f)
                    .testTag(StringDecoder.decode("PVCPR0")),
                pickUpMenu,
                pickUpErrorState,
                pickUpBtn,
            )
        }
        // Mirrors the pick-up block, using drop-off state, the drop-off callback and its own
        // default texts.
        form.carSearchForm?.dropOffTime?.apiSelectMenu?.let { apiSelectMenu ->
            val dropOffBtn = remember { mutableStateOf(StringDecoder.decode("PVCPRp")) }
            val dropOffErrorState = remember { mutableStateOf(false) }
            // Re-evaluate the menu's validation message whenever a validation is triggered
            LaunchedEffect(validationTrigger.value) {
                // Same rule as pick-up. For example, invalid = null gives the default text and no
                // error, while invalid = "" gives an empty button text and still no error, since
                // isNullOrEmpty treats both as valid.
                dropOffBtn.value = apiSelectMenu.invalid ?: StringDecoder.decode("PVCxVk")
                dropOffErrorState.value = !apiSelectMenu.invalid.isNullOrEmpty()
            }
            val dropOffMenu = apiSelectMenu.toSelectMenuModel(
                context,
                state.dropOff.value?.value,
            ) { item ->
                onDropOffTimeSelected(
                    onDropOffCallback,
                    apiSelectMenu,
                    dropOffErrorState,
                    dropOffBtn,
                    item,
                )
            }
            state.dropOff.value = dropOffMenu.options.firstOrNull { it.isSelected }
                ?.let { apiSelectMenu.toApiBasicOption(it) }
            EG_Solo_DropdownMenuContainer(
                Modifier
                    .weight(1f)
                    .testTag(StringDecoder.decode("PVCPR6")),
                dropOffMenu,
                dropOffErrorState,
                dropOffBtn,
            )
        }
    }
}

/**
 * First hands the converted option to the caller, then clears the error and resets the button
 * text. A later change of validationTrigger can raise the error again through the effect.
 */
fun onPickUpTimeSelected(
    onPickUpCallback: (ApiBasicOption) -> Unit,
    selectMenu: ApiSelectMenu,
    pickUpErrorState: MutableState<Boolean>,
    pickUpBtn: MutableState<String>,
    item: SelectMenuItem,
) {
    onPickUpCallback(selectMenu.toApiBasicOption(item))
    pickUpErrorState.value = false
    pickUpBtn.value = StringDecoder.decode("PVCPRD")
}

/**
 * The drop-off counterpart, with the same three steps and its own reset text.
 */
fun onDropOffTimeSelected(
    onDropOffCallback: (ApiBasicOption) -> Unit,
    selectMenu: ApiSelectMenu,
    dropOffErrorState: MutableState<Boolean>,
    dropOffBtn: MutableState<String>,
    item: SelectMenuItem,
) {
    onDropOffCallback(selectMenu.toApiBasicOption(item))
    dropOffErrorState.value = false
    dropOffBtn.value = StringDecoder.decode("PVCPRW")
}

/**
 * Emits nothing when the form leaves this field out.
 */
@Composable
fun TypeaheadInputField(
    field: ApiTypeaheadInputField?,
    place: MutableLiveData<Place>,
    tag: String,
    onAction: (ApiTypeaheadAction, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    if (field != null) {
        val context = LocalContext.current
        // These holders are remembered so the same objects reach the input field each time. Their
        // values are overwritten on every composition below.
        val errorText = remember { mutableStateOf(StringDecoder.decode("PVCPRm")) }
        val isError = remember { mutableStateOf(false) }
        val inputText = remember { mutableStateOf(StringDecoder.decode("PVCPRm")) }
        // Fall back to the form's default location when nothing has been selected yet
        val selectedPlace = place.observeAsState().value
            ?: field.defaultValue?.apiTypeaheadValue?.apiLssLocationDetails?.let {
                // Used only when the live data holds no place; the form's default location details
                // are turned into a Place.
                Place.placeFromLssLocationDetails(it)
            }
        // Writes the resolved place back, so a default location becomes the stored selection.
        // MutableLiveData.value may only be set on the main thread, where composition runs here.
        place.value = selectedPlace
        // With no place at all, the input text falls back to a default string.
        inputText.value = place.value?.name ?: StringDecoder.decode("PVCPRm")
        errorText.value = field.errorMessage ?: StringDecoder.decode("PVCPRm")
        // The error shows only when the form supplies a message and the text is blank. For
        // example, a message plus a chosen place named "Airport" shows no error.
        isError.value = field.errorMessage != null && inputText.value.isBlank()
        EGDSInputField(
            modifier
                .fillMaxWidth()
                .testTag(tag),
            field.buildTypeaheadFieldModel(
                inputText = inputText.value,
                context = context,
                onFocusChanged = { focusState ->
                    onFocusChanged(field, onAction, focusState)
                },
            ),
            inputText,
            isError,
            errorText,
        )
    }
}

/**
 * Declared on a nullable receiver, so it also builds a model from default strings when there is no
 * field description.
 */
internal fun ApiTypeaheadInputField?.buildTypeaheadFieldModel(
    inputText: String,
    context: Context,
    inputType: InputType = InputType.Text(),
    onFocusChanged: ((Boolean) -> Unit)? = null,
): EGDSInputFieldModel {
    // The label depends on the text. With text present, the label shows the field's placeholder;
    // with blank text, it shows the field's label. The placeholder shows only while the text is
    // blank and is a default string otherwise.
    val label = if (inputText.isNotBlank()) {
        this?.placeholder ?: StringDecoder.decode("PVCPRZ")
    } else {
        this?.label ?: StringDecoder.decode("PVCPRZ")
    }
    val placeholder = if (inputText.isBlank()) {
        this?.placeholder ?: StringDecoder.decode("PVCPRZ")
    } else {
        StringDecoder.decode("PVCPRZ")
    }
    // The displayed value comes from the default location's region display name, not from
    // inputText.
    val displayName = this?.defaultValue?.apiTypeaheadValue?.apiLssLocationDetails?.regionNames?.displayName
        ?: StringDecoder.decode("PVCPRZ")
    val icon = this?.leftIcon?.apiIcon?.iconToIdMapper(context)
    // The field is read-only, so the user cannot type into it; the only interaction wired here is
    // the focus callback.
    return EGDSInputFieldModel(
        inputType,
        displayName,
        placeholder,
        label,
        leftIcon = icon,
        onFocusChanged = onFocusChanged,
        isReadOnly = true,
    )
}

/**
 * Only gaining focus does anything. Losing focus, or a field with no action, makes no call.
 */
fun onFocusChanged(
        field: ApiTypeaheadInputField,
        onAction: (ApiTypeaheadAction, String) -> Unit,
        isFocused: Boolean,
) {
    if (isFocused) {
        field.action?.apiTypeaheadAction?.let {
            // The placeholder, or a default string when it is null, is passed as the text argument
            // of onAction.
            onAction(it, field.placeholder ?: StringDecoder.decode("PVCPRi"))
        }
    }
}

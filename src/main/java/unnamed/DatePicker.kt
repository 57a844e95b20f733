/*
 * Wraps the Material 3 date pickers in a read-only text field that opens a bottom sheet for
 * choosing either one date or a start and end date, then shows the choice as formatted text.
 * DatePickerEntry builds the picker state that matches the config's mode and leaves the other one
 * null, limiting selectable days to the config's min and max dates. It shows DatePickerDialog
 * while a shared boolean flag is true. Applying or dismissing the sheet runs confirmSelection,
 * which turns the state's epoch milliseconds back into LocalDate values, refreshes the text,
 * reports the dates to the caller and clears the flag. All conversions between LocalDate and
 * milliseconds go through the three top-level helpers.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.dravavo.app.R
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZoneOffset
import protection.crypto.StringDecoder

/**
 * Returns the epoch milliseconds of midnight at the start of the date, in the zone named by the
 * decoded ID; a null date gives null. ZoneId.of throws if the decoded text is not a valid zone ID.
 */
fun localDateToUtcMillis(date: LocalDate?): Long? {
    return date?.atStartOfDay(ZoneId.of(StringDecoder.decode("PVC3q6")))?.toInstant()?.toEpochMilli()
}

/**
 * Reads the instant as a calendar date in the zone named by the decoded ID and drops the time of
 * day, so every instant within that zone's day maps to the same date; a null input gives null.
 */
fun utcMillisToLocalDate(utcTimeMillis: Long?): LocalDate? {
    return utcTimeMillis?.let {
        Instant.ofEpochMilli(it)
            .atZone(ZoneId.of(StringDecoder.decode("PVC3qr")))
            .toLocalDate()
    }
}

/**
 * Creates and remembers a DateRangePickerState seeded from LocalDate inputs. On every
 * recomposition it copies the state's selection into two saveable holders, and those holders
 * decide which SelectableDates the state is built with. Callers read the selection from the
 * returned state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RangeDatePicker(
    initialSelectedStartDate: LocalDate? = null,
    initialSelectedEndDate: LocalDate? = null,
    initialDisplayedMonth: YearMonth? = YearMonth.now(),
    yearRange: IntRange = DatePickerDefaults.YearRange,
    initialDisplayMode: DisplayMode = DisplayMode.Picker,
    selectableDates: SelectableDates = DatePickerDefaults.AllDates,
    rangeSelectableDates: RangeSelectableDates
): DateRangePickerState {
    // Saveable, so the last copied start survives configuration changes; its value is a key of the
    // remember block below.
    val selectedStartDate = rememberSaveable { mutableStateOf(initialSelectedStartDate) }
    val selectedEndDate = rememberSaveable { mutableStateOf(initialSelectedEndDate) }
    
    // Once a start date is picked, further choices are checked against it
    val dateRangeSelectable = remember(selectedStartDate.value, selectableDates, rangeSelectableDates) {
        // The remember keys make this block run again whenever the copied start changes, so the
        // captured startDate is always the current one. With no start, the general rules are
        // returned unchanged.
        val startDate = selectedStartDate.value
        if (startDate != null) {
            object : SelectableDates {
                override fun isSelectableDate(utcTimeMillis: Long): Boolean =
                    rangeSelectableDates.isSelectableDate(utcTimeMillis, startDate)
                /**
                 * Every year is reported as selectable here, so the year list is limited only by
                 * yearRange.
                 */
                override fun isSelectableYear(year: Int): Boolean {
                    rangeSelectableDates.isSelectableYear(year, startDate)
                    return true
                }
            }
        } else {
            selectableDates
        }
    }
    
    // Dates become midnight millis through localDateToUtcMillis, and the displayed month becomes
    // UTC midnight of its first day. For example, YearMonth 1970-02 gives
    // startOfDayUtcMillis(1970, 2, 1) = 31 × 86400000 = 2678400000.
    val state = rememberDateRangePickerState(
        initialSelectedStartDateMillis = initialSelectedStartDate?.let { localDateToUtcMillis(it) },
        initialSelectedEndDateMillis = initialSelectedEndDate?.let { localDateToUtcMillis(it) },
        initialDisplayedMonthMillis = initialDisplayedMonth?.let { startOfDayUtcMillis(it.year, it.monthValue, 1) },
        yearRange = yearRange,
        initialDisplayMode = initialDisplayMode,
        selectableDates = if (selectedStartDate.value != null && selectedEndDate.value == null) {
            dateRangeSelectable
        } else {
            selectableDates
        }
    )
    
    // Update the selected dates when state changes
    selectedStartDate.value = utcMillisToLocalDate(state.selectedStartDateMillis)
    selectedEndDate.value = utcMillisToLocalDate(state.selectedEndDateMillis)
    
    // The holders only steer the choice of SelectableDates above. Because they are written during
    // composition, the first tap on a start switches to the range rules and picking an end
    // switches back.
    return state
}

/**
 * Single-date counterpart of RangeDatePicker. It remembers a DatePickerState using the same
 * millisecond conversions and passes selectableDates straight through, since there is no start
 * date to measure from. It copies the current selection into a saveable holder on every
 * recomposition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SingleDatePicker(
    initialSelectedDate: LocalDate? = null,
    initialDisplayedMonth: YearMonth? = YearMonth.now(),
    yearRange: IntRange = DatePickerDefaults.YearRange,
    initialDisplayMode: DisplayMode = DisplayMode.Picker,
    selectableDates: SelectableDates = DatePickerDefaults.AllDates
): DatePickerState {
    val selectedDate = rememberSaveable { mutableStateOf(initialSelectedDate) }
    
    val state = rememberDatePickerState(
        initialSelectedDateMillis = initialSelectedDate?.let { localDateToUtcMillis(it) },
        initialDisplayedMonthMillis = initialDisplayedMonth?.let { startOfDayUtcMillis(it.year, it.monthValue, 1) },
        yearRange = yearRange,
        initialDisplayMode = initialDisplayMode,
        selectableDates = selectableDates
    )
    
    // Update the selected date when state changes
    selectedDate.value = utcMillisToLocalDate(state.selectedDateMillis)
    
    return state
}

/**
 * Changes the text only when the mode's dates are complete: RANGE needs both start and end, SINGLE
 * needs its one date. Otherwise the text keeps its previous value, which in DatePickerEntry starts
 * as the config id. Range text is the formatted start, then the decoded separator, then the
 * formatted end.
 */
fun updateSelectedDateText(
    datePickerMode: DatePickerMode,
    selectedDateText: MutableState<String>,
    startDate: LocalDate?,
    endDate: LocalDate?,
    singleDate: LocalDate?
) {
    when (datePickerMode) {
        DatePickerMode.RANGE -> {
            if (startDate != null && endDate != null) {
                val startDateFormatted = DateFormats.formatter.format(startDate)
                val endDateFormatted = DateFormats.formatter.format(endDate)
                selectedDateText.value = startDateFormatted + StringDecoder.decode("PVC3qQ") + endDateFormatted
            }
        }
        DatePickerMode.SINGLE -> {
            if (singleDate != null) {
                val dateFormatted = DateFormats.formatter.format(singleDate)
                selectedDateText.value = dateFormatted
            }
        }
    }
}

/**
 * Reads the selection from whichever state is non-null and converts it to LocalDate, then updates
 * the text and calls the callback. In RANGE the callback gets (start, end), and either may be null
 * if the range is incomplete. In SINGLE it gets (date, null). The callback runs even when nothing
 * is chosen, while the text stays unchanged. Clearing showDatePicker last removes DatePickerDialog
 * from composition.
 */
private fun confirmSelection(
    datePickerMode: DatePickerMode,
    dateRangePickerState: DateRangePickerState?,
    datePickerState: DatePickerState?,
    selectedDateText: MutableState<String>,
    showDatePicker: MutableState<Boolean>,
    onDatesSelected: ((LocalDate?, LocalDate?) -> Unit)?
) {
    val startDate = dateRangePickerState?.selectedStartDateMillis?.let { utcMillisToLocalDate(it) }
    val endDate = dateRangePickerState?.selectedEndDateMillis?.let { utcMillisToLocalDate(it) }
    val singleDate = datePickerState?.selectedDateMillis?.let { utcMillisToLocalDate(it) }

    updateSelectedDateText(
        datePickerMode = datePickerMode,
        selectedDateText = selectedDateText,
        startDate = startDate,
        endDate = endDate,
        singleDate = singleDate
    )
    
    when (datePickerMode) {
        DatePickerMode.RANGE -> onDatesSelected?.invoke(startDate, endDate)
        DatePickerMode.SINGLE -> onDatesSelected?.invoke(singleDate, null)
    }
    showDatePicker.value = false
}

/**
 * A read-only field that opens the picker sheet when it gains focus. Only the state matching
 * state.mode is created, and both the dialog and confirmSelection pick their branch by that same
 * mode, so the null state is never read.
 */
@Suppress("KotlinConstantConditions")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerEntry(
        state: DatePickerConfig,
        onDatesSelected: ((LocalDate?, LocalDate?) -> Unit)?,
        isError: MutableState<Boolean>,
        errorMessage: MutableState<String>,
        modifier: Modifier = Modifier)
{
    val focusManager = LocalFocusManager.current
    // The text starts as the config id and is replaced once a complete selection is formatted. The
    // showDatePicker holder is shared with confirmSelection, which closes the sheet through it.
    var selectedDateText = remember { mutableStateOf(state.id) }
    var showDatePicker = remember { mutableStateOf(false) }


    // Initialize state based on mode
    val dateRangePickerState: DateRangePickerState? = if (state.mode == DatePickerMode.RANGE) {
        RangeDatePicker(
            initialSelectedStartDate = state.initialStartDate,
            initialSelectedEndDate = state.initialEndDate,
            yearRange = IntRange(
                state.minDate?.year ?: YearMonth.now().year,
                state.maxDate?.year ?: YearMonth.now().plusYears(1).year
            ),
            selectableDates = object : SelectableDates {
                // Both bounds are inclusive. A missing minDate falls back to 0 and a missing
                // maxDate to Long.MAX_VALUE. If minDate equals maxDate, only the millis equal to
                // that day's midnight pass.
                override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                    val startMillis = state.minDate?.let { localDateToUtcMillis(it) } ?: 0L
                    val endMillis = state.maxDate?.let { localDateToUtcMillis(it) } ?: Long.MAX_VALUE
                    return utcTimeMillis >= startMillis && utcTimeMillis <= endMillis
                }
            },
            rangeSelectableDates = object : RangeSelectableDates {
                // Once a start is chosen, a candidate must lie between that start and maxDate,
                // both inclusive. Days before the start are refused, and minDate is no longer
                // consulted.
                override fun isSelectableDate(utcTimeMillis: Long, startDate: LocalDate): Boolean {
                    val startMillis = localDateToUtcMillis(startDate)
                    val endMillis = state.maxDate?.let { localDateToUtcMillis(it) } ?: Long.MAX_VALUE
                    return utcTimeMillis >= (startMillis ?: 0L) && utcTimeMillis <= endMillis
                }

                // The default implementation's answer is ignored; true is returned for every year.
                override fun isSelectableYear(year: Int, startDate: LocalDate?): Boolean {
                    super.isSelectableYear(year, startDate)
                    // Allow all years for range end selection
                    return true
                }
            }
        )
    } else null

    // Single mode uses the same min and max rule as the general range rule above.
    val datePickerState: DatePickerState? = if (state.mode == DatePickerMode.SINGLE) {
        SingleDatePicker(
            initialSelectedDate = state.initialStartDate,
            yearRange = IntRange(
                state.minDate?.year ?: YearMonth.now().year,
                state.maxDate?.year ?: YearMonth.now().plusYears(1).year
            ),
            selectableDates = object : SelectableDates {
                override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                    val startMillis = state.minDate?.let { localDateToUtcMillis(it) } ?: 0L
                    val endMillis = state.maxDate?.let { localDateToUtcMillis(it) } ?: Long.MAX_VALUE
                    return utcTimeMillis >= startMillis && utcTimeMillis <= endMillis
                }
            }
        )
    } else null

    // Drop focus from the input whenever the picker is shown or hidden
    LaunchedEffect(showDatePicker.value) {
        focusManager.clearFocus()
    }

    // Fills the text from the initial selection on first composition and again whenever the mode
    // changes. With no initial dates, the id text stays.
    LaunchedEffect(state.mode) {
        val startDate = dateRangePickerState?.selectedStartDateMillis?.let { utcMillisToLocalDate(it) }
        val endDate = dateRangePickerState?.selectedEndDateMillis?.let { utcMillisToLocalDate(it) }
        val singleDate = datePickerState?.selectedDateMillis?.let { utcMillisToLocalDate(it) }
        updateSelectedDateText(state.mode, selectedDateText, startDate, endDate, singleDate)
    }

    Box(modifier = modifier) {

        // Read-only, so the text changes only through updateSelectedDateText, never by typing.
        TextInputField(
            modifier = Modifier.padding(top = ThemeConst.SPACE_0),
            attributes = TextInputAttributes(
                value = selectedDateText.value,
                id = state.id,
                label = state.label,
                isRequired = state.isRequired,
                icon = R.drawable.icon__today,
                onFocusChange = { focused ->
                    if (focused) {
                        // The LaunchedEffect above clears focus once this flag flips, so a later
                        // tap can focus the field again and reopen the sheet.
                        showDatePicker.value = true
                    }
                },
                readOnly = true
            ),
            value = selectedDateText,
            isError = isError,
            errorMessage = errorMessage
        )

        // The sheet is in composition only while the flag is true; confirmSelection clears the
        // flag both on Apply and on dismiss.
        if (showDatePicker.value) {
            DatePickerDialog(
                datePickerMode = state.mode,
                dateRangePickerState = dateRangePickerState,
                datePickerState = datePickerState,
                onConfirm = {
                    confirmSelection(
                        datePickerMode = state.mode,
                        dateRangePickerState = dateRangePickerState,
                        datePickerState = datePickerState,
                        selectedDateText = selectedDateText,
                        showDatePicker = showDatePicker,
                        onDatesSelected =onDatesSelected,
                    )

                })
        }
    }
}

/**
 * Shows the picker content in a modal bottom sheet. Partial expansion is skipped, so the sheet
 * opens fully expanded. Both closing paths, dismissing and Apply, run the same onConfirm.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerDialog(
        datePickerMode: DatePickerMode,
        dateRangePickerState: DateRangePickerState?,
        datePickerState: DatePickerState?,
        onConfirm: () -> Unit,
)
{
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        // Dismissing the sheet applies the current selection as well
        onDismissRequest = onConfirm,
        modifier = Modifier.fillMaxWidth().padding(top = ThemeConst.SPACE_0),
        sheetState = sheetState,
        containerColor = ThemeColors.SHEET_BACKGROUND,
        content = {
            DatePickerDialogContent(
                datePickerMode = datePickerMode,
                dateRangePickerState = dateRangePickerState,
                datePickerState = datePickerState,
                onConfirm = onConfirm,
            )
        }
    )
}

/**
 * Shows the picker that matches the mode, with themed colors, above a full-width Apply button that
 * calls onConfirm. If that mode's state is null, only the button is shown. The column takes 97% of
 * the sheet height. In range mode the picker is the only weighted child, so it takes whatever
 * space the button leaves.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerDialogContent(
    datePickerMode: DatePickerMode,
    dateRangePickerState: DateRangePickerState?,
    datePickerState: DatePickerState?,
    onConfirm: () -> Unit,
) {
    val ccolors = DatePickerDefaults.colors(
        containerColor = ThemeColors.BACKGROUND,
        titleContentColor = ThemeColors.TEXT_HEADING,
        headlineContentColor = ThemeColors.TEXT_HEADING,
        weekdayContentColor = ThemeColors.TEXT_SUBHEADING,
        subheadContentColor = ThemeColors.TEXT_SUBHEADING,
        navigationContentColor = ThemeColors.TEXT_NAVIGATION,
        yearContentColor = ThemeColors.TEXT_NAVIGATION,
        dayContentColor = ThemeColors.TEXT_DEFAULT,
        todayContentColor = ThemeColors.TEXT_DEFAULT,
        disabledDayContentColor = ThemeColors.TEXT_DEFAULT.copy(
            alpha = fractionResource(R.fraction.opacity__disabled)
        ),
        todayDateBorderColor = ThemeColors.ACCENT,
        dayInSelectionRangeContentColor = ThemeColors.TEXT_DEFAULT,
        dayInSelectionRangeContainerColor = ThemeColors.ACCENT_SUBTLE,
        selectedDayContainerColor = ThemeColors.ACCENT,
        selectedDayContentColor = ThemeColors.TEXT_ON_ACCENT,
        dateTextFieldColors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = ThemeColors.TEXT_DEFAULT,
            unfocusedTextColor = ThemeColors.TEXT_DEFAULT,
            errorTextColor = ThemeColors.TEXT_DEFAULT,
            focusedContainerColor = ThemeColors.BACKGROUND,
            unfocusedContainerColor = ThemeColors.BACKGROUND,
            errorContainerColor = ThemeColors.BACKGROUND
        )
    )
    Column(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(0.97F), content =
        {
            when (datePickerMode) {
                DatePickerMode.RANGE -> {
                    dateRangePickerState?.let {
                        DateRangePicker(
                            it,
                            modifier = Modifier
                                .padding(horizontal = ThemeConst.SPACE_1, vertical = ThemeConst.SPACE_0)
                                .fillMaxWidth()
                                .weight(0.95F)
                                .testTag(StringDecoder.decode("PVC3q5")),
                            showModeToggle = true,
                            colors=ccolors)
                    }
                }

                DatePickerMode.SINGLE -> {
                    datePickerState?.let { DatePicker(
                        it,
                        modifier = Modifier
                            .padding(horizontal = ThemeConst.SPACE_0, vertical = ThemeConst.SPACE_0)
                            .fillMaxWidth()
                            .testTag(StringDecoder.decode("PVC3qo")),
                        showModeToggle = true,
                        colors = ccolors
                        ) }
                }
            }

            ButtonStandard(
                attributes = ButtonAttributes(
                    type = ButtonType.Primary(ButtonSize.Large),
                    text = stringResource(R.string.general_action_apply)
                ),
                onClick = onConfirm,
                modifier = Modifier.fillMaxWidth().padding(ThemeConst.SPACE_2)
            )
        }
    )
}

/**
 * Preview with one range entry and one single entry, each limited to dates from today to six
 * months ahead and sharing the same error text.
 */
@Preview(showBackground=true)
@Composable
fun DatePickerPreview()
{
    Column(
        modifier = Modifier.padding(ThemeConst.SPACE_2),
        verticalArrangement = Arrangement.spacedBy(ThemeConst.SPACE_2)
    ) {
        val state1 = DatePickerConfig(
            id = StringDecoder.decode("PVC3qt"),
            label = StringDecoder.decode("PVC3qj"),
            mode = DatePickerMode.RANGE,
            minDate = LocalDate.now(),
            maxDate = LocalDate.now().plusMonths(6)
        )
        val errorText = StringDecoder.decode("PVC3q7")
        DatePickerEntry(
            state = state1,
            onDatesSelected = { _, _ -> },
            isError = remember { mutableStateOf(false) },
            errorMessage = remember { mutableStateOf(errorText) }
        )
        val state2 = DatePickerConfig(
            id = StringDecoder.decode("PVC3qv"),
            label = StringDecoder.decode("PVC3qC"),
            mode = DatePickerMode.SINGLE,
            minDate = LocalDate.now(),
            maxDate = LocalDate.now().plusMonths(6)
        )
        DatePickerEntry(
            state = state2,
            onDatesSelected = { _, _ -> },
            isError = remember { mutableStateOf(false) },
            errorMessage = remember { mutableStateOf(errorText) }
        )
    }
}

/**
 * UTC midnight of the given date. LocalDate.of throws DateTimeException for an impossible date
 * such as day 31 of April; the callers above always pass day 1.
 */
fun startOfDayUtcMillis(year: Int, month: Int, day: Int): Long {
    return LocalDate.of(year, month, day).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
}

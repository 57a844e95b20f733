/*
 * Maps GraphQL response fragments into UI state objects: date pickers, a typeahead input field and
 * select-menu choices, plus a check on saved discount cards. Each mapper fills missing server
 * values with defaults, mostly relative to today, so the returned state has no null dates or texts
 * except where noted. Building a select menu runs each option through toOptionState, so both share
 * one selection rule.
 */
package unnamed

import android.content.Context
import com.dravavo.apollographql.RailDiscountCardQuery
import com.dravavo.apollographql.fragment.ApiBasicOption
import com.dravavo.apollographql.fragment.ApiDateRangePicker
import com.dravavo.apollographql.fragment.ApiDateSinglePicker
import com.dravavo.apollographql.fragment.ApiSelectMenu
import com.dravavo.apollographql.fragment.ApiTypeaheadInputField
import crypto.strings.StringDecoder
import java.time.LocalDate

/**
 * Walks the nullable chain to the radio options of the first discount card. Returns true only if
 * every link is present and there are at least two options; a null receiver, an empty card list or
 * a single option all give false.
 */
fun RailDiscountCardQuery.RailDiscountCard?.hasMultipleCardOptions(): Boolean {
    return this?.selectCardSheet?.apiEGDSSheet?.content?.onSavedCardsView?.apiSavedCardsView?.discountCards
        ?.firstOrNull()?.apiUserDiscountCardContent?.savedCards?.apiRadioButtonGroup?.options
        ?.takeIf { it.size > 1 } != null
}

fun ApiDateRangePicker.toDateRangeState(
    inputStartDate: LocalDate? = null,
    inputEndDate: LocalDate? = null,
    datePickerMode: DatePickerMode = DatePickerMode.RANGE,
): DatePickerState {
    // The start date comes from the explicit argument first, then the server's selected date, then
    // today.
    val startDate = inputStartDate ?: selectedStartDate?.let {
        LocalDate.of(
            it.year,
            it.month,
            it.day,
        )
    } ?: LocalDate.now()
    // An end date before the start date is moved to the day after the start date
    val endDate = (inputEndDate ?: selectedEndDate?.let {
        LocalDate.of(
            it.year,
            it.month,
            it.day,
        )
    } ?: LocalDate.now().plusDays(1)).takeUnless { it.isBefore(startDate) } ?: startDate.plusDays(1)
    // The range text is both dates formatted by DateFormats.formatter, joined by a string from
    // StringDecoder. With no inputs and no server dates it runs from today to tomorrow.
    val dateRange = "${DateFormats.formatter.format(startDate)}${StringDecoder.decode("PVCnJT")}${DateFormats.formatter.format(endDate)}"
    val validDaysLowerBoundInclusive = validDaysLowerBoundInclusive?.let {
        LocalDate.of(
            it.year,
            it.month,
            it.day,
        )
    } ?: LocalDate.now()
    // Without a server bound, the selectable window ends 330 days after today. The lower bound
    // likewise defaults to today.
    val validDaysUpperBoundInclusive = validDaysUpperBoundInclusive?.let {
        LocalDate.of(
            it.year,
            it.month,
            it.day,
        )
    } ?: LocalDate.now().plusDays(330)

    return DatePickerState(
        value = dateRange,
        placeholder = startDatePlaceholderText,
        datePickerMode = datePickerMode,
        disableSelectionBefore = startDateInvalidText,
        disableSelectionAfter = endDateInvalidText,
        startDate = startDate,
        endDate = endDate,
        lowerBoundInclusive = validDaysLowerBoundInclusive,
        upperBoundInclusive = validDaysUpperBoundInclusive,
    )
}

fun ApiDateSinglePicker.toDateSingleState(
    inputStartDate: LocalDate? = null,
    datePickerMode: DatePickerMode = DatePickerMode.SINGLE,
): DatePickerState {
    val startDate = inputStartDate ?: selectedStartDate?.let {
        LocalDate.of(
            it.year,
            it.month,
            it.day,
        )
    } ?: LocalDate.now()
    val validDaysUpperBoundInclusive = validDaysUpperBoundInclusive?.let {
        LocalDate.of(
            it.year,
            it.month,
            it.day,
        )
    } ?: LocalDate.now().plusDays(330)

    // Unlike the range picker, the lower bound is always today, whatever the server sends, and
    // endDate stays null.
    return DatePickerState(
        value = DateFormats.formatter.format(startDate),
        placeholder = startDatePlaceholderText,
        datePickerMode = datePickerMode,
        disableSelectionBefore = startDateInvalidText,
        disableSelectionAfter = StringDecoder.decode("PVCnJn"),
        startDate = startDate,
        endDate = null,
        lowerBoundInclusive = LocalDate.now(),
        upperBoundInclusive = validDaysUpperBoundInclusive,
    )
}

fun ApiTypeaheadInputField?.toTypeaheadState(
    context: Context,
    inputType: RowAccessory = RowAccessory.TrailingIconToggle(),
    onFocusChanged: ((Boolean) -> Unit)? = null,
): InputFieldState {
    // This one string fills value, placeholder and label whenever the field, or the nested object
    // holding that value, is null. The icon resource stays null instead.
    val fallbackText = StringDecoder.decode("PVCnJd")
    return InputFieldState(
        inputType = inputType,
        value = this?.defaultValue?.apiTypeaheadValue?.apiLssLocationDetails?.regionNames?.displayName ?: fallbackText,
        placeholder = this?.placeholder ?: fallbackText,
        label = this?.label ?: fallbackText,
        resourceId = this?.leftIcon?.apiIcon?.resolveIconResource(context),
        onFocusChanged = onFocusChanged,
        inForm = true,
    )
}

fun ApiBasicOption.toOptionState(selectedValue: String? = null): Choice {
    // An explicit selectedValue overrides the server's flag. For example, with selectedValue "b",
    // only the option whose value is "b" is selected, even if another option has selected true. A
    // null selected flag counts as false.
    val isSelected = if (selectedValue != null) {
        this.value == selectedValue
    } else {
        this.selected == true
    }

    return Choice(
        option = this.label,
        selected = isSelected,
        value = this.value,
    )
}

fun ApiSelectMenu.toSelectMenuState(
    context: Context,
    selectedValue: String? = null,
    onOptionSelected: (Choice) -> Unit,
): OptionListState {
    // Entries without an apiBasicOption are dropped, so the list can be shorter than options.
    return OptionListState(
        optionList = options.mapNotNull { it.apiBasicOption?.toOptionState(selectedValue) },
        label = this.label,
        resId = this.icon?.apiIcon?.resolveIconResource(context),
        onOptionSelected = onOptionSelected,
        fullWidth = true,
    )
}

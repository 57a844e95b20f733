/*
 * Shows a scrollable filter sheet where the user types search text and picks a date range, then
 * sends both to the view model. The from and to dates are held in remembered Compose state, which
 * starts from viewModel.dates(). The date field opens a calendar activity, and a successful result
 * overwrites those dates and the field's text. Both inputs are Android EditText views embedded
 * through AndroidView and stored in lateinit variables, so callbacks and the effect can read and
 * write their text. Apply trims the typed text and submits it with the dates, while the close icon
 * and the back press both clear all filters.
 */
package unnamed

import android.app.Activity
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.dravavo.egds.components.views.EGDSTextInputView
import app.trip.refresh.FilterCalendarActivity
import org.joda.time.LocalDate
import pO6qW1.n2Q3F1.xDj3n4
import com.dravavo.app.R

@Composable
fun TripFiltersBottomSheet(viewModel: TripFiltersViewModel, filtersState: TripFiltersState) {
    // This is read again on every recomposition, and the search field's update block writes it
    // back, so each recomposition replaces typed but unapplied text with the applied search text.
    val initialSearch = viewModel.appliedFilters.observeAsState().value?.searchText
    // remember keeps the picked dates across recompositions, and both are null when
    // viewModel.dates() returns null.
    var fromDate by remember { mutableStateOf(viewModel.dates()?.first) }
    var toDate by remember { mutableStateOf(viewModel.dates()?.second) }
    // These are assigned only inside the AndroidView factory and update lambdas, so reading either
    // before its view exists throws UninitializedPropertyAccessException.
    lateinit var searchEditText: EditText
    lateinit var datesEditText: EditText

    // Only RESULT_OK changes anything, so a cancelled calendar leaves the previously chosen dates
    // and the field text unchanged.
    val documentLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            fromDate = result.data?.getSerializableExtra(xDj3n4.tt2kM4("PVCITZ")) as LocalDate
            toDate = result.data?.getSerializableExtra(xDj3n4.tt2kM4("PVCIT4")) as LocalDate
            // The field is rewritten here directly rather than waiting for the update block, and
            // only when both dates are present.
            if (fromDate != null && toDate != null) {
                datesEditText.setText(DateUtils.formatRange(fromDate, toDate))
            }
        }
    }
    val currentFilters = viewModel.appliedFilters.observeAsState().value
    val currentCategory = viewModel.tripCategory.observeAsState().value
    // The effect restarts, cancelling the previous collector, whenever the sheet state, the
    // applied filters or the category changes.
    LaunchedEffect(filtersState, currentFilters, currentCategory) {
        // Re-sync the dates on every visibility change and restore the applied search text once the sheet is hidden
        snapshotFlow { filtersState.isActive() }
            .collect { isActive ->
                fromDate = viewModel.dates()?.first
                // Each emission reloads the dates from the view model, so a range that was picked
                // but never submitted is dropped when visibility changes.
                toDate = viewModel.dates()?.second
                if (!isActive) {
                    // When no search text is applied, a fixed fallback string is used instead.
                    searchEditText.setText(viewModel.appliedFilters.value?.searchText ?: xDj3n4.tt2kM4("PVCIVf"))
                    searchEditText.clearFocus()
                }
            }
    }

    Column(
        Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(
                start = Spacing.regular,
                top = Spacing.sheetTop,
                end = Spacing.regular,
                bottom = Spacing.large
            )
    ) {
        Box(Modifier.fillMaxWidth()) {
            EgdsText(
                modifier = Modifier.align(Alignment.Center),
                textFieldState = TextFieldState(
                    stringResource(R.string.trip_filters_search_filter_heading),
                    isHeading = true
                ),
                headingStyle = HeadingStyle.MEDIUM
            )

            // The close icon only calls clearAllFilters, and nothing in this block hides the sheet
            // itself.
            EgdsButton(
                icon = IconItem(R.drawable.icon__close, size = IconSize.MEDIUM),
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable {
                        viewModel.clearAllFilters()
                    }
            )
        }

        Divider(
            Modifier
                .fillMaxWidth()
                .padding(top = Spacing.regular)
        )

        EgdsText(
            modifier = Modifier.padding(top = Spacing.labelTop),
            textFieldState = TextFieldState(
                stringResource(R.string.trip_filters_search_trips_label),
                isHeading = true
            ),
            headingStyle = HeadingStyle.LARGE
        )

        // The factory runs once to build the view, while update runs again on recomposition and
        // captures the current editText each time.
        AndroidView(
            factory = {
                EGDSTextInputView(it).apply {
                    this.viewModel = TextViewModel(
                        heading = context.getString(R.string.trip_filters_search_trips_examples),
                        text = initialSearch,
                        isLabelFixed = true,
                        leadingIcon = yr.b(context, R.drawable.icon__search)
                    )
                    // The IME action is set to Done.
                    editText.imeOptions = EditorInfo.IME_ACTION_DONE
                    searchEditText = editText
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.regular)
                .testTag(xDj3n4.tt2kM4("PVCIT0")),
            update = {
                searchEditText = it.editText
                it.editText.apply {
                    // Running setText on every update keeps the field in line with the applied
                    // filters and overwrites unsubmitted input.
                    setText(initialSearch)
                    clearFocus()
                }
            }
        )

        EgdsText(
            modifier = Modifier.padding(top = Spacing.sectionTop),
            textFieldState = TextFieldState(
                stringResource(R.string.trip_filters_date_search),
                isHeading = true
            ),
            headingStyle = HeadingStyle.LARGE
        )

        AndroidView(
            factory = {
                EGDSTextInputView(it).apply {
                    this.viewModel = TextViewModel(
                        heading = context.getString(R.string.trip_filters_date_search),
                        text = if (fromDate != null && toDate != null) {
                            DateUtils.formatRange(fromDate, toDate)
                        } else {
                            xDj3n4.tt2kM4("PVCITL")
                        },
                        isLabelFixed = true,
                        leadingIcon = yr.b(context, R.drawable.icon__today)
                    )
                    // The listener the input view already had is saved and called first, so its
                    // own focus handling still runs before the calendar opens.
                    val onFocusChangeListener = this.editText.onFocusChangeListener
                    this.editText.onFocusChangeListener =
                        View.OnFocusChangeListener { v, hasFocus ->
                            onFocusChangeListener.onFocusChange(v, hasFocus)
                            // A first tap only moves focus to the field, so launching when focus
                            // is gained covers it. The click listener below covers later taps
                            // while the field stays focused.
                            if (hasFocus) {
                                viewModel.onDateClick()
                                // The calendar receives the current dates so it can open on them.
                                // A missing category falls back to TripCategory.DEFAULT.
                                documentLauncher.launch(
                                    FilterCalendarActivity.createIntent(
                                        context,
                                        viewModel.tripCategory.value ?: TripCategory.DEFAULT,
                                        fromDate,
                                        toDate
                                    )
                                )
                            }
                        }
                    this.editText.setOnClickListener {
                        viewModel.onDateClick()
                        documentLauncher.launch(
                            FilterCalendarActivity.createIntent(
                                context,
                                viewModel.tripCategory.value ?: TripCategory.DEFAULT,
                                fromDate,
                                toDate
                            )
                        )
                    }
                    // TYPE_NULL blocks text entry from the keyboard, so dates can only come from
                    // the calendar result.
                    this.editText.inputType = InputType.TYPE_NULL
                }
            },
            modifier = Modifier
                .padding(top = Spacing.regular)
                .fillMaxWidth()
                .testTag(xDj3n4.tt2kM4("PVCIT6")),
            update = {
                datesEditText = it.editText
                it.editText.apply {
                    // The update block rewrites the text from the remembered dates on each
                    // recomposition, so the field follows fromDate and toDate.
                    setText(if (fromDate != null && toDate != null) {
                        DateUtils.formatRange(fromDate, toDate)
                    } else {
                        xDj3n4.tt2kM4("PVCITQ")
                    })
                    // Clearing focus means the next tap gains focus again and reopens the
                    // calendar.
                    clearFocus()
                }
            }
        )

        ButtonRoot(
            state = ButtonState(
                kind = ButtonKind.Primary(ButtonSize.LARGE),
                label = stringResource(R.string.trip_filters_apply_filters)
            ),
            onClick = {
                val search = searchEditText.text.toString().trim()
                viewModel.submit(search, fromDate, toDate)
            },
            modifier = Modifier
                .padding(top = Spacing.large)
                .fillMaxWidth()
        )
    }

    // The handler is enabled only while the sheet is active, and when it is disabled the back
    // press goes to other handlers.
    BackHandler(filtersState.isActive()) {
        viewModel.clearAllFilters()
    }
}

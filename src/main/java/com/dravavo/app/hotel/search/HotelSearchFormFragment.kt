/*
 * Runs a hotel search form that holds a place, a check-in and check-out date and search options,
 * and starts the search. On a fresh start, readIntentExtras fills that state from the launching
 * intent, taken from a deep-link URI's query parameters or from plain extras. On recreation,
 * onCreate restores it from the saved bundle, and onSaveInstanceState writes it back. setUpViews
 * fills in default dates and wires the listeners, and each onResume pushes the current state into
 * the views, so changes made by result callbacks appear on return. performSearch turns the state
 * into HotelSearchParams, validates it, records analytics and opens the loading screen through
 * loadingLauncher.
 */
package com.dravavo.app.hotel.search

import utils.ConnectivityUtils
import utils.IntentExtras
import utils.ThemeUtils
import dates.DateUtils
import views.TextWatcherUtils
import analytics.AnalyticsUtils
import calendar.DatesResultCallback
import textutils.StringChecks
import store.HotelSearchFormState
import listeners.OptionsClickListener
import listeners.SearchClickListener
import base.BaseMvpFragment
import logging.Logger
import clicks.DatesClickListener
import clicks.LocationClickListener
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import butterknife.BindView
import callbacks.LoadingResultCallback
import callbacks.OptionsResultCallback
import com.dravavo.app.R
import com.dravavo.app.entity.Place
import com.dravavo.app.flight.search.LocationTextWatcher
import com.dravavo.app.flight.search.PermissionCallback
import com.dravavo.app.hotel.model.request.HotelSearchParams
import com.dravavo.app.hotel.model.response.shopping.HotelSearchOptions
import com.dravavo.app.hotel.model.response.shopping.SortType
import obfuscation.strings.EncodedStrings
import permissions.PermissionRequester
import design.system.widgets.ui.messagebar.MessageBar
import org.joda.time.LocalDate
import di.FragmentComponent
import constants.PreferenceKeys
import constants.TrackingScreen

/**
 * The four state fields below are the single source for the form; the views only mirror them in
 * onResume and applyPlace.
 */
class HotelSearchFormFragment : BaseMvpFragment() {

    // Injected
    lateinit var formState: HotelSearchFormState

    // Views
    @BindView
    lateinit var locationEditText: EditText

    @BindView
    lateinit var locationIcon: TextView

    @BindView
    lateinit var datesEditText: EditText

    @BindView
    lateinit var optionsContainer: View

    @BindView
    lateinit var searchOptionsContent: TextView

    @BindView
    lateinit var searchButton: Button

    @BindView
    lateinit var datesIcon: TextView

    @BindView
    lateinit var messageBar: MessageBar

    // State
    var checkInDate: LocalDate? = null
    var checkOutDate: LocalDate? = null
    /**
     * While this is null the search button stays disabled, and performSearch refuses to run.
     */
    var selectedPlace: Place? = null
    /**
     * When null, the options row keeps the placeholder text set in setUpViews.
     */
    var searchOptions: HotelSearchOptions? = null

    private val permissionRequester = PermissionRequester(false)

    // Activity Result Launchers
    private val placeLauncher = registerLauncher(PlaceResultCallback(this))
    private val datesLauncher = registerLauncher(DatesResultCallback(this))
    private val optionsLauncher = registerLauncher(OptionsResultCallback(this, 1))
    /**
     * Used only by performSearch, so the loading screen's result comes back to
     * LoadingResultCallback.
     */
    private val loadingLauncher = registerLauncher(LoadingResultCallback(this, 1))

    override fun getLayoutResId(): Int = R.layout.fragment_hotel_search_form

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state wins over the intent, so recreating the fragment does not reset the user's
        // edits to the values the screen was first opened with.
        if (savedInstanceState != null) {
            checkInDate = savedInstanceState.getSerializable(EncodedStrings.decode("27178")) as LocalDate?
            checkOutDate = savedInstanceState.getSerializable(EncodedStrings.decode("27179")) as LocalDate?
            searchOptions = IntentExtras.getBundleParcelable(
                savedInstanceState, EncodedStrings.decode("27180"), HotelSearchOptions::class.java
            )
            selectedPlace = IntentExtras.getBundleParcelable(
                savedInstanceState, EncodedStrings.decode("27181"), Place::class.java
            )
        } else {
            readIntentExtras(requireActivity().intent)
        }

        // The request is registered first and then started, in that order.
        permissionRequester.request(
            this, getString(R.string.permission_mobile_tracker),
            PermissionCallback(this, 1)
        )
        permissionRequester.start()
    }

    override fun setUpViews() {
        // With nothing from saved state or the intent, the range defaults to today through
        // tomorrow, which is one night.
        if (checkInDate == null) checkInDate = LocalDate.now()
        if (checkOutDate == null) checkOutDate = LocalDate.now().plusDays(1)

        if (selectedPlace == null) {
            // The button is re-enabled only by applyPlace or by onResume once a place exists.
            searchButton.isEnabled = false
        }

        TextWatcherUtils.addTextWatcher(locationEditText, LocationTextWatcher(this, 1))
        TextWatcherUtils.addTextWatcher(datesEditText, DatesTextWatcher(this, 0))

        locationEditText.setOnClickListener(LocationClickListener(this, 4))
        datesEditText.setOnClickListener(DatesClickListener(this, 2))
        optionsContainer.setOnClickListener(OptionsClickListener(this, 3))
        // This is a placeholder; onResume replaces it when searchOptions yields text.
        searchOptionsContent.setText(R.string.hotel_search_options_guests_and_rooms)
        searchButton.setOnClickListener(SearchClickListener(this, 4))
    }

    override fun onResume() {
        super.onResume()

        // The date field is rewritten on every resume, so dates changed by the dates callback show
        // up here.
        datesEditText.setText(DateUtils.formatRange(checkInDate, checkOutDate))

        selectedPlace?.let {
            locationEditText.setText(it.name)
            searchButton.isEnabled = true
        }

        // A non-empty options summary is shown in the primary text color. An empty one falls back
        // to the placeholder in the secondary color, so the row still reads as unset.
        searchOptions?.let {
            val optionsString = it.getSelectedOptionsString(context)
            if (AnalyticsUtils.hasText(optionsString)) {
                searchOptionsContent.text = optionsString
                searchOptionsContent.setTextColor(
                    ThemeUtils.resolveColor(
                        searchOptionsContent.context, android.R.attr.textColorPrimary
                    ))
            } else {
                searchOptionsContent.setText(getString(R.string.hotel_search_options_guests_and_rooms))
                searchOptionsContent.setTextColor(
                    ThemeUtils.resolveColor(
                        searchOptionsContent.context, android.R.attr.textColorSecondary
                    ))
            }
        }

        // Show an error message handed over in the activity intent, then drop it so it shows once.
        val errorIntent = activity?.intent
        if (errorIntent != null) {
            val errorKey = EncodedStrings.decode("27182")
            val deferredError = errorIntent.getStringExtra(errorKey)
            if (StringChecks.isNotEmpty(deferredError)) {
                errorIntent.removeExtra(errorKey)
                showError(deferredError, EncodedStrings.decode("27183"))
            }
        }
    }

    /**
     * The four fields saved here are what onCreate reads back instead of calling readIntentExtras
     * again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(EncodedStrings.decode("27184"), checkInDate)
        outState.putSerializable(EncodedStrings.decode("27185"), checkOutDate)
        IntentExtras.putBundleParcelable(outState, EncodedStrings.decode("27186"), searchOptions)
        IntentExtras.putBundleParcelable(outState, EncodedStrings.decode("27187"), selectedPlace)
    }

    override fun inject(fragmentComponent: FragmentComponent) {
        val appComponent = fragmentComponent.appComponent
        httpClientPlugin = appComponent.httpClientPlugin.get()
        hermesWrapper = appComponent.hermesWrapper.get()
        tracker = appComponent.dravavoTracker.get()
        session = appComponent.session.get()
        preferences = appComponent.preferences.get()
        // formState is shared app state, and readIntentExtras records the launch source in it.
        formState = appComponent.formState.get()
    }

    // ========== Intent Reading ==========

    fun readIntentExtras(intent: Intent) {
        // A URI extra takes precedence: when it is present, the serialized date extras are not
        // read at all.
        val data: Uri? = intent.getParcelableExtra(EncodedStrings.decode("27168"))
        var checkInDate: LocalDate? = null
        var checkOutDate: LocalDate? = null

        if (data != null) {
            val checkIn = data.getQueryParameter(EncodedStrings.decode("27169"))
            val checkOut = data.getQueryParameter(EncodedStrings.decode("27170"))
            val invalidDateMessage = EncodedStrings.decode("27171")

            // Dates are parsed with LocalDate.parse. An unparseable value is only logged and stays
            // null, so the inference below or the defaults in setUpViews take over.
            if (AnalyticsUtils.hasText(checkIn)) {
                try {
                    checkInDate = LocalDate.parse(checkIn)
                } catch (e: IllegalArgumentException) {
                    Logger.instance.warn(invalidDateMessage, checkIn)
                }
            }
            if (AnalyticsUtils.hasText(checkOut)) {
                try {
                    checkOutDate = LocalDate.parse(checkOut)
                } catch (e: IllegalArgumentException) {
                    Logger.instance.warn(invalidDateMessage, checkOut)
                }
            }

            // If only check-out is known and it is not today, check-in becomes the day before
            // (check-out on day 10 gives check-in on day 9). A check-out of today leaves check-in
            // unset rather than moving it into the past.
            if (checkInDate == null && checkOutDate != null && !checkOutDate.equals(LocalDate.now())) {
                checkInDate = checkOutDate.minusDays(1)
            } else if (checkOutDate == null && checkInDate != null) {
                checkOutDate = checkInDate.plusDays(1)
            }
        } else {
            checkInDate = intent.getSerializableExtra(EncodedStrings.decode("27172")) as LocalDate?
            checkOutDate = intent.getSerializableExtra(EncodedStrings.decode("27173")) as LocalDate?
        }

        val place = IntentExtras.getParcelable(intent, EncodedStrings.decode("27174"), Place::class.java)
        val options = IntentExtras.getParcelable(
            intent, EncodedStrings.decode("27175"), HotelSearchOptions::class.java
        )

        // Only non-null results overwrite the fields, so a missing or invalid value leaves the
        // current value in place.
        if (checkInDate != null) this.checkInDate = checkInDate
        if (checkOutDate != null) this.checkOutDate = checkOutDate
        place?.let { this.selectedPlace = it }
        options?.let { this.searchOptions = it }

        // This is assigned unconditionally, so an intent without this extra sets launchSource to
        // null.
        formState.launchSource = intent.getStringExtra(EncodedStrings.decode("27176"))
    }

    /**
     * Shows the message in the bar and reports it to the tracker, combined with logMessage by
     * AnalyticsUtils.formatError.
     */
    fun showError(error: String?, logMessage: String) {
        messageBar.setMessage(error)
        messageBar.visibility = View.VISIBLE
        val formattedError = AnalyticsUtils.formatError(error, logMessage)
        tracker.trackError(TrackingScreen.HOTEL_SEARCH, EncodedStrings.decode("27177"), formattedError)
    }

    fun updateLocationIconColor(text: Editable?) {
        updateTextColor(locationIcon, text)
    }

    private fun updateTextColor(textView: TextView, text: Editable?) {
        val sdk = textView.context
        val primaryColor = ThemeUtils.resolveColor(sdk, android.R.attr.textColorTertiary)
        val accentColor = ThemeUtils.resolveColor(sdk, R.attr.colorAccent)
        // The tertiary color is used while the text is null or empty, and the accent color once
        // there is text.
        textView.setTextColor(if (text.isNullOrEmpty()) primaryColor else accentColor)
    }

    // ========== Public API for callbacks ==========

    fun applyPlace(place: Place?) {
        // A null place from a callback is ignored, so an earlier selection survives.
        if (place == null) return
        this.selectedPlace = place
        // The place is stored even if the views are not bound yet; onResume later copies it into
        // the field and enables the button.
        if (!this::locationEditText.isInitialized) return

        locationEditText.setText(place.name)
        searchButton.isEnabled = true
    }

    fun performSearch() {
        val searchParams = HotelSearchParams()
        // The params are built before any checks, and every failing check returns before anything
        // is launched.
        selectedPlace?.let { searchParams.setPlace(it) }

        // A date is copied only when it is later than the value the params already hold. An
        // earlier or equal date leaves the params' own value.
        checkInDate?.let { date ->
            if (date.compareTo(searchParams.checkInDate) > 0) searchParams.setCheckInDate(date)
        }
        checkOutDate?.let { date ->
            if (date.compareTo(searchParams.checkOutDate) > 0) searchParams.setCheckOutDate(date)
        }

        // The guest count is passed as adults per room, alongside the options' filter criteria.
        searchOptions?.let { options ->
            searchParams.setAdultsPerRoom(options.guestCount)
            searchParams.setFilterCriteria(searchOptions?.filterCriteria)
        }

        // The page size is stored as a string preference and converted with toInt, which throws if
        // the string is not numeric.
        searchParams.setPageSize(preferences.getString(PreferenceKeys.PAGE_SIZE).toInt())
        searchParams.setExpandOnFewResults(true)
        searchParams.setApplyPreFilters(preferences.getBoolean(PreferenceKeys.APPLY_PRE_FILTERS))
        // Searches around an ADDRESS place are sorted by ascending distance.
        selectedPlace?.let { place ->
            if (place.type === Place.PlaceType.ADDRESS) searchParams.setSortType(SortType.DISTANCE_ASC)
        }

        // Connectivity is checked first. When offline, the warning is shown and tracked, and the
        // search stops.
        if (!ConnectivityUtils.isConnected(context)) {
            messageBar.setMessage(getString(R.string.no_connectivity_warning))
            messageBar.visibility = View.VISIBLE
            tracker.trackMessage(TrackingScreen.HOTEL_SEARCH, EncodedStrings.decode("27163"), getString(R.string.no_connectivity_warning))
            return
        }

        // Without a place the button is disabled and nothing is shown to the user.
        if (searchParams.place == null) {
            searchButton.isEnabled = false
            return
        }

        // A check-in or check-out date before today shows the generic unknown_error message and
        // stops the search.
        if (searchParams.checkInDate.isBefore(LocalDate.now()) || searchParams.checkOutDate.isBefore(LocalDate.now())) {
            messageBar.setMessage(getString(R.string.unknown_error))
            messageBar.visibility = View.VISIBLE
            tracker.trackMessage(TrackingScreen.HOTEL_SEARCH, EncodedStrings.decode("27163"), getString(R.string.unknown_error))
            return
        }

        // The bar is hidden only after every check has passed, which clears any earlier warning.
        messageBar.visibility = View.GONE
        // The same current user is set as both traveler and main traveler.
        searchParams.travelerId = session.currentUser().userId
        searchParams.mainTravelerId = session.currentUser().userId
        searchParams.companyId = session.currentUser().companyId

        val settings = tracker.trackingId
        val userId = session.currentUser().userId
        // The map carries the place's search name as dimension and metric 4 and the
        // DateUtils.daysBetween results from today to check-in and from check-in to check-out as
        // metrics 5 and 6. The formatted dates go in as dimensions 5 and 6.
        val map = HashMap<String?, String?>()
        AnalyticsUtils.putDimension(searchParams.place.searchName, 4, map)
        AnalyticsUtils.putMetric(searchParams.place.searchName, 4, map)
        AnalyticsUtils.putMetric(
            DateUtils.daysBetween(LocalDate(), searchParams.checkInDate).toString(),
            5, map
        )
        AnalyticsUtils.putMetric(
            DateUtils.daysBetween(searchParams.checkInDate, searchParams.checkOutDate).toString(),
            6, map
        )
        AnalyticsUtils.putDimension(DateUtils.format(searchParams.checkInDate), 5, map)
        AnalyticsUtils.putDimension(DateUtils.format(searchParams.checkOutDate), 6, map)
        AnalyticsUtils.putUserDimension(settings, userId, map)

        tracker.trackEvent(TrackingScreen.HOTEL_SEARCH, EncodedStrings.decode("27163"), EncodedStrings.decode("27164"), map)

        // The loading activity receives the params plus a boolean flag set to true.
        val intent = Intent(context, HotelLoadingActivity::class.java).apply {
            IntentExtras.putParcelable(this, EncodedStrings.decode("27165"), searchParams)
            putExtra(EncodedStrings.decode("27166"), true)
        }
        loadingLauncher.launch(intent)
    }
}

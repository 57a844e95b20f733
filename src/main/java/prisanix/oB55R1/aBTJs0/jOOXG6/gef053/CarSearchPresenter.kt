/*
 * Drives a car-search screen: view callbacks fill one shared CarSearchForm with places, dates,
 * times and options. Each change is sent back to the view as formatted text. Dates set through
 * setDates also fill in default pick-up and drop-off times, but only until the user picks a time,
 * which pickUpTimeSet and dropOffTimeSet record. search validates the form, saves chosen places to
 * the location history, tracks the search and hands a request to the view. On first attach, cost
 * centers may be loaded into search options, and an error shown through reportError makes the next
 * trackDismiss skip its page event.
 */
package prisanix.oB55R1.aBTJs0.jOOXG6.gef053

import com.dravavo.app.entity.Place
import com.dravavo.app.user.model.CostCentersResponse

import huf6b4.InjectViewState

import org.joda.time.LocalDate
import org.joda.time.LocalTime

import util.strings.StringDecoder

import unnamed.CarApi
import prisanix.oB55R1.aBTJs0.jOOXG6.gef053.CarSearchForm
import unnamed.CarSearchForms
import prisanix.oB55R1.aBTJs0.jOOXG6.gef053.CarSearchView
import unnamed.CostCenterScope
import unnamed.DateFormatter
import unnamed.Di
import unnamed.JsonConverter
import unnamed.LocationHistory
import unnamed.Logger
import unnamed.PresenterComponent
import unnamed.RxAdapter
import unnamed.Sb1
import unnamed.SessionManager
import unnamed.SettingsStore
import unnamed.StringFormatter
import unnamed.Tracker
import unnamed.TrackingKeys
import unnamed.rE2
import unnamed.w65

import com.travel.app.base.BasePresenter

@InjectViewState
class CarSearchPresenter : BasePresenter<CarSearchView>() {

    @rE2
    lateinit var analytics: Tracker
    @rE2
    lateinit var carApi: CarApi
    @rE2
    lateinit var settings: SettingsStore
    @rE2
    lateinit var locationHistory: LocationHistory
    @rE2
    lateinit var authManager: SessionManager

    /**
     * These become true once the user picks a time and are never reset here, so from then on date
     * changes stop replacing that time with defaults.
     */
    private var pickUpTimeSet = false
    private var dropOffTimeSet = false

    /**
     * Injection fills the lateinit fields above; reading any of them before this would throw
     * UninitializedPropertyAccessException.
     */
    init {
        (appComponent() as PresenterComponent.Builder).inject(this)
    }

    /**
     * Every method reads and writes this one form, and the view only ever shows values taken from
     * it.
     */
    val form: CarSearchForm = CarSearchForm()

    /**
     * Processes the request to get a car.
     *
     */
    fun search() {
        // An invalid form only reports an error; nothing is saved to history or tracked.
        if (!CarSearchForms.isValid(form)) {
            viewState.showFormError()
        } else {
            val authResponse = authManager.authResponse()
            val carSearchRequest =
                CarSearchForms.toSearchRequest(form, authResponse.userId, authResponse.companyId)
            viewState.hideKeyboard()
            // A current-location pick-up and a drop-off that mirrors the pick-up are kept out of
            // history, so only explicitly chosen places are stored.
            if (form.pickUpPlace.type != Place.PlaceType.CURRENT_LOCATION)
                locationHistory.add(form.pickUpPlace, LocationHistory.Type.PICK_UP)
            if (form.dropOffPlace.type != Place.PlaceType.SAME_AS_PICK_UP)
                locationHistory.add(form.dropOffPlace, LocationHistory.Type.DROP_OFF)
            trackSearch(form)
            viewState.openSearchResults(carSearchRequest, form.pickUpPlace.name, form.dropOffPlace.name,
                form.pickUpDate, form.dropOffDate)
        }
    }

    /**
     * Sets pick-up time.
     */
    fun setPickUpTime(hour: Int, minute: Int) {
        form.pickUpTime = LocalTime(hour, minute, 0)
        viewState.showPickUpTime(DateFormatter.formatTime(form.pickUpTime))
        pickUpTimeSet = true
    }

    /**
     * Updates time picker button's label with value from model.
     */
    fun showPickUpTime() {
        // Without a pick-up time the dialog opens at the current clock time.
        val time = if (form.hasPickUpTime()) form.pickUpTime else LocalTime.now()
        viewState.showPickUpTimeDialog(time)
    }

    fun setDates(pickupDate: LocalDate, dropOffDate: LocalDate) {
        form.pickUpDate = pickupDate
        form.dropOffDate = dropOffDate
        viewState.showDates(
            formatDate(pickupDate),
            formatDate(dropOffDate)
        )
        // The defaults run after both dates are stored because both helpers read form.pickUpDate,
        // and pick-up goes first so setDropOffDate can base its default on the new pick-up time.
        setPickUpDate(pickupDate)
        setDropOffDate(dropOffDate)
    }
    /**
     * Sets drop-off time.
     */
    fun setDropOffTime(hour: Int, minute: Int) {
        form.dropOffTime = LocalTime(hour, minute, 0)
        viewState.showDropOffTime(DateFormatter.formatTime(form.dropOffTime))
        dropOffTimeSet = true
    }

    /**
     * Updates search button
     */
    fun updateSearchButton() {
        // The keyboard is hidden on every update, whether search ends up enabled or not.
        viewState.hideKeyboard()
        if (form.isSearchEnabled())
            viewState.enableSearch()
        else
            viewState.disableSearch()
    }

    /**
     * Opens the picker for pick-up or drop-off.
     */
    fun openTimePicker(pickup: Boolean) {
        if (pickup) {
            viewState.openPickUpPicker()
        } else {
            viewState.openDropOffPicker(form.isDropOffEnabled())
        }
    }

    /**
     * Clears the results view.
     */
    fun clearResults() {
        viewState.clearResults()
    }

    /**
     * Updates Time (drop off) button's label with value from model.
     */
    fun updateDropOffTime() {
        // One hour after pick-up is proposed only for a same-day rental with a pick-up time before
        // 23:00, e.g. 10:15 proposes 11:15; otherwise the stored drop-off time or now is shown.
        // The 23 check keeps plusHours from wrapping past midnight to 00:xx.
        val time =
            if (!form.hasPickUpTime() || form.pickUpDate != form.dropOffDate || form.pickUpTime.hourOfDay == 23)
                if (form.hasDropOffTime()) form.dropOffTime else LocalTime.now()
            else
                form.pickUpTime.plusHours(1)
        viewState.showDropOffTimeDialog(time)
    }

    /**
     * Sets the drop-off place and shows its name, or the
     * 'same drop off' text when it is the same as the pick-up place.
     */
    fun setDropOffPlace(place: Place?) {
        place?.let {
            form.dropOffPlace = it
            // The mirrored label appears only while drop-off is enabled; otherwise even a
            // SAME_AS_PICK_UP place shows its name.
            if (form.isDropOffEnabled() && Place.PlaceType.SAME_AS_PICK_UP == form.dropOffPlace.type)
                viewState.showSameDropOffPlace()
            else
                viewState.showDropOffPlace(form.dropOffPlace.name)
        }
    }

    /**
     * Updates Date button's label.
     */
    fun refreshDates() {
        viewState.setDateRange(form.pickUpDate, form.dropOffDate)
    }

    fun formatDate(date: LocalDate): String {
        return DateFormatter.formatDate(date)
    }

    fun setDropOffDate(dropOffDate: LocalDate) {
        // Skipped once the user has chosen a drop-off time; with no pick-up time no default is set
        // at all.
        if (!dropOffTimeSet) {
            val dropOffTime = LocalTime(9, 0)
            if (form.hasPickUpTime()) {
                val isPickUpToday = form.pickUpDate == LocalDate.now()
                // For a pick-up today, or on the drop-off day, before 23:00, drop-off defaults to
                // one hour after pick-up, e.g. 14:30 gives 15:30.
                if ((isPickUpToday || form.pickUpDate == dropOffDate) && form.pickUpTime.hourOfDay < 23) {
                    form.dropOffTime = form.pickUpTime.plusHours(1)
                    viewState.showDropOffTime(DateFormatter.formatTime(form.dropOffTime))
                } else if (dropOffDate.toLocalDateTime(dropOffTime).isAfter(CarSearchForms.pickUpDateTime(form))) {
                    form.dropOffTime = dropOffTime
                    viewState.showDropOffTime(DateFormatter.formatTime(form.dropOffTime))
                }
            }
        }
    }

    fun formatTime(time: LocalTime): String {
        return DateFormatter.formatTime(time)
    }

    fun setPickUpDate(pickupDate: LocalDate) {
        if (!pickUpTimeSet) {
            // For today the default is one hour from now, e.g. 14:20 gives 15:20. From 23:00 on no
            // default is set, because the hour would wrap to the next morning. Any other date
            // defaults to 09:00.
            val pickUpTime = if (pickupDate == LocalDate.now()) {
                if (LocalTime.now().hourOfDay == 23)
                    null
                else
                    LocalTime.now().plusHours(1)
            } else
                LocalTime(9, 0)
            pickUpTime?.let {
                form.pickUpTime = it
                viewState.showPickUpTime(formatTime(form.pickUpTime))
            }
        }
    }

    fun setPickUpPlace(place: Place?) {
        place?.let {
            form.pickUpPlace = it
            viewState.showPickUpPlace(form.pickUpPlace.name)
            // Drop-off follows the pick-up while it is unset or already mirroring; a drop-off
            // place the user chose separately is kept.
            if (!form.isDropOffPlaceSet() || Place.PlaceType.SAME_AS_PICK_UP == form.dropOffPlace.type) {
                // The drop-off place follows a copy of the pick-up place
                form.dropOffPlace = JsonConverter.copy(it, Place::class.java)
                form.dropOffPlace.type = Place.PlaceType.SAME_AS_PICK_UP
                viewState.showSameDropOffPlace()
            }
        }
    }

    fun clearDates() {
        viewState.setDateRange(null, null)
    }

    fun showOptionsLabel(selectedOptions: String?) {
        // A null or empty selection falls back to the default label.
        if (selectedOptions.isNullOrEmpty()) viewState.showDefaultOptionsLabel()
        else viewState.showOptionsLabel(selectedOptions)
    }

    /**
     * reportError clears this, so the following trackDismiss skips one page event and then sets it
     * again.
     */
    private var trackingEnabled = true

    fun reportError(errorCode: String?, errorMessage: String?) {
        // Errors without a message are neither shown nor tracked; the cast below holds because
        // isNullOrEmpty was just checked.
        if (!errorMessage.isNullOrEmpty()) {
            viewState.showError(errorMessage)
            val errorAttributes =
                StringFormatter.formatError(errorCode, errorMessage as String)
            analytics.trackError(TrackingKeys.CAR, StringDecoder.decode("mKfme"), errorAttributes)
            trackingEnabled = false
        }
    }

    fun onBackPressed(): Boolean {
        viewState.close()
        // Always reports the back press as handled after closing the view.
        return true
    }

    fun setCarSearchOptions(carSearchOptions: CarSearchOptions?) {
        form.options = carSearchOptions
        // The label comes from the first selected cost center; null options or a missing label
        // show the default label.
        showOptionsLabel(carSearchOptions?.selectedCostCenterOne?.label)
    }

    fun showCarSearchOptions() {
        // Nothing opens while no options exist, such as before cost centers arrive or when the
        // response had none.
        form.options?.let { viewState.showSearchOptions(it) }
    }

    /**
     * Gets the cost centers from the API.
     *
     */
    fun loadCostCenters() {
        val authResponse = authManager.authResponse()
        // The request uses the session's user and company ids, and the subscription is kept in
        // disposables with the presenter's others.
        val sub = RxAdapter.adapt(
            carApi.getCostCenters(authResponse.userId, authResponse.companyId, CostCenterScope.Product.CAR)
                .c1(w65.d())
        )
            .H0(Di.c())
            .T(this::showLoading)
            .P { hideLoading() }
            .a1({ onCostCentersLoaded(it) }, ::logError)
        disposables.add(sub)
    }

    private fun showLoading(disposable: Sb1) {
        viewState.showProgress()
    }

    private fun hideLoading() {
        viewState.hideProgress()
    }

    /**
     * Processes the response of the get cost centers call.
     */
    private fun onCostCentersLoaded(costCenterResponse: CostCentersResponse) {
        Logger.debug(StringDecoder.decode("mKfmK"))
        applyCostCenters(costCenterResponse)
    }

    /**
     * Logs cost centers loading errors.
     */
    private fun logError(error: Throwable?) {
        Logger.error(error, StringDecoder.decode("mKfmW"))
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Cost centers are requested only when the setting is on, and only on the first attach.
        if (settings.isCostCenterEnabled()) {
            loadCostCenters()
        }
    }

    /**
     * Applies the cost centers found from the API response.
     */
    private fun applyCostCenters(costCenterResponse: CostCentersResponse) {
        val availableCostCenters = costCenterResponse.availableCostCenters

        val selectedCostCenter = costCenterResponse.selectedCostCenter
        // Options are built when there is a selected cost center or a non-empty list. With only a
        // selection, options are stored but the options row is not shown.
        if (selectedCostCenter != null || availableCostCenters.isNotEmpty()) {
            form.options = CarSearchOptions(
                selectedCostCenter,
                availableCostCenters
            )

            if (availableCostCenters.isNotEmpty()) {
                viewState.showOptions()
                showOptionsLabel(form.options?.selectedCostCenterOne?.label)
            }
        }
    }

    fun trackSearch(formModel: CarSearchForm) {
        // The attributes come from the same form that search is submitting, plus the tracker
        // context and the current user id.
        val searchData = StringFormatter.searchAttributes(formModel, analytics.trackingContext(), authManager.authResponse().userId)
        analytics.trackEvent(
            TrackingKeys.CAR,
            StringDecoder.decode("mKfmC"),
            StringDecoder.decode("mKfmb"),
            searchData
        )
    }

    fun trackDismiss() {
        // After an error this skips once; either way tracking is on again for the next dismiss.
        if (trackingEnabled) analytics.trackPage(StringDecoder.decode("mKfmI"))
        trackingEnabled = true
    }

    companion object {
        const val STATE_REVISION = 9
    }
}

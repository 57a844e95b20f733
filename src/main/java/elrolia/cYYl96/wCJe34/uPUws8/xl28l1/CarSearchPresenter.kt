/*
 * Drives a car-rental search screen: view callbacks fill one shared CarSearchForm, and the
 * presenter pushes formatted values back through viewState. Picking a pick-up place also sets
 * drop-off while drop-off is unset or still marked same-as-pick-up, and changing dates fills in
 * default times unless the user already chose one. When config enables them, cost centers load
 * once on first attach and supply the options behind the selector. submitSearch validates the
 * form, records places in history, tracks the search and opens the loading screen with the built
 * request. Injection runs in init, so the lateinit services are set before any method is called.
 */
package elrolia.cYYl96.wCJe34.uPUws8.xl28l1

import com.travel.app.presenter.BasePresenter
import com.dravavo.app.entity.Place
import com.dravavo.app.user.model.CostCentersResponse
import encoded.strings.StringDecoder
import javax.inject.Inject
import moxy.InjectViewState
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import unnamed.AppComponent
import unnamed.BookingProvider
import unnamed.CarAnalytics
import unnamed.CarSearchForm
import unnamed.CarSearchRequests
import unnamed.CarSearchView
import unnamed.CostCenterRequestType
import unnamed.CostCenterService
import unnamed.DateFormatter
import unnamed.ConfigManager
import unnamed.Log
import unnamed.ObjectCopier
import unnamed.PlaceHistory
import unnamed.ResponseWrapper
import unnamed.SchedulerFactory
import unnamed.SchedulerProvider
import unnamed.SearchTracking
import unnamed.TripCategory

@InjectViewState
class CarSearchPresenter : BasePresenter<CarSearchView>() {

    @Inject
    lateinit var userSession: BookingProvider

    @Inject
    lateinit var costCenterService: CostCenterService

    @Inject
    lateinit var analyticsTracker: CarAnalytics

    @Inject
    lateinit var appConfig: ConfigManager

    @Inject
    lateinit var placeHistory: PlaceHistory


    /**
     * Set true by onPickUpTimeSelected; once true, adjustPickUpTime leaves the user's pick-up time
     * alone on later date changes.
     */
    private var pickUpTimeSet: Boolean = false
    /**
     * Set true by onDropOffTimeSelected; once true, adjustDropOffTime no longer replaces the
     * drop-off time.
     */
    private var dropOffTimeSet: Boolean = false
    /**
     * Cleared after a search error is shown, so the next trackPendingSearch skips its pending
     * event once.
     */
    var trackingEnabled = true
    val formModel = CarSearchForm()

    fun hideSearchForm() {
        viewState.hideForm()
    }

    /**
     * Only a non-empty message counts: it is shown, tracked as an error and suppresses the next
     * pending-search event; a null or empty message does nothing.
     */
    fun onSearchError(errorCode: String?, errorMessage: String?) {
        if (!errorMessage.isNullOrEmpty()) {
            viewState.showError(errorMessage)
            val params = SearchTracking.buildErrorParams(errorCode, errorMessage)
            analyticsTracker.trackError(
                TripCategory.CAR,
                StringDecoder.decode("33VDb"),
                params
            )
            trackingEnabled = false
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (appConfig.isCostCenterEnabled()) {
            loadCostCenters()
        }
    }

    fun onPickUpPlaceSelected(place: Place?) {
        if (place != null) {
            formModel.pickUpPlace = place
            viewState.setPickupLocation(formModel.pickUpPlace.name)
            // Drop-off follows pick-up only when none is set yet or it is still flagged
            // same-as-pick-up; a separately chosen drop-off stays as it is.
            if (!formModel.hasDropOffPlace || Place.PlaceType.SAME_AS_PICK_UP == formModel.dropOffPlace.type) {
                formModel.dropOffPlace = ObjectCopier.copy(place, Place::class.java)
                // The type tag marks this drop-off as mirrored, so later pick-up changes keep
                // updating it and submitSearch leaves it out of place history.
                formModel.dropOffPlace.type = Place.PlaceType.SAME_AS_PICK_UP
                viewState.setSameAsPickup()
            }
        }
    }

    fun showPickerForField(pickup: Boolean) {
        if (pickup) {
            viewState.openPickupSuggestions()
        } else {
            // The else branch serves the drop-off field and tells the picker whether drop-off
            // currently mirrors pick-up.
            viewState.openPickupLocationPicker(formModel.isSameAsPickUp)
        }
    }

    fun updateDateFields() {
        viewState.openCalendar(formModel.pickUpDate, formModel.dropOffDate)
    }

    /**
     * Null options clear the stored options and show the placeholder, because the label then
     * becomes null.
     */
    fun setCostCenterOptions(carSearchOptions: CarSearchOptions?) {
        formModel.costCenterOptions = carSearchOptions
        showCostCenterLabel(carSearchOptions?.selectedCostCenterOne?.label)
    }

    fun showCarSearchOptions() {
        // Nothing opens until options have been stored, either by a cost-center load or by
        // setCostCenterOptions.
        formModel.costCenterOptions?.let {
            viewState.openSearchOptions(it)
        }
    }

    /**
     * The fetch runs on the io scheduler and results arrive on the main one. The loading indicator
     * stays up from subscribe until finish, errors included, and errors go to ErrorLogger.
     */
    fun loadCostCenters() {
        val userAuth = userSession.currentAuth()
        disposables.add(
            ResponseWrapper.wrap(
                costCenterService.fetchCostCenters(
                    userAuth.userId,
                    userAuth.companyId,
                    CostCenterRequestType.CAR.code
                )
                    .subscribeOn(SchedulerProvider.io())
            )
                .observeOn(SchedulerFactory.main())
                .doOnSubscribe { viewState.showLoading() }
                .doFinally { viewState.hideLoading() }
                .subscribe(
                    {
                        Log.debug(StringDecoder.decode("33V30"))
                        applyCostCenters(it)
                    },
                    ErrorLogger
                )
        )
    }

    private fun applyCostCenters(response: CostCentersResponse) {
        val costCenters = response.availableCostCenters
        val selectedCostCenter = response.selectedCostCenter
        // No selected cost center plus an empty list leaves the options unchanged. A selected one
        // with an empty list stores the options but shows neither the selector nor a label.
        if (selectedCostCenter != null || costCenters.isNotEmpty()) {
            val carSearchOptions = CarSearchOptions(selectedCostCenter, costCenters)
            formModel.costCenterOptions = carSearchOptions
            if (costCenters.isNotEmpty()) {
                viewState.showCostCenterSelector()
                showCostCenterLabel(carSearchOptions.selectedCostCenterOne?.label)
            }
        }
    }

    fun onDatesChanged(pickupDate: LocalDate, dropOffDate: LocalDate) {
        formModel.pickUpDate = pickupDate
        formModel.dropOffDate = dropOffDate
        viewState.showDates(formatDate(pickupDate), formatDate(dropOffDate))
        // Pick-up time is adjusted first because the drop-off rule reads the updated pick-up time.
        adjustPickUpTime(pickupDate)
        adjustDropOffTime(dropOffDate)
    }

    private fun adjustPickUpTime(pickUpDate: LocalDate) {
        if (!pickUpTimeSet) {
            val modifiedPickUpTime: LocalTime?

            if (LocalDate.now() == pickUpDate) {
                modifiedPickUpTime =
                        if (LocalTime.now().hourOfDay == 23) {
                            null
                        } else {
                            LocalTime.now().plusHours(1)
                        }
            } else {
                modifiedPickUpTime = LocalTime(DEFAULT_HOUR, 0)
            }

            // A null leaves any earlier pick-up time in place.
            if (modifiedPickUpTime != null) {
                formModel.pickUpTime = modifiedPickUpTime
                viewState.setPickupTime(formatTime(modifiedPickUpTime))
            }
        }
    }



    private fun showCostCenterLabel(optionLabel: String?) {
        // Null and empty labels both show the placeholder.
        if (optionLabel == null || optionLabel.isEmpty()) {
            viewState.showCostCenterPlaceholder()
        } else {
            viewState.showSelectedOptions(optionLabel)
        }
    }

    private fun adjustDropOffTime(dropOffDate: LocalDate) {
        if (!dropOffTimeSet) {
            val dropOffTime = LocalTime(DEFAULT_HOUR, 0)
            // Without a pick-up time nothing changes, because both branches depend on it.
            if (formModel.hasPickUpTime) {
                val isToday: Boolean = formModel.pickUpDate == LocalDate.now()
                // A pick-up today, or on the drop-off day, before 23:00 puts drop-off one hour
                // later, e.g. 14:20 gives 15:20.
                if ((isToday || formModel.pickUpDate == dropOffDate) && formModel.pickUpTime.hourOfDay < 23) {
                    formModel.dropOffTime = formModel.pickUpTime.plusHours(1)
                    viewState.setDropoffTime(formatTime(formModel.dropOffTime))
                } else if (dropOffDate.toLocalDateTime(dropOffTime)
                        .isAfter(CarSearchRequests.pickUpDateTime(formModel))
                ) {
                    // Reached only when 09:00 on the drop-off date falls after the pick-up
                    // date-time. For example, a pick-up on the 3rd at 10:00 and a drop-off on the
                    // 5th give 09:00 on the 5th. Otherwise the earlier drop-off time stays.
                    formModel.dropOffTime = dropOffTime
                    viewState.setDropoffTime(formatTime(formModel.dropOffTime))
                }
            }
        }
    }

    fun submitSearch() {
        // An invalid form only shows the date error; nothing is tracked, stored or opened.
        if (!CarSearchRequests.isValid(formModel)) {
            viewState.showInvalidDateError()
        } else {
            val userAuth = userSession.currentAuth()
            val searchRequest =
                CarSearchRequests.buildRequest(formModel, userAuth.userId, userAuth.companyId)
            viewState.hideError()
            // A current-location pick-up and a mirrored drop-off are kept out of place history.
            if (formModel.pickUpPlace.type != Place.PlaceType.CURRENT_LOCATION) {
                placeHistory.add(formModel.pickUpPlace, PlaceHistory.Kind.PICK_UP)
            }
            if (formModel.dropOffPlace.type != Place.PlaceType.SAME_AS_PICK_UP) {
                placeHistory.add(formModel.dropOffPlace, PlaceHistory.Kind.DROP_OFF)
            }
            trackSearch(formModel)
            viewState.openLoadingScreen(
                searchRequest,
                formModel.pickUpPlace.name,
                formModel.dropOffPlace.name,
                formModel.pickUpDate,
                formModel.dropOffDate
            )
        }
    }

    fun onNetworkUnavailable() {
        viewState.showNetworkError()
    }

    fun onCloseRequested(): Boolean {
        viewState.closeScreen()
        // Returns true to report the close request as handled.
        return true
    }

    /**
     * The parameters combine the form with the tracker's session id and the current user id.
     */
    private fun trackSearch(formModel: CarSearchForm) {
        val params = SearchTracking.buildParams(
            formModel,
            analyticsTracker.sessionId,
            userSession.currentAuth().userId
        )
        analyticsTracker.trackEvent(
            TripCategory.CAR,
            StringDecoder.decode("33VDK"),
            StringDecoder.decode("33VDL"),
            params
        )
    }

    /**
     * Tracking is re-enabled after every call, so one error suppresses exactly one pending event.
     */
    fun trackPendingSearch() {
        if (trackingEnabled) {
            analyticsTracker.trackPendingEvent(StringDecoder.decode("33VDC"))
        }
        trackingEnabled = true
    }

    fun onDropOffTimeSelected(hour: Int, minute: Int) {
        // Seconds are set to zero. The flag set afterwards stops later date changes from replacing
        // this choice.
        formModel.dropOffTime = LocalTime(hour, minute, 0)
        viewState.setDropoffTime(formatTime(formModel.dropOffTime))
        dropOffTimeSet = true
    }

    fun onDropOffPlaceSelected(place: Place?) {
        if (place != null) {
            formModel.dropOffPlace = place
            if (formModel.isSameAsPickUp && Place.PlaceType.SAME_AS_PICK_UP == formModel.dropOffPlace.type) {
                viewState.setSameAsPickup()
            } else {
                viewState.setDropoffLocation(formModel.dropOffPlace.name)
            }
        }
    }

    fun clearDates() {
        viewState.openCalendar(null, null)
    }

    /**
     * The pick-up field is enabled only when the form is complete; any error on screen is hidden
     * first.
     */
    fun updateContinueButton() {
        viewState.hideError()
        if (formModel.isComplete) {
            viewState.enablePickupField()
        } else {
            viewState.disablePickupField()
        }
    }

    /**
     * The picker starts at the stored pick-up time or, if there is none, at the current time.
     */
    fun updatePickUpTimeView() {
        val modifiedPickUpTime: LocalTime =
            if (formModel.hasPickUpTime) formModel.pickUpTime else LocalTime.now()

        viewState.showPickupTimePicker(modifiedPickUpTime)
    }

    fun updateDropOffTimeView() {
        val dropOffTime: LocalTime
        // For a same-day rental the picker starts one hour after pick-up, so a 10:30 pick-up gives
        // 11:30, except during the 23:00 hour. Otherwise it starts at the stored drop-off time, or
        // at the current time.
        if (formModel.hasPickUpTime &&
            formModel.pickUpDate == formModel.dropOffDate && formModel.pickUpTime.hourOfDay != 23
        ) {
            dropOffTime = formModel.pickUpTime.plusHours(1)
        } else if (formModel.hasDropOffTime) {
            dropOffTime = formModel.dropOffTime
        } else {
            dropOffTime = LocalTime.now()
        }

        viewState.showDropoffTimePicker(dropOffTime)
    }

    fun formatTime(time: LocalTime): String {
        return DateFormatter.formatTime(time)
    }

    fun formatDate(date: LocalDate): String {
        return DateFormatter.formatDate(date)
    }

    /**
     * Seconds are set to zero, and the flag stops adjustPickUpTime from overriding this choice on
     * later date changes.
     */
    fun onPickUpTimeSelected(hour: Int, minute: Int) {
        formModel.pickUpTime = LocalTime(hour, minute, 0)
        viewState.setPickupTime(formatTime(formModel.pickUpTime))
        pickUpTimeSet = true
    }

    companion object {
        // Hour used when no explicit pick-up or drop-off time was chosen
        private const val DEFAULT_HOUR = 9
    }

    init {
        (component() as AppComponent.Injector).inject(this)
    }
}

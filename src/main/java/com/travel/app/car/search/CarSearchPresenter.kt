/*
 * Runs a car rental search form: the view's place, date, time and option callbacks write into one
 * CarSearchFormModel, and the presenter sends formatted values back to the view. Date changes go
 * through updateDates, which fills in any time the user has not picked; the picker callbacks mark
 * a time as user-chosen so it is kept after that. search validates the model, builds a request
 * with the session's user and company ids, saves recent places, tracks the search and opens the
 * results. Cost centers load on first attach when enabled and become the search options. A shared
 * flag links showError and trackPendingError.
 */
package com.travel.app.car.search

import app.mobile.ui.base.BasePresenter
import com.dravavo.app.car.model.request.CarSearchRequest
import com.dravavo.app.entity.AuthResponse
import com.dravavo.app.entity.Place
import com.dravavo.app.user.model.CostCentersResponse
import nHSTI3.InjectViewState
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import support.strings.StringDecoder
import unnamed.AnalyticsKeys
import unnamed.AppComponent
import unnamed.CarSearchFormHelper
import unnamed.CarSearchFormModel
import unnamed.CarSearchView
import unnamed.CarTrackingData
import unnamed.CostCenterRepository
import unnamed.DateTimeFormatting
import unnamed.DebugLog
import unnamed.ObjectCopier
import unnamed.PreferenceStore
import unnamed.ProductLine
import unnamed.RecentPlacesStore
import unnamed.SearchFormRouter
import unnamed.SessionManager
import unnamed.StreamAdapters
import unnamed.UiSchedulers
import unnamed.WorkSchedulers
import unnamed.Yw2

@InjectViewState
class CarSearchPresenter : BasePresenter<CarSearchView>() {
    /**
     * The lateinit fields are filled by the inject call in init; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    @Yw2
    lateinit var userSession: SessionManager

    @Yw2
    lateinit var carRepository: CostCenterRepository

    @Yw2
    lateinit var tracker: SearchFormRouter

    @Yw2
    lateinit var settings: PreferenceStore

    @Yw2
    lateinit var placeStore: RecentPlacesStore

    /**
     * Becomes true only when the user picks a pick-up time in the picker, after which
     * adjustPickUpTime leaves the time alone; nothing here sets it back to false.
     */
    private var pickUpTimeSet = false
    /**
     * Plays the same role for the drop-off time and adjustDropOffTime.
     */
    private var dropOffTimeSet = false
    /**
     * Holds all form state that search reads; each handler below writes here before updating the
     * view.
     */
    val formModel = CarSearchFormModel()

    // Set to false once an error has been tracked, so the next trackPendingError call skips tracking.
    private var trackErrors = true

    /**
     * Injection runs while the presenter is being built, so the injected fields are set before any
     * view callback arrives.
     */
    init {
        (this.component() as AppComponent.AppComponentBuilder).inject(this)
    }

    /**
     * A null or empty message does nothing: nothing is shown or tracked and trackErrors keeps its
     * value. Otherwise the message is shown, tracked with its description, and the flag is
     * cleared.
     */
    fun showError(errorTrackingDescription: String?, errorMessageToDisplay: String?) {
        if (!errorMessageToDisplay.isNullOrEmpty()) {
            this.viewState.showErrorMessage(errorMessageToDisplay)
            val carErrors: String = CarTrackingData.errorDetails(
                errorTrackingDescription,
                errorMessageToDisplay
            )
            tracker.trackError(AnalyticsKeys.CAR_SEARCH, StringDecoder.decode("WxwoD"), carErrors)
            this.trackErrors = false
        }
    }

    fun showLocationPicker(isPickUp: Boolean) {
        if (isPickUp) {
            this.viewState.openPickUpLocationPicker()
        } else {
            // Passes the drop-off picker whether a pick-up place has been set.
            this.viewState.openDropOffLocationPicker(this.formModel.isPickUpPlaceSet)
        }
    }

    fun resetView() {
        this.viewState.resetForm()
    }

    fun onPickUpPlaceSelected(pickLocation: Place?) {
        if (pickLocation != null) {
            this.formModel.pickUpPlace = pickLocation
            this.viewState.showPickUpPlace(this.formModel.pickUpPlace.name)
            // The drop-off is replaced when none is set or when it still mirrors the previous
            // pick-up; a drop-off the user chose separately is kept.
            if (!this.formModel.isDropOffPlaceSet || Place.PlaceType.SAME_AS_PICK_UP == this.formModel.dropOffPlace.type) {
                // Drop-off follows a copy of the pick-up place until the user picks another one
                this.formModel.dropOffPlace = ObjectCopier.deepCopy(pickLocation, Place::class.java)
                // The type is set on the copied object, so the pick-up place keeps its own type.
                this.formModel.dropOffPlace.type = Place.PlaceType.SAME_AS_PICK_UP
                this.viewState.showDropOffSameAsPickUp()
            }
        }
    }

    /**
     * Seconds are always zero, and the time is marked as user-chosen so adjustPickUpTime no longer
     * overwrites it.
     */
    fun onPickUpTimeSelected(hourOfDay: Int, minuteOfHour: Int) {
        val selected = LocalTime(hourOfDay, minuteOfHour, 0)
        this.formModel.pickUpTime = selected
        this.viewState.showPickUpTime(DateTimeFormatting.formatTime(this.formModel.pickUpTime))
        this.pickUpTimeSet = true
    }

    fun showPickUpTimePicker() {
        // The picker opens at the saved time, or at the current time when none is set.
        val pickUpTime: LocalTime = if (this.formModel.isPickUpTimeSet) {
            this.formModel.pickUpTime
        } else {
            LocalTime.now()
        }
        this.viewState.openPickUpTimePicker(pickUpTime)
    }

    fun search() {
        // An invalid form only shows a validation error; nothing is saved, tracked or opened.
        if (!CarSearchFormHelper.isValid(this.formModel)) {
            this.viewState.showValidationError()
        } else {
            val auth: AuthResponse = this.userSession.authResponse()
            val request: CarSearchRequest = CarSearchFormHelper.toSearchRequest(this.formModel, auth.userId, auth.companyId)
            this.viewState.hideKeyboard()
            // A current-location pick-up is not saved as a recent place, and neither is a drop-off
            // that only mirrors the pick-up.
            if (this.formModel.pickUpPlace.type != Place.PlaceType.CURRENT_LOCATION) {
                placeStore.save(this.formModel.pickUpPlace, RecentPlacesStore.PlaceRole.PICK_UP)
            }
            if (this.formModel.dropOffPlace.type != Place.PlaceType.SAME_AS_PICK_UP) {
                placeStore.save(this.formModel.dropOffPlace, RecentPlacesStore.PlaceRole.DROP_OFF)
            }
            trackSearch(this.formModel)
            this.viewState.openSearchResults(
                request,
                this.formModel.pickUpPlace.name,
                this.formModel.dropOffPlace.name,
                this.formModel.pickUpDate,
                this.formModel.dropOffDate
            )
        }
    }

    /**
     * Always consumes the back press after asking the view to close.
     */
    fun onBackPressed(): Boolean {
        this.viewState.close()
        return true
    }

    /**
     * A null argument clears the stored options and hides the cost center label, since the label
     * is then null.
     */
    fun onSearchOptionsChanged(carSearchOptions: CarSearchOptions?) {
        this.formModel.carSearchOptions = carSearchOptions
        val costCenterValue = carSearchOptions?.selectedCostCenterOne?.label
        showCostCenterLabel(costCenterValue)
    }

    fun showSearchOptions() {
        // Does nothing while no options exist, for example when cost centers were never loaded or
        // came back empty.
        this.formModel.carSearchOptions?.let { this.viewState.openSearchOptions(it) }
    }

    /**
     * The event payload is built from the form, the tracker's session context and the signed-in
     * user id.
     */
    fun trackSearch(formModel: CarSearchFormModel) {
        val carSearchForm: Map<String, String> =
            CarTrackingData.searchForm(formModel, this.tracker.sessionContext(), userSession.authResponse().userId)
        this.tracker.trackEvent(AnalyticsKeys.CAR_SEARCH, StringDecoder.decode("WxwoT"), StringDecoder.decode("WxwoR"), carSearchForm)
    }

    /**
     * Skips the page view once, right after showError tracked an error, then sets the flag back to
     * true so later calls track again.
     */
    fun trackPendingError() {
        if (this.trackErrors) {
            this.tracker.trackPageView(StringDecoder.decode("WxwoC"))
        }
        this.trackErrors = true
    }

    /**
     * Example: a pick-up today at 14:30 gives a drop-off time of 15:30. A pick-up today at 23:15
     * with drop-off tomorrow fails the hour check, so tomorrow at 9:00 is compared with today at
     * 23:15 and, being later, is used. When neither branch applies, the drop-off time stays
     * unchanged.
     */
    fun adjustDropOffTime(dropOffDate: LocalDate) {
        if (!this.dropOffTimeSet) {
            val dropOffTime = LocalTime(9, 0)
            if (this.formModel.isPickUpTimeSet) {
                // A pick-up today or on the drop-off day gets a drop-off one hour later; otherwise 9:00 is used if it falls after the pick-up
                val todayPickup = this.formModel.pickUpDate == LocalDate.now() || this.formModel.pickUpDate == dropOffDate
                // The hour check keeps plusHours(1) from wrapping past midnight to an early clock
                // time.
                if (todayPickup && this.formModel.pickUpTime.hourOfDay < 23) {
                    this.formModel.dropOffTime = this.formModel.pickUpTime.plusHours(1)
                    viewState.showDropOffTime(DateTimeFormatting.formatTime(formModel.dropOffTime))
                } else if (dropOffDate.toLocalDateTime(dropOffTime).isAfter(CarSearchFormHelper.pickUpDateTime(this.formModel))) {
                    this.formModel.dropOffTime = dropOffTime
                    viewState.showDropOffTime(DateTimeFormatting.formatTime(formModel.dropOffTime))
                }
            }
        }
    }

    /**
     * Example: picking today at 10:20 sets 11:20; picking today during the 23:00 hour leaves the
     * time as it was; any other date sets 9:00. The method is skipped once the user has picked a
     * pick-up time.
     */
    fun adjustPickUpTime(pickUpDate: LocalDate) {
        if (!this.pickUpTimeSet) {
            var pickUpTime: LocalTime? = null
            if (pickUpDate == LocalDate.now()) {
                if (LocalTime.now().hourOfDay != 23) {
                    pickUpTime = LocalTime.now().plusHours(1)
                }
            } else {
                pickUpTime = LocalTime(9, 0)
            }
            if (pickUpTime != null) {
                this.formModel.pickUpTime = pickUpTime
                this.viewState.showPickUpTime(DateTimeFormatting.formatTime(pickUpTime))
            }
        }
    }

    fun showCostCenterLabel(costCenter: String?) {
        // Null and empty labels both hide the field.
        if (!costCenter.isNullOrEmpty()) {
            this.viewState.showCostCenter(costCenter)
        } else {
            this.viewState.hideCostCenter()
        }
    }

    fun formatDate(date: LocalDate?): String {
        return DateTimeFormatting.formatDate(date)
    }

    /**
     * With the cost center setting off, no options are created here, so showSearchOptions does
     * nothing until onSearchOptionsChanged supplies some.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (this.settings.isCostCenterEnabled()) {
            loadCostCenters()
        }
    }

    fun formatTime(date: LocalTime?): String {
        return DateTimeFormatting.formatTime(date)
    }

    fun applyCostCenters(response: CostCentersResponse) {
        val availableCostCenters = response.availableCostCenters
        val selectedCostCenter = response.selectedCostCenter
        // Options are stored when there is a selection or a non-empty list, but the field is shown
        // only for a non-empty list; a selection with an empty list is stored without being
        // displayed.
        if ((selectedCostCenter != null) || availableCostCenters.isNotEmpty()) {
            val options = CarSearchOptions(selectedCostCenter, availableCostCenters)
            this.formModel.carSearchOptions = options

            if (availableCostCenters.isNotEmpty()) {
                this.viewState.showCostCenterField()
                showCostCenterLabel(options.selectedCostCenterOne?.label)
            }
        }
    }

    /**
     * The pick-up time is adjusted first because the drop-off rules read the pick-up time and date
     * that were just written.
     */
    fun updateDates(pickUpDate: LocalDate, dropOffDate: LocalDate) {
        this.formModel.pickUpDate = pickUpDate
        this.formModel.dropOffDate = dropOffDate
        this.viewState.showDates(DateTimeFormatting.formatDate(pickUpDate), DateTimeFormatting.formatDate(dropOffDate))
        adjustPickUpTime(pickUpDate)
        adjustDropOffTime(dropOffDate)
    }

    fun refreshTimes() {
        // Reopens the date picker with the current form dates.
        this.viewState.openDatePicker(this.formModel.pickUpDate, this.formModel.dropOffDate)
    }

    /**
     * A place that is already typed SAME_AS_PICK_UP shows the same-as-pick-up label only when a
     * pick-up exists; otherwise its name is shown.
     */
    fun onDropOffPlaceSelected(dropOffLocation: Place?) {
        if (dropOffLocation != null) {
            this.formModel.dropOffPlace = dropOffLocation
            if (this.formModel.isPickUpPlaceSet && Place.PlaceType.SAME_AS_PICK_UP == this.formModel.dropOffPlace.type) {
                this.viewState.showDropOffSameAsPickUp()
            } else {
                this.viewState.showDropOffPlace(this.formModel.dropOffPlace.name)
            }
        }
    }

    fun onDropOffTimeSelected(hourOfDay: Int, minuteOfHour: Int) {
        val selected = LocalTime(hourOfDay, minuteOfHour, 0)
        this.formModel.dropOffTime = selected
        this.viewState.showDropOffTime(DateTimeFormatting.formatTime(this.formModel.dropOffTime))
        this.dropOffTimeSet = true
    }

    fun showDropOffTimePicker() {
        // The pick-up time plus one hour wins whenever both dates match and the pick-up hour is
        // below 23, even over a drop-off time already set; for example, a same-day pick-up at 8:00
        // opens the picker at 9:00.
        val dropOffTime: LocalTime = if (this.formModel.isPickUpTimeSet &&
            this.formModel.pickUpDate == this.formModel.dropOffDate &&
            this.formModel.pickUpTime.hourOfDay != 23
        ) {
            this.formModel.pickUpTime.plusHours(1)
        } else if (this.formModel.isDropOffTimeSet) {
            this.formModel.dropOffTime
        } else {
            LocalTime.now()
        }
        this.viewState.openDropOffTimePicker(dropOffTime)
    }

    fun clearDropOffTime() {
        // Opens the date picker with no dates preselected; the form's dates stay as they are until
        // updateDates runs.
        this.viewState.openDatePicker(null as LocalDate?, null as LocalDate?)
    }

    fun updateSearchState() {
        this.viewState.hideKeyboard()
        // The search button depends only on a drop-off date being set; the full check happens in
        // search.
        if (this.formModel.isDropOffDateSet) {
            this.viewState.showSearchButton()
        } else {
            this.viewState.hideSearchButton()
        }
    }

    // Fetches the user's cost centers in the background and shows them once loaded
    fun loadCostCenters() {
        // Cost centers are requested for the current user and company, limited to the car product
        // line.
        val authResponse: AuthResponse = this.userSession.authResponse()
        val costCenters = carRepository.getCostCenters(authResponse.userId, authResponse.companyId, ProductLine.Type.CAR)
            .subscribeOn(WorkSchedulers.io())
        // The loading indicator appears on subscribe, and doFinally hides it after success, error
        // or disposal. Failures are only logged, so the form stays without cost centers.
        val disposable = StreamAdapters.adapt(costCenters)
            .observeOn(UiSchedulers.main())
            .doOnSubscribe { this.viewState.showLoading() }
            .doFinally { this.viewState.hideLoading() }
            .subscribe({ response ->
                DebugLog.logger.debug(StringDecoder.decode("Wxwow"))
                applyCostCenters(response)
            }) { cause -> DebugLog.logger.error(cause, StringDecoder.decode("WxwoP")) }
        // The disposable is kept in the inherited subscriptions container.
        subscriptions.add(disposable)
    }

    companion object {
        const val LOCATION_MODE: Int = 8
        const val DROP_OFF_MODE: Int = 9
    }
}

/*
 * Drives a car-rental search form: view callbacks for dates, times, places and options write into
 * one shared CarSearchFormModel and send formatted values back to the view state. setDates stores
 * both dates and then fills in default pick-up and drop-off times, but only until the user picks a
 * time by hand. On the first view attach, cost centers are loaded in the background when the
 * feature flag allows it, and the result becomes the form's search options. submitSearch checks
 * the form, builds the request, saves recent places, records an analytics event and navigates to
 * results.
 */
package ncg646.veBw33.uAsOt8.gzkZW9.zbyre1

import com.dravavo.app.entity.Place
import com.dravavo.app.user.model.CostCentersResponse

import util.strings.StringDecoder

import javax.inject.Inject

import com.dravavo.app.base.BasePresenter

import org.joda.time.LocalDate
import org.joda.time.LocalTime

import rNOwf3.InjectViewState

import unnamed.AnalyticsHelper
import unnamed.CarRepository
import unnamed.CarSearchFormModel
import unnamed.CarSearchRequestMapper
import unnamed.CarSearchView
import unnamed.Copier
import unnamed.DateFormatter
import unnamed.FeatureFlags
import unnamed.Observable
import unnamed.PlaceRepository
import unnamed.RxUtils
import unnamed.Schedulers
import unnamed.ServiceTypes
import unnamed.AndroidSchedulers
import unnamed.Session
import unnamed.TrackingEvent
import unnamed.Tracker
import unnamed.Timber

@InjectViewState
class CarSearchPresenter : BasePresenter<CarSearchView>() {
    @Inject lateinit var authRepository: Session
    @Inject lateinit var carRepository: CarRepository
    @Inject lateinit var analytics: Tracker
    @Inject lateinit var config: FeatureFlags
    @Inject lateinit var placeRepository: PlaceRepository

    /**
     * Single source of form state read and written by every handler below; it is public so the
     * state can be read from outside.
     */
    val formModel: CarSearchFormModel = CarSearchFormModel()

    /**
     * showError sets this to false so the next trackScreenView skips exactly one screen-view
     * event, after which it returns to true.
     */
    private var shouldTrackSearch = true

    /**
     * These become true once the user picks a time by hand, and nothing here resets them; after
     * that the automatic defaults in adjustPickUpTime and onDropOffDateChanged no longer run.
     */
    private var dropOffTimeSet = false
    private var pickUpTimeSet = false

    init {
        // Injection runs at construction so the lateinit fields are set before any handler reads
        // them.
        injector().inject(this)
    }

    fun initPickUpTime() {
        var pickUpTime: LocalTime
        // Only reads the model; the chosen time goes to the view and is not written back.
        if (formModel.hasPickUpTime()) {
            pickUpTime = formModel.pickUpTime
        } else {
            pickUpTime = LocalTime.now()
        }

        viewState.setPickUpTime(pickUpTime)
    }


    fun initDropOffTime() {
        var dropOffTime: LocalTime
        // A same-day rental starts drop-off one hour after pick-up, e.g. 22:15 gives 23:15; hour
        // 23 is excluded because plusHours would wrap past midnight to 00:xx.
        if (formModel.hasPickUpTime() && formModel.pickUpDate.equals(formModel.dropOffDate) && formModel.pickUpTime.hourOfDay != 23) {
            dropOffTime = formModel.pickUpTime.plusHours(1)
        } else if (formModel.hasDropOffTime()) {
            dropOffTime = formModel.dropOffTime
        } else {
            dropOffTime = LocalTime.now()
        }

        viewState.setDropOffTime(dropOffTime)
    }

    fun showSelectedDates() {
        viewState.showTimes(formModel.pickUpDate, formModel.dropOffDate)
    }

    fun resetDateTimes() {
        viewState.showTimes(null, null)
    }

    fun updateSearchButton() {
        // Errors are cleared on every call, whichever way the button ends up.
        viewState.clearErrors()

        if (formModel.isValid()) {
            viewState.enableSearch()
        } else {
            viewState.disableSearch()
        }
    }

    fun adjustPickUpTime(pickUpDate: LocalDate) {
        if (!pickUpTimeSet) {
            var time: LocalTime? = null
            if (pickUpDate == LocalDate.now()) {
                // For today the pick-up is one hour from now, e.g. 10:20 gives 11:20; during hour
                // 23 time stays null and the method returns without changing anything. Any other
                // date gets 09:00.
                if (LocalTime.now().hourOfDay != 23) time = LocalTime.now().plusHours(1)
            } else
                time = LocalTime(9, 0)

            if (time == null) return

            formModel.pickUpTime = time
            viewState.showPickUpTime(DateFormatter.formatTime(time))
        }
    }

    fun onDropOffDateChanged(dropOffDate: LocalDate) {
        if (!dropOffTimeSet) {
             // Uses the companion constant, so this is 09:00.
             val defaultDropOffTime = LocalTime(DROPOFF_HOUR_DEFAULT, 0)
            when {
                // With no pick-up time set, neither branch runs and the drop-off time stays as it
                // is.
                formModel.hasPickUpTime() -> when {
                    // A pick-up today, or on the drop-off day, before 23:00 puts drop-off one hour
                    // later, e.g. 14:30 gives 15:30.
                    (formModel.pickUpDate.equals(LocalDate.now()) || formModel.pickUpDate.equals(dropOffDate)) && formModel.pickUpTime.hourOfDay < 23 -> {
                        formModel.dropOffTime = formModel.pickUpTime.plusHours(1)
                        viewState.showDropOffTime(DateFormatter.formatTime(formModel.dropOffTime))
                    }
                    // Otherwise the drop-off moves to 09:00 on the new date only when that instant
                    // is after the drop-off date-time the mapper builds from the form.
                    dropOffDate.toLocalDateTime(defaultDropOffTime).isAfter(CarSearchRequestMapper.dropOffDateTime(formModel)) -> {
                        formModel.dropOffTime = defaultDropOffTime
                        viewState.showDropOffTime(DateFormatter.formatTime(formModel.dropOffTime))
                    }
                }
            }
        }
    }

    fun onPickUpTimeSelected(selectedHour: Int, selectedMinute: Int) {
        // Seconds are fixed at zero; the flag stops later automatic pick-up defaults.
        formModel.pickUpTime = LocalTime(selectedHour, selectedMinute, 0)
        viewState.showPickUpTime(DateFormatter.formatTime(formModel.pickUpTime))
        pickUpTimeSet = true
    }

    fun showPickerScreen(isPickUp: Boolean) {
        if (isPickUp) {
            viewState.showPickUpPicker()
        } else {
            // The drop-off picker is told whether a pick-up place exists.
            viewState.showDropOffPicker(formModel.isPickUpSet())
        }
    }

    fun onDropOffTimeSelected(selectedHour: Int, selectedMinute: Int) {
        formModel.dropOffTime = LocalTime(selectedHour, selectedMinute, 0)
        viewState.showDropOffTime(DateFormatter.formatTime(formModel.dropOffTime))
        dropOffTimeSet = true
    }

    fun onPickUpPlaceSelected(place: Place?) {
        if (place != null) {
            formModel.pickUpPlace = place
            viewState.showPickUpPlace(formModel.pickUpPlace!!.name)

            // Drop-off follows pick-up when none is set or when it already mirrors pick-up; it
            // gets a Copier.copy of the place with type SAME_AS_PICK_UP, so later pick-up changes
            // keep replacing it, while a drop-off of another type stays.
            if (!formModel.isDropOffSet() || Place.PlaceType.SAME_AS_PICK_UP == formModel.dropOffPlace!!.type) {
                formModel.dropOffPlace = Copier.copy(place, Place::class.java)
                formModel.dropOffPlace!!.type = Place.PlaceType.SAME_AS_PICK_UP
                viewState.showSameAsPickUp()
            }
        }
    }

    fun onDropOffPlaceSelected(place: Place?) {
        if (place != null) {
            formModel.dropOffPlace = place
            // The same-as-pick-up label is only shown when a pick-up exists; otherwise the place
            // name is shown.
            if (formModel.isPickUpSet() && Place.PlaceType.SAME_AS_PICK_UP == formModel.dropOffPlace!!.type) {
                viewState.showSameAsPickUp()
            } else {
                viewState.showDropOffPlace(formModel.dropOffPlace!!.name)
            }
        }
    }

    fun setDates(pickUpDate: LocalDate, dropOffDate: LocalDate) {
        formModel.pickUpDate = pickUpDate
        formModel.dropOffDate = dropOffDate
        viewState.showDates(DateFormatter.formatDate(pickUpDate), DateFormatter.formatDate(dropOffDate))

        // Dates are stored first because both adjusters read them from the model, and pick-up is
        // adjusted before drop-off so the drop-off logic sees the new pick-up time.
        adjustPickUpTime(pickUpDate)
        onDropOffDateChanged(dropOffDate)
    }

    fun submitSearch() {
        // An incomplete form returns here, before any recent place, tracking or navigation
        // happens.
        if (!CarSearchRequestMapper.isComplete(formModel)) {
            viewState.showInvalidForm()
            return
        }
        val details = authRepository.getAuthResponse()
        val request = CarSearchRequestMapper.toRequest(formModel, details.userId, details.companyId)
        viewState.clearErrors()

        // A current-location pick-up and a drop-off that mirrors pick-up are not stored as recent
        // places.
        if (formModel.pickUpPlace!!.type !== Place.PlaceType.CURRENT_LOCATION)
            placeRepository.addRecentPlace(formModel.pickUpPlace!!, PlaceRepository.Type.PICK_UP)
        if (formModel.dropOffPlace!!.type !== Place.PlaceType.SAME_AS_PICK_UP)
            placeRepository.addRecentPlace(formModel.dropOffPlace!!, PlaceRepository.Type.DROP_OFF)

        trackSearch(formModel)

        viewState.navigateToResults(request, formModel.pickUpPlace!!.getName(), formModel.dropOffPlace!!.getName(), formModel.pickUpDate!!, formModel.dropOffDate!!)
    }

    fun handleBack(): Boolean {
        // Always reports the back press as handled.
        viewState.navigateBack()
        return true
    }

    fun resetView() {
        viewState.resetView()
    }

    fun showOptionsLabel(selected: String?) {
        // A null or empty label hides the options row.
        if (!selected.isNullOrEmpty()) {
            viewState.showOptions(selected)
        } else {
            viewState.hideOptions()
        }
    }

    fun showSearchOptions() {
        // Without stored options nothing is shown.
        formModel.costCenterOptions?.let {
            viewState.showSearchOptions(it)
        }
    }

    fun formatDate(date: LocalDate) = DateFormatter.formatDate(date)

    fun formatTime(time: LocalTime) = DateFormatter.formatTime(time)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Runs once per presenter, on the first view attach, and only when the cost-center flag is
        // on.
        if (config.isCostCentersEnabled())
            fetchCostCenters()
    }

    fun setSearchOptions(options: CarSearchOptions?) {
        formModel.costCenterOptions = options

        showOptionsLabel(options?.costCenter?.label)
    }

    fun fetchCostCenters() {
        val user = authRepository.getAuthResponse()
        // The network call runs on the io scheduler; results come back on the main thread, with
        // progress shown on subscribe and hidden in doFinally after success, error or disposal.
        val single: Observable<CostCentersResponse> = carRepository.getCostCenters(user.userId, user.companyId, ServiceTypes.ServiceType.CAR)
            .subscribeOn(Schedulers.io())

        val subscription = RxUtils.wrap(single)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doFinally { viewState.hideProgress() }
            .subscribe(
                { response ->
                    Timber.d(StringDecoder.decode("ZL83"))
                    // On failure the error is only logged, and the form keeps whatever options it
                    // had.
                    applyCostCenters(response!!)
                },
                { throwable -> Timber.e(throwable, StringDecoder.decode("ZL8j")) }
            )

        // The subscription is kept in the presenter's disposables collection.
        disposables.add(subscription)
    }

    fun applyCostCenters(costCenterResponse: CostCentersResponse) {
        val availableCostCenters = costCenterResponse.availableCostCenters
        val selectedCostCenter = costCenterResponse.selectedCostCenter

        // Options are stored when a selection exists or the list is non-empty, but the selection
        // UI and label appear only for a non-empty list; a selection with an empty list is stored
        // without being shown.
        if (selectedCostCenter != null || !availableCostCenters.isEmpty()) {
            val options = CarSearchOptions(selectedCostCenter, availableCostCenters)
            formModel.costCenterOptions = options

            if (!availableCostCenters.isEmpty()) {
                viewState.showCostCenterSelection()
                showOptionsLabel(options.costCenter?.label)
            }
        }
    }

    fun trackSearch(formModel: CarSearchFormModel) {
        // Parameters come from the form, the tracker's id and the logged-in user id.
        val params = AnalyticsHelper.searchParams(formModel, analytics.getTrackingId(), authRepository.getAuthResponse().userId)
        analytics.trackWithParams(TrackingEvent.CAR_SEARCH, StringDecoder.decode("ZL8X"), StringDecoder.decode("ZL8I"), params)
    }

    fun trackScreenView() {
        // Skipped once after an error; the flag is restored right after either way.
        if (shouldTrackSearch)
            analytics.trackScreenView(StringDecoder.decode("ZL8g"))

        shouldTrackSearch = true
    }

    fun showError(errorCode: String?, errorSummary: String?) {
        // An empty or null summary shows nothing, tracks nothing and leaves the tracking flag
        // unchanged.
        if (!errorSummary.isNullOrEmpty()) {
            viewState.showErrorMessage(errorSummary!!)

            val params = AnalyticsHelper.errorLabel(errorCode, errorSummary)
            analytics.track(TrackingEvent.CAR_SEARCH, StringDecoder.decode("ZL8U"), params)

            // Stops the next screen-view event from being sent.
            shouldTrackSearch = false
        }
    }

    companion object {
        /**
         * Hour used for the default drop-off time in onDropOffDateChanged.
         */
        const val DROPOFF_HOUR_DEFAULT = 9
    }
}

/*
 * Drives the car-search form: the entered places, dates, times and cost-center options live in
 * formModel, and each change is pushed to the Moxy view state. setDates stores both dates first
 * and then derives default pick-up and drop-off times, since the drop-off rules read the pick-up
 * date and time already in the model. On first attach it may load cost centers on an IO thread and
 * apply them on the main thread. submitSearch checks the form, records places in history, tracks
 * the search and hands a built request to the view, while trackErrors links showSearchError to
 * flushErrorTracking.
 */
package app.car.presenters

import com.dravavo.app.entity.Place
import com.dravavo.app.entity.Place.PlaceType
import com.dravavo.app.entity.Place.PlaceType.SAME_AS_PICK_UP
import com.dravavo.app.user.model.CostCentersResponse
import com.travel.app.base.BasePresenter
import moxy.InjectViewState
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import util.crypto.StringDecoder
import unnamed.AnalyticsManager
import unnamed.AndroidSchedulers
import unnamed.AuthManager
import unnamed.CarSearchFormModel
import unnamed.CarSearchFormUtils
import unnamed.CarSearchView
import unnamed.CarService
import unnamed.ConfigManager
import unnamed.CostCenterRequestType
import unnamed.DaggerAppComponent
import unnamed.DateFormatUtil
import unnamed.EventCategory
import unnamed.Inject
import unnamed.Logger
import unnamed.ParamBuilder
import unnamed.PlaceHistory
import unnamed.Schedulers
import unnamed.Subscription
import unnamed.Utils
import unnamed.wrapSingle

@InjectViewState
class CarSearchPresenter : BasePresenter<CarSearchView>() {

    /**
     * Single mutable model shared by every handler here; the view only ever receives values read
     * back from it.
     */
    val formModel = CarSearchFormModel()

    /**
     * Set once the user picks a time by hand; after that, later date changes in this presenter no
     * longer overwrite the time with defaults.
     */
    private var pickupTimeSet = false
    private var dropOffTimeSet = false
    /**
     * Cleared when a specific search error has been tracked, so the next flushErrorTracking skips
     * its generic warning once.
     */
    private var trackErrors = true

    @Inject lateinit var userSession : AuthManager
    @Inject lateinit var carService : CarService
    @Inject lateinit var tracker : AnalyticsManager
    @Inject lateinit var settings : ConfigManager
    @Inject lateinit var placeHistory : PlaceHistory

    init {
        (appComponent() as DaggerAppComponent.AppComponentImpl).inject(this)
    }

    fun showSearchForm() {
        viewState.showSearchForm()
    }

    fun showCostCenterOptions() {
        formModel.costCenterOptions?.let {
            viewState.showCostCenterPicker(it)
        }
    }

    fun refreshDateTimeDisplay() {
        viewState.showDates(formModel.pickUpDate, formModel.dropOffDate)
    }

    fun clearDateTimeDisplay() {
        viewState.showDates(null, null)
    }

    fun refreshPickUpTime() {
        val time =
                if (formModel.hasPickUpDate()) formModel.pickUpTime
                else LocalTime.now()
        viewState.setPickUpTimePicker(time)
    }

    fun refreshDropOffTime() {
        val time: LocalTime
        when {
            // Same-day rental defaults drop-off to one hour after pick-up; the hour-23 guard stops
            // 23:30 from wrapping to 00:30 on the same day.
            formModel.hasPickUpDate() &&
                formModel.pickUpDate == formModel.dropOffDate &&
                formModel.pickUpTime.hourOfDay != 23 ->
                time = formModel.pickUpTime.plusHours(1)
            formModel.hasDropOffTime() -> time = formModel.dropOffTime
            else -> time = LocalTime.now()
        }
        viewState.setDropOffTimePicker(time)
    }

    fun formatTime(time: LocalTime): String {
        return DateFormatUtil.formatTime(time)
    }

    fun formatDate(date: LocalDate): String {
        return DateFormatUtil.formatDate(date)
    }

    fun onPickUpPlaceSelected(place: Place?) {
        place?.let {
            formModel.pickUpPlace = it
            viewState.setPickUpLocationName(formModel.pickUpPlace.name)

            // The drop-off follows the pick-up while it is unset or still tagged SAME_AS_PICK_UP,
            // so each new pick-up overwrites it; a drop-off the user chose separately is left
            // alone.
            if (!formModel.hasDropOffPlace() || SAME_AS_PICK_UP == formModel.dropOffPlace.type) {
                // The tag is set on the object deepCopy returns, and later pick-up changes keep
                // replacing it while that tag stays.
                formModel.dropOffPlace = Utils.deepCopy(it, Place::class.java)
                formModel.dropOffPlace.type = SAME_AS_PICK_UP
                viewState.showSameAsPickUpLocation()
            }
        }
    }

    fun onDropOffPlaceSelected(place: Place?) {
        place?.let {
            formModel.dropOffPlace = it

            // A drop-off arriving with the SAME_AS_PICK_UP tag shows the shared-location state
            // instead of its own name, but only once a pick-up exists.
            if (formModel.hasPickUpPlace() && SAME_AS_PICK_UP == formModel.dropOffPlace.type) {
                viewState.showSameAsPickUpLocation()
            } else {
                viewState.setDropOffLocationName(formModel.dropOffPlace.name)
            }
        }
    }

    fun setDates(pickupDate: LocalDate, dropOffDate: LocalDate) {
        // Both dates must be stored before the adjust calls, because adjustDropOffTime reads
        // formModel.pickUpDate and the pick-up time that adjustPickUpTime may just have set.
        formModel.pickUpDate = pickupDate
        formModel.dropOffDate = dropOffDate
        viewState.setDateTexts(
                DateFormatUtil.formatDate(pickupDate), DateFormatUtil.formatDate(dropOffDate))
        adjustPickUpTime(pickupDate)
        adjustDropOffTime(dropOffDate)
    }

    fun adjustPickUpTime(pickupDate: LocalDate) {

        if (!pickupTimeSet) {
            val time: LocalTime?
            // No same-day default is offered once it is past 23:00
            when (pickupDate) {
                // Today at 14:10 gives 15:10, today at 23:05 gives null and keeps the previous
                // time, and any other date gives 09:00.
                LocalDate.now() ->
                    time = if (LocalTime.now().hourOfDay == 23) null else LocalTime.now().plusHours(1)
                else -> time = LocalTime(9, 0)
            }

            time?.let {
                formModel.pickUpTime = it
                viewState.setPickUpTimeText(DateFormatUtil.formatTime(it))
            }
        }
    }

    fun adjustDropOffTime(dropOffDate: LocalDate) {
        val defaultDropOffTime = LocalTime(9, 0)

        // Without a pick-up date there is nothing to measure against, so the drop-off time stays
        // as it is.
        if (!dropOffTimeSet && formModel.hasPickUpDate()) {
            when {
                // This branch applies when pick-up is today, or on the drop-off day, before 23:00,
                // so drop-off becomes pick-up plus one hour. For example, pick-up 14:30 gives
                // drop-off 15:30.
                (formModel.pickUpDate == LocalDate.now() || formModel.pickUpDate == dropOffDate) &&
                        formModel.pickUpTime.hourOfDay < 23 -> {
                    formModel.dropOffTime = formModel.pickUpTime.plusHours(1)
                    viewState.setDropOffTimeText(DateFormatUtil.formatTime(formModel.dropOffTime))
                }
                // Otherwise 09:00 on the drop-off date is used only if it falls after the
                // date-time CarSearchFormUtils.dropOffDateTime derives from the model; if neither
                // branch matches, the time is unchanged.
                dropOffDate.toLocalDateTime(defaultDropOffTime)
                        .isAfter(CarSearchFormUtils.dropOffDateTime(formModel)) -> {
                    formModel.dropOffTime = defaultDropOffTime
                    viewState.setDropOffTimeText(DateFormatUtil.formatTime(formModel.dropOffTime))
                }
            }
        }
    }

    fun setPickUpTime(hour: Int, minute: Int) {
        formModel.pickUpTime = LocalTime(hour, minute, 0)
        viewState.setPickUpTimeText(DateFormatUtil.formatTime(formModel.pickUpTime))
        // Marking the time as user-chosen stops adjustPickUpTime from replacing it on later date
        // changes.
        pickupTimeSet = true
    }

    fun setDropOffTime(hour: Int, minute: Int) {
        formModel.dropOffTime = LocalTime(hour, minute, 0)
        viewState.setDropOffTimeText(DateFormatUtil.formatTime(formModel.dropOffTime))
        dropOffTimeSet = true
    }

    fun submitSearch() {
        // An incomplete form never builds a request; the view is only told the form is invalid.
        if (CarSearchFormUtils.isComplete(formModel)) {
            val user = userSession.getAuthResponse()
            val request = CarSearchFormUtils.buildRequest(formModel, user.userId, user.companyId)
            viewState.clearErrors()

            // A current-location pick-up and a mirrored drop-off are kept out of place history.
            if (PlaceType.CURRENT_LOCATION != formModel.pickUpPlace.type) {
                placeHistory.savePlace(formModel.pickUpPlace, PlaceHistory.PlaceKind.PICK_UP)
            }
            if (SAME_AS_PICK_UP != formModel.dropOffPlace.type) {
                placeHistory.savePlace(formModel.dropOffPlace, PlaceHistory.PlaceKind.DROP_OFF)
            }

            // Tracking runs before navigation so the event reflects the model as submitted.
            trackSearch(formModel)

            viewState.openSearchResults(
                    request,
                    formModel.pickUpPlace.name,
                    formModel.dropOffPlace.name,
                    formModel.pickUpDate,
                    formModel.dropOffDate)
        } else {
            viewState.showInvalidForm()
        }
    }

    fun updateSubmitState() {
        viewState.clearErrors()
        if (formModel.isSubmittable()) {
            viewState.enableSubmit()
        } else {
            viewState.disableSubmit()
        }
    }

    fun showSearchError(errorCode: String?, errorMessage: String?) {
        // A null or empty message does nothing, leaving trackErrors as it was.
        if (errorMessage != null && !errorMessage.isEmpty()) {
            viewState.showErrorMessage(errorMessage)
            val eventValues = ParamBuilder.formatError(errorCode, errorMessage)
            tracker.trackEvent(EventCategory.CAR, StringDecoder.decode("PYBYq"), eventValues)
            // This error has now been reported, so the generic warning in flushErrorTracking is
            // skipped once.
            trackErrors = false
        }
    }

    fun showLocationPrompt(pickup: Boolean) {
        if (pickup) {
            viewState.showPickUpPrompt()
        } else {
            viewState.showDropOffPrompt(formModel.hasPickUpPlace())
        }
    }

    fun onBackPressed(): Boolean {
        // Always returns true after asking the view to close.
        viewState.closeForm()
        return true
    }

    fun setCostCenterOptions(carSearchOptions: CarSearchOptions?) {
        formModel.costCenterOptions = carSearchOptions
        // A null options object or one without a selected label clears the label on screen.
        showCostCenterLabel(carSearchOptions?.selectedCostCenter?.label)
    }

    fun showCostCenterLabel(costCenterValue: String?) {
        if (costCenterValue != null && !costCenterValue.isEmpty()) {
            viewState.setCostCenterLabel(costCenterValue)
        } else {
            viewState.clearCostCenterLabel()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Cost centers are fetched only when configuration enables them for cars, and only on the
        // first view attach.
        if (settings.isCostCenterEnabledForCar) {
            loadCostCenters()
        }
    }

    fun loadCostCenters() {
        val user = userSession.getAuthResponse()
        val costCentersRequest =
            carService.getCostCenters(user.userId, user.companyId,
                CostCenterRequestType.CAR.code)
            .subscribeOn(Schedulers.io())
        // The response is observed on the main thread because both callbacks touch the view;
        // hideLoading runs after success or failure alike.
        val subscription: Subscription =
            wrapSingle(costCentersRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.showLoading()
            }.doAfterTerminate {
                viewState.hideLoading()
            }.subscribe(
                this::onCostCentersLoaded,
                this::logCostCentersError
           )
        // Kept in the disposables inherited from BasePresenter.
        disposables.add(subscription)
    }

    private fun onCostCentersLoaded(costCenterResponse: CostCentersResponse) {
        Logger.d(StringDecoder.decode("PYBYQ"))
        applyCostCenters(costCenterResponse)
    }

    private fun logCostCentersError(e: Throwable) {
        // A failed load is only logged; the form keeps whatever cost-center options it already
        // had.
        Logger.w(e, StringDecoder.decode("PYBYz"))
    }

    fun applyCostCenters(costCenterResponse: CostCentersResponse) {
        val availableCostCenters = costCenterResponse.availableCostCenters
        val selectedCostCenter = costCenterResponse.selectedCostCenter

        // Options are stored if there is a selected center or any available one; for example a
        // selected center with an empty list is stored, but the view is not changed.
        if (selectedCostCenter != null || availableCostCenters.isNotEmpty()) {
            val costCenterOptions = CarSearchOptions(selectedCostCenter, availableCostCenters)
            formModel.costCenterOptions = costCenterOptions

            if (availableCostCenters.isNotEmpty()) {
                viewState.showCostCenterSelected()
                showCostCenterLabel(costCenterOptions.selectedCostCenter?.label)
            }
        }
    }

    /**
     * The event carries the analytics session id and the signed-in user id next to the form
     * parameters.
     */
    fun trackSearch(formModel: CarSearchFormModel) {
        val sessionId = tracker.sessionId
        val userId = userSession.getAuthResponse().userId
        val eventValues = ParamBuilder.searchParams(formModel, sessionId, userId)
        tracker.sendTracked(EventCategory.CAR, StringDecoder.decode("PYBYt"),
                StringDecoder.decode("PYBYj"), eventValues)
    }

    fun flushErrorTracking() {
        // Sends the generic warning unless a specific error was tracked since the last flush, then
        // re-arms tracking for the next cycle.
        if (trackErrors) {
            tracker.trackWarningSimple(StringDecoder.decode("PYBY7"))
        }
        trackErrors = true
    }

    companion object {
        const val MAX_LUGGAGE = 9
    }
}

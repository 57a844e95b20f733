/*
 * Presents the car search form, keeping a CarSearchForm as its only state and turning user choices
 * of places, dates, times and cost centers into form updates and formatted view text. Dates drive
 * the time defaults: setDates calls adjustPickUpTime and then adjustDropOffTime, and the chosen
 * flags stop those defaults from replacing times the user picked. Cost centers are fetched on
 * first attach when the config allows it, and are kept in the form. submitSearch validates,
 * records places, tracks and navigates. showError and trackPendingEvent share a flag that skips
 * one screen event.
 */
package velreRa.p7gZk8.ztgC94.vHupE8.lZWTX5

import bDR9H1.InjectViewState
import com.dravavo.app.entity.Place
import com.dravavo.app.user.model.CostCentersResponse
import com.travel.app.base.BasePresenter
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import unnamed.AnalyticsParams
import unnamed.AnalyticsTracker
import unnamed.AppComponentBuilder
import unnamed.AppConfig
import unnamed.CarRepository
import unnamed.CarSearchForm
import unnamed.CarSearchFormUtils
import unnamed.CarSearchView
import unnamed.DateFormatter
import unnamed.Di
import unnamed.IntentExtras
import unnamed.LocationService
import unnamed.ServiceConstants
import unnamed.TZ5
import unnamed.TrackingCategory
import unnamed.UserSession
import unnamed.g05
import unnamed.rE2
import unnamed.w65
import util.strings.StringDecoder

@InjectViewState
class CarSearchPresenter : BasePresenter<CarSearchView>() {
    /**
     * Filled by the inject call in init, so every injected field is set before any presenter
     * method can run.
     */
    @rE2 lateinit var userSession: UserSession
    @rE2 lateinit var carRepository: CarRepository
    @rE2 lateinit var tracker: AnalyticsTracker
    @rE2 lateinit var featureFlags: AppConfig
    @rE2 lateinit var locationService: LocationService

    val formModel = CarSearchForm()
    /**
     * Once setPickUpTime sets this, date changes no longer replace the pick-up time with a
     * default; it is never reset to false.
     */
    private var pickUpTimeChosen = false
    private var dropOffTimeChosen = false
    /**
     * Cleared by showError and restored by trackPendingEvent, so at most one screen event is
     * skipped per error.
     */
    private var shouldTrack = true

    init {
        (appComponent() as AppComponentBuilder.AppComponent).inject(this)
    }

    fun navigateBack(): Boolean {
        // Always returns true, whatever the view does.
        viewState.navigateBack()
        return true
    }

    // After an error was tracked, the next screen event is skipped once
    fun trackPendingEvent() {
        // The flag is reset after the check, so a second call tracks again even if no new event
        // happened.
        if (shouldTrack)
        {
            tracker.trackScreen(StringDecoder.decode("q6Pf"))
        }

        shouldTrack = true
    }

    fun showCostCenterOptions()
    {
        val options = formModel.costCenterOptions
        // Nothing is shown when no options were stored, for example when cost centers are disabled
        // or the fetch returned none.
        options?.let { viewState.showCostCenters(it) }
    }

    fun resetView()
    {
        viewState.resetView()
    }

    fun setPickUpPlace(place: Place?)
    {
        place?.let {
            formModel.pickUpPlace = it
            viewState.setPickUpName(formModel.pickUpPlace.name)

            // The drop-off follows the pick-up when it is empty or still tagged SAME_AS_PICK_UP,
            // so a user-chosen drop-off is never overwritten.
            if (!formModel.hasDropOffPlace() || Place.PlaceType.SAME_AS_PICK_UP == this.formModel.dropOffPlace.type)
            {
                formModel.dropOffPlace = IntentExtras.copyOf(place, Place::class.java)
                // The tag keeps the drop-off linked, so the next pick-up change passes this check
                // again.
                formModel.dropOffPlace.type = Place.PlaceType.SAME_AS_PICK_UP
                viewState.showSameAsPickUp()
            }
        }
    }

    fun setDropOffPlace(place: Place?)
    {
        place?.let {
            formModel.dropOffPlace = it

            // With no pick-up place, a SAME_AS_PICK_UP drop-off falls through and its own name is
            // shown instead.
            if (formModel.hasPickUpPlace() && Place.PlaceType.SAME_AS_PICK_UP == formModel.dropOffPlace.type)
            {
                viewState.showSameAsPickUp()
            }
            else
            {
                viewState.setDropOffName(formModel.dropOffPlace.name)
            }
        }
    }

    fun setPickUpTime(hour: Int, minute: Int)
    {
        formModel.pickUpTime = LocalTime(hour, minute, 0)

        viewState.setPickUpTimeText(DateFormatter.formatTime(formModel.pickUpTime))
        // Set after the model is updated, so later adjustPickUpTime calls leave this time alone.
        pickUpTimeChosen = true
    }

    fun adjustPickUpTime(pickupDate: LocalDate)
    {
        // Defaults apply only until the user picks a time. Example: today at 14:20 gives 15:20,
        // any other date gives 09:00.
        if (!pickUpTimeChosen)
        {
            var pickUpTime: LocalTime?
            if (pickupDate == LocalDate.now()) {
                val nowHour = LocalTime.now().hourOfDay

                // From 23:00 one more hour would wrap past midnight, so no default is set and the
                // form keeps its previous pick-up time.
                if (nowHour == 23)
                {
                    pickUpTime = null
                }
                else
                {
                    pickUpTime = LocalTime.now().plusHours(1)
                }
            } else {
                pickUpTime = LocalTime(9, 0)
            }

            pickUpTime?.let {
                formModel.pickUpTime = it

                viewState.setPickUpTimeText(DateFormatter.formatTime(it))
            }
        }
    }

    fun restorePickUpTime()
    {
        // With no pick-up time stored, the picker opens at the current time.
        val pickUpTime = if (this.formModel.hasPickUpTime()) this.formModel.pickUpTime else LocalTime.now();

        viewState.setPickUpTimePicker(pickUpTime)
    }

    fun setDropOffTime(hour: Int, minute: Int)
    {
        formModel.dropOffTime = LocalTime(hour, minute, 0)

        viewState.setDropOffTimeText(DateFormatter.formatTime(formModel.dropOffTime))
        dropOffTimeChosen = true
    }

    fun adjustDropOffTime(dropOffDate: LocalDate)
    {
        // Without a pick-up time there is nothing to derive from, so the drop-off time stays
        // unset.
        if (!dropOffTimeChosen &&
                formModel.hasPickUpTime())
        {
            val dropOffTime = LocalTime(9, 0)

            // Same-day or today pick-ups default to one hour later, such as 10:30 to 11:30; the
            // hour-23 guard stops the wrap past midnight.
            if ((this.formModel.pickUpDate.equals(LocalDate.now()) || this.formModel.pickUpDate.equals(dropOffDate)) && formModel.pickUpTime.hourOfDay < 23)
            {
                formModel.dropOffTime = formModel.pickUpTime.plusHours(1)

                viewState.setDropOffTimeText(DateFormatter.formatTime(formModel.dropOffTime))
            }
            else if (dropOffDate.toLocalDateTime(dropOffTime).isAfter(CarSearchFormUtils.pickUpDateTime(this.formModel)))
            {
                formModel.dropOffTime = dropOffTime

                viewState.setDropOffTimeText(DateFormatter.formatTime(formModel.dropOffTime))
            }
        }
    }

    fun restoreDropOffTime()
    {
        var dropOffTime : LocalTime

        // On a same-day rental the picker opens one hour after pick-up, even when a drop-off time
        // is already stored.
        if (formModel.hasPickUpTime()
                && formModel.pickUpDate == formModel.dropOffDate
                && formModel.pickUpTime.hourOfDay != 23)
        {
            dropOffTime = formModel.pickUpTime.plusHours(1)
        }
        else if (formModel.hasDropOffTime())
        {
            dropOffTime = formModel.dropOffTime
        }
        else
        {
            dropOffTime = LocalTime.now()
        }

        viewState.setDropOffTimePicker(dropOffTime)
    }

    fun setDates(pickupDate: LocalDate, dropOffDate: LocalDate)
    {
        formModel.pickUpDate = pickupDate
        formModel.dropOffDate = dropOffDate

        val pickUpLabel = DateFormatter.formatDate(pickupDate)
        val dropOffLabel = DateFormatter.formatDate(dropOffDate)
        viewState.setDateLabels(pickUpLabel, dropOffLabel)
        // Pick-up is adjusted first because the drop-off default reads the pick-up time.
        adjustPickUpTime(pickupDate)
        adjustDropOffTime(dropOffDate)
    }

    fun showDates()
    {
        viewState.setDateValues(formModel.pickUpDate, formModel.dropOffDate)
    }

    fun clearDates()
    {
        viewState.setDateValues(null, null)
    }

    override fun onFirstViewAttach()
    {
        super.onFirstViewAttach()

        // Checked once per presenter, so enabling the flag later has no effect until a new
        // presenter is created.
        if (featureFlags.isCostCentersEnabled)
        {
            loadCostCenters()
        }
    }

    fun loadCostCenters()
    {
        val authResponse = userSession.authResponse()
        // Uses the user and company ids from the current session, which must exist at this point.
        val costCenters = carRepository.fetchCostCenters(authResponse.userId, authResponse.companyId, ServiceConstants.Product.CAR)
                .c1(w65.d())

        // The loading indicator is shown and hidden by the chained callbacks; the first final
        // lambda applies the response and the second logs the error.
        val subscription = g05.c(costCenters)
                .H0(Di.c())
                .T { sb -> viewState.showLoading() }
                .P { viewState.hideLoading() }
                .a1({ response ->
                    TZ5.a(StringDecoder.decode("q6Pz"))
                    applyCostCenters(response)
                }, { e -> TZ5.f(e, StringDecoder.decode("q6Po")) })
        // Kept in disposables with the presenter's other subscriptions.
        disposables.b(subscription)
    }

    fun applyCostCenters(costCenterResponse: CostCentersResponse)
    {
        val availableCostCenters = costCenterResponse.availableCostCenters
        val selectedCostCenter = costCenterResponse.selectedCostCenter

        // Options are kept when either a selection or a list exists. Example: a selected center
        // with an empty list is stored, but the field stays hidden.
        if (selectedCostCenter != null || !availableCostCenters.isEmpty()) {
            val options = CarSearchOptions(selectedCostCenter, availableCostCenters)

            this.formModel.costCenterOptions = options

            if (!availableCostCenters.isEmpty()) {
                viewState.showCostCenterField()

                showCostCenterLabel(options.selectedCostCenter?.label)
            }
        }
    }

    fun setCostCenterOptions(carSearchOptions: CarSearchOptions?)
    {
        formModel.costCenterOptions = carSearchOptions

        // Passing null clears the options and hides the label.
        showCostCenterLabel(carSearchOptions?.selectedCostCenter?.label)
    }
    fun showCostCenterLabel(selectedOptions: String?)
    {
        // Both null and empty labels hide the label view.
        if (!selectedOptions.isNullOrEmpty()) {
            this.viewState.setCostCenterLabel(selectedOptions)
        } else {
            this.viewState.hideCostCenterLabel()
        }
    }

    fun showSearchState()
    {
        // Errors are cleared on every call, before the search button is enabled or disabled by
        // isFormComplete.
        viewState.clearErrors()
        if (formModel.isFormComplete)
        {
            viewState.enableSearch()
        }
        else
        {
            viewState.disableSearch()
        }
    }

    fun submitSearch()
    {
        if (CarSearchFormUtils.isValid(formModel))
        {
            val authResponse = userSession.authResponse()
            // The query is built before any side effect, so an invalid form records and tracks
            // nothing.
            val query = CarSearchFormUtils.buildRequest(formModel, authResponse.userId, authResponse.companyId)

            viewState.clearErrors()

            // A current-location pick-up and a drop-off marked as same as pick-up are not
            // recorded.
            if (formModel.pickUpPlace.type != Place.PlaceType.CURRENT_LOCATION)
            {
                locationService.record(formModel.pickUpPlace, LocationService.Kind.PICK_UP)
            }

            if (formModel.dropOffPlace.type !== Place.PlaceType.SAME_AS_PICK_UP)
            {
                locationService.record(formModel.dropOffPlace, LocationService.Kind.DROP_OFF)
            }

            trackSearch(formModel)
            val pickUpName = formModel.pickUpPlace.name
            val dropOffName = formModel.dropOffPlace.name

            viewState.navigateToResults(query, pickUpName, dropOffName, formModel.pickUpDate, formModel.dropOffDate)
        }
        else
        {
            this.viewState.showInvalidForm()
        }
    }

    fun showLocationSelection(pickup: Boolean)
    {
        if (pickup)
        {
            viewState.showPickUpLocationSelection()
        }
        else
        {
            // The drop-off picker is told whether a pick-up exists, which it needs for its
            // same-as-pick-up choice.
            viewState.showDropOffLocationSelection(formModel.hasPickUpPlace())
        }
    }

    fun trackSearch(form: CarSearchForm)
    {
        // Params combine the form, the tracker session id and the session user id.
        val params = AnalyticsParams.searchParams(form, tracker.sessionId(), userSession.authResponse().userId)

        tracker.trackEvent(TrackingCategory.CAR, StringDecoder.decode("q6PO"), StringDecoder.decode("q6PN"), params)
    }

    fun formatTime(time : LocalTime) = DateFormatter.formatTime(time)

    fun formatDate(date : LocalDate) = DateFormatter.formatDate(date)

    fun showError(errorCode: String?, errorMessage : String?)
    {
        // Messages that are null or empty are neither shown nor tracked, and screen tracking stays
        // on.
        if (!errorMessage.isNullOrEmpty())
        {
            viewState.showErrorMessage(errorMessage)

            val params = AnalyticsParams.errorParams(errorCode, errorMessage)

            this.tracker.track(TrackingCategory.CAR, StringDecoder.decode("q6P2"), params)

            this.shouldTrack = false
        }
    }

    companion object {
        const val PICKUP_REQUEST_CODE   = 8
        const val DROP_OFF_REQUEST_CODE = 9
    }
}

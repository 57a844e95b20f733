/*
 * Commands for the car search form. Field values, dates, the loading state and the cost centre
 * display are kept and replayed to a re-attached view. Errors, pickers, the calendar and the move
 * to the loading screen or confirmation run once. hideForm and closeScreen have empty default
 * bodies, so a view overrides them only when it has a form to hide or a screen to close.
 */
package unnamed

import elrolia.cYYl96.wCJe34.uPUws8.xl28l1.CarSearchOptions
import com.dravavo.app.car.model.request.CarSearchRequest
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import org.joda.time.LocalDate
import org.joda.time.LocalTime

/** The car search form, as CarSearchPresenter drives it. */
interface CarSearchView : MvpView {
    @AddToEndSingle
    fun setPickupLocation(location: String)

    @AddToEndSingle
    fun setDropoffLocation(location: String)

    @AddToEndSingle
    fun setSameAsPickup()

    @AddToEndSingle
    fun setPickupTime(timeSelection: String)

    @AddToEndSingle
    fun setDropoffTime(timeSelection: String)

    @AddToEndSingle
    fun showDates(pickupDateDisplay: String, dropoffDateDisplay: String)

    @AddToEndSingle
    fun enablePickupField()

    @AddToEndSingle
    fun disablePickupField()

    @AddToEndSingle
    fun showLoading()

    @AddToEndSingle
    fun hideLoading()

    @OneExecution
    fun showError(errorMessage: String)

    @OneExecution
    fun showNetworkError()

    @OneExecution
    fun showInvalidDateError()

    /**
     * Runs once, like the errors it clears, so it isn't replayed either.
     */
    @OneExecution
    fun hideError()

    @AddToEndSingle
    fun showCostCenterSelector()

    @AddToEndSingle
    fun showSelectedOptions(selectedOptions: String)

    @AddToEndSingle
    fun showCostCenterPlaceholder()

    @OneExecution
    fun openPickupSuggestions()

    @OneExecution
    fun openPickupLocationPicker(isPickupPlaceSelected: Boolean)

    /**
     * Either date may be null while the form has none yet.
     */
    @OneExecution
    fun openCalendar(pickupDate: LocalDate?, dropoffDate: LocalDate?)

    @OneExecution
    fun openSearchOptions(carSearchOptions: CarSearchOptions)

    @OneExecution
    fun showPickupTimePicker(pickupTime: LocalTime)

    @OneExecution
    fun showDropoffTimePicker(dropoffTime: LocalTime)

    /**
     * Hands over the built request together with the display names and dates that the loading
     * screen shows.
     */
    @OneExecution
    fun openLoadingScreen(searchRequest: CarSearchRequest, pickupLocation: String, dropoffLocation: String, pickupDate: LocalDate, dropoffDate: LocalDate)

    @OneExecution
    fun openBookingConfirmation()

    /** The search form's tab has nothing to hide of its own; the hub that holds it may. */
    @OneExecution
    fun hideForm() {}

    /** The form closes with the screen that holds it; the hub may close it. */
    @OneExecution
    fun closeScreen() {}
}

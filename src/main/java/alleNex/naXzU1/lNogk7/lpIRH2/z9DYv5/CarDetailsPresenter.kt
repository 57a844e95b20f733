/*
 * Drives a car details screen from a response cached in a shared holder. On first attach it stores
 * that response, builds a view model from it and the pickup location and dates, and renders it.
 * Toggling an equipment item sends only the changed fields to the service, and on success replaces
 * the stored response and re-renders. Continue and book create a product and open checkout. The
 * handlers read the details and viewModel fields, so first attach must have found a cached
 * response before they run, and the cache is cleared when the presenter is destroyed.
 */
package alleNex.naXzU1.lNogk7.lpIRH2.z9DYv5

import com.dravavo.app.car.model.request.CarCreateProductRequest
import com.dravavo.app.car.model.request.CarUpdateSelectionRequest
import com.dravavo.app.car.model.response.CarDetailsResponse
import com.dravavo.app.car.model.response.CarSpecialEquipment
import com.dravavo.app.car.model.response.getCarDetailsViewModel
import com.dravavo.app.car.model.response.getCarSatelliteError
import com.dravavo.app.car.model.response.updateSpecialEquipment

import util.strings.StringDecoder

import com.travel.app.base.BasePresenter
import com.travel.app.car.api.service.CarService
import com.travel.app.error.AppException

import moxy.InjectViewState

import javax.inject.Inject

import org.joda.time.LocalDate

import retrofit2.HttpException

import unnamed.AnalyticsTracker
import unnamed.ConfirmationCategory
import unnamed.DiComponent
import unnamed.ErrorFormatter
import unnamed.IoScheduler
import unnamed.JsonMapper
import unnamed.LogFormatter
import unnamed.Logger
import unnamed.ObservableAdapter
import unnamed.ResponseHolder
import unnamed.SchedulerProvider

@InjectViewState
class CarDetailsPresenter(private val pickupLocation: String, private val pickupDate: LocalDate, private val dropoffDate: LocalDate) : BasePresenter<CarDetailsView>() {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode("BBD4")
    }

    /**
     * Holds the last response the server confirmed. It is replaced only after a successful
     * selection update, and error paths fall back to it. Reading it before onFirstViewAttach has
     * stored a response throws UninitializedPropertyAccessException.
     */
    lateinit var details: CarDetailsResponse
    lateinit var viewModel: CarDetailsViewModel

    /**
     * The injected lateinit fields below have no initializers, so nothing later in construction
     * overwrites what this injection sets.
     */
    init {
        (diBuilder() as DiComponent.Injector).inject(this)
    }

    @Inject lateinit var tracker: AnalyticsTracker
    @Inject lateinit var carService: CarService
    @Inject lateinit var responseHolder: ResponseHolder

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val response = responseHolder.response

        // With nothing cached, details and viewModel are never set. Any handler that reads them
        // after this point would throw.
        if (response == null) {
            Logger.error(AppException(StringDecoder.decode("BBDb")))
            viewState.showNoDetails()
            return
        }

        details = response
        viewModel = getCarDetailsViewModel(response, pickupLocation, pickupDate, dropoffDate)

        renderViewModel()
    }

    private fun renderViewModel() {
        with(viewModel) {
            // The location is shown only when it is non-empty, while both dates are pushed on
            // every render.
            if (pickupLocation.isNotEmpty()) viewState.showPickupLocation(pickupLocation)
            viewState.showDates(pickupDate, dropoffDate)
            viewState.showCarDetails(this)
        }
    }

    // Tracks the compliance outcome of the shown car together with its compliance reasons.
    fun trackComplianceResult() {
        if (viewModel.compliant) {
            tracker.trackEvent(StringDecoder.decode("BBDJ"), tracker.buildTrackingMap(
                    StringDecoder.decode("BBDK"),
                    viewModel.complianceReasons
            ))
        } else {
            tracker.trackEvent(StringDecoder.decode("BBDJ"), tracker.buildTrackingMap(
                    StringDecoder.decode("BBDW"),
                    viewModel.complianceReasons
            ))
        }
    }

    /**
     * Reads the shared holder rather than details, so it does nothing once the holder is empty,
     * for example after onDestroy.
     */
    fun refreshSpecialEquipments() {
        val response = responseHolder.response
        if (response != null) {
            viewState.showSpecialEquipments(response.specialEquipments)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clears the shared cache so a later screen finds no stale response and shows its
        // no-details state instead.
        responseHolder.response = null
    }

    fun onContinueClicked() {
        tracker.trackAction(StringDecoder.decode("BBD0"), StringDecoder.decode("BBD9"))
        // Only a compliant car goes on to product creation. Otherwise the reasons are tracked and
        // shown, and no request is made.
        if (viewModel.compliant) {
            createProduct(CarCreateProductRequest(details.links.productLink.href, details.searchId))
        } else {
            tracker.trackEvent(StringDecoder.decode("BBDV"), tracker.buildTrackingMap(
                    StringDecoder.decode("BBDh"),
                    viewModel.complianceReasons
            ))
            viewState.showComplianceReasons(viewModel.complianceReasons)
        }
    }

    fun onBookClicked() {
        tracker.trackAction(StringDecoder.decode("BBDg"), StringDecoder.decode("BBDH"))
        createProduct(CarCreateProductRequest(details.links.productLink.href, details.searchId))
    }

    fun onEquipmentChecked(selectedEquipment: CarSpecialEquipment, checked: Boolean) {
        // Works on a copy so that details stays unchanged and can serve as the base of the diff
        // below.
        val updatedDetails = JsonMapper.copy(details, CarDetailsResponse::class.java).apply { updateSpecialEquipment(selectedEquipment.id, checked) }

        val diff = JsonMapper.diff(details, updatedDetails)

        Logger.info(LogFormatter.format(StringDecoder.decode("BBDN"), diff))

        // If toggling leaves the details unchanged, for example checking an item that is already
        // checked, the diff is empty and no request is sent.
        if (diff.isNotEmpty()) {
            updateSelection(CarUpdateSelectionRequest(details.links.selectionLink.href, diff, details.searchId))
        }
    }

    fun openLink(url: String) {
        tracker.trackAction(StringDecoder.decode("BBDp"), StringDecoder.decode("BBDj"))
        viewState.openUrl(url)
    }

    fun updateSelection(updateRequest: CarUpdateSelectionRequest) {
        viewState.showProgress()

        // The call runs on the IO scheduler and results arrive on the main thread. doOnTerminate
        // hides the progress indicator on both success and error.
        val disposable = ObservableAdapter.adapt(carService.updateSelection(updateRequest))
                .subscribeOn(IoScheduler.io())
                .observeOn(SchedulerProvider.mainThread())
                .doOnTerminate { viewState.hideProgress() }
                .subscribe({ response ->
                    applyUpdatedDetails(response)
                }, { error ->
                    if (error is HttpException) {
                        handleHttpError(error)
                        Logger.logError(error, StringDecoder.decode("BBDPf") + error.response()?.errorBody())
                    } else {
                        viewState.showError()
                    }

                    // On any failure the equipment list is redrawn from the last confirmed
                    // details, which undoes the checkbox change the user just made.
                    viewState.showSpecialEquipments(details.specialEquipments)
                })

        disposables.add(disposable)
    }

    private fun createProduct(createRequest: CarCreateProductRequest) {
        viewState.showProgress()

        val disposable = ObservableAdapter.adapt(carService.createProduct(createRequest))
                .subscribeOn(IoScheduler.io())
                .observeOn(SchedulerProvider.mainThread())
                .doOnTerminate { viewState.hideProgress() }
                .subscribe({ response ->
                    Logger.info(LogFormatter.format(StringDecoder.decode("BBDR"), response.links.checkoutLink.href))

                    viewState.openCheckout(response.links.checkoutLink.href)
                }, { error ->
                    Logger.logError(error, StringDecoder.decode("BBDP9"))

                    // If product creation fails, checkout still opens, using the link from the
                    // current view model instead of one from a new product.
                    viewState.openCheckout(viewModel.checkoutLink)
                })

        disposables.add(disposable)
    }

    /**
     * The holder is updated along with details so that refreshSpecialEquipments shows the new
     * selection. The view model is rebuilt before rendering so that compliance and links match the
     * new response.
     */
    private fun applyUpdatedDetails(updatedDetailResponse: CarDetailsResponse) {
        details = updatedDetailResponse
        responseHolder.response = updatedDetailResponse
        viewModel = getCarDetailsViewModel(details, pickupLocation, pickupDate, dropoffDate)
        renderViewModel()
    }

    private fun handleHttpError(error: HttpException) {
        val satelliteError = getCarSatelliteError(error.response()?.errorBody())

        val message = satelliteError.localizedMessage
        val code = satelliteError.code

        // A blank message always falls back to the HTTP status, so a 409 with an empty message
        // shows "409". The message itself is shown and tracked only when the error code matches
        // one specific value, and every other code also shows the status.
        if (message.isBlank()) {
            viewState.showErrorCode(error.code().toString())
        } else if (code == StringDecoder.decode("BBDf")) {
            viewState.showErrorMessage(message)

            val errorMessage = ErrorFormatter.format(code, message)
            tracker.trackError(ConfirmationCategory.CONFIRMATION_CATEGORY_WARNING, StringDecoder.decode("BBDt"), errorMessage)
        } else {
            viewState.showErrorCode(error.code().toString())
        }
    }
}

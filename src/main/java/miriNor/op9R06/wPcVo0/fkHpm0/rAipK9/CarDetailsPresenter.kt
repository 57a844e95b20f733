/*
 * Shows car rental details: on first attach it reads a cached details response, builds view data
 * from it with the fixed pickup location and dates, and renders it. When a special equipment item
 * is toggled, the response is deep-copied, the change is applied to the copy, and only the
 * difference is sent to the service. A successful reply replaces the held response and the cache,
 * then everything is rebuilt and rendered again. Submitting checks compliance before requesting a
 * product, and the view is then sent to the reply's checkout link, or to the view data's link if
 * the call fails. detailsResponse and detailsData are set only when the cache held a response, so
 * methods that read them depend on that first-attach path having succeeded.
 */
package miriNor.op9R06.wPcVo0.fkHpm0.rAipK9

import com.dravavo.app.car.model.request.CarCreateProductRequest
import com.dravavo.app.car.model.request.CarUpdateSelectionRequest
import com.dravavo.app.car.model.response.CarDetailsResponse
import com.dravavo.app.car.model.response.CarSpecialEquipment
import com.dravavo.app.car.model.response.getCarDetailsViewModel
import com.dravavo.app.car.model.response.getCarSatelliteError
import com.dravavo.app.car.model.response.updateSpecialEquipment
import com.travel.app.base.BasePresenter
import miriNor.op9R06.wPcVo0.fkHpm0.bpOaK9.b2lzL3.CarService
import com.travel.app.exceptions.MissingExtraException
import moxy.InjectViewState
import org.joda.time.LocalDate
import retrofit2.HttpException
import util.strings.StringDecoder
import unnamed.AndroidSchedulers
import unnamed.Analytics
import unnamed.AppComponent
import unnamed.CarDetailsView
import unnamed.Converter
import unnamed.DetailsCache
import unnamed.ErrorMessages
import unnamed.Inject
import unnamed.IoScheduler
import unnamed.LogMessages
import unnamed.Logger
import unnamed.RxWrapper
import unnamed.StringUtils
import unnamed.TrackingEvent

/**
 * The pickup location and dates stay fixed for the presenter's life and are reused each time the
 * view data is rebuilt from a response.
 */
@InjectViewState
class CarDetailsPresenter(
    private val pickupLocation: String,
    private val pickupDate: LocalDate,
    private val dropoffDate: LocalDate
) : BasePresenter<CarDetailsView>() {

    companion object {
        @JvmField
        val tag = StringDecoder.decode("rEoE")
    }

    @Inject lateinit var carService: CarService
    @Inject lateinit var detailsCache: DetailsCache
    @Inject lateinit var analytics: Analytics

    /**
     * This is the last response the server accepted, and it serves as the baseline that equipment
     * changes are diffed against.
     */
    lateinit var detailsResponse: CarDetailsResponse
    /**
     * This is derived from detailsResponse and must be rebuilt whenever that response changes, or
     * the view and the compliance checks go stale.
     */
    lateinit var detailsData: CarDetailsData

    init {
        (appComponent() as AppComponent).inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the shared cache means a later presenter that finds no response shows the empty
        // state instead of this presenter's data.
        detailsCache.response = null
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // If the cache is empty, the error is logged, the empty state is shown and both lateinit
        // fields remain unset.
        detailsCache.response?.let {
            detailsResponse = it
            detailsData = it.getCarDetailsViewModel(pickupLocation, pickupDate, dropoffDate)
            showDetails()
        } ?: run {
            Logger.error(MissingExtraException(StringDecoder.decode("rEoA")))
            viewState.showEmptyState()
        }
    }

    private fun showDetails() = detailsData.run {
        // An empty location only skips the location row; the dates and details are rendered either
        // way.
        if (pickupLocation.isNotEmpty()) {
            viewState.showPickupLocation(pickupLocation)
        }
        viewState.showDates(pickupDate, dropoffDate)
        viewState.renderDetails(this)
    }

    fun refreshSpecialEquipments() {
        // This reads the cache instead of detailsResponse, so it does nothing, rather than
        // failing, when no response was ever set.
        detailsCache.response?.let {
            viewState.showSpecialEquipments(it.specialEquipments)
        }
    }

    fun openUrl(url: String) {
        analytics.trackEvent(StringDecoder.decode("rEoh"), StringDecoder.decode("rEoX"))
        viewState.showUrl(url)
    }

    fun toggleSpecialEquipment(selectedEquipment: CarSpecialEquipment, checked: Boolean) {
        // create a hard copy of the existing response
        val updatedDetailsResponse = Converter.deepCopy(detailsResponse, CarDetailsResponse::class.java)
        // Only the copy is changed, so detailsResponse stays intact as the diff baseline; mutating
        // it directly would make the diff below come out empty.
        updatedDetailsResponse.updateSpecialEquipment(selectedEquipment.id, checked)

        // find what was changed
        val updateRequestJson = Converter.diff(detailsResponse, updatedDetailsResponse)
        Logger.debug(LogMessages.format(StringDecoder.decode("rEoL"), updateRequestJson))

        // If the toggle changed nothing, no request is sent and no loading indicator appears.
        if (updateRequestJson.isNotEmpty()) {
            updateSelection2(
                CarUpdateSelectionRequest(
                    detailsResponse.links.selectionLink.href,
                    updateRequestJson,
                    detailsResponse.searchId
                )
            )
        }
    }

    fun submitSelection() {
        analytics.trackEvent(StringDecoder.decode("rEo2"), StringDecoder.decode("rEoy"))
        // A non-compliant selection makes no network call; the reasons are tracked and shown
        // instead.
        if (detailsData.compliant) {
            createProduct2(CarCreateProductRequest(detailsResponse.links.productLink.href, detailsResponse.searchId))
        } else {
            analytics.trackWithParams(StringDecoder.decode("rEoP"), analytics.createParams(StringDecoder.decode("rEoJ"), detailsData.complianceReasons))
            viewState.showComplianceReasons(detailsData.complianceReasons)
        }
    }

    fun startProductCreation() {
        analytics.trackEvent(StringDecoder.decode("rEoV"), StringDecoder.decode("rEo5"))
        // Unlike submitSelection, this path creates the product without checking compliance.
        createProduct2(CarCreateProductRequest(detailsResponse.links.productLink.href, detailsResponse.searchId))
    }

    fun trackDetailsView() {
        analytics.trackWithParams(StringDecoder.decode("rEod"),
            analytics.createParams(
                if (detailsData.compliant) StringDecoder.decode("rEot") else StringDecoder.decode("rEoQ"),
                detailsData.complianceReasons
            )
        )
    }

    // region Network Calls
    private fun updateSelection2(carUpdateSelectionRequest: CarUpdateSelectionRequest) {
        // Loading is shown here and hidden in doFinally, so it clears after either success or
        // error.
        viewState.showLoading()
        disposables.add(RxWrapper.wrap(carService.updateSelection(carUpdateSelectionRequest))
            .subscribeOn(IoScheduler.get())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { viewState.hideLoading() }
            .subscribe({ updateDetailsResponse(it) }, { throwable ->
                if (throwable is HttpException) {
                    // The HTTP error is shown to the user through handleHttpError and then logged
                    // together with its error body.
                    handleHttpError(throwable)
                    Logger.error(throwable, StringBuilder(StringDecoder.decode("rEoW"))
                        .append(throwable.response()?.errorBody()).toString())
                } else {
                    viewState.showError()
                }
                // After any failure, the equipment list is shown again from the unchanged
                // detailsResponse, which reverts the toggle in the view.
                viewState.showSpecialEquipments(detailsResponse.specialEquipments)
            })
        )
    }

    private fun createProduct2(createProductRequest: CarCreateProductRequest) {
        viewState.showLoading()
        disposables.add(RxWrapper.wrap(carService.createProduct(createProductRequest))
            .subscribeOn(IoScheduler.get())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { viewState.hideLoading() }
            .subscribe({
                Logger.debug(LogMessages.format(StringDecoder.decode("rEoO"), it.links.checkoutLink.href))
                viewState.showCheckout(it.links.checkoutLink.href)
            }, {
                Logger.error(it, StringDecoder.decode("rEoU"))
                // On failure, the checkout link from the current view data is used as a fallback,
                // so the user still reaches checkout.
                viewState.showCheckout(detailsData.checkoutLink)
            })
        )
    }
    // endregion Network Calls

    private fun updateDetailsResponse(updatedDetailResponse: CarDetailsResponse) {
        detailsResponse = updatedDetailResponse
        // The cache is updated as well, so refreshSpecialEquipments and any later presenter see
        // the accepted state.
        detailsCache.response = updatedDetailResponse
        detailsData = updatedDetailResponse.getCarDetailsViewModel(pickupLocation, pickupDate, dropoffDate)
        showDetails()
    }

    private fun handleHttpError(error: HttpException) {
        val carSatelliteError = error.response()?.errorBody().getCarSatelliteError()
        val message = carSatelliteError.localizedMessage
        val errorId = carSatelliteError.code

        // A blank message falls back to the status code; for example, a 500 response shows "500".
        // Only one specific error code shows the server's message and is tracked; any other code
        // shows the status code even when a message exists.
        if (StringUtils.isBlank(message)) {
            viewState.showHttpError(error.code().toString())
        } else if (errorId == StringDecoder.decode("rEop")) {
            viewState.showMessage(message)
            analytics.track(
                TrackingEvent.ERROR,
                StringDecoder.decode("rEon"),
                ErrorMessages.format(errorId, message)
            )
        } else {
            viewState.showHttpError(error.code().toString())
        }
    }
}

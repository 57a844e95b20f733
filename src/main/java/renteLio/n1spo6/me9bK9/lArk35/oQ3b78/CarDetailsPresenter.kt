/*
 * Drives a car rental details screen: it takes a details response cached in the injected holder,
 * maps it to view data for the pickup location and dates, and pushes that to the view. Toggling
 * special equipment edits a deep copy of the response, sends a selection update built from the
 * original and the copy, and on success stores the returned response locally and in the holder,
 * then redraws. Continuing a booking creates a product and opens its checkout link. Network calls
 * run on the IO scheduler, report on the main thread, and are added to the base presenter's
 * disposables.
 */
package renteLio.n1spo6.me9bK9.lArk35.oQ3b78

import com.dravavo.app.car.model.request.CarCreateProductRequest
import com.dravavo.app.car.model.request.CarUpdateSelectionRequest
import com.dravavo.app.car.model.response.CarDetailsResponse
import com.dravavo.app.car.model.response.CarSpecialEquipment
import com.dravavo.app.car.model.response.getCarDetailsViewModel
import com.dravavo.app.car.model.response.getCarSatelliteError
import com.dravavo.app.car.model.response.updateSpecialEquipment

import moxy.InjectViewState

import com.travel.app.base.BasePresenter
import com.travel.app.car.network.service.CarService
import com.travel.app.error.ApiException

import org.joda.time.LocalDate

import util.crypto.StringDecoder

import retrofit2.HttpException

import unnamed.AnalyticsTracker
import unnamed.CarDetailsView
import unnamed.DaggerAppComponent
import unnamed.EventCategory
import unnamed.Injected
import unnamed.IoScheduler
import unnamed.Logger
import unnamed.MainScheduler
import unnamed.RetrofitConverterFactory
import unnamed.ResponseHolder
import unnamed.RxCalls
import unnamed.StringFormatter
import unnamed.Strings

/**
 * The three constructor values are passed to getCarDetailsViewModel each time the view data is
 * rebuilt.
 */
@InjectViewState
class CarDetailsPresenter(
    val pickupLocation: String,
    val pickupDate: LocalDate,
    val dropoffDate: LocalDate,
) : BasePresenter<CarDetailsView>() {

    companion object {
        @JvmField
        val logTag = StringDecoder.decode("PYVVk")
    }

    @Injected
    lateinit var tracker: AnalyticsTracker

    @Injected
    lateinit var carService: CarService

    /**
     * Shared cache of the details response: read on first attach and by refreshSpecialEquipments,
     * written after a successful update, cleared on destroy.
     */
    @Injected
    lateinit var responseHolder: ResponseHolder

    /**
     * Set only on first attach with a cached response or after a successful update; reading it
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var detailsResponse: CarDetailsResponse
    lateinit var detailsData: CarDetailsData

    /**
     * Injection runs in init, so the injected fields are set before onFirstViewAttach or any other
     * method reads them.
     */
    init {
        (appComponent() as DaggerAppComponent.AppComponentImpl).inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, a later presenter finds no cached response and shows the load error unless
        // the holder is filled again.
        responseHolder.response = null
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val cachedResponse = responseHolder.response
        // Without a cached response nothing is mapped, so detailsResponse and detailsData stay
        // uninitialized and the view only gets the load error.
        if (cachedResponse != null) {
            detailsResponse = cachedResponse
            detailsData = getCarDetailsViewModel(detailsResponse, pickupLocation, pickupDate, dropoffDate)
            showDetails()
        } else {
            Logger.warn(ApiException(StringDecoder.decode("PYVVJ")))
            viewState.showLoadError()
        }
    }

    fun openUrl(url: String) {
        tracker.trackKotlin(StringDecoder.decode("PYVV9"), StringDecoder.decode("PYVVx"))
        viewState.openLink(url)
    }

    //special equipment requests

    fun sendSelectionUpdate(selectionRequest: CarUpdateSelectionRequest) {
        viewState.showProgress()
        // doFinally hides the progress shown above on both success and error.
        val disposable = RxCalls.wrap(carService.updateSelection(selectionRequest))
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
            .doFinally { viewState.hideProgress() }
            .subscribe({ updateDetailsResponse(it) }, { error ->
                if (error is HttpException) {
                    // The error body is parsed in handleHttpError and then logged with the error.
                    handleHttpError(error)
                    Logger.error(error, StringDecoder.decode("PYVV8") + error.response()?.errorBody())
                } else {
                    viewState.showError()
                }
                // restore the equipment list shown before the failed update
                viewState.showSpecialEquipments(detailsResponse.specialEquipments)
            })
        disposables.add(disposable)
    }

    fun updateSpecialEquipment(selectedEquipment: CarSpecialEquipment, checked: Boolean) {
        // The edit goes on a deep copy, so detailsResponse keeps the pre-edit state that the error
        // handler restores; the !! throws if the copy comes back null.
        val updatedEquipments = RetrofitConverterFactory.deepCopy(detailsResponse, CarDetailsResponse::class.java)!!.also {
            it.updateSpecialEquipment(selectedEquipment.id, checked)
        }
        val selectionJson = RetrofitConverterFactory.toJson(detailsResponse, updatedEquipments)
        Logger.debug(StringFormatter.format(StringDecoder.decode("PYVV2"), selectionJson))
        // An empty JSON string sends no request and leaves the screen as it is.
        if (selectionJson!!.length > 0) {
            selectionJson.let {
                sendSelectionUpdate(CarUpdateSelectionRequest(detailsResponse.links.selectionLink.href, it, detailsResponse.searchId))
            }
        }
    }

    /**
     * Reads the holder rather than detailsResponse and does nothing when the holder is empty.
     */
    fun refreshSpecialEquipments() {
        val response = responseHolder.response
        if (response != null) {
            viewState.showSpecialEquipments(response.specialEquipments)
        }
    }

    fun createProduct2(createProductRequest: CarCreateProductRequest) {
        viewState.showProgress()
        val disposable = RxCalls.wrap(carService.createProduct(createProductRequest))
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
            .doFinally { viewState.hideProgress() }
            .subscribe({ response ->
                Logger.debug(StringFormatter.format(StringDecoder.decode("PYVVn"), response.links.checkoutLink.href))
                viewState.openCheckout(response.links.checkoutLink.href)
            }, { error ->
                Logger.error(error, StringDecoder.decode("PYVVe"))
                // fall back to the checkout url known from the details
                viewState.openCheckout(detailsData.checkoutLink)
            })
        disposables.add(disposable)
    }

    fun showDetails() {
        // An empty checkout link is not shown; dates and details are pushed either way.
        if (detailsData.checkoutLink.isNotEmpty()) {
            viewState.showCheckoutLink(detailsData.checkoutLink)
        }
        viewState.showDates(detailsData.pickupDate, detailsData.dropoffDate)
        viewState.showDetails(detailsData)
    }

    fun trackDetailsView() {
        // The tracking category depends only on the compliant flag.
        val category = if (detailsData.compliant) StringDecoder.decode("PYVVM") else StringDecoder.decode("PYVVw")
        tracker.trackKotlinWithData(StringDecoder.decode("PYVVb"), tracker.buildTravelerParams(category, detailsData.complianceReasons))
    }

    fun continueBooking() {
        tracker.trackKotlin(StringDecoder.decode("PYVV6"), StringDecoder.decode("PYVVr"))
        // Non-compliant details send no request; the reasons are tracked and shown instead.
        if (detailsData.compliant) {
            createProduct2(CarCreateProductRequest(detailsResponse.links.productLink.href, detailsResponse.searchId))
        } else {
            tracker.trackKotlinWithData(StringDecoder.decode("PYVVL"), tracker.buildTravelerParams(StringDecoder.decode("PYVVD"), detailsData.complianceReasons))
            viewState.showComplianceReasons(detailsData.complianceReasons)

        }
    }

    /**
     * Unlike continueBooking, this creates the product without checking the compliant flag.
     */
    fun trackAndCreateProduct() {
        tracker.trackKotlin(StringDecoder.decode("PYVVS"), StringDecoder.decode("PYVVE"))
        createProduct2(CarCreateProductRequest(detailsResponse.links.productLink.href, detailsResponse.searchId))
    }

    /**
     * A blank localized message shows the HTTP status, e.g. 409 as "409". A matching error code
     * shows the localized message and tracks the code and message joined together. Any other code
     * also falls back to the status.
     */
    fun handleHttpError(error: HttpException) {
        val carSatelliteError = getCarSatelliteError(error.response()?.errorBody())
        val localizedMessage = carSatelliteError.localizedMessage
        val code = carSatelliteError.code
        if (localizedMessage.isBlank()) {
            viewState.showErrorCode(error.code().toString())
            return
        }
        if (code == StringDecoder.decode("PYVVp")) {
            viewState.showErrorMessage(localizedMessage)
            tracker.trackError(EventCategory.ERROR, StringDecoder.decode("PYVV0"), Strings.concat(code, localizedMessage))
            return
        }
        viewState.showErrorCode(error.code().toString())
    }

    /**
     * The holder is updated too, so refreshSpecialEquipments and a presenter re-created while the
     * holder still holds it see the new response.
     */
    fun updateDetailsResponse(updatedDetailResponse: CarDetailsResponse) {
        detailsResponse = updatedDetailResponse
        responseHolder.response = updatedDetailResponse
        detailsData = getCarDetailsViewModel(detailsResponse, pickupLocation, pickupDate, dropoffDate)
        showDetails()
    }


}

/*
 * Shows the details of one car rental offer taken from a shared store, and lets the user change
 * extras and go on to checkout. On first attach, the stored CarDetailsResponse is turned into
 * CarDetailsData using the pickup location and dates, and both are kept as the current state. A
 * successful selection update replaces both and writes the new response back to the store.
 * Continuing creates a product through CarService and opens its checkout link, or falls back to
 * the details' own checkout link if that call fails. The store's response is cleared when the
 * presenter is destroyed.
 */
package prisanix.oB55R1.aBTJs0.jOOXG6.jtml48

import com.dravavo.app.car.model.request.CarCreateProductRequest
import com.dravavo.app.car.model.request.CarUpdateSelectionRequest
import com.dravavo.app.car.model.response.CarCreateProductResponse
import com.dravavo.app.car.model.response.CarDetailsResponse
import com.dravavo.app.car.model.response.CarSpecialEquipment
import com.dravavo.app.car.model.response.getCarDetailsViewModel
import com.dravavo.app.car.model.response.getCarSatelliteError
import com.dravavo.app.car.model.response.updateSpecialEquipment

import huf6b4.InjectViewState

import org.joda.time.LocalDate

import util.strings.StringDecoder

import retrofit2.HttpException

import unnamed.CarDetailsStore
import unnamed.CarDetailsView
import unnamed.rE2
import unnamed.JsonConverter
import unnamed.LogMessages
import unnamed.Logger
import unnamed.StringFormatter
import unnamed.StringUtils
import unnamed.Tracker
import unnamed.TrackingKeys
import unnamed.RxAdapter
import unnamed.Di
import unnamed.w65
import unnamed.Components.PresenterComponent

import com.example.app.errors.MessageException
import com.example.app.base.BasePresenter
import com.example.app.car.network.service.CarService

/**
 * Takes the search's pickup location and dates, which are only passed on to the view model builder
 * and the view.
 */
@InjectViewState
class CarDetailsPresenter constructor(
    val pickupLocation: String,
    val pickupDate    : LocalDate,
    val dropoffDate   : LocalDate
) : BasePresenter<CarDetailsView>() {

    /**
     * Injection runs during construction, so tracker, carService and responseStore are set before
     * onFirstViewAttach reads the store. A component that is not a PresenterComponent throws
     * ClassCastException here.
     */
    init {
        (component as PresenterComponent).inject(this)
    }

    @rE2
    lateinit var tracker: Tracker

    @rE2
    lateinit var carService: CarService

    @rE2
    lateinit var responseStore: CarDetailsStore

    /**
     * Both fields are set only when the store held a response. If it was empty, any later method
     * that reads them throws UninitializedPropertyAccessException.
     */
    lateinit var detailsResponse: CarDetailsResponse
    lateinit var detailsData    : CarDetailsData

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val data = responseStore.response

        // A null response leaves nothing to show, so the view gets the unavailable state and the
        // lateinit fields stay unset.
        if (data != null) {
            detailsResponse = data
            detailsData     = getCarDetailsViewModel(data, pickupLocation, pickupDate, dropoffDate)
            showDetails()
        }
        else {
            Logger.w(MessageException(StringDecoder.decode("mKMma")))
            viewState.showDetailsUnavailable()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared response so a later presenter does not find this one's details.
        responseStore.response = null
    }

    private fun showDetails() {
        with (detailsData) {
            // An empty name skips the call and leaves the view's location as it was, while the
            // dates and details are always pushed.
            if (pickupLocationName.isNotEmpty()) {
                viewState.setPickupLocation(pickupLocationName)
            }

            viewState.setDates(pickupDate, dropoffDate)
            viewState.showDetails(this)
        }
    }

    fun trackCarView() {
        // The event name depends on compliance, and the compliance reasons are sent as parameters
        // in either case.
        val actionName
            = if (detailsData.compliant) StringDecoder.decode("mKMmK") else StringDecoder.decode("mKMmW")

        var parameters = tracker.buildParams(actionName, detailsData.complianceReasons)
        tracker.trackEventWithParams(StringDecoder.decode("mKMme"), parameters)
    }

    fun openLink(url: String) {
        tracker.trackEvent(StringDecoder.decode("mKMMn"), StringDecoder.decode("mKMMT"))
        viewState.showLink(url)
    }

    // Creates the product directly, without the compliance check done in continueSelection
    fun proceedToCheckout() {
        tracker.trackEvent(StringDecoder.decode("mKMMh"), StringDecoder.decode("mKMM6"))
        createProduct(CarCreateProductRequest(detailsResponse.links.productLink.href, detailsResponse.searchId))
    }

    fun continueSelection() {
        tracker.trackEvent(StringDecoder.decode("mKMmA"), StringDecoder.decode("mKMmC"))

        // A noncompliant offer creates no product; the view is given the reasons instead, and the
        // event is tracked with them.
        if (detailsData.compliant) {
            createProduct(CarCreateProductRequest(detailsResponse.links.productLink.href, detailsResponse.searchId))
        }
        else {
            val parameters = tracker.buildParams(StringDecoder.decode("mKMmb"), detailsData.complianceReasons)
            tracker.trackEventWithParams(StringDecoder.decode("mKMmI"), parameters)

            viewState.setComplianceReasons(detailsData.complianceReasons)
        }
    }

    fun showSpecialEquipments() {
        // Reads the store rather than detailsResponse. Both hold the same response because
        // applyUpdatedDetails writes each successful update to both.
        responseStore.response?.let {
            viewState.setSpecialEquipments(it.specialEquipments)
        }
    }

    fun setSpecialEquipmentSelected(selectedEquipment: CarSpecialEquipment, checked: Boolean) {
        // updateSpecialEquipment edits the object the converter returns, and detailsResponse is
        // passed next to it to toJson to build the request body.
        val copy = JsonConverter.fromJson(detailsResponse, CarDetailsResponse::class.java)!!
        updateSpecialEquipment(copy, selectedEquipment.id, checked)

        val jsonResponse = JsonConverter.toJson(detailsResponse, copy)

        Logger.d(LogMessages.format(StringDecoder.decode("mKMMr"), jsonResponse))

        // An empty body sends no request, so the selection stays as it was.
        if (jsonResponse!!.isNotEmpty()) {
            updateSelection(CarUpdateSelectionRequest(detailsResponse.links.selectionLink.href, jsonResponse, detailsResponse.searchId))
        }
    }

    fun updateSelection(carUpdateSelectionRequest: CarUpdateSelectionRequest)
    {
        // onSelectionFinished hides this loading indicator again.
        viewState.showLoading()

        val subscription = RxAdapter.adapt(carService.updateSelection(carUpdateSelectionRequest))
            .c1(w65.d())
            .H0(Di.c())
            .P(::onSelectionFinished)
            .a1(::applyUpdatedDetails) { e ->
                if (e is HttpException) {
                    handleHttpError(e)
                    Logger.e(e, StringDecoder.decode("mKMMz") + e.response()?.errorBody())
                }
                else {
                    viewState.showGenericError()
                }

                // Runs for both kinds of error. detailsResponse is replaced only on success, so
                // this puts the equipment list back to the last accepted state and undoes the
                // user's toggle.
                viewState.setSpecialEquipments(detailsResponse.specialEquipments)
            }

        disposables.b(subscription)
    }

    private fun onSelectionFinished() {
        viewState.hideLoading()
    }

    /**
     * Repeats the steps of onFirstViewAttach and also writes the response to the store, so
     * showSpecialEquipments sees the updated equipment.
     */
    private fun applyUpdatedDetails(updatedDetailResponse: CarDetailsResponse) {
        detailsResponse         = updatedDetailResponse
        responseStore.response  = updatedDetailResponse
        detailsData             = getCarDetailsViewModel(updatedDetailResponse, pickupLocation, pickupDate, dropoffDate)
        showDetails()
    }

    private fun createProduct(createProductRequest: CarCreateProductRequest) {
        // onProductFinished hides this loading indicator again; success opens the created checkout
        // link and failure goes to showLoadError.
        viewState.showLoading()

        val disposable = RxAdapter.adapt(carService.createProduct(createProductRequest))
            .c1(w65.d())
            .H0(Di.c())
            .P(::onProductFinished)
            .a1(::onProductCreated, ::showLoadError)

        disposables.b(disposable)
    }

    private fun onProductCreated(response: CarCreateProductResponse)
    {
        Logger.d(LogMessages.format(StringDecoder.decode("mKMMj"), response.links.checkoutLink.href))
        viewState.showCheckout(response.links.checkoutLink.href)
    }

    private fun onProductFinished() {
        viewState.hideLoading()
    }

    private fun showLoadError(e: Throwable) {
        Logger.e(e, StringDecoder.decode("mKMMl"))
        // On failure the user is still sent to checkout, using the link from the loaded details
        // instead of a newly created product.
        viewState.showCheckout(detailsData.checkoutLink)
    }

    // Shows the satellite error message for one known code, otherwise the HTTP status code
    private fun handleHttpError(httpException: HttpException) {
        val carSatelliteError = getCarSatelliteError(httpException.response()?.errorBody())

        val errorMessage = carSatelliteError.localizedMessage
        val errorCode    = carSatelliteError.code

        // For example, a 409 response with a blank message shows "409". A non-blank message with
        // any other code also shows "409", so only the matched code shows its text and is tracked.
        if (StringUtils.isBlank(errorMessage)) {
            viewState.showErrorMessage(httpException.code().toString())
        }
        else if (errorCode == StringDecoder.decode("mKMm3")) {
            viewState.showError(errorMessage)

            val extras = StringFormatter.format(errorCode, errorMessage)
            tracker.trackError(TrackingKeys.ERROR, StringDecoder.decode("mKMmH"), extras)
        }
        else {
            viewState.showErrorMessage(httpException.code().toString())
        }
    }

    companion object {
        private val TAG = StringDecoder.decode("mKMM8")
    }
}

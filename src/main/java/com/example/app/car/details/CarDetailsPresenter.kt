/*
 * Presents a car rental details screen: it takes a details response left in a shared cache, builds
 * a view model for the given pickup location and dates, and pushes it to the view. Toggling
 * special equipment clones the response, applies the change, diffs the two copies and sends only
 * the difference as a selection update. A successful reply replaces the cached response, the
 * stored details and the view model, then redraws. Creating a product, directly or after a
 * compliance check, ends by opening checkout with the returned link, or with the view model's link
 * if the request fails.
 */
package com.example.app.car.details

import com.dravavo.app.car.model.request.CarCreateProductRequest
import com.dravavo.app.car.model.request.CarUpdateSelectionRequest
import com.dravavo.app.car.model.response.CarCreateProductResponse
import com.dravavo.app.car.model.response.CarDetailsResponse
import com.dravavo.app.car.model.response.CarSpecialEquipment
import com.dravavo.app.car.model.response.getCarDetailsViewModel
import com.dravavo.app.car.model.response.getCarSatelliteError
import com.dravavo.app.car.model.response.updateSpecialEquipment

import com.example.app.errors.MissingExtraException
import com.example.app.base.BasePresenter
import renvoRix.j40Dc9.kbeXT6.oxil74.jDStz1.m3hOb5.CarService

import strings.decoder.StringDecoder

import org.joda.time.LocalDate

import moxy.InjectViewState

import retrofit2.HttpException

import unnamed.AnalyticsFormatter
import unnamed.AnalyticsTracker
import unnamed.AndroidSchedulers
import unnamed.CarDetailsCache
import unnamed.CarDetailsView
import unnamed.Components.AppComponent
import unnamed.EventCategory
import unnamed.Inject
import unnamed.JsonUtils
import unnamed.Schedulers
import unnamed.Timber
import unnamed.prepareRequest

@InjectViewState
class CarDetailsPresenter(
        val pickupLocation: String,
        val pickupDate: LocalDate,
        val dropoffDate: LocalDate) : BasePresenter<CarDetailsView>() {

    /**
     * These are filled by the inject call in init, so they are ready before Moxy calls
     * onFirstViewAttach.
     */
    @Inject lateinit var analytics: AnalyticsTracker
    @Inject lateinit var carService: CarService
    @Inject lateinit var cache: CarDetailsCache

    /**
     * Both are set only in onFirstViewAttach when the cache holds a response, or in
     * handleDetailsLoaded; after the early return they stay unset, and any method that reads them
     * throws UninitializedPropertyAccessException.
     */
    lateinit var details: CarDetailsResponse
    lateinit var detailsData: CarDetailsData

    init {
        (appComponent() as AppComponent).inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the cache here means a later presenter that reads it finds nothing and shows
        // the retrieval error.
        cache.response = null
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val carDetailsResponse = cache.response
        // A missing cached response is logged and shown as an error, and the method returns before
        // any detail is drawn.
        if (carDetailsResponse == null) {
            Timber.e(MissingExtraException(StringDecoder.decode("Wx2xV")))
            viewState.showDetailRetrievalError()
            return
        }
        details = carDetailsResponse
        detailsData = details.getCarDetailsViewModel(pickupLocation, pickupDate, dropoffDate)
        showDetails()
    }

    fun showDetails() {
        // An empty disclaimer is skipped rather than shown as a blank message.
        if (detailsData.disclaimer.isNotEmpty()) {
            viewState.showDisclaimer(detailsData.disclaimer)
        }
        viewState.showPickupAndDropoffDate(detailsData.pickupDate, detailsData.dropoffDate)
        viewState.showVendorDetails(detailsData)
    }

    fun trackDetailsView() {
        // The event name depends only on the compliance flag, and the compliance reasons travel
        // with it as properties.
        val complianceStatusEventName = if (detailsData.compliant)
            StringDecoder.decode("Wx2x7")
        else
            StringDecoder.decode("Wx2xj")

        val properties = analytics.buildProperties(complianceStatusEventName, detailsData.complianceReasons)

        analytics.trackState(StringDecoder.decode("Wx2xS"), properties)
    }

    fun updateSelection(request: CarUpdateSelectionRequest) {
        viewState.showLoadingIndicator()
        // The call runs on the io scheduler and its result is handled on the main thread, so the
        // handlers can use viewState. doFinally hides the indicator after both success and error.
        disposables.add(carService.updateSelection(request)
                .prepareRequest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewState.hideLoadingIndicator() }
                .subscribe(this::handleDetailsLoaded, this::handleDetailsError))
    }

    fun handleDetailsLoaded(carDetailsResponse: CarDetailsResponse) {
        details = carDetailsResponse
        // The view model in detailsData is rebuilt from the new response, which the cache also takes.
        cache.response = carDetailsResponse
        detailsData = details.getCarDetailsViewModel(pickupLocation, pickupDate, dropoffDate)
        showDetails()
    }

    fun handleDetailsError(throwable: Throwable) {
        if (throwable is HttpException) {
            handleHttpError(throwable)
            Timber.e(throwable, "${StringDecoder.decode("Wx2xM")}${throwable.response()?.errorBody()}")
        } else {
            viewState.showError()
        }
        // Errors leave details unchanged, so this redraws the equipment list from the last good
        // response and drops toggles the request did not confirm.
        viewState.showSpecialEquipments(details.specialEquipments)
    }

    fun handleHttpError(error: HttpException) {
        val carSatelliteError = error.response()?.errorBody().getCarSatelliteError()

        val errorMessage = carSatelliteError.localizedMessage
        val errorCode = carSatelliteError.code
        when {

            // A blank message is checked first, so the policy branch always has text to show; for
            // a 409 the view gets "409".
            errorMessage.isBlank() -> viewState.showErrorWithCode(error.code().toString())

            errorCode == StringDecoder.decode("Wx2x1") -> {
                viewState.showPolicyInfractionError(errorMessage)
                val properties = AnalyticsFormatter.errorProperties(errorCode, errorMessage)
                analytics.trackEvent(EventCategory.DIALOG, StringDecoder.decode("Wx2xU"), properties)
            }

            // Unknown: Show generic error (Currently falls back to default)
            else -> viewState.showErrorWithCode(error.code().toString())
        }
    }

    fun refreshSpecialEquipments() {
        // This reads the cache, not details, and does nothing while the cache is empty.
        cache.response?.let { viewState.showSpecialEquipments(it.specialEquipments) }
    }

    fun toggleSpecialEquipment(carSpecialEquipment: CarSpecialEquipment, isSelected: Boolean) {
        // Mutating a JSON clone leaves details untouched, so the diff holds only the toggled
        // change. Setting an item to the state it already has gives an empty diff, and then no
        // request is sent.
        val updatedDetails = JsonUtils.clone(details, CarDetailsResponse::class.java)
        updatedDetails.updateSpecialEquipment(carSpecialEquipment.id, isSelected)
        val specialEquipment = JsonUtils.diff(details, updatedDetails)
        Timber.d(StringDecoder.decode("Wx2xA") + specialEquipment)
        if (specialEquipment.isNotEmpty()) {
            updateSelection(CarUpdateSelectionRequest(details.links.selectionLink.href, specialEquipment, details.searchId))
        }
    }

    fun onCreateProductClick() {
        analytics.trackAction(StringDecoder.decode("Wx2xJ"), StringDecoder.decode("Wx2x2"))
        createProduct(CarCreateProductRequest(details.links.productLink.href, details.searchId))
    }

    fun submitSelection() {
        analytics.trackAction(StringDecoder.decode("Wx2xN"), StringDecoder.decode("Wx2Wi"))
        // Only a compliant selection creates a product; otherwise the reasons are tracked and
        // shown, and no request is made.
        if (detailsData.compliant) {
            createProduct(CarCreateProductRequest(details.links.productLink.href, details.searchId))
        } else {
            analytics.trackState(StringDecoder.decode("Wx2WW"),
                    analytics.buildProperties(StringDecoder.decode("Wx2Wx"), detailsData.complianceReasons))
            viewState.reasonNotCompliant(detailsData.complianceReasons)
        }
    }

    fun createProduct(carProductRequest: CarCreateProductRequest) {
        viewState.showLoadingIndicator()
        disposables.add(carService.createProduct(carProductRequest)
                .prepareRequest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewState.hideLoadingIndicator() }
                .subscribe(this::handleProductCreated, this::handleRequestError))
    }

    fun openCheckoutUrl(url: String) {
        analytics.trackAction(StringDecoder.decode("Wx2xF"), StringDecoder.decode("Wx2xw"))
        viewState.showWebPage(url)
    }

    private fun handleProductCreated(result: CarCreateProductResponse) {
        Timber.d(StringDecoder.decode("Wx2xc") + result.links.checkoutLink.href)
        // The view opens checkout with the link from the new product response.
        viewState.openCheckout(result.links.checkoutLink.href)
    }

    private fun handleRequestError(throwable: Throwable) {
        Timber.e(throwable, StringDecoder.decode("Wx2xk"))
        // If product creation fails, checkout still opens, using the link stored in the view model
        // instead.
        viewState.openCheckout(detailsData.checkoutLink)
    }

    companion object {
        val TAG: String = StringDecoder.decode("Wx2xI")
    }
}

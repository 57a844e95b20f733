/*
 * Drives the car details screen. On first attach it takes the details response from the shared
 * ResponseHolder, builds a view model from it plus the pickup location and dates, and pushes the
 * header, price and model to the view. Toggling a special-equipment item sends a selection update.
 * A successful reply replaces the stored response and view model and redraws, while a failure
 * restores the equipment list. Continue and Book create a product and hand the view a checkout
 * link. carDetailsResponse and viewModel are lateinit, so the first attach must find a response
 * before display, tracking or click handlers run.
 */
package com.travel.app.car.details

import com.dravavo.app.car.model.request.CarCreateProductRequest
import com.dravavo.app.car.model.request.CarUpdateSelectionRequest
import com.dravavo.app.car.model.response.CarCreateProductResponse
import com.dravavo.app.car.model.response.CarDetailsResponse
import com.dravavo.app.car.model.response.CarSpecialEquipment
import com.dravavo.app.car.model.response.getCarDetailsViewModel
import com.dravavo.app.car.model.response.getCarSatelliteError
import com.dravavo.app.car.model.response.updateSpecialEquipment

import com.travel.app.exception.MissingArgumentException
import com.travel.app.presenter.BasePresenter
import com.travel.app.car.network.service.CarService

import util.strings.StringDecoder

import org.joda.time.LocalDate

import retrofit2.HttpException

import rtlJu8.InjectViewState

import unnamed.AnalyticsManager
import unnamed.AppComponent.CarComponent
import unnamed.AppConstants
import unnamed.CarDetailsView
import unnamed.CarDetailsViewModel
import unnamed.DA4
import unnamed.ResponseHolder
import unnamed.Vr5
import unnamed.combine
import unnamed.copyOf
import unnamed.format
import unnamed.ji2
import unnamed.ri
import unnamed.toJson
import unnamed.wrap

@InjectViewState
class CarDetailsPresenter(private val pickupLocation: String, private val pickupDate: LocalDate, private val dropoffDate: LocalDate) : BasePresenter<CarDetailsView>() {
    /**
     * The three injected fields are filled by the init block through CarComponent.
     */
    @ji2 lateinit var tracker: AnalyticsManager
    @ji2 lateinit var carService: CarService
    @ji2 lateinit var responseHolder: ResponseHolder

    /**
     * Set in onFirstViewAttach and replaced after each successful selection update; reading it or
     * viewModel before the first assignment throws UninitializedPropertyAccessException.
     */
    lateinit var carDetailsResponse: CarDetailsResponse
    lateinit var viewModel: CarDetailsViewModel

    /**
     * The cast fails with ClassCastException if appComponent is not a CarComponent.
     */
    init {
        (appComponent as CarComponent).inject(this)
    }

    /**
     * The header is skipped when empty, but price and the whole model are pushed on every call.
     */
    fun showDetails() {
        if (viewModel.header.isNotEmpty()) {
            viewState.showHeader(viewModel.header)
        }
        viewState.showPrice(viewModel.price, viewModel.priceDetail)
        viewState.showViewModel(viewModel)
    }

    fun trackPageView() {
        val pageName = if (viewModel.isUpdateMode) StringDecoder.decode("wwYz") else StringDecoder.decode("wwYB")
        tracker.sendEvent(StringDecoder.decode("wwYC"), tracker.buildParams(pageName, viewModel.equipmentIds))
    }

    /**
     * In update mode this creates the product just like onBookClicked; otherwise it only tracks
     * and returns the selected equipment ids to the view, with no network call.
     */
    fun onContinueClicked() {
        tracker.trackEvent(StringDecoder.decode("wwY6"), StringDecoder.decode("wwYx"))
        if (viewModel.isUpdateMode) {
            requestCreateProduct(CarCreateProductRequest(carDetailsResponse.links.productLink.href, carDetailsResponse.searchId))
        } else {
            tracker.sendEvent(StringDecoder.decode("wwYn"), tracker.buildParams(StringDecoder.decode("wwYG"), viewModel.equipmentIds))
            viewState.showSelectedEquipment(viewModel.equipmentIds)
        }
    }

    /**
     * Loading is shown before the request, and hideLoadingForCreate is handed to the chain to hide
     * it again.
     */
    private fun requestCreateProduct(createProductRequest: CarCreateProductRequest) {
        viewState.showLoading()
        val sub = wrap(carService.createProduct(createProductRequest))
                .c1(DA4.d())
                .H0(ri.c())
                .P(this::hideLoadingForCreate)
                .a1(this::handleProductCreated, this::handleProductError)
        subscriptions.b(sub)
    }

    private fun hideLoadingForCreate() {
        viewState.hideLoading()
    }

    private fun handleProductCreated(response: CarCreateProductResponse) {
        Vr5.a.a(format(StringDecoder.decode("wwYv"), response.links.checkoutLink.href))
        viewState.showCheckoutLink(response.links.checkoutLink.href)
    }

    /**
     * The error is logged, but the view still gets a checkout link, taken from the view model, so
     * the user can proceed.
     */
    private fun handleProductError(error: Throwable) {
        Vr5.a.f(error, StringDecoder.decode("wwYW"))

        viewState.showCheckoutLink(viewModel.checkoutUrl)
    }

    fun onBookClicked() {
        tracker.trackEvent(StringDecoder.decode("wwYP"), StringDecoder.decode("wwYp"))
        requestCreateProduct(CarCreateProductRequest(carDetailsResponse.links.productLink.href, carDetailsResponse.searchId))
    }

    /**
     * The current response is left untouched; only the copy gets the toggled item, and toJson of
     * old and new yields the change sent to the server.
     */
    fun onSpecialEquipmentChanged(selectedEquipment: CarSpecialEquipment, checked: Boolean) {
        val updatedResponse = copyOf(carDetailsResponse, CarDetailsResponse::class.java)!!
        updateSpecialEquipment(updatedResponse, selectedEquipment.id, checked)
        val jsonString = toJson(carDetailsResponse, updatedResponse)

        Vr5.a.a(format(StringDecoder.decode("wwYA"), jsonString))

        // An empty diff sends no request, so nothing changes on screen.
        if (jsonString!!.isNotEmpty()) {
            requestUpdateSelection(CarUpdateSelectionRequest(
                    carDetailsResponse.links.selectionLink.href,
                    jsonString,
                    carDetailsResponse.searchId
            ))
        }
    }

    fun onLinkClicked(url: String) {
        tracker.trackEvent(StringDecoder.decode("wwY5"), StringDecoder.decode("wwYS"))
        viewState.openUrl(url)
    }

    fun requestUpdateSelection(carUpdateSelectionRequest: CarUpdateSelectionRequest) {
        viewState.showLoading()
        val sub = wrap(carService.updateSelection(carUpdateSelectionRequest))
                .c1(DA4.d())
                .H0(ri.c())
                .P(this::hideLoadingView)
                .a1(this::updateDetailsResponse, this::handleDetailsError)
        subscriptions.b(sub)
    }

    private fun hideLoadingView() {
        viewState.hideLoading()
    }

    /**
     * Updating the holder keeps refreshSpecialEquipment and later reads in step with the server's
     * latest response.
     */
    private fun updateDetailsResponse(updatedDetailResponse: CarDetailsResponse) {
        carDetailsResponse = updatedDetailResponse
        responseHolder.response = carDetailsResponse
        viewModel = getCarDetailsViewModel(carDetailsResponse, pickupLocation, pickupDate, dropoffDate)
        showDetails()
    }

    /**
     * Does nothing when the holder is empty.
     */
    fun refreshSpecialEquipment() {
        responseHolder.response?.let { viewState.showSpecialEquipment(it.specialEquipments)  }
    }

    /**
     * carDetailsResponse is only replaced on success, so it still holds the last confirmed
     * equipment state here.
     */
    private fun handleDetailsError(error: Throwable) {
        if (error is HttpException) {
            handleHttpError(error)

            val errorBody = error.response()?.errorBody()
            Vr5.a.f(error, StringDecoder.decode("wwYf") + errorBody)
        } else {
            viewState.showError()
        }

        viewState.showSpecialEquipment(carDetailsResponse.specialEquipments) // Restore the special equipment display after a failed update
    }

    /**
     * The server's localized message is shown only when it is non-blank and the error code equals
     * one specific value; otherwise the HTTP status is shown, e.g. a 409 reply becomes "409".
     */
    private fun handleHttpError(error: HttpException) {
        val carSatelliteError = error.response()?.errorBody().getCarSatelliteError()
        val severity = carSatelliteError.localizedMessage
        val errorCode = carSatelliteError.code

        if (severity.isBlank()) {
            viewState.showErrorMessage(error.code().toString())
        } else {
            if (errorCode == StringDecoder.decode("wwYN")) {
                viewState.showMessage(severity)
                tracker.trackWithValue(AppConstants.ANALYTICS_ERROR_CATEGORY, StringDecoder.decode("wwYm"), combine(errorCode, severity))
            } else {
                viewState.showErrorMessage(error.code().toString())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the holder means a later presenter finds no response and shows the details
        // error.
        responseHolder.response = null
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // With no stored response, the lateinit fields stay unset and only the details error is
        // shown.
        val response = responseHolder.response
        if (response != null) {
            carDetailsResponse = response
            viewModel = getCarDetailsViewModel(carDetailsResponse, pickupLocation, pickupDate, dropoffDate)
            showDetails()
        } else {
            Vr5.a.e(MissingArgumentException(StringDecoder.decode("wwYZ")))

            viewState.showDetailsError()
        }
    }

    companion object {
        private val TAG = StringDecoder.decode("wwYK")
    }
}

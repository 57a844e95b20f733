/*
 * Shows the details of a chosen car offer and leads the user from there to checkout. On first
 * attach the presenter reads the details response from a shared ResponseHolder, builds view data
 * from it using the constructor's location and dates, and shows it. Equipment changes go to
 * CarService as a JSON diff. Each returned response replaces detailsResponse, the holder's copy
 * and viewData together. Product creation ends by handing the view a checkout link. Both network
 * calls run on a background scheduler, deliver on the main thread and are added to disposables,
 * and onDestroy empties the holder.
 */
package ncg646.veBw33.uAsOt8.gzkZW9.mPT439

import com.dravavo.app.car.model.request.CarCreateProductRequest
import com.dravavo.app.car.model.request.CarUpdateSelectionRequest
import com.dravavo.app.car.model.response.CarDetailsResponse
import com.dravavo.app.car.model.response.CarSatelliteError
import com.dravavo.app.car.model.response.CarSpecialEquipment
import com.dravavo.app.car.model.response.getCarDetailsViewModel
import com.dravavo.app.car.model.response.getCarSatelliteError
import com.dravavo.app.car.model.response.updateSpecialEquipment

import util.text.StringDecoder

import com.example.app.common.AppException
import ncg646.veBw33.uAsOt8.gzkZW9.iUqyC4.w8crq3.CarService
import com.example.app.base.BasePresenter

import org.joda.time.LocalDate

import mvp.InjectViewState

import retrofit2.HttpException

import unnamed.AppLogger
import unnamed.BackgroundSchedulers
import unnamed.CarDetailsView
import unnamed.ErrorMessages
import unnamed.Injected
import unnamed.Injector
import unnamed.MainSchedulers
import unnamed.ResponseHolder
import unnamed.SubscriptionHandle
import unnamed.Tracker
import unnamed.TrackingEvent
import unnamed.copy
import unnamed.diff
import unnamed.nextFrom

@InjectViewState
class CarDetailsPresenter
internal constructor(
    private val pickupLocation: String,
    private val pickupDate: LocalDate,
    private val dropoffDate: LocalDate
) : BasePresenter<CarDetailsView>() {

    @Injected
    lateinit var tracker: Tracker

    @Injected
    lateinit var carService: CarService

    // Shared with other screens. It is read on first attach and rewritten by every update path, so
    // it stays in step with detailsResponse until onDestroy clears it.
    @Injected
    lateinit var responseHolder: ResponseHolder

    // Derived from detailsResponse plus the pickup location and dates, and rebuilt whenever the
    // response is replaced. Both lateinit fields are set only if a response was present on first
    // attach, so the methods that read them assume that path ran.
    lateinit var viewData: CarDetailsData

    lateinit var detailsResponse: CarDetailsResponse

    // Injection runs in the constructor, so every @Injected field is set before any lifecycle
    // callback uses it.
    init {
        (activity() as Injector.Graph).inject(this)
    }


    public override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val details = responseHolder.response
        // With no stored response there is nothing to build view data from, so the error is logged
        // and the empty state is shown instead.
        details?.let {
            detailsResponse = it
            viewData = detailsResponse.getCarDetailsViewModel(pickupLocation, pickupDate, dropoffDate)
            showDetails()
        } ?: run {
            AppLogger.logException(AppException(StringDecoder.decode("ZLrC")))
            viewState.showNoDetails()
        }
    }


    fun proceedWithSelection() {
        tracker.trackEvent(tag = StringDecoder.decode("ZLrLj"), message = StringDecoder.decode("ZLrLU"))
        // A compliant offer goes straight to product creation. Otherwise the reasons are tracked
        // and shown, and no request is sent.
        if (viewData.compliant) {
            requestProductCreation(CarCreateProductRequest(
                    productLink = detailsResponse.links.productLink.href,
                    searchId = detailsResponse.searchId))
        } else {
            tracker.trackPage(tag = StringDecoder.decode("ZLrLQ"),
                    params = tracker.buildParams(StringDecoder.decode("ZLrLR"), viewData.complianceReasons))
            viewState.showComplianceReasons(viewData.complianceReasons)
        }
    }

    // Unlike proceedWithSelection, this skips the compliance check and always requests the
    // product.
    fun createProduct2() {
        tracker.trackEvent(tag = StringDecoder.decode("ZLrK"), message = StringDecoder.decode("ZLr8"))
        requestProductCreation(CarCreateProductRequest(
            productLink = detailsResponse.links.productLink.href,
            searchId = detailsResponse.searchId))
    }

    fun updateSpecialEquipment(selectedEquipment: CarSpecialEquipment, checked: Boolean) {
        // Apply the change to a copy and send only the JSON difference
        val oldResponse = copy(detailsResponse, CarDetailsResponse::class.java)
        // Only the copy is changed. detailsResponse keeps the last server state until a reply
        // replaces it.
        oldResponse.updateSpecialEquipment(selectedEquipment.id, checked)

        val jsonDiff: String = diff(detailsResponse, oldResponse)
        AppLogger.debug(StringDecoder.decode("ZLr9") + jsonDiff)

        // An empty diff means the toggle left the response unchanged, so no request is made.
        if (jsonDiff.isNotEmpty()) {
            submitSelection(CarUpdateSelectionRequest(
                    selectionLink = detailsResponse.links.selectionLink.href,
                    diff = jsonDiff,
                    searchId = detailsResponse.searchId
            ))
        }
    }

    // Does the same refresh as a successful submitSelection, for a response obtained elsewhere.
    fun onDetailsUpdated(updatedDetailResponse: CarDetailsResponse) {
        detailsResponse = updatedDetailResponse
        responseHolder.response = updatedDetailResponse
        viewData = detailsResponse.getCarDetailsViewModel(pickupLocation, pickupDate, dropoffDate)
        showDetails()
    }


    fun submitSelection(carUpdateSelectionRequest: CarUpdateSelectionRequest) {
        // doFinally hides the progress indicator after either success or error.
        viewState.showProgress()

        val o: SubscriptionHandle = carService.updateSelection(carUpdateSelectionRequest)
                .nextFrom()
                .subscribeOn(BackgroundSchedulers.background())
                .observeOn(MainSchedulers.mainThread())
                .doFinally { viewState.hideProgress() }
                .subscribe({ detailsResponse ->
                    this@CarDetailsPresenter.detailsResponse = detailsResponse
                    responseHolder.response = detailsResponse
                    viewData = detailsResponse.getCarDetailsViewModel(pickupLocation, pickupDate, dropoffDate)
                    showDetails()
                }, { e ->
                    if (e is HttpException) {
                        (handleHttpError(e))

                        val responseBody = e.response()?.errorBody()
                        AppLogger.error(e, StringDecoder.decode("ZLre") + responseBody)
                    } else {
                        viewState.showGenericError()
                    }

                    // Runs on every error. It re-shows the equipment from the response that was
                    // not replaced, so the view's toggles go back to the last server state.
                    viewState.showSpecialEquipments(detailsResponse.specialEquipments)
                })

        disposables.add(o)
    }


    fun requestProductCreation(createProductRequest: CarCreateProductRequest) {
        viewState.showProgress()

        val o: SubscriptionHandle = carService.createProduct(createProductRequest)
                .nextFrom()
                .subscribeOn(BackgroundSchedulers.background())
                .observeOn(MainSchedulers.mainThread())
                .doFinally { viewState.hideProgress() }
                .subscribe({ response ->
                    val href = response.links.checkoutLink.href
                    AppLogger.debug(StringDecoder.decode("ZLrf") + href)
                    viewState.showCheckoutLink(response.links.checkoutLink.href)
                }, { throwable ->
                    AppLogger.error(throwable, StringDecoder.decode("ZLrV"))
                    // On failure the checkout link from the view data is used, so the user can
                    // still continue.
                    viewState.showCheckoutLink(viewData.checkoutLink)
                })

        disposables.add(o)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clearing the holder means a later screen does not pick up this offer's response.
        responseHolder.response = null
    }

    fun showDetails() {
        // An empty location is skipped, but the dates and details are always shown.
        if (viewData.pickupLocation.isNotEmpty()) {
            viewState.showPickupLocation(viewData.pickupLocation)
        }
        viewState.showDates(viewData.pickupDate, viewData.dropoffDate)
        viewState.showDetails(viewData)
    }


    fun handleHttpError(error: HttpException) {

        // The error body is parsed into a server error that carries a code and a localized
        // message.
        val carSatelliteError: CarSatelliteError = error.response()?.errorBody().getCarSatelliteError()

        val localizedMessage = carSatelliteError.localizedMessage
        val code = carSatelliteError.code

        // A blank message falls back to the HTTP status. For example, a 404 response shows "404".
        if (localizedMessage.isBlank()) {
            viewState.showErrorCode(error.code().toString())
            return
        }
        // Only this one error code shows the server's own message and is tracked. Any other code
        // shows the HTTP status instead.
        if (code == StringDecoder.decode("ZLrLS")) {
            viewState.showMessage(localizedMessage)

            val message = ErrorMessages.format(code, localizedMessage)
            tracker.trackDetail(eventType = TrackingEvent.ERROR,
                    tag = StringDecoder.decode("ZLrL3"),
                    message = message)
        } else viewState.showErrorCode(error.code().toString())
    }

    fun openUrl(url: String) {
        tracker.trackEvent(StringDecoder.decode("ZLr7"), StringDecoder.decode("ZLrG"))
        viewState.openUrl(url)
    }

    fun restoreSpecialEquipments() {
        // This reads the holder, not detailsResponse, so after onDestroy has cleared the holder it
        // does nothing.
        responseHolder.response?.let {
            viewState.showSpecialEquipments(it.specialEquipments)
        }
    }

    fun trackView() {
        // The page event's state depends on compliance, and it carries the compliance reasons as
        // parameters.
        val state = if (viewData.compliant) StringDecoder.decode("ZLrx") else StringDecoder.decode("ZLrh")
        val eventString = tracker.buildParams(state, viewData.complianceReasons)
        tracker.trackPage(StringDecoder.decode("ZLr4"), eventString)
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("ZLro")
    }
}

/*
 * Drives a car details screen. On first attach it takes a details response already stored in a
 * shared holder, builds a view model from it with the pickup location and dates, and shows it. If
 * nothing is stored, it logs and closes instead. Equipment toggles become a selection diff that is
 * sent to the service, and a successful reply replaces the response both here and in the holder
 * before it is shown again. Continue and book send a create-product request and open checkout. The
 * action methods rely on the lateinit fields being set by onFirstViewAttach first, and onDestroy
 * clears the holder.
 */
package pelroLin.j2pY49.qOUUj5.fR4PW2.g0sIt6

import com.travel.app.presentation.BasePresenter
import com.travel.app.exception.MissingDataException
import com.travel.app.car.data.remote.CarService

import com.dravavo.app.car.model.request.CarCreateProductRequest
import com.dravavo.app.car.model.request.CarUpdateSelectionRequest
import com.dravavo.app.car.model.response.CarDetailsResponse
import com.dravavo.app.car.model.response.CarSpecialEquipment
import com.dravavo.app.car.model.response.getCarDetailsViewModel
import com.dravavo.app.car.model.response.getCarSatelliteError
import com.dravavo.app.car.model.response.updateSpecialEquipment

import mvp.InjectViewState

import strings.decoder.StringDecoder

import org.joda.time.LocalDate

import retrofit2.HttpException

import unnamed.AppComponent
import unnamed.CarDetailsHolder
import unnamed.Inject
import unnamed.JsonUtils
import unnamed.Logger
import unnamed.MainScheduler
import unnamed.Schedulers
import unnamed.Texts
import unnamed.TrackingLabels
import unnamed.TripCategory
import unnamed.TripNavigator
import unnamed.asSingle

@InjectViewState
class CarDetailsPresenter(
        private val pickupLocation: String,
        private val pickupDate: LocalDate,
        private val dropoffDate: LocalDate) : BasePresenter<CarDetailsView>() {

    @Inject lateinit var tracker: TripNavigator
    @Inject lateinit var carService: CarService
    @Inject lateinit var responseHolder: CarDetailsHolder

    /**
     * Starts as the response from the holder and is replaced only by updateResponse.
     */
    lateinit var detailsResponse: CarDetailsResponse
    /**
     * Derived from detailsResponse and the constructor arguments, and rebuilt whenever
     * detailsResponse changes.
     */
    lateinit var detailsData: CarDetailsData

    /**
     * Injection has to run here because onFirstViewAttach reads responseHolder right away.
     */
    init {
        (component() as AppComponent.Injector).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The let block ends in an assignment, so it yields Unit rather than null, and the run
        // branch runs only when the holder is empty.
        responseHolder.response?.let {
            detailsResponse = it
            detailsData = getCarDetailsViewModel(detailsResponse, pickupLocation, pickupDate, dropoffDate)
        } ?: run {
            Logger.error(MissingDataException(StringDecoder.decode("11DhO")))
            viewState.close()
            // Returning here skips showDetails, which would otherwise read detailsData before it
            // was ever set.
            return
        }
        showDetails()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once cleared, showSpecialEquipments shows nothing, and a later first attach with an
        // empty holder closes the view.
        responseHolder.response = null
    }

    fun showDetails() {
        with(detailsData) {
            // An empty notice is skipped, while dates and details are always shown.
            if (noticeMessage.isNotEmpty()) {
                viewState.showNotice(noticeMessage)
            }
            viewState.showDates(pickupDate, dropoffDate)
            viewState.showCarDetails(this)
        }
    }

    fun trackSelection() {
        val compliant = if (detailsData.compliant) StringDecoder.decode("11Dhd") else StringDecoder.decode("11Dh5")
        tracker.trackEvent(StringDecoder.decode("11DhT"), tracker.eventAttributes(compliant, detailsData.complianceReasons))
    }

    fun updateSelection(carUpdateSelectionRequest: CarUpdateSelectionRequest) {
        // Loading is shown before the call, and doFinally hides it again whether the call succeeds
        // or fails.
        viewState.showLoading()
        carService
                .updateSelection(carUpdateSelectionRequest)
                .asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .doFinally { viewState.hideLoading() }
                .subscribe(this::updateResponse) { error ->
                    if (error is HttpException) {
                        showHttpError(error)
                        Logger.errorWithMessage(error, StringDecoder.decode("11Do") + error.response()?.errorBody())
                    } else {
                        viewState.showGenericError()
                    }
                    // Whatever the error, the equipment list is reset from detailsResponse, which
                    // keeps the last confirmed selection because updateResponse did not run.
                    viewState.setSpecialEquipments(detailsResponse.specialEquipments)
                }
                .let { disposables.add(it) }
    }

    fun onContinue() {
        tracker.trackAction(StringDecoder.decode("11Dhx"), StringDecoder.decode("11DhM"))

        // Only a compliant selection creates a product. Otherwise the noncompliance is tracked and
        // its reasons are shown, and nothing is sent.
        if (detailsData.compliant) {
            CarCreateProductRequest(
                    productLink = detailsResponse.links.productLink.href,
                    searchId = detailsResponse.searchId)
                    .let { createProduct(it) }
        } else {
            tracker.trackEvent(StringDecoder.decode("11Dhk"), tracker.eventAttributes(StringDecoder.decode("11Dhz"), detailsData.complianceReasons))
            viewState.showComplianceReasons(detailsData.complianceReasons)
        }
    }

    fun onBookClicked() {
        tracker.trackAction(StringDecoder.decode("11DhL"), StringDecoder.decode("11DhV"))
        // Unlike onContinue, this path does not check compliance before creating the product.
        CarCreateProductRequest(
                productLink = detailsResponse.links.productLink.href,
                searchId = detailsResponse.searchId)
                .let { createProduct(it) }
    }

    fun onEquipmentToggled(selectedEquipment: CarSpecialEquipment, checked: Boolean) {
        // The toggle is applied to a copy; the selection sent is built from the original and the copy
        val updatedResponse = JsonUtils.deepCopy(detailsResponse, CarDetailsResponse::class.java)
        updatedResponse.updateSpecialEquipment(selectedEquipment.id, checked)
        // The selection sent is only the difference between the original and the toggled copy, not
        // the whole response.
        val selectionLink = JsonUtils.diff(detailsResponse, updatedResponse)
        Logger.debug(Texts.join(StringDecoder.decode("11Dhm"), selectionLink))
        // When the diff is empty, no request is made and the view is left as it is.
        if (selectionLink.isNotEmpty()) {
            // The request goes to the selection link of the current response, not the copy.
            CarUpdateSelectionRequest(
                    selectionLink = detailsResponse.links.selectionLink.href,
                    selection = selectionLink,
                    searchId = detailsResponse.searchId)
                    .let { updateSelection(it) }
        }
    }

    /**
     * Stores the new response in the holder as well, so showSpecialEquipments reads the same
     * state, and rebuilds and shows the view model from it.
     */
    private fun updateResponse(updatedDetailResponse: CarDetailsResponse) {
        detailsResponse = updatedDetailResponse
        responseHolder.response = updatedDetailResponse
        detailsData = getCarDetailsViewModel(detailsResponse, pickupLocation, pickupDate, dropoffDate)
        showDetails()
    }

    fun openUrl(url: String) {
        tracker.trackAction(StringDecoder.decode("11Dhe"), StringDecoder.decode("11DhQ"))
        viewState.openLink(url)
    }

    fun showSpecialEquipments() {
        // This reads from the holder rather than detailsResponse. updateResponse keeps the two in
        // step, and onDestroy's clear makes this call do nothing.
        responseHolder.response?.let { viewState.setSpecialEquipments(it.specialEquipments) }
    }

    fun createProduct(createProductRequest: CarCreateProductRequest) {
        viewState.showLoading()
        carService
                .createProduct(createProductRequest)
                .asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .doFinally { viewState.hideLoading() }
                .subscribe({ carCreateProductResponse ->
                    Logger.debug(Texts.join(StringDecoder.decode("11DJ"), carCreateProductResponse.links.checkoutLink.href))
                    // Checkout opens with the link from the newly created product.
                    viewState.openCheckout(carCreateProductResponse.links.checkoutLink.href)
                }) {
                    Logger.errorWithFormat(it, StringDecoder.decode("11DX"))
                    // On any failure, checkout still opens, using the link already held in the
                    // current view model.
                    viewState.openCheckout(detailsData.checkoutLink)
                }
                .let { disposables.add(it) }
    }

    private fun showHttpError(error: HttpException) {
        // The error body may be null, and it is passed on to be parsed as it is.
        val carSatelliteError = getCarSatelliteError(error.response()?.errorBody())
        val errorMessage = carSatelliteError.localizedMessage
        val errorCode = carSatelliteError.code

        // With no readable message, only the HTTP status is shown; a 503 reply, for example, shows
        // "503".
        if (errorMessage.isBlank()) {
            viewState.showErrorCode(error.code().toString())
            return
        }

        // Only this one error code shows its message and is tracked with the code and message
        // combined. Every other code falls back to the HTTP status.
        if (errorCode == StringDecoder.decode("11Dhb")) {
            viewState.showErrorMessage(errorMessage)
            val label = TrackingLabels.combine(errorCode, errorMessage)
            tracker.trackCategoryAction(TripCategory.CAR, StringDecoder.decode("11Dh6"), label)
        } else {
            viewState.showErrorCode(error.code().toString())
        }
    }

    companion object {
        /**
         * JvmField makes TAG a static field for Java callers, with no getter.
         */
        @JvmField
        val TAG = StringDecoder.decode("11DhJ")
    }
}

/*
 * Drives a car details screen: on first attach it takes the details response left in a shared
 * store, builds a view model from it plus the pickup location and dates, and pushes the title,
 * dates and details to the Moxy view state. Toggling special equipment edits a deep copy of the
 * response and sends only its difference from the current response as a selection update. A
 * successful update replaces both the presenter and store copies and redraws the screen.
 * Confirming or proceeding creates a product and opens its checkout link, and every network call
 * runs on the io scheduler, reports on the main thread and is added to the presenter's
 * disposables.
 */
package elrolia.cYYl96.wCJe34.uPUws8.l739U2

import moxy.InjectViewState

import com.dravavo.app.car.model.request.CarCreateProductRequest
import com.dravavo.app.car.model.request.CarUpdateSelectionRequest
import com.dravavo.app.car.model.response.CarCreateProductResponse
import com.dravavo.app.car.model.response.CarDetailsResponse
import com.dravavo.app.car.model.response.CarSpecialEquipment
import com.dravavo.app.car.model.response.getCarDetailsViewModel
import com.dravavo.app.car.model.response.getCarSatelliteError
import com.dravavo.app.car.model.response.updateSpecialEquipment

import com.travel.app.presenter.BasePresenter
import elrolia.cYYl96.wCJe34.uPUws8.gsGnD4.fBnIK0.CarService
import travel.mobile.app.exception.MissingExtraException

import org.joda.time.LocalDate

import text.codec.StringDecoder

import retrofit2.HttpException

import unnamed.AppComponent
import unnamed.CarAnalytics
import unnamed.CarDetailsStore
import unnamed.ErrorMessages
import unnamed.JsonConverter
import unnamed.Log
import unnamed.MessageFormatter
import unnamed.TripCategory
import javax.inject.Inject
import unnamed.asSingle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@InjectViewState
class CarDetailsPresenter(private val pickupLocation: String,
                          private val pickupDate: LocalDate,
                          private val dropoffDate: LocalDate) : BasePresenter<CarDetailsView>() {

    @Inject lateinit var carService: CarService
    @Inject lateinit var analytics: CarAnalytics
    /**
     * The store is shared state: onFirstViewAttach reads it, applyUpdatedDetails overwrites it and
     * onDestroy clears it.
     */
    @Inject lateinit var detailsStore: CarDetailsStore

    /**
     * Both are first assigned in onFirstViewAttach, and only when the store holds a response; if
     * it is empty they stay uninitialized.
     */
    lateinit var detailsData: CarDetailsData
    lateinit var detailsResponse: CarDetailsResponse

    /**
     * Injection runs in init, so the injected fields are set before Moxy calls onFirstViewAttach.
     */
    init {
        (getComponent() as AppComponent.Injector).inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // With the store cleared, a presenter created later finds no response and shows the load
        // failure instead of stale details.
        detailsStore.response = null
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // With no stored response, the error is logged, the failure is shown and the method
        // returns before detailsData is built.
        detailsStore.response?.let {
            detailsResponse = it
        } ?: run {
            Log.error(MissingExtraException(StringDecoder.decode("332N")))
            viewState.showLoadFailure()
            return
        }

        detailsData = getCarDetailsViewModel(detailsResponse, pickupLocation, pickupDate, dropoffDate)

        showDetails()
    }

    private fun showDetails() {
        // An empty pickup location leaves the current title unchanged, while dates and details are
        // always shown.
        if(detailsData.pickupLocation.isNotEmpty()) {
            viewState.showTitle(detailsData.pickupLocation)
        }
        viewState.showDates(detailsData.pickupDate, detailsData.dropoffDate)
        viewState.showDetails(detailsData)
    }

    fun trackPageView() {
        // The page label depends only on the compliant flag, and the compliance reasons go into
        // the tracked values.
        val label = if (detailsData.compliant)
            StringDecoder.decode("332J")
        else
            StringDecoder.decode("332c")

        val values = analytics.complianceValues(label, detailsData.complianceReasons)

        analytics.trackState(StringDecoder.decode("332d"), values)
    }

    fun updateSelection(request: CarUpdateSelectionRequest) {
        viewState.showLoading()
        // Loading is shown before the call, and doFinally hides it after either success or error.
        carService.updateSelection(request).asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewState.hideLoading() }
                .subscribe({ updatedResponse: CarDetailsResponse ->
                    applyUpdatedDetails(updatedResponse)
                },
                { throwable: Throwable ->
                    if (throwable is HttpException) {
                        handleHttpError(throwable)
                        Log.errorWithMessage(throwable, "${StringDecoder.decode("3323")}${throwable.response()?.errorBody()}")
                    } else {
                        viewState.showGenericError("")
                    }
                    // The response is only replaced on success, so after any error this redraws
                    // the equipment as it was before the toggle, undoing the user's checkbox
                    // change on screen.
                    viewState.showSpecialEquipment(detailsResponse.specialEquipments)
                })
                .also { disposables.add(it) }
    }

    public fun restoreSpecialEquipments() {
        // Reset to original page special equipment state
        detailsStore.response?.let {
            // This reads the store rather than detailsResponse, so after a successful update it
            // shows the updated equipment state.
            viewState.showSpecialEquipment(it.specialEquipments)
        }
    }

    //region Car Booking Process
    private fun createProduct(request: CarCreateProductRequest) {
        viewState.showLoading()
        carService.createProduct(request).asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewState.hideLoading() }
                .subscribe({ it: CarCreateProductResponse ->
                    val link = it.links.checkoutLink.href
                    // Showing a link to checkout
                    Log.debug(MessageFormatter.concat(StringDecoder.decode("332r"), link))
                    viewState.openCheckout(it.links.checkoutLink.href)
                },
                { throwable: Throwable ->
                    Log.errorFormatted(throwable, StringDecoder.decode("332DH"))
                    // When product creation fails, the checkout link already held in the view
                    // model is opened instead of the one from the response.
                    viewState.openCheckout(detailsData.checkoutLink)
                })
                .also { disposables.add(it) }
    }
    //endregion Car Booking Process

    private fun applyUpdatedDetails(updatedDetailResponse: CarDetailsResponse) {
        // Both the presenter copy and the store copy are replaced, so a later toggle diffs against
        // the updated response and restoreSpecialEquipments shows the updated state; the view model
        // is rebuilt and shown, so the price and compliance follow the selection.
        detailsResponse = updatedDetailResponse
        detailsStore.response = updatedDetailResponse
        detailsData = getCarDetailsViewModel(detailsResponse, pickupLocation, pickupDate, dropoffDate)
        showDetails()
    }

    private fun handleHttpError(e: HttpException) {
        // A matching error code shows the server message, any other error shows the HTTP status code
        val error = getCarSatelliteError(e.response()?.errorBody())
        val msg = error.localizedMessage
        val code = error.code

        // With a blank server message, the HTTP status is shown: a 409 response shows "409".
        if (msg.isBlank()) {
            viewState.showGenericError(e.code().toString())
            return 
        }

        when (code) {
            // Only this one error code shows the server message as a notice and is tracked with a
            // label built from the code and message; any other code falls back to the HTTP status.
            StringDecoder.decode("332b") -> {
                viewState.showNotice(msg)
                val label = ErrorMessages.buildLabel(code, msg)
                analytics.trackCategoryAction(TripCategory.CAR, StringDecoder.decode("332f"), label)
            }
            else -> {
                viewState.showGenericError(e.code().toString())
                return 
            }
        }

    }


    companion object {
        @JvmField
        val LOG_TAG = StringDecoder.decode("332q")
    }

    //region Listener calls
    fun openExternalLink(url: String) {
        analytics.trackAction(StringDecoder.decode("332p"), StringDecoder.decode("3325"))
        viewState.openUrl(url)
    }

    fun onConfirmSelection() {
        analytics.trackAction(StringDecoder.decode("332M"), StringDecoder.decode("332E"))
        // A compliant selection goes straight to product creation, while a non-compliant one is
        // tracked and shows its compliance reasons.
        if (detailsData.compliant) {
            createProduct(CarCreateProductRequest(
                    detailsResponse.links.productLink.href,
                    detailsResponse.searchId))
        } else {
            analytics.trackState(StringDecoder.decode("332Z"),
                        analytics.complianceValues(StringDecoder.decode("332O"),
                                    detailsData.complianceReasons)
                            )
            viewState.showOutOfPolicy(detailsData.complianceReasons)
        }
    }

    fun onProceedClicked() {
        analytics.trackAction(StringDecoder.decode("332R"), StringDecoder.decode("3324"))
        // Unlike onConfirmSelection, this creates the product without checking compliance.
        createProduct(CarCreateProductRequest(
                detailsResponse.links.productLink.href,
                detailsResponse.searchId))
    }

    fun toggleSpecialEquipment(selectedEquipment: CarSpecialEquipment, checked: Boolean) {
        // A JSON deep copy lets updateSpecialEquipment edit the copy without touching
        // detailsResponse, which stays the base for the diff.
        val copy = JsonConverter.deepCopy(detailsResponse, CarDetailsResponse::class.java)

        updateSpecialEquipment(copy, selectedEquipment.id, checked)

        val data = JsonConverter.diff(detailsResponse, copy)

        Log.debug(MessageFormatter.concat(StringDecoder.decode("3329"), data))

        // If the toggle leaves the response unchanged, for example checking equipment that is
        // already selected, the diff is empty and no request is sent.
        if (data.isNotEmpty()) {
            updateSelection(CarUpdateSelectionRequest(detailsResponse.links.selectionLink.href, data, detailsResponse.searchId))
        }
    }
    //endregion Listener calls
}

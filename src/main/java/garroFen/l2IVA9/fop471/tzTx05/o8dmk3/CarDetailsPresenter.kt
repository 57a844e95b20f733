/*
 * Shows one car rental offer. On first attach it takes the response stored in the shared
 * responseHolder, builds a view model from it and the constructor's pickup location and dates, and
 * renders it; if nothing is stored, it closes the screen instead. Toggling special equipment sends
 * a difference-based update, and the server's reply replaces the response, the view model and the
 * holder's contents before re-rendering. Applying the selection creates a product and opens
 * checkout. carDetailsResponse and viewModel are lateinit, so every method that reads them needs
 * onFirstViewAttach to have found a stored response first.
 */
package garroFen.l2IVA9.fop471.tzTx05.o8dmk3

import aqv9W6.InjectViewState
import com.dravavo.app.car.model.request.CarCreateProductRequest
import com.dravavo.app.car.model.request.CarUpdateSelectionRequest
import com.dravavo.app.car.model.response.CarDetailsResponse
import com.dravavo.app.car.model.response.CarSpecialEquipment
import com.dravavo.app.car.model.response.getCarDetailsViewModel
import com.dravavo.app.car.model.response.getCarSatelliteError
import com.dravavo.app.car.model.response.updateSpecialEquipment
import org.joda.time.LocalDate
import util.strings.StringDecoder
import retrofit2.HttpException
import com.travel.app.exception.AppException
import com.travel.app.presenter.BasePresenter
import com.travel.app.car.data.service.CarService
import unnamed.Components
import unnamed.JsonUtils
import unnamed.QI3
import unnamed.ResponseHolder
import unnamed.RxUtils
import unnamed.Tracker
import unnamed.TrackingCategory
import unnamed.TrackingUtils
import unnamed.hu1
import unnamed.se
import unnamed.tb3

@InjectViewState
class CarDetailsPresenter(
        private val pickupLocation: String,
        private val pickupDate: LocalDate,
        private val dropoffDate: LocalDate
) : BasePresenter<CarDetailsView>() {

    @hu1
    lateinit var tracker: Tracker

    @hu1
    lateinit var carService: CarService

    @hu1
    lateinit var responseHolder: ResponseHolder

    /**
     * Set in onFirstViewAttach and replaced by updateResponse after each successful update.
     */
    lateinit var carDetailsResponse: CarDetailsResponse

    lateinit var viewModel: CarDetailsViewModel

    /**
     * Injection fills the three annotated fields before any method uses them. The cast throws
     * ClassCastException if the application component is not a CarComponent.
     */
    init {
        (applicationComponent as Components.CarComponent).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val carDetailsResponse = responseHolder.response
        // A missing response means there is nothing to show. The method logs, closes the view and
        // returns before showDetails, which would otherwise read the uninitialized viewModel.
        if (carDetailsResponse != null) {
            this.carDetailsResponse = carDetailsResponse
            viewModel = getCarDetailsViewModel(this.carDetailsResponse, pickupLocation, pickupDate, dropoffDate)
        } else {
            QI3.e(AppException(StringDecoder.decode("iibid")))
            viewState.closeDetails()
            return
        }
        showDetails()
    }

    fun showDetails() {
        val viewModel = viewModel
        // An empty pickup location is skipped, so the view is not asked to show blank text.
        if (viewModel.pickupLocation.isNotEmpty()) {
            viewState.showPickupLocation(viewModel.pickupLocation)
        }
        viewState.showDates(viewModel.pickupDate, viewModel.dropoffDate)
        viewState.showCarDetails(viewModel)
    }

    fun trackSelection() {
        // The tracked action depends on compliance, but the compliance reasons are passed in
        // either case.
        val action = if (viewModel.compliant) {
            StringDecoder.decode("iibiQ")
        } else {
            StringDecoder.decode("iibi1")
        }
        val context = tracker.buildContext(action, viewModel.complianceReasons)
        tracker.trackPage(StringDecoder.decode("iibiq"), context)
    }

    fun updateSelection2(carUpdateSelectionRequest: CarUpdateSelectionRequest) {
        viewState.showProgress()
        RxUtils.wrap(carService.updateSelection(carUpdateSelectionRequest))
                .c1(tb3.d())
                .H0(se.c())
                .P { viewState.hideProgress() }
                .a1({ response -> updateResponse(response) },
                    { t ->
                        if (t is HttpException) {
                            handleHttpError(t)
                            // The raw error body is logged after handleHttpError has already told
                            // the view what went wrong.
                            val errorBody = t.response()?.errorBody()
                            QI3.f(t, "${StringDecoder.decode("iibe")}$errorBody")
                        } else {
                            viewState.showErrorMessage()
                        }
                        // On any failure, carDetailsResponse is still the pre-toggle response
                        // because updateResponse only runs on success. Re-rendering the equipment
                        // therefore puts the toggled item back in its previous state.
                        viewState.showSpecialEquipments(carDetailsResponse.specialEquipments)
                    })
                .let { disposables.b(it) }
    }

    fun showSpecialEquipment() {
        // Reads the holder rather than the field. Once onDestroy has cleared the holder, this
        // shows nothing.
        responseHolder.response?.let { carDetailsResponse ->
            viewState.showSpecialEquipments(carDetailsResponse.specialEquipments)
        }
    }

    fun createProduct2(createProductRequest: CarCreateProductRequest) {
        viewState.showProgress()
        RxUtils.wrap(carService.createProduct(createProductRequest))
                .c1(tb3.d())
                .H0(se.c())
                .P { viewState.hideProgress() }
                .a1(
                    { response ->
                        val checkoutLink = response.links.checkoutLink.href
                        QI3.a(StringDecoder.decode("iibh") + checkoutLink)
                        viewState.openCheckout(response.links.checkoutLink.href)
                    },
                    {
                        QI3.f(it, StringDecoder.decode("iibW"))
                        // If product creation fails, checkout still opens, using the view model's
                        // own checkoutLink.
                        viewState.openCheckout(viewModel.checkoutLink)
                    })
                .let { disposables.b(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, a new presenter with an empty holder closes itself in onFirstViewAttach.
        responseHolder.response = null
    }

    private fun handleHttpError(e: HttpException) {
        val error = e.response()?.errorBody().getCarSatelliteError()
        val message = error.localizedMessage
        val code = error.code

        // A blank message falls back to the HTTP status; for example, a 400 with an empty message
        // shows "400". Only the one matching error code shows and tracks the server's message. Any
        // other code shows the status even when a message exists.
        when {
            message.isBlank() -> viewState.showErrorCode(e.code().toString())
            code == StringDecoder.decode("iibiS") ->  {
                viewState.showValidationError(message)
                val context = TrackingUtils.errorDetails(code, message)
                tracker.trackError(TrackingCategory.ERROR, StringDecoder.decode("iibi2"), context)
            }
            else -> viewState.showErrorCode(e.code().toString())
        }
    }

    fun applySelection() {
        tracker.trackEvent(StringDecoder.decode("iibik"), StringDecoder.decode("iibiR"))
        // Only a compliant selection sends a request. Otherwise the violation is tracked and
        // shown, and nothing is sent.
        if (viewModel.compliant) {
            createProduct2(CarCreateProductRequest(
                    carDetailsResponse.links.productLink.href,
                    carDetailsResponse.searchId)
            )
        } else {
            val complianceReasons = viewModel.complianceReasons
            val context = tracker.buildContext(StringDecoder.decode("iibiE"),
                    complianceReasons)
            tracker.trackPage(StringDecoder.decode("iibio"), context)
            viewState.showPolicyViolation(viewModel.complianceReasons)
        }
    }

    fun createProductForSelection() {
        tracker.trackEvent(StringDecoder.decode("iibir"),
                StringDecoder.decode("iibiT")
        )
        // Unlike applySelection, this creates the product without checking compliance.
        createProduct2(CarCreateProductRequest(
                carDetailsResponse.links.productLink.href,
                carDetailsResponse.searchId)
        )
    }

    // Applies the change to a copy of the response and sends only the difference to the server.
    fun toggleSpecialEquipment(selectedEquipment: CarSpecialEquipment, checked: Boolean) {
        val prevResponse = JsonUtils.copy(carDetailsResponse, CarDetailsResponse::class.java)!!
        updateSpecialEquipment(prevResponse, selectedEquipment.id, checked)
        // The diff compares the untouched field with the modified copy. carDetailsResponse itself
        // only changes once the server replies.
        val diff = JsonUtils.diff(carDetailsResponse, prevResponse)
        QI3.a(StringDecoder.decode("iibiX") + diff)
        // Setting an item to the state it already has yields an empty diff, so no request is sent.
        if (diff!!.isNotEmpty()) {
            updateSelection2(CarUpdateSelectionRequest(
                    carDetailsResponse.links.selectionLink.href,
                    diff,
                    carDetailsResponse.searchId)
            )
        }
    }

    private fun updateResponse(updatedDetailResponse: CarDetailsResponse) {
        carDetailsResponse = updatedDetailResponse
        // Updating the holder keeps showSpecialEquipment in step with the latest server data.
        responseHolder.response = updatedDetailResponse
        viewModel = getCarDetailsViewModel(carDetailsResponse, pickupLocation, pickupDate, dropoffDate)
        showDetails()
    }

    fun openUrl(url: String) {
        tracker.trackEvent(
                StringDecoder.decode("iibiC"),
                StringDecoder.decode("iibis")
        )
        viewState.openUrl(url)
    }

    companion object {
        /**
         * JvmField exposes TAG to Java as a plain static field, with no getter.
         */
        @JvmField
        val TAG: String = StringDecoder.decode("iibh9")
    }

}

/*
 * Runs a car details screen: when the view first attaches it reads the details response from the
 * injected holder, builds a view model from it with the pickup location and dates, and pushes that
 * to the view. Toggling special equipment sends the changed codes to the car service, and a
 * successful response replaces both the details and the holder's copy before the view is rebound.
 * Submitting either creates a product and opens its checkout link, or shows the option codes.
 * details and viewModel are set only in onFirstViewAttach and updateDetails, so the other public
 * methods need a successful first attach.
 */
package bradaDex.mhbkg9.dnW4C8.tXtGS9.aj5Ek7

import com.dravavo.app.car.model.request.CarCreateProductRequest
import com.dravavo.app.car.model.request.CarUpdateSelectionRequest
import com.dravavo.app.car.model.response.CarDetailsResponse
import com.dravavo.app.car.model.response.CarSpecialEquipment
import com.dravavo.app.car.model.response.getCarDetailsViewModel
import com.dravavo.app.car.model.response.getCarSatelliteError
import com.dravavo.app.car.model.response.updateSpecialEquipment

import org.joda.time.LocalDate

import qcNEl5.InjectViewState

import retrofit2.HttpException

import unnamed.AppInjector
import unnamed.CarDetailsHolder
import unnamed.ErrorLabels
import unnamed.EventLogger
import unnamed.EventType
import unnamed.ModelUtils
import unnamed.RxCalls
import unnamed.SI3
import unnamed.fu1
import unnamed.re
import unnamed.xb3

import util.strings.StringDecoder

import com.travel.app.base.BasePresenter
import com.travel.app.errors.CheckoutException
import com.travel.app.car.data.service.CarService

@InjectViewState
class CarDetailsPresenter(
    private val pickupLocation: String,
    private val pickupDate: LocalDate,
    private val dropoffDate: LocalDate
) : BasePresenter<CarDetailsView>() {

    @fu1
    lateinit var tracker: EventLogger

    @fu1
    lateinit var carService: CarService

    @fu1
    lateinit var stateHolder: CarDetailsHolder

    /**
     * Holds the latest response. toggleSpecialEquipment diffs against it, and it is replaced only
     * after a selection update succeeds.
     */
    lateinit var details: CarDetailsResponse
    lateinit var viewModel: CarDetailsViewModel

    init {
        (component() as AppInjector.CarComponent).inject(this)
    }

    private fun bindViewModel() {
        val vm = viewModel
        // The notice is shown only when it is non-empty, while the title and details are always
        // sent.
        if (vm.notice.isNotEmpty()) {
            viewState.showNotice(vm.notice)
        }
        viewState.showTitle(vm.title, vm.subtitle)
        viewState.showDetails(vm)
    }

    fun trackSelectionEvent() {
        // The action sent with the option codes depends only on whether the product is available.
        val action = if (viewModel.productAvailable) StringDecoder.decode("vveBg") else StringDecoder.decode("vveBY")
        val label = tracker.buildParams(action, viewModel.optionCodes)
        tracker.trackEvent(StringDecoder.decode("vveB9"), label)
    }

    private fun updateSelection(request: CarUpdateSelectionRequest) {
        // Both error paths end by re-showing details.specialEquipments. details changes only on
        // success, so the view goes back to the equipment state from before the toggle.
        val listener: (Throwable) -> Unit = {
            if (it is HttpException) {
                handleHttpError(it)
                SI3.a.f(it, StringDecoder.decode("vveB") + it.response()?.errorBody())
            } else {
                viewState.showError()
            }
            viewState.showSpecialEquipments(details.specialEquipments)
        }

        viewState.showLoading()
        val disposable = RxCalls.wrap(carService.updateSelection(request))
            .c1(xb3.d())
            .H0(re.c())
            .P { viewState.hideLoading() }
            .a1({ response -> updateDetails(response) }, listener)

        disposables.b(disposable)
    }

    fun restoreSpecialEquipments() {
        // If the holder has no response, the method returns early and the view is not touched.
        viewState.showSpecialEquipments(stateHolder.detailsResponse?.specialEquipments ?: return)
    }

    private fun createProduct(request: CarCreateProductRequest) {
        val listener: (Throwable) -> Unit = {
            SI3.a.f(it, StringDecoder.decode("vveBz"))
            viewState.openCheckout(viewModel.fallbackUrl)
        }

        viewState.showLoading()
        val disposable = RxCalls.wrap(carService.createProduct(request))
            .c1(xb3.d())
            .H0(re.c())
            .P { viewState.hideLoading() }
            .a1({ response ->
                SI3.a.a(StringDecoder.decode("vvevO") + response.links.checkoutLink.href)
                viewState.openCheckout(response.links.checkoutLink.href)
            }, listener)

        disposables.b(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The holder is cleared after teardown, and onFirstViewAttach treats a missing response as
        // an error that closes the view.
        stateHolder.detailsResponse = null
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val initialDetails = stateHolder.detailsResponse
        // With no response, an exception is reported and the view closes without binding anything.
        if (initialDetails == null) {
            SI3.a.e(CheckoutException(StringDecoder.decode("vveBL")))
            viewState.closeDetails()
            return
        }

        details = initialDetails
        viewModel = initialDetails.getCarDetailsViewModel(pickupLocation, pickupDate, dropoffDate)
        bindViewModel()
    }

    private fun handleHttpError(error: HttpException) {
        val satelliteError = error.response()?.errorBody().getCarSatelliteError()
        val errorMessage = satelliteError.localizedMessage
        val errorCode = satelliteError.code

        // Branches are checked in order. A blank message shows only the HTTP status, so a 503
        // becomes "503". A non-blank message with the one matching code is shown and tracked as an
        // error event. Any other code falls back to the status, and its message is dropped.
        when {
            errorMessage.isBlank() -> viewState.showHttpError("${error.code()}")
            errorCode == StringDecoder.decode("vvevd") -> {
                viewState.showErrorMessage(errorMessage)
                val extra = ErrorLabels.of(errorCode, errorMessage)
                tracker.trackTypedEvent(EventType.ERROR, StringDecoder.decode("vvevJ"), extra)
            }
            else -> viewState.showHttpError("${error.code()}")
        }
    }

    fun submitSelection() {
        tracker.trackAction(StringDecoder.decode("vvevj"), StringDecoder.decode("vvevx"))
        // An available product goes straight to createProduct. Otherwise the option codes are
        // tracked and shown so the user can choose.
        if (viewModel.productAvailable) {
            createProduct(
                CarCreateProductRequest(
                    details.links.productLink.href,
                    details.searchId
                )
            )
        } else {
            tracker.trackEvent(
                StringDecoder.decode("vvev3"),
                tracker.buildParams(StringDecoder.decode("vvevS"), viewModel.optionCodes)
            )
            viewState.showOptions(viewModel.optionCodes)
        }
    }

    fun submitProduct() {
        tracker.trackAction(StringDecoder.decode("vvevM"), StringDecoder.decode("vvevU"))
        createProduct(
            CarCreateProductRequest(
                details.links.productLink.href,
                details.searchId
            )
        )
    }

    fun toggleSpecialEquipment(selectedEquipment: CarSpecialEquipment, checked: Boolean) {

        // Clone the current details model
        val clone = ModelUtils.deepCopy(details, CarDetailsResponse::class.java)

        // Update item
        clone.updateSpecialEquipment(selectedEquipment.id, checked)

        // Collect the codes that changed
        val codes = ModelUtils.changedCodes(details, clone)
        SI3.a.a(StringDecoder.decode("vveve") + codes)

        if (codes.isNotEmpty()) {
            updateSelection(
                CarUpdateSelectionRequest(
                    details.links.selectionLink.href,
                    codes,
                    details.searchId
                )
            )
        }
    }

    private fun updateDetails(updatedDetailResponse: CarDetailsResponse) {
        // details and the holder are updated before the view model is rebuilt, so
        // restoreSpecialEquipments and later diffs both use the new response.
        details = updatedDetailResponse
        stateHolder.detailsResponse = updatedDetailResponse
        viewModel = details.getCarDetailsViewModel(pickupLocation, pickupDate, dropoffDate)
        bindViewModel()
    }

    fun openUrl(url: String) {
        tracker.trackAction(StringDecoder.decode("vvevW"), StringDecoder.decode("vvevD"))
        viewState.showWebPage(url)
    }

    companion object {
        val TAG = StringDecoder.decode("vveBq")
    }
}

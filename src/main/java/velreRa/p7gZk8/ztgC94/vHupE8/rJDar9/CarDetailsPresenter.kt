/*
 * Presenter for a car rental details screen. On first attach it takes a details response from a
 * shared cache, builds a view model with the pickup location and dates given at construction, and
 * shows it. User actions record analytics, then either create a product for checkout or send a
 * changed equipment selection. Both network calls show loading, hide it when done, and pass
 * success or failure to handlers that update the view. The cache is shared state: selection
 * results are written back to it, showSpecialEquipment reads from it, and onDestroy clears it.
 */
package velreRa.p7gZk8.ztgC94.vHupE8.rJDar9

import com.travel.app.common.MissingValueException
import com.travel.app.car.data.service.CarService
import com.travel.app.mvp.BasePresenter

import moxy.InjectViewState

import com.dravavo.app.car.model.request.CarCreateProductRequest
import com.dravavo.app.car.model.request.CarUpdateSelectionRequest
import com.dravavo.app.car.model.response.CarCreateProductResponse
import com.dravavo.app.car.model.response.CarDetailsResponse
import com.dravavo.app.car.model.response.CarSpecialEquipment
import com.dravavo.app.car.model.response.getCarDetailsViewModel
import com.dravavo.app.car.model.response.getCarSatelliteError
import com.dravavo.app.car.model.response.updateSpecialEquipment as updateSpecialEquipmentOnResponse

import org.joda.time.LocalDate

import util.text.StringCipher

import retrofit2.HttpException

import unnamed.AnalyticsParams
import unnamed.AnalyticsTracker
import unnamed.AppComponent
import unnamed.CarDetailsView
import unnamed.DetailsCache
import unnamed.Inject
import unnamed.IoScheduler
import unnamed.Logger
import unnamed.MainScheduler
import unnamed.ObservableHelper
import unnamed.TrackingCategory
import unnamed.copy
import unnamed.toJson

@InjectViewState
class CarDetailsPresenter(
    private val pickupLocation: String,
    private val pickupDate: LocalDate,
    private val dropoffDate: LocalDate
) : BasePresenter<CarDetailsView>() {

    /**
     * Filled by the injection in the init block, so they are ready before onFirstViewAttach reads
     * detailsCache.
     */
    @Inject
    lateinit var tracker: AnalyticsTracker
    @Inject
    lateinit var carService: CarService

    @Inject
    lateinit var detailsCache: DetailsCache

    /**
     * Both are set only in onFirstViewAttach when the cache held a response. Every later method
     * that reads them needs that path to have run first.
     */
    lateinit var detailsResponse: CarDetailsResponse
    lateinit var detailsData: CarDetailsData



    init {

        (appComponent() as AppComponent.AppComponentBuilder).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val response = detailsCache.response
        // With no cached response nothing is initialised; the view shows only the unavailable
        // state.
        if (response != null) {
            detailsResponse = response
            detailsData = detailsResponse.getCarDetailsViewModel(pickupLocation, pickupDate, dropoffDate)
            showDetails()
        } else {
            Logger.root.e(MissingValueException(StringCipher.decode("q6UUR")))
            viewState.showDetailsUnavailable()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the cache means a later presenter that reads it finds null and shows the
        // unavailable state, not this response.
        detailsCache.response = null
    }

    fun showDetails() {
        // An empty location is skipped rather than shown blank; the dates and full details are
        // always pushed.
        if (detailsData.pickupLocation.isNotEmpty()) {
            viewState.showPickupLocation(detailsData.pickupLocation)
        }
        viewState.showDates(detailsData.pickupDate, detailsData.dropoffDate)
        viewState.showDetails(detailsData)
    }


    fun trackDetailsView() {
        // The view's tracking category depends on compliance, and the compliance reasons go with
        // it as parameters.
        val detailsCategory =
            if (detailsData.compliant)
                StringCipher.decode("q6UUC")
            else
                StringCipher.decode("q6UUk")
        val params = tracker.buildParams(
            detailsCategory, detailsData.complianceReasons)
        tracker.trackView(StringCipher.decode("q6UUL"), params)
    }

    fun openCheckoutUrl(url: String) {
        tracker.trackEvent(StringCipher.decode("q6UUU"), StringCipher.decode("q6UUq"))
        viewState.openUrl(url)
    }

    fun onContinueClicked() {
        tracker.trackEvent(StringCipher.decode("q6UUn"), StringCipher.decode("q6UUZ"))
        // Only a compliant car starts product creation. Otherwise no request is made, and the
        // reasons are tracked and shown instead.
        if (detailsData.compliant) {
            createProduct(CarCreateProductRequest(
                detailsResponse.links.productLink.href, detailsResponse.searchId))
        } else {
            val params = tracker.buildParams(
                StringCipher.decode("q6UUx"), detailsData.complianceReasons)
            tracker.trackView(StringCipher.decode("q6UUD"), params)
            viewState.showComplianceReasons(detailsData.complianceReasons)
        }
    }

    /**
     * Unlike onContinueClicked, this skips the compliance check and always requests a product.
     */
    fun onBookClicked() {
        tracker.trackEvent(StringCipher.decode("q6U5"), StringCipher.decode("q6Us"))
        createProduct(CarCreateProductRequest(
            detailsResponse.links.productLink.href, detailsResponse.searchId))
    }

    private fun createProduct(request: CarCreateProductRequest) {
        viewState.showLoading()
        // The subscription is stored in the base presenter's subscriptions, and the loading
        // indicator is turned off through hideProgress.
        val call = ObservableHelper.wrap(carService.createProduct(request))
        val subscription = call
            .c1(IoScheduler.get())
            .H0(MainScheduler.get())
            .P { this.hideProgress() }
            .a1({ this.onProductCreated(it) }, { this.onRequestError(it) })
        subscriptions.add(subscription)
    }

    private fun onProductCreated(response: CarCreateProductResponse) {
        Logger.root.d(StringCipher.decode("q6Ue") + response.links.checkoutLink.href)
        viewState.showCheckoutLink(response.links.checkoutLink.href)
    }

    private fun onRequestError(error: Throwable) {
        Logger.root.e(error, StringCipher.decode("q6UG"))
        // A failed product request still gives the user a way forward, using the checkout link
        // already held in detailsData.
        viewState.showCheckoutLink(detailsData.checkoutLink)
    }

    private fun hideProgress() {
        viewState.hideLoading()
    }

    fun updateSpecialEquipment(selectedEquipment: CarSpecialEquipment,
                               checked: Boolean) {
        // The toggle is applied to a copy, so detailsResponse keeps the last confirmed state until
        // the server answers in onDetailsLoaded.
        val updatedResponse: CarDetailsResponse =
            detailsResponse.copy(CarDetailsResponse::class.java)!!
        updatedResponse.updateSpecialEquipmentOnResponse(selectedEquipment.id, checked)
        // The difference between the current and the updated response is sent as the selection
        val selectionData: String? = detailsResponse.toJson(updatedResponse)
        Logger.root.d(StringCipher.decode("q6UX") + selectionData)
        // An empty selection string sends no request, and the view is left as it is.
        if (selectionData!!.isNotEmpty()) {
            updateSelection(CarUpdateSelectionRequest(
                detailsResponse.links.selectionLink.href, selectionData, detailsResponse.searchId))
        }
    }

    fun updateSelection(request: CarUpdateSelectionRequest) {
        viewState.showLoading()
        val call = ObservableHelper.wrap(carService.updateSelection(request))
        val subscription = call
            .c1(IoScheduler.get())
            .H0(MainScheduler.get())
            .P { this.hideLoading() }
            .a1({ this.onDetailsLoaded(it!!) }, { this.onUpdateError(it) })
        subscriptions.add(subscription)
    }

    /**
     * Only the response and the cache change here. detailsData is not rebuilt, so the shown
     * details stay the same until onDetailsLoaded or a new attach.
     */
    fun applyUpdatedDetails(updatedDetailResponse: CarDetailsResponse){
        detailsResponse = updatedDetailResponse
        detailsCache.response = detailsResponse
    }
    /**
     * Keeps the cache in step with the presenter, so showSpecialEquipment reads the latest
     * selection. detailsData is rebuilt and shown, so compliance and the fallback checkout link
     * follow the selection.
     */
    private fun onDetailsLoaded(response: CarDetailsResponse) {
        detailsResponse = response
        detailsCache.response = detailsResponse
        detailsData = detailsResponse.getCarDetailsViewModel(pickupLocation, pickupDate, dropoffDate)
        showDetails()
    }
    private fun onUpdateError(error: Throwable) {
        if (error is HttpException) {
            handleHttpError(error)
            Logger.root.e(error, StringCipher.decode("q6UV") + error.response()?.errorBody())
        } else {
            viewState.showGenericError()
        }
        // On any failure the equipment list is shown again from the unchanged detailsResponse, so
        // the view reflects the last confirmed selection.
        viewState.showSpecialEquipments(detailsResponse.specialEquipments)
    }

    private fun hideLoading() {
        viewState.hideLoading()
    }

    fun showSpecialEquipment() {
        // This reads the cache, not detailsResponse, and shows nothing when the cache is null, for
        // example after onDestroy.
        detailsCache.response?.let {
            viewState.showSpecialEquipments(it.specialEquipments)
        }

    }

    fun handleHttpError(error: HttpException) {
        val result = error.response()?.errorBody().getCarSatelliteError()
        val message = result.localizedMessage
        // The order matters. A blank server message shows the HTTP status, for example "400" for a
        // 400 response. Only the one matching error code shows and tracks the server message. Any
        // other code also falls back to the status.
        when {
            message.isBlank() -> {
                viewState.showHttpError(error.code().toString())
            }
            result.code == StringCipher.decode("q6UUc") -> {
                viewState.showError(message)
                trackGlobalSearchError(message, result.code)
            }
            else -> {
                viewState.showHttpError(error.code().toString())
            }
        }
    }

    private fun trackGlobalSearchError(message: String, errorCode: String) {
        // The error code and message are sent as parameters of an error event in the ERROR
        // category.
        val errorParams = AnalyticsParams.build(errorCode, message)
        tracker.trackError(TrackingCategory.ERROR, StringCipher.decode("q6UU1"), errorParams)
    }

    companion object {
        private val TAG = StringCipher.decode("q6Uf")
    }
}

/*
 * Drives a hotel results screen from search outcomes: startSearch sizes the page on the params and
 * launches a SearchTask in the presenter's coroutine scope, and handleSearchStatus turns each
 * result status into view calls on the given presenter. The list, map and filter views are picked
 * by an integer result type. An EXPAND status feeds back into startSearch with a wider radius. The
 * dependencies are fetched from the app component in init, so they are set before any method runs.
 * showFirstBlockingError runs after each successful search and on first view attach, and it shows
 * at most one dialog per error code for this presenter.
 */
package com.dravavo.app.hotel.results

import app.core.mvp.presenter.BasePresenter
import banner.HotelBanContent
import com.dravavo.app.hotel.model.HotelSearchResultStatus
import com.dravavo.app.hotel.model.request.HotelSearchParams
import com.dravavo.app.hotel.model.response.shopping.HotelError
import config.RemoteConfigKeys
import hotelresults.HotelResultsView
import hotelresults.SearchTask
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import records.TripsRecordStore
import searchparams.SearchParamsStore
import services.RemoteConfig
import services.ResourceProvider
import services.SearchResultsData
import utils.CollectionUtils

@InjectViewState
class HotelResultsPresenter(val searchType: Int, val showBanAsDialog: Boolean) : BasePresenter<HotelResultsView>() {

    companion object {

        @JvmStatic
        fun handleSearchStatus(presenter: HotelResultsPresenter, status: HotelSearchResultStatus, resultType: Int, params: HotelSearchParams) {
            when (status) {
                HotelSearchResultStatus.SUCCESS -> {
                    // resultType is stored only on SUCCESS, so the other statuses keep the
                    // previous value.
                    presenter.resultType = resultType
                    if (resultType == 1) {
                        presenter.viewState.showListResults()
                    } else {
                        presenter.viewState.showMapOrFilterResults(resultType == 4)
                    }
                    presenter.viewState.onSearchSuccess()
                    presenter.viewState.hideLoading()
                    // Runs after loading is hidden, so a policy or negotiated-rate error from the
                    // new results can show its dialog.
                    presenter.showFirstBlockingError()
                }

                HotelSearchResultStatus.NO_RESULTS -> {
                    if (resultType == 4) {
                        presenter.viewState.showMapNoResults()
                        presenter.viewState.hideLoading()
                        presenter.viewState.showNoResultsMessage()
                    } else if (resultType == 5) {
                        presenter.viewState.showFilterNoResults()
                        presenter.viewState.onFilterNoResults()
                        presenter.viewState.hideLoading()
                    } else {
                        presenter.viewState.showNoResults()
                    }
                }

                HotelSearchResultStatus.EXPAND -> {
                    // Starting again at 0 makes the wider search begin at the first page, and the
                    // new search is started with expand false.
                    params.setStart(0)
                    params.expandRadius()
                    presenter.startSearch(resultType, params, false)
                }

                HotelSearchResultStatus.BANNED_LOCATION -> {
                    val banData = presenter.searchResults.responseMetrics()?.destinationBanData
                    val banMessage = banData?.banMessage

                    // only show if there's a ban message
                    if (banData != null && null != banMessage) {
                        val content = HotelBanContent(
                            banMessage,
                            banData.customBanMessage,
                            presenter.showBanAsDialog
                        )
                        presenter.viewState.showDestinationBan(content)
                    } else {
                        // Without ban data or a ban message, the plain no-results message is shown
                        // instead.
                        presenter.viewState.showNoResultsMessage()
                    }
                }
            }
        }

    }

    lateinit var remoteConfig: RemoteConfig
    lateinit var resourceProvider: ResourceProvider
    lateinit var searchResults: SearchResultsData
    lateinit var tripsRecordStore: TripsRecordStore
    lateinit var searchParamsStore: SearchParamsStore

    /**
     * Holds 5 until a successful search stores its type.
     */
    var resultType: Int = 5
    /**
     * Error codes whose dialog was already shown; adding a code keeps it from showing again.
     */
    var reportedErrorCodes = hashSetOf<String>()

    init {
        val component = BasePresenter.component()
        searchResults = component.appComponent.searchResultsProvider.get()
        remoteConfig = component.appComponent.remoteConfigProvider.get() as RemoteConfig
        resourceProvider = component.appComponent.resourceProviderProvider.get()
        searchParamsStore = component.appComponent.searchParamsStoreProvider.get()
        tripsRecordStore = component.appComponent.tripsRecordStoreProvider.get()
    }

    fun startSearch(resultType: Int, params: HotelSearchParams, expand: Boolean) {
        // toInt throws if the remote config value is not a whole number.
        val defaultPageSize = this.remoteConfig.getString(RemoteConfigKeys.HOTEL_PAGE_SIZE).toInt()
        val pageSize: Int

        // For types 3 and 5, for example, an existing size of 50 with a default of 20 gives 50,
        // and 10 with 20 gives 20; all other types use the default.
        if (3 == resultType || 5 == resultType) {
            val existingPageSize = searchResults.currentPageSize()
            // use the larger of the existing results' page size and the default page size,
            // so the same data is available to filter and to show matching markers
            pageSize = if (existingPageSize > defaultPageSize) existingPageSize else defaultPageSize

            // search from start
            params.setStart(0)
        } else {
            pageSize = defaultPageSize
        }

        params.setPageSize(pageSize)

        presenterScope.launch {
            SearchTask(this@HotelResultsPresenter, resultType, expand, params)
        }
    }

    /**
     * Runs the action with the current search params when present, otherwise shows the params
     * error with null.
     */
    fun useSearchParams(action: (HotelSearchParams) -> Unit) {
        searchResults.searchParams()?.let {
            action(it)
        } ?: viewState.showSearchParamsError(null)
    }

    fun showFirstBlockingError() {
        // When errors is empty, an empty list is used and nothing is shown.
        val errorSourceList = if (CollectionUtils.isNotEmpty(searchResults.errors)) searchResults.errors else arrayListOf<HotelError>()
        val errorsToShow = errorSourceList.filter { error -> error.isPolicyError || error.isNegotiatedRateError }

        if (errorsToShow.isNotEmpty()) {
            // Only the first policy or negotiated-rate error is checked; if it lacks a message or
            // title, no later error is tried.
            errorsToShow.first().let { error ->
                if (!error.errorData?.message.isNullOrEmpty() && error.errorData!!.title.isNotEmpty()) {
                    if (!reportedErrorCodes.contains(error.hotelErrorCode)) {
                        viewState.showErrorDialog(error.errorData!!.title, error.errorData!!.message)
                        reportedErrorCodes.add(error.hotelErrorCode)
                    }
                }
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showFirstBlockingError()
    }
}

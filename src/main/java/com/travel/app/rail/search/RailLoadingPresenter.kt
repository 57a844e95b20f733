/*
 * Runs one rail search when the first view attaches and routes the outcome to the view.
 * loadResults starts the search, looks up an advisory id meanwhile, then hands the response to
 * handleSearchResult and handleSearchError. The advisory is marked seen on every outcome except a
 * non-empty result, where its id goes to the view instead.
 */
package com.travel.app.rail.search

import com.dravavo.app.rail.model.api.RailService
import com.travel.app.base.BasePresenter
import com.travel.app.rail.model.request.RailSearchParams
import com.travel.app.rail.model.params.toAdvisoryMetadata
import com.travel.app.rail.model.response.RailSearchResponse
import com.travel.app.rail.model.response.getRailSatelliteError
import com.travel.app.rail.model.response.isBannedLocationError
import core.strings.StringDecoder
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import moxy.InjectViewState
import moxy.presenterScope
import retrofit2.Response
import unnamed.AdvisoryRepository
import unnamed.AnalyticsManager
import unnamed.BannedLocationErrorModel
import unnamed.Logger
import unnamed.PageType
import unnamed.RailLoadingView
import unnamed.ji2

//Loads rail search results
//Communicates tracker, advisory to server, and view
@InjectViewState
open class RailLoadingPresenter(private val searchParams: RailSearchParams) : BasePresenter<RailLoadingView>() {

    @ji2
    lateinit var railService: RailService

    @ji2
    lateinit var tracker: AnalyticsManager

    @ji2
    lateinit var advisoryRepository: AdvisoryRepository

    init {
        // Injection runs in the constructor, so the fields are set before onFirstViewAttach starts
        // a load that reads them.
        component().inject(this)
    }

    private fun markAdvisorySeen(advisoryId: Int) {
        advisoryRepository.markSeen(advisoryId)
    }

    /**
     * A successful response with a null body, or null or empty results, counts as no results. Only
     * a non-empty list reaches showResults, and the advisoryId passed with it may be -1.
     */
    private fun handleSearchResult(searchResult: Response<RailSearchResponse>, advisoryId: Int) {
        if (searchResult.isSuccessful) {
            val searchResponse = searchResult.body()
            val results = searchResponse?.results

            if (results == null || results.isEmpty()) {
                viewState.showNoResults()
                markAdvisorySeen(advisoryId)
            } else {
                viewState.showResults(searchResponse, searchParams, advisoryId)
            }
        } else {
            handleSearchError(searchResult)
            markAdvisorySeen(advisoryId)
        }
    }

    private fun handleSearchError(response: Response<RailSearchResponse>) {
        val error = response.errorBody().getRailSatelliteError()
        // Banned-location errors get their own screen built from the error's route fields.
        if (error.isBannedLocationError()) {
            viewState.showBannedLocationError(error.let {
                BannedLocationErrorModel(
                    it.title,
                    it.customRouteMessage,
                    it.origin,
                    it.destination,
                    PageType.RAIL_LOADING,
                    true
                )
            })
        } else {
            val errorMessage = error.localizedMessage
            val errorCode = error.code
            val httpResponseCode = response.code().toString()
            // With no localized message, the view gets the HTTP status as text, so 503 becomes
            // "503".
            if (errorMessage.isEmpty()) {
                viewState.showError(httpResponseCode)
            } else {
                viewState.showErrorMessage(errorCode, errorMessage)
            }
        }
    }

    private fun loadResults() {
        presenterScope.launch {
            supervisorScope {
                viewState.showLoading()

                // The search starts before the advisory lookup, so both run at once.
                // supervisorScope keeps a failed search from cancelling the scope, and await
                // rethrows that failure into the catch.
                val searchResult = async { railService.getResults(searchParams) }
                // A failed advisory lookup becomes -1, so the search outcome is still shown.
                val advisoryId = runCatching {
                    advisoryRepository.getAdvisoryId(searchParams.toAdvisoryMetadata())
                }.getOrDefault(-1)

                try {
                    val response = searchResult.await()
                    handleSearchResult(response, advisoryId)
                } catch (e: Exception) {
                    Logger.error(e, StringDecoder.decode("UbQ"))
                    viewState.showError(StringDecoder.decode("UbR"))
                    markAdvisorySeen(advisoryId)
                }
            }
        }
    }

    fun trackLoadingView() {
        tracker.trackEvent(StringDecoder.decode("UbUK"), StringDecoder.decode("UbUa"))
        viewState.onLoadingViewTracked()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Results load only on the first attach, so a reattached view does not repeat the search.
        loadResults()
    }
}

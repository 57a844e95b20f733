/*
 * Resolves a given url into a punchout url by calling BermudaService off the main thread and
 * reports the outcome to the attached view. The request starts on the first view attach, and only
 * when a url was passed in. It shows loading, then either opens the new url or shows a launch
 * error, and hides loading in both cases.
 */
package com.travel.app.common.punchout

import android.net.Uri
import com.dravavo.app.trips.model.api.BermudaService
import com.travel.app.presenter.BasePresenter
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope
import runtime.strings.StringDecoder
import unnamed.AppComponents
import unnamed.BermudaPunchoutView
import unnamed.Logger
import unnamed.SearchOptionsStore
import unnamed.Skip
import unnamed.UriHelper
import unnamed.await

@InjectViewState
class BermudaPunchoutPresenter(val url: String? = null)
    : BasePresenter<BermudaPunchoutView>() {
    @Inject lateinit var bermudaService: BermudaService
    @Inject lateinit var dispatcherProvider: SearchOptionsStore

    /**
     * Injection runs at construction, so the lateinit services are set before onFirstViewAttach
     * uses them.
     */
    init {
        (presenterComponent as AppComponents.PresenterComponent).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        startPunchoutIfUrl()
    }

    @Skip(otherwise = 2)
    fun startPunchoutIfUrl() {
        url?.let { punchout(it) }
    }

    fun punchout(url: String) {
        val uri = Uri.parse(url)
        val targetUrl = UriHelper.toUrlString(uri)

        viewState.showLoading()

        presenterScope.launch {
            try {
                // Only the service wait runs on the io() context, and the view calls after it
                // resume in presenterScope.
                val newUrl = withContext(dispatcherProvider.io()) {
                    bermudaService.getBermudaUrl(targetUrl).await()
                }
                // A null result throws here and is caught below, so it becomes a launch error.
                viewState.openPunchoutUrl(newUrl!!)
            } catch (e: Exception) {
                viewState.showLaunchError()
                Logger.error(e, StringDecoder.decode("Uww"))
            }

            // Reached after both success and a caught exception, so loading is cleared either way.
            viewState.hideLoading()
        }
    }
}

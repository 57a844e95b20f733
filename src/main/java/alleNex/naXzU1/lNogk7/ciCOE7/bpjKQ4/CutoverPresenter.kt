/*
 * Gets an auth token off the main thread and passes it, with the cutover URL, to the view, or
 * reports a load failure instead. The order is fixed: init injects authSession, onFirstViewAttach
 * checks the URL, and loadCutoverUrl runs resolveAuthToken on the io scheduler. The result then
 * comes back on the main thread.
 */
package alleNex.naXzU1.lNogk7.ciCOE7.bpjKQ4

import support.text.StringDecoder

import java.io.IOException

import travel.client.app.presenter.BasePresenter
import travel.client.app.errors.AppException
import travel.client.app.errors.TokenRefreshException

import moxy.InjectViewState

import alleNex.naXzU1.lNogk7.ciCOE7.bpjKQ4.AuthSession
import unnamed.CutoverView
import unnamed.DiComponent
import unnamed.Inject
import unnamed.IoScheduler
import unnamed.Logger
import unnamed.RxSingle
import unnamed.SchedulerProvider
import unnamed.TestVisible

@InjectViewState
class CutoverPresenter(val cutoverUrl: String?, val showLoading: Boolean = true) :
    BasePresenter<CutoverView>() {

    @Inject
    lateinit var authSession: AuthSession

    /**
     * Injection runs in the constructor, so authSession is set before onFirstViewAttach can reach
     * resolveAuthToken.
     */
    init {
        (component() as DiComponent.DiComponentBuilder).inject(this)
    }

    /**
     * Start loading the cutover url. Fetches a new token and forwards the url and the traveler token to the view.
     * If the cutover url is null or blank, a load error is shown.
     */

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // For example, a null URL or "  " goes straight to showLoadFailure, and no token is
        // fetched.
        if (!cutoverUrl.isNullOrBlank()) {
            loadCutoverUrl(cutoverUrl)
        } else {
            showLoadFailure()
        }
    }

    @TestVisible(otherwise = 2)
    fun loadCutoverUrl(cutoverUrl: String) {
        // With showLoading false, no spinner is shown, but the failure paths below still call
        // hideLoading.
        if (showLoading) {
            viewState.showLoading()
        }
        addDisposable(
            RxSingle.fromCallable { resolveAuthToken() }
                .subscribeOn(SchedulerProvider.io())
                .observeOn(IoScheduler.mainThread())
                .subscribe(
                    { authToken ->
                        if (authToken.isNotBlank() && cutoverUrl.isNotEmpty()) {
                            viewState.openCutoverUrl(authToken, cutoverUrl)
                        } else {
                            showLoadFailure()
                            viewState.hideLoading()
                        }
                    },
                    { throwable ->
                        viewState.hideLoading()
                        showLoadFailure()
                        Logger.error(throwable, StringDecoder.decode("BBmPR"))
                    }
                )
        )
    }

    /**
     * The token is read first and refreshed only when needsRefresh says so; after a refresh it is
     * read again. IOException and TokenRefreshException are wrapped in AppException, so they land
     * in the error branch of loadCutoverUrl.
     */
    private fun resolveAuthToken(): String {
        val token = try {
            Logger.debug("Authentication: fetchNewTokenOnNewCutovers")
            val travelerToken = authSession.currentToken()
            if (authSession.needsRefresh()) {
                authSession.refresh(travelerToken)
                authSession.currentToken()
            } else travelerToken
        } catch (exception: IOException) {
            throw AppException(StringDecoder.decode("BBmi"), exception)
        } catch (exception: TokenRefreshException) {
            throw AppException(StringDecoder.decode("BBme"), exception)
        }
        // A null token is replaced so the return is never null. Whether the result is usable is
        // decided by the blank check in loadCutoverUrl.
        return token ?: StringDecoder.decode("BBmy")
    }

    private fun showLoadFailure() {
        viewState.showLoadError()
    }
}

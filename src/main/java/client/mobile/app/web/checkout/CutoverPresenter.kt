/*
 * Fetches an auth token in the background and tells the view to open the cutover URL with it.
 * Control runs from onFirstViewAttach to loadCutover, then fetchNewToken on the IO scheduler, then
 * onTokenLoaded or onTokenFailed on the main thread. tokenStore is injected in init, so it is
 * ready before Moxy attaches a view. The subscription is registered through addDisposable.
 */
package client.mobile.app.web.checkout

import java.io.IOException

import moxy.InjectViewState

import util.strings.StringDecoder

import client.mobile.app.presenter.BasePresenter
import client.mobile.app.errors.AuthTokenException
import client.mobile.app.errors.MissingExtraException

import unnamed.AppComponent
import unnamed.AndroidSchedulers
import unnamed.AuthStore
import unnamed.CutoverView
import unnamed.Inject
import unnamed.IoScheduler
import unnamed.Logger
import unnamed.Single
import unnamed.StringUtils
import unnamed.VisibleForTesting

@InjectViewState
class CutoverPresenter(val cutoverUrl: String?, val showLoading: Boolean = true) : BasePresenter<CutoverView>() {

    @Inject
    lateinit var tokenStore: AuthStore

    init {
        (component() as AppComponent.PresenterInjector).inject(this)
    }

    public override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A null or blank URL never starts a token fetch.
        if (cutoverUrl != null && !StringUtils.isBlank(cutoverUrl)) {
            loadCutover(cutoverUrl)
        } else {
            hideLoading()
        }
    }

    /**
     * Blocking call run on the IO scheduler. It re-reads the token only after a refresh. IO and
     * token errors are rethrown as MissingExtraException, which the Single delivers to
     * onTokenFailed.
     */
    fun fetchNewToken(): String {
        return try {
            Logger.log("Authentication: fetchNewTokenOnNewCutovers")
            var authToken = tokenStore.currentToken()
            if (tokenStore.needsRefresh()) {
                tokenStore.refresh(authToken)
                authToken = tokenStore.currentToken()
            }
            authToken ?: StringDecoder.decode("EEEH")
        } catch (e: IOException) {
            throw MissingExtraException(StringDecoder.decode("EEEv"), e)
        } catch (e: AuthTokenException) {
            throw MissingExtraException(StringDecoder.decode("EEEB"), e)
        }
    }

    fun hideLoading() {
        viewState.showWebContentError()
    }

    /**
     * In androidx, otherwise = 2 marks the method as private outside tests.
     */
    @VisibleForTesting(otherwise = 2)
    fun loadCutover(cutoverUrl: String) {
        if (showLoading) {
            viewState.showProgress()
        }
        addDisposable(Single.fromCallable(this::fetchNewToken)
            .subscribeOn(IoScheduler.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onTokenLoaded(cutoverUrl, it) }, ::onTokenFailed))
    }

    private fun onTokenLoaded(cutoverUrl: String, authToken: String) {
        // A blank token or an empty URL takes the error path instead of opening the page.
        if (StringUtils.isBlank(authToken) || cutoverUrl.isEmpty()) {
            hideLoading()
            viewState.hideProgress()
        } else {
            viewState.openCutover(authToken, cutoverUrl)
        }
    }

    private fun onTokenFailed(throwable: Throwable) {
        // Progress is cleared before logging so the screen does not stay in the loading state
        // after a failure.
        viewState.hideProgress()
        hideLoading()
        Logger.error(throwable, StringDecoder.decode("EEET"))
    }
}

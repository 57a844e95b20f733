/*
 * Shows a cutover page only once an authentication token is in hand. When the first view attaches,
 * the presenter either just clears the loading state (null or blank URL) or starts
 * fetchAndShowCutover. That method runs the blocking fetchToken on the IO scheduler and delivers
 * the result or failure on the main thread to onTokenReceived or onTokenError, which drive the
 * CutoverView. authManager must be injected in init before any of this runs.
 */
package app.checkout.cutback

import app.mobile.client.base.BasePresenter
import app.mobile.client.errors.ApiException
import app.mobile.client.errors.TokenException
import java.io.IOException
import moxy.InjectViewState
import unnamed.AndroidSchedulers
import unnamed.AuthManager
import unnamed.CutoverView
import unnamed.DaggerAppComponent
import unnamed.Inject
import unnamed.Logger
import unnamed.Schedulers
import unnamed.Single
import unnamed.VisibleForTesting
import util.crypto.StringDecoder

@InjectViewState
class CutoverPresenter(val cutoverUrl: String?, val showLoading: Boolean = true) : BasePresenter<CutoverView>() {

    @Inject
    lateinit var authManager: AuthManager

    /**
     * Injection happens in the constructor so authManager is set before onFirstViewAttach can
     * reach fetchToken; reading the lateinit property earlier would throw.
     */
    init {
        (injector() as DaggerAppComponent.ComponentImpl).injectCutoverMembers(this)

    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (cutoverUrl.isNullOrBlank()) {
            hideLoading()
        } else {
            fetchAndShowCutover(cutoverUrl)
        }
    }

    /**
     * Blocking call, meant for the IO thread; the token is refreshed only when expired and then
     * reread, and IOException or TokenException are wrapped in ApiException so the subscriber's
     * error callback receives them.
     */
    fun fetchToken(): String {
        try {
            Logger.debug("Authentication: fetchNewTokenOnNewCutovers")
            var token: String? = authManager.token
            if (authManager.isExpired) {
                authManager.refreshToken(token)
                token = authManager.token
            }

            // A null token becomes a decoded fallback, and onTokenReceived still rejects it if
            // blank.
            return token ?: StringDecoder.decode("PYeVC")
        } catch (e: IOException) {
            throw ApiException(StringDecoder.decode("PYePF"), e)
        } catch (e: TokenException) {
            throw ApiException(StringDecoder.decode("PYeVh"), e)
        }
    }

    fun hideLoading() {
        viewState.hideLoading()
    }

    @VisibleForTesting(otherwise = 2)
    fun fetchAndShowCutover(cutoverUrl: String) {
        if (showLoading) viewState.showLoading()
        // The subscription goes to addDisposable, with the token work on the IO scheduler and both
        // callbacks on the main thread, where viewState is touched.
        addDisposable(Single.fromCallable { fetchToken() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { onTokenReceived(cutoverUrl, it) },
                        { onTokenError(it) }
                ))
    }

    private fun onTokenReceived(cutoverUrl: String, token: String) {
        // Both values must be usable; otherwise the spinner is cleared and an error shown instead
        // of loading the page.
        if (token.isNotBlank() && cutoverUrl.isNotEmpty()) {
            viewState.showCutover(token, cutoverUrl)
        } else {
            hideLoading()
            viewState.showError()
        }
    }

    private fun onTokenError(e: Throwable) {
        viewState.showError()
        hideLoading()
        Logger.errorFormat(e, StringDecoder.decode("PYeVv"))
    }
}

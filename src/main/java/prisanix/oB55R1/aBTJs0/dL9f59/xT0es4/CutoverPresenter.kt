/*
 * Gets a usable auth token and tells the view to open the cutover URL with it. onFirstViewAttach
 * starts the work, fetchNewToken runs inside a fromCallable stream, and the result goes to
 * handleTokenResult or handleFetchError. A missing URL, blank token or thrown error ends in
 * showWebContentError.
 */
package prisanix.oB55R1.aBTJs0.dL9f59.xT0es4

import com.travelapp.mobile.errors.AuthenticationException
import com.travelapp.mobile.errors.MessageException
import com.travelapp.mobile.presenter.BasePresenter

import java.io.IOException

import mvp.InjectViewState

import text.codec.StringDecoder

import unnamed.CutoverView
import unnamed.Di
import unnamed.JE6
import unnamed.Logger
import unnamed.PresenterComponent
import unnamed.SessionManager
import unnamed.pZ3
import unnamed.rE2
import unnamed.w65

@InjectViewState
class CutoverPresenter : BasePresenter<CutoverView> {
    val cutoverUrl: String?
    private val showLoading: Boolean

    @rE2
    lateinit var authService: SessionManager

    /**
     * The injection here sets authService, so fetchNewToken only works once construction has
     * finished.
     */
    constructor(cutoverUrl: String?, showLoading: Boolean = true) {
        this.cutoverUrl = cutoverUrl
        this.showLoading = showLoading
        (component() as PresenterComponent.Builder).inject(this)
    }

    /**
     * The token is refreshed only when it has expired, and the old token is passed to the refresh.
     * A null token is replaced by a fallback string. I/O and authentication failures are wrapped
     * in MessageException and reach handleFetchError.
     */
    fun fetchNewToken(): String {
        try {
            Logger.tree.debug("Authentication: fetchNewTokenOnNewCutovers")
            var current: String? = authService.currentToken()
            if (authService.isTokenExpired()) {
                authService.refreshToken(current)
                current = authService.currentToken()
            }
            val newOrCurrentToken: String? = current
            return newOrCurrentToken ?: StringDecoder.decode("mK5e")
        } catch (e: IOException) {
            throw MessageException(StringDecoder.decode("mK5a"), e)
        } catch (e: AuthenticationException) {
            throw MessageException(StringDecoder.decode("mK5f"), e)
        }
    }

    fun getShowLoading(): Boolean {
        return showLoading
    }

    /**
     * Only reports a web content error; callers hide the progress themselves.
     */
    fun hideLoading() {
        viewState.showWebContentError()
    }

    @JE6(otherwise = 2)
    fun loadCutover(cutoverUrl: String) {
        if (showLoading) {
            viewState.showProgress()
        }
        addDisposable(pZ3.fromCallable({ fetchNewToken() }).subscribeOn(w65.d()).observeOn(Di.c()).subscribe({ token -> handleTokenResult(cutoverUrl, token) }, { e -> handleFetchError(e) }))
    }

    private fun handleTokenResult(cutoverUrl: String, token: String) {
        // Example: a token of "  " fails isNotBlank, so the view gets an error instead of a
        // cutover.
        if (token.isNotBlank() && cutoverUrl.isNotEmpty()) {
            viewState.openCutover(token, cutoverUrl)
        } else {
            hideLoading()
            viewState.hideProgress()
        }
    }

    public override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // A null or blank URL skips the fetch, so showProgress is never called.
        if (!cutoverUrl.isNullOrBlank()) {
            loadCutover(cutoverUrl)
        } else {
            hideLoading()
        }
    }

    private fun handleFetchError(e: Throwable?) {
        // Progress is hidden before the error is shown, and the exception is then logged.
        viewState.hideProgress()
        hideLoading()
        Logger.tree.error(e, StringDecoder.decode("mK5W"), *arrayOfNulls<Any>(0))
    }
}

/*
 * Fetches an auth token off the main thread when the view first attaches, then hands the token and
 * the cutover URL to the view, or reports a load error. Injection in init sets tokenStore before
 * onFirstViewAttach can start loadCutover. The token call runs on a background scheduler, its
 * result comes back on the main thread, and the subscription is tracked through addDisposable.
 */
package ncg646.veBw33.uAsOt8.bX7is3.pXFnz9

import runtime.strings.StringDecoder
import java.io.IOException
import com.travel.app.errors.AppException
import com.travel.app.errors.TokenException
import com.travel.app.presenter.BasePresenter
import moxy.InjectViewState
import unnamed.AppComponent
import unnamed.BackgroundSchedulers
import unnamed.CutoverView
import unnamed.Injected
import unnamed.Logger
import unnamed.MainSchedulers
import unnamed.RxSingle
import unnamed.Session
import unnamed.TestingVisibility

@InjectViewState
class CutoverPresenter(val cutoverUrl: String?,
                       val isLoadingShown: Boolean = true) : BasePresenter<CutoverView>() {
    @Injected lateinit var tokenStore: Session

    init {
        @Suppress("LeakingThis")
        (component() as AppComponent.PresenterInjector).inject(this)
    }

    /**
     * Returns the current token, refreshing it first when the store asks for a refresh.
     */
    fun fetchNewToken(): String = try {
        Logger.debug("Authentication: fetchNewTokenOnNewCutovers")
        val token = tokenStore.currentToken()
        // When a refresh is needed, the token read first is passed to refreshToken and the store
        // is read again, so callers get the refreshed value.
        if (tokenStore.isRefreshNeeded()) {
            tokenStore.refreshToken(token)
            tokenStore.currentToken()
        } else {
            token
        }
    } catch (e: IOException) {
        throw AppException(StringDecoder.decode("LLu"), e)
    } catch (e: TokenException) {
        throw AppException(StringDecoder.decode("LLG"), e)
    } ?: StringDecoder.decode("LL7")

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A null, empty or whitespace-only URL skips the token fetch and goes straight to the load
        // error, without ever showing progress.
        cutoverUrl?.takeIf { !it.isBlank() }?.let { loadCutover(it) } ?: run { hideLoading() }
    }

    @TestingVisibility(otherwise = 2)
    fun loadCutover(cutoverUrl: String) {
        // With isLoadingShown false no progress is shown, but the failure paths still call
        // dismissProgress.
        if (isLoadingShown) viewState.showProgress()
        RxSingle.fromCallable(::fetchNewToken)
            .subscribeOn(BackgroundSchedulers.background())
            .observeOn(MainSchedulers.mainThread())
            .subscribe(
                { onTokenLoaded(cutoverUrl, it) },
                { onTokenError(it) })
            .also(::addDisposable)
    }

    private fun onTokenLoaded(cutoverUrl: String, token: String) {
        // A blank token or empty URL ends in a load error. The success branch does not call
        // dismissProgress.
        if (token.isNullOrBlank() || cutoverUrl.isEmpty()) {
            hideLoading()
            viewState.dismissProgress()
        } else {
            viewState.openCutover(token, cutoverUrl)
        }
    }

    private fun onTokenError(throwable: Throwable) {
        viewState.dismissProgress()
        hideLoading()
        Logger.error(throwable, StringDecoder.decode("LL0"))
    }

    /**
     * Reports a load error to the view. Callers dismiss progress separately.
     */
    fun hideLoading() = viewState.showLoadError()
}

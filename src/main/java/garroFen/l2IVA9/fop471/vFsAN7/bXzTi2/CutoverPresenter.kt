/*
 * Fetches an auth token off the calling thread and hands it with the cutover URL to the view, or
 * shows the cutover error. On first view attach, a null or blank constructor URL goes straight to
 * the fallback. Otherwise loadCutover shows loading when showLoading allows, runs fetchToken
 * asynchronously and handles the result on the observing scheduler. The init block injects
 * tokenManager, so it is ready before any load.
 */
package garroFen.l2IVA9.fop471.vFsAN7.bXzTi2

import moxy.InjectViewState

import java.io.IOException

import util.strings.StringDecoder

import travel.booking.app.errors.AppException
import travel.booking.app.errors.TokenRefreshException
import travel.booking.app.presenter.BasePresenter

import unnamed.CutoverView
import unnamed.InjectionComponent
import unnamed.QI3
import unnamed.Tc4
import unnamed.TokenManager
import unnamed.hu1
import unnamed.pp2
import unnamed.se
import unnamed.tb3

@InjectViewState
class CutoverPresenter(val cutoverUrl: String?, val showLoading: Boolean = true) : BasePresenter<CutoverView>() {

    @hu1 lateinit var tokenManager: TokenManager

    init {
        (component() as InjectionComponent.PresenterInjector).inject(this)
    }

    /**
     * IO and refresh failures are rethrown as AppException, which the subscription's error branch
     * turns into the fallback and a log entry.
     */
    fun fetchToken(): String {
        try {
            QI3.a.a("Authentication: fetchNewTokenOnNewCutovers")
            var token = tokenManager.currentToken()
            // When the manager asks for a refresh, the refreshed token is read back
            if (tokenManager.shouldRefresh()) {
                tokenManager.refresh(token)
                token = tokenManager.currentToken()
            }
            return token ?: StringDecoder.decode("iirhM")
        } catch (ioe: IOException) {
            throw AppException(StringDecoder.decode("iirhV"), ioe)
        } catch (tre: TokenRefreshException) {
            throw AppException(StringDecoder.decode("iirh3"), tre)
        }
    }

    fun showFallback() {
        viewState.showCutoverError()
    }

    @Tc4(otherwise = 2)
    fun loadCutover(cutoverUrl: String) {
        if (showLoading) viewState.showLoading()
        addDisposable(pp2.fromCallable { fetchToken() }
                .subscribeOn(tb3.d())
                .observeOn(se.c())
                .subscribe({ token ->
                    if (token.isNotBlank() && cutoverUrl.isNotEmpty()) {
                        viewState.openCutover(token, cutoverUrl)
                    } else {
                        showFallback()
                        viewState.hideLoading()
                    }
                }, { error ->
                    viewState.hideLoading()
                    showFallback()
                    QI3.a.f(error, StringDecoder.decode("iirh7"))
                }))
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        cutoverUrl?.takeIf { it.isNotBlank() }?.let(::loadCutover) ?: showFallback()
    }

}

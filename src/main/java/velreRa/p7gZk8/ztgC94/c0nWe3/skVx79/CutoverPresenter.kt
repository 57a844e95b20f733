/*
 * Fetches an auth token and hands it with a cutover URL to the view, or puts the view into its
 * load-error state. The session interactor is injected in init, before onFirstViewAttach decides
 * whether to call loadCutover. loadCutover runs fetchNewToken through pZ3.fromCallable and passes
 * the result to openCutover or the error to handleFetchError. Every failure path ends in
 * hideProgress, which asks the view to show its load error.
 */
package velreRa.p7gZk8.ztgC94.c0nWe3.skVx79

import app.mobile.core.errors.AuthFailureException
import app.mobile.core.errors.MissingValueException
import app.mobile.core.presenter.BasePresenter
import guard.strings.EncodedStrings
import java.io.IOException
import moxy.InjectViewState
import unnamed.AppComponent
import unnamed.CutoverView
import unnamed.Di
import unnamed.JE6
import unnamed.TZ5
import unnamed.UserSession
import unnamed.pZ3
import unnamed.rE2
import unnamed.w65

@InjectViewState
class CutoverPresenter(val cutoverUrl: String?, val showLoading: Boolean = true) : BasePresenter<CutoverView>() {

    @rE2
    lateinit var interactor: UserSession

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // A null or blank URL never reaches the token fetch.
        if (!cutoverUrl.isNullOrBlank()) {
            loadCutover(cutoverUrl)
        } else {
            hideProgress()
        }
    }

    fun hideProgress() {
        viewState.showLoadError()
    }

    init {
        (appComponent() as AppComponent.AppComponentBuilder).inject(this)
    }

    fun fetchNewToken(): String {
        var authToken: String?
        try {
            TZ5.a("Authentication: fetchNewTokenOnNewCutovers")
            authToken = interactor.currentToken()
            // A stale token is refreshed and then read again
            if (interactor.isTokenExpired()) {
                interactor.refreshToken(authToken)
                authToken = interactor.currentToken()
            }
        } catch (e: IOException) {
            // IO and auth failures are rethrown as MissingValueException with the cause kept, so
            // the stream delivers them to handleFetchError.
            throw MissingValueException(EncodedStrings.decode("q6Rv"), e)
        } catch (e: AuthFailureException) {
            throw MissingValueException(EncodedStrings.decode("q6RB"), e)
        }

        // A null token becomes a decoded fallback that openCutover still checks for blankness.
        return authToken ?: EncodedStrings.decode("q6RJ")
    }

    @JE6(otherwise = 2)
    fun loadCutover(cutoverUrl: String) {
        if (showLoading)
            viewState.showLoader()

        addDisposable(pZ3.fromCallable { fetchNewToken() }
            .subscribeOn(w65.d())
            .observeOn(Di.c())
            .subscribe({
                openCutover(cutoverUrl, this, it)
            }, {
                handleFetchError(this, it)
            })
        )
    }

    private fun openCutover(cutoverUrl: String, presenter: CutoverPresenter, authToken: String) {
        // With a blank token or an empty URL there is nothing to load, so the error is shown and
        // the loader is hidden.
        if (authToken.isNotBlank() && cutoverUrl.isNotEmpty()) {
            presenter.viewState.showCutover(authToken, cutoverUrl)
        } else {
            presenter.hideProgress()
            presenter.viewState.hideLoader()
        }
    }

    private fun handleFetchError(presenter: CutoverPresenter, error: Throwable) {
        presenter.viewState.hideLoader()
        presenter.hideProgress()
        TZ5.f(error, EncodedStrings.decode("q6RH"))
    }
}

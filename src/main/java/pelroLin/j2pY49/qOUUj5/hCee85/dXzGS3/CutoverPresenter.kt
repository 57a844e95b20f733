/*
 * Fetches an auth token off the main thread, then tells the view to start the cutover with that
 * token and the URL. On first attach, a null or blank URL goes straight to a load error. Otherwise
 * loadCutover shows loading, unless disabled, and runs fetchNewToken on the io scheduler, with the
 * result delivered on the main thread. A blank token or any error hides loading and shows the load
 * error. The subscription is registered through addDisposable.
 */
package pelroLin.j2pY49.qOUUj5.hCee85.dXzGS3

import com.travel.app.presenter.BasePresenter
import com.travel.app.exception.MissingDataException
import com.travel.app.exception.TokenFetchException

import java.io.IOException

import moxy.InjectViewState

import util.strings.StringDecoder

import unnamed.AppComponent
import unnamed.BookingInfo
import unnamed.CutoverView
import unnamed.Inject
import unnamed.Logger2
import unnamed.MainScheduler
import unnamed.Schedulers
import unnamed.Single
import unnamed.VisibleForTesting

@InjectViewState
class CutoverPresenter(
    val cutoverUrl: String?,
    val showLoading: Boolean = true
) : BasePresenter<CutoverView>() {

    @Inject lateinit var tokenStore: BookingInfo

    /**
     * Injection runs during construction, so tokenStore is set before onFirstViewAttach reads it.
     */
    init { (appComponent() as AppComponent.PresenterInjector).inject(this) }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val url = cutoverUrl
        // Null, "" and "   " all count as blank here.
        if (url.isNullOrBlank()) {
            showLoadError()
        } else {
            loadCutover(url)
        }
    }

    @VisibleForTesting(otherwise = 2)
    fun loadCutover(cutoverUrl: String) {
        if (showLoading) {
            viewState.showLoading()
        }

        val tokenSource = Single.fromCallable<String> { fetchNewToken() }

        addDisposable(
            tokenSource
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe({ privateToken ->
                    if (privateToken.isNotBlank() && cutoverUrl.isNotEmpty()) {
                        // Loading is not hidden on this success path.
                        viewState.startCutover(privateToken, cutoverUrl)
                    } else {
                        showLoadError()
                        viewState.hideLoading()
                    }
                }) { err ->
                    viewState.hideLoading()
                    // On error, loading is hidden first, then the error is shown and logged.
                    showLoadError()
                    Logger2.instance.error(err, StringDecoder.decode("1154"))
                }
        )
    }

    fun fetchNewToken(): String {
        return try {
            Logger2.instance.info("Authentication: fetchNewTokenOnNewCutovers")
            var token = tokenStore.token
            // replace the token if expired, then read the stored one again
            if (tokenStore.isExpired()) {
                tokenStore.replaceToken(token)
                token = tokenStore.token
            }
            // A null token falls back to a decoded constant instead of null.
            token ?: StringDecoder.decode("115K")
        } catch (e: IOException) {
            // Both caught types are rethrown as MissingDataException with the cause kept, which
            // reaches loadCutover's error handler. Other exceptions propagate unchanged.
            throw MissingDataException(StringDecoder.decode("115j"), e)
        } catch (e: TokenFetchException) {
            throw MissingDataException(StringDecoder.decode("115g"), e)
        }
    }

    fun showLoadError() {
        viewState.showLoadError()
    }
}

/*
 * Opens a cutover page for the attached view. On first attach, the URL given at construction
 * starts `loadCutover`. That method reads an auth token on the io scheduler, renewing it first if
 * it has expired. Back on the main thread, it either asks the view to open the page with the token
 * or shows the web-content error. `repository` is injected in `init`, so the token fetch can run
 * any time after construction.
 */
package elrolia.cYYl96.wCJe34.uZNge8.bYE485

import java.io.IOException
import moxy.InjectViewState
import text.codec.StringDecoder
import travel.mobile.app.exception.AuthenticationException
import travel.mobile.app.exception.MissingExtraException
import com.travel.app.presenter.BasePresenter
import unnamed.AppComponent
import unnamed.BookingProvider
import unnamed.CutoverView
import unnamed.Inject
import unnamed.Log
import androidx.annotation.VisibleForTesting
import unnamed.SchedulerFactory
import unnamed.SchedulerProvider
import unnamed.Single

@InjectViewState
class CutoverPresenter(val cutoverUrl: String?, val showLoading: Boolean = true) : BasePresenter<CutoverView>() {
    @Inject lateinit var repository: BookingProvider

    init {
        (component() as AppComponent.PresenterInjector).inject(this)
    }

    /**
     * Returns the current auth token, renewing it first when it has expired.
     * This is a blocking call.
     */
    fun fetchNewTokenOnNewCutovers(): String {
        return try {
            Log.debug("Authentication: fetchNewTokenOnNewCutovers")
            // The token is read first because `renewToken` takes the old one; it is then read
            // again to pick up the renewed value.
            var token = repository.authToken()
            if (repository.isTokenExpired()) {
                repository.renewToken(token)
                token = repository.authToken()
            }
            token ?: StringDecoder.decode("33NDR")
        } catch (exception: IOException) {
            // Only IO and authentication failures are wrapped as `MissingExtraException`; other
            // exceptions propagate unchanged, and inside `loadCutover` all of them reach the error
            // callback.
            throw MissingExtraException(StringDecoder.decode("33ND0"), exception)
        } catch (exception: AuthenticationException) {
            throw MissingExtraException(StringDecoder.decode("33ND4"), exception)
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun loadCutover(url: String) {
        if(showLoading) viewState.showLoading()
        addDisposable(Single
                .fromCallable { fetchNewTokenOnNewCutovers() }
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerFactory.mainThread())
                .subscribe({ token ->
                    // Without a usable token or URL the cutover page cannot be opened
                    if (token.isBlank() || url.isEmpty()) {
                        // `hideLoading` runs here even when `showLoading` was false.
                        showFallback()
                        viewState.hideLoading()
                    } else {
                        viewState.openCutover(token, url)
                    }
                }, {throwable ->
                    viewState.hideLoading()
                    showFallback()
                    Log.error(throwable, StringDecoder.decode("33Ni"))
                }))
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A null, empty or whitespace-only URL skips the token fetch and shows the error at once.
        if(!cutoverUrl.isNullOrBlank()) {
            loadCutover(cutoverUrl)
        } else {
            showFallback()
        }
    }

    fun showFallback() {
        viewState.showWebContentError()
    }
}

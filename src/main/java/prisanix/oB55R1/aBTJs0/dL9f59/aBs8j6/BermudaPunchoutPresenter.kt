/*
 * Turns a given URL into a launchable address through BermudaService and reports the result to the
 * view. Moxy calls onFirstViewAttach once for the presenter, which starts the request. The request
 * shows progress first and hides it after success or failure. Dependencies are injected in init
 * before any call uses them.
 */
package prisanix.oB55R1.aBTJs0.dL9f59.aBs8j6

import android.net.Uri

import androidx.annotation.VisibleForTesting

import com.dravavo.app.presenter.BasePresenter
import com.dravavo.app.trips.model.api.BermudaService

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import moxy.InjectViewState
import moxy.presenterScope

import runtime.strings.StringDecoder

import unnamed.AppComponent
import unnamed.BermudaPunchoutView
import unnamed.DispatcherProvider
import unnamed.TZ5
import unnamed.UriUtils
import unnamed.e

@InjectViewState
class BermudaPunchoutPresenter(val url: String? = null) : BasePresenter<BermudaPunchoutView>() {
    @Inject
    lateinit var bermudaService: BermudaService

    @Inject
    lateinit var session: DispatcherProvider

    init {
        (component() as AppComponent.PresenterInjector).inject(this)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun startPunchout() {
        // Does nothing when the presenter was built without a URL.
        url?.apply(::punchout)
    }

    fun punchout(url: String) {
        // Parses the string and rebuilds it with UriUtils before sending it to the service.
        val punchoutUrl = UriUtils.toUrlString(Uri.parse(url))

        viewState.showProgress()

        presenterScope.launch {
            try {
                val s = session.io()
                // The service call runs on the IO dispatcher, and the code below resumes on the
                // coroutine's original context.
                val punchoutResponse = withContext(s) {
                    bermudaService.getBermudaUrl(punchoutUrl).e()
                }
                // A null response throws at !!, and the catch below handles it like any other
                // launch failure.
                viewState.openUrl(punchoutResponse!!)
            } catch (e: Exception) {
                viewState.showLaunchError()
                TZ5.a.f(e, StringDecoder.decode("MWb"))
            }
            // Runs after both the success path and the error path, so the progress indicator is
            // hidden either way.
            viewState.hideProgress()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        startPunchout()
    }
}

/*
 * Turns a URL into a resolved URL through BermudaService and passes the result to the view. On
 * first attach, a non-null constructor url starts punchout. That call parses and normalizes the
 * URL, shows loading, fetches on the IO dispatcher, then calls openUrl or showLaunchError.
 * Dependencies are injected in init, so they are set before onFirstViewAttach uses them.
 */
package renvoRix.j40Dc9.kbeXT6.cZK095.uKxZH1

import android.net.Uri
import com.dravavo.app.trips.model.api.BermudaService
import com.travel.app.presenter.BasePresenter
import runtime.strings.StringDecoder
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope
import unnamed.AppComponent
import unnamed.BermudaPunchoutView
import unnamed.DispatcherProvider
import unnamed.Inject
import unnamed.Logger
import unnamed.StateStrategy
import unnamed.UriHelper
import unnamed.await

@InjectViewState
class BermudaPunchoutPresenter(val url: String? = null) : BasePresenter<BermudaPunchoutView>() {

    @Inject
    lateinit var bermudaService: BermudaService

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    init {
        (component() as AppComponent.Injector).inject(this)
    }

    @StateStrategy(otherwise = 2)
    fun startPunchoutFromUrl() {
        // A null url does nothing here: no loading indicator is shown and no request is made.
        url?.let {
            punchout(it)
        }
    }

    fun punchout(url: String) {
        val bermudaUrl = Uri.parse(url)
        val bermudaTekUrl = UriHelper.normalize(bermudaUrl)
        viewState.showLoading()
        presenterScope.launch {
            try {
                // Only the network await runs on the IO dispatcher. The view calls after it run
                // back in presenterScope's context.
                val response = withContext(dispatcherProvider.io()) {
                    bermudaService
                        .getBermudaUrl(bermudaTekUrl)
                        .await()
                }
                // A null response makes !! throw a NullPointerException, which the catch below
                // turns into showLaunchError.
                viewState.openUrl(response!!)
            } catch (e: Exception) {
                viewState.showLaunchError()
                Logger.e(e, StringDecoder.decode("xgh"))
            }
            // Runs after both the success path and the caught-exception path, so loading is hidden
            // either way.
            viewState.hideLoading()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        startPunchoutFromUrl()
    }
}

/*
 * Turns a given URL into a final one through BermudaService, then tells the view to open it. The
 * init block injects the service and dispatcher, and Moxy's first view attach then starts the
 * work. If url is null, nothing is requested and the view gets no callback. punchout normalizes
 * the URL, shows loading, and fetches on the IO dispatcher inside presenterScope. It then either
 * opens the result or shows a launch error, and hides loading afterwards.
 */
package elrolia.cYYl96.wCJe34.uZNge8.hy9ht4

import moxy.InjectViewState
import moxy.presenterScope
import android.net.Uri
import androidx.annotation.VisibleForTesting
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.fBnIK0.BermudaService
import com.travel.app.presenter.BasePresenter
import runtime.strings.StringDecoder
import unnamed.AppComponent
import unnamed.BermudaPunchoutView
import unnamed.DispatcherProvider
import unnamed.Log
import unnamed.toUrlString

@InjectViewState
class BermudaPunchoutPresenter(val url: String? = null) : BasePresenter<BermudaPunchoutView>() {

    @Inject
    lateinit var bermudaService: BermudaService

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    /**
     * Injecting in init sets the lateinit fields before onFirstViewAttach reads them.
     */
    init {
        (component() as AppComponent).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        startPunchout()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun startPunchout() {
        url?.let {
            punchout(it)
        }
    }

    private fun punchout(url: String) {
        val uri = Uri.parse(url)
        // Parsing and reserializing gives the service a normalized form of the URL.
        val cleanUrl = uri.toUrlString()
        viewState.showLoading()
        presenterScope.launch {
            try {
                // The network await runs on the IO dispatcher, and the view calls that follow run
                // back in presenterScope's context.
                val finalUrl = withContext(dispatcherProvider.io()) {
                    bermudaService.getBermudaUrl(cleanUrl).await()
                }
                // A null result makes !! throw a NullPointerException. The catch below handles it
                // as a launch error.
                viewState.openUrl(finalUrl!!)
            } catch (e: Exception) {
                viewState.showLaunchError()
                Log.error(e, StringDecoder.decode("Dhq"))
            }
            // This runs after either branch, so loading is hidden whether the open succeeded or
            // failed.
            viewState.hideLoading()
        }
    }
}

/*
 * Turns a punchout URL into the address to open through a backend call, and drives the loading and
 * result states of BermudaPunchoutView. Dependencies are injected in init. onFirstViewAttach
 * starts the lookup once for the stored url. punchout parses the URL, fetches on the repository's
 * IO dispatcher and hands the result back to the view.
 */
package velreRa.p7gZk8.ztgC94.c0nWe3.lx1Lk4

import android.net.Uri
import com.travel.app.presenter.BasePresenter
import moxy.InjectViewState
import moxy.presenterScope
import com.dravavo.app.trips.model.api.BermudaService
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import shield.strings.StringDecoder
import unnamed.AppComponent
import unnamed.BermudaPunchoutView
import unnamed.BermudaRepository
import unnamed.Inject
import unnamed.Logger
import unnamed.PunchoutUrlParser
import unnamed.Retry
import unnamed.await

@InjectViewState
class BermudaPunchoutPresenter(
    val url: String? = null
) : BasePresenter<BermudaPunchoutView>() {

    init {
        (component() as AppComponent.Injector).inject(this)
    }

    @Inject
    lateinit var bermudaService: BermudaService

    @Inject
    lateinit var repository: BermudaRepository

    @Retry(otherwise = 2)
    fun punchoutStoredUrl() {
        url?.let { punchout(it) }
    }

    fun punchout(url: String) {
        // Parsing runs before the try block, so an exception here reaches the caller rather than
        // showLaunchError.
        val uri = Uri.parse(url)
        val bermudaUrl = PunchoutUrlParser.parse(uri)

        viewState.showLoading()

        presenterScope.launch {
            try {
                val bermudaSpecializedUrl = withContext(repository.ioDispatcher()) {
                    bermudaService.getBermudaUrl(bermudaUrl).await()
                }

                // A null response throws here and goes through the same catch as any other
                // failure.
                viewState.launchUrl(bermudaSpecializedUrl!!)
            } catch (e: Exception) {
                viewState.showLaunchError()
                Logger.log(e, StringDecoder.decode("Uy6"))
            }
            // Runs after either branch, so the loading indicator clears whether the launch
            // succeeded or failed.
            viewState.hideLoading()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        punchoutStoredUrl()
    }
}

/*
 * Turns a punchout URL into a launch URL through BermudaService and drives the view with the
 * result. When the first view attaches, startPunchout runs only if a url was given. punchout
 * formats the URL, shows loading and fetches on the io dispatcher, then opens the result or shows
 * an error.
 */
package miriNor.op9R06.wPcVo0.bUUQP8.l6OWM2

import android.net.Uri

import androidx.annotation.VisibleForTesting

import com.dravavo.app.trips.model.api.BermudaService

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import moxy.InjectViewState
import moxy.presenterScope

import protection.strings.StringDecoder

import retrofit2.await

import timber.log.Timber

import com.travel.app.presenter.BasePresenter

import unnamed.AppComponent
import unnamed.CoroutineDispatchers
import unnamed.PunchoutView
import unnamed.UriFormatter

@InjectViewState
class BermudaPunchoutPresenter(val url: String? = null) : BasePresenter<PunchoutView>() {

    @Inject
    lateinit var bermudaService: BermudaService

    @Inject
    lateinit var sessionProvider: CoroutineDispatchers

    /**
     * Injecting in init fills both lateinit fields before onFirstViewAttach can use them.
     */
    init {
        (component() as AppComponent.Injector).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        startPunchout()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun startPunchout() {
        url?.let { punchout(it) }
    }

    fun punchout(url: String) {
        val punchoutUrl = UriFormatter.format(Uri.parse(url))

        viewState.showLoading()

        presenterScope.launch {
            try {
                // The network call runs on the io dispatcher, and the result comes back to
                // presenterScope's context for the view calls.
                val launchUrl = withContext(sessionProvider.io()) {
                    bermudaService.getBermudaUrl(punchoutUrl).await()
                }
                // A null response body throws here, and the catch below reports it as a launch
                // error.
                viewState.openUrl(launchUrl!!)
            } catch (exp: Exception) {
                viewState.showLaunchError()
                Timber.e(exp, StringDecoder.decode("EUx"))
            }

            // Runs after both success and failure, because the catch does not rethrow.
            viewState.hideLoading()
        }
    }
}

/*
 * Turns a URL into a destination link and tells the view which outcome to show. The flow starts in
 * onFirstViewAttach: punchoutFromUrl passes the constructor url to punchout. punchout extracts a
 * code and shows loading. It calls the service on the injected dispatcher, then calls openUrl or
 * showLaunchError, and finally hideLoading.
 */
package pelroLin.j2pY49.qOUUj5.hCee85.jhZVO0

import android.net.Uri

import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.ahWkf0.BermudaService
import com.travel.app.presenter.BasePresenter

import guard.strings.StringDecoder

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import moxy.InjectViewState
import moxy.presenterScope

import unnamed.AppComponent
import unnamed.BermudaPunchoutView
import unnamed.DispatcherProvider
import unnamed.LI3
import unnamed.Qc4
import unnamed.Tt1
import unnamed.UriUtils
import unnamed.d

@InjectViewState
class BermudaPunchoutPresenter(
    val url: String? = null
) : BasePresenter<BermudaPunchoutView>() {

    @Tt1
    lateinit var bermudaService: BermudaService

    @Tt1
    lateinit var dispatcherProvider: DispatcherProvider

    /**
     * Because injection runs in init, both lateinit fields are set before any method can read
     * them.
     */
    init {
        // Field injection through the app component.
        (component() as AppComponent.Injector).inject(this)
    }

    @Qc4(otherwise = 2)
    fun punchoutFromUrl() {
        // A null url skips everything, so no loading state is ever shown.
        url?.let { punchout(it) }
    }

    fun punchout(url: String) {
        val bUrl = Uri.parse(url)
        val code = UriUtils.extractCode(bUrl)

        viewState.showLoading()

        presenterScope.launch {
            try {
                // Only the service call runs on the injected dispatcher; the view calls after it
                // resume in presenterScope's context.
                val bermudaUrl = withContext(dispatcherProvider.dispatcher()) {
                    bermudaService.getBermudaUrl(code)
                        .d()
                }
                // A null result throws here, and the catch below handles it like any service
                // failure.
                viewState.openUrl(bermudaUrl!!)
            } catch (exception: Exception) {
                viewState.showLaunchError()
                LI3.f(exception, StringDecoder.decode("hXI"))
            }
            // Reached after both the success and the error branch, so loading is cleared either
            // way.
            viewState.hideLoading()
        }
    }

    /**
     * Moxy calls this once for the first attached view, so a recreated view that reattaches does
     * not trigger a second punchout.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        punchoutFromUrl()
    }
}

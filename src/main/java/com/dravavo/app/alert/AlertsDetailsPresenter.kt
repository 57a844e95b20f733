/*
 * Runs the alert details screen from four constructor values and the services injected in init. On
 * first view attach it picks the title from the launch mode. It then chooses between a detailed
 * error message and the default one, and shows the alert. openUrl sorts a tapped link into one of
 * two suffixes and opens baseUrl plus that suffix through LinkOpener, tagged with trackingTag.
 */
package com.dravavo.app.alert

import android.net.Uri
import com.dravavo.app.common.interceptor.InterceptorManager
import formatting.TextFormatter
import guard.strings.EncodedStrings
import moxy.InjectViewState
import platform.common.base.presenter.BasePresenter
import services.LinkOpener
import services.SessionInfo
import services.SessionStore
import services.UserInfo
import settings.AppSettings
import views.AlertsDetailsView
import javax.inject.Inject

@InjectViewState
class AlertsDetailsPresenter(
    private val alertDetail: AlertDetailViewModel,
    private val launchedFromIntent: Boolean,
    private val baseUrl: String,
    private val trackingTag: String
) : BasePresenter<AlertsDetailsView>()
{
    @Inject
    protected lateinit var linkOpener: LinkOpener

    @Inject
    protected lateinit var sessionInfo: SessionInfo

    @Inject
    protected lateinit var sessionStore: SessionStore

    @Inject
    protected lateinit var appSettings: AppSettings

    @Inject
    protected lateinit var textFormatter: TextFormatter

    @Inject
    protected lateinit var userInfo: UserInfo

    @Inject
    protected lateinit var interceptor: InterceptorManager

    init {
        // Injection runs during construction, so every lateinit service is set before
        // onFirstViewAttach or openUrl uses it.
        BasePresenter.component().inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        setupView()
    }

    private fun setupView() {
        if (launchedFromIntent) {
            viewState.showIntentTitle()
        } else {
            viewState.showFallbackTitle()
        }
        val errorMessage = textFormatter.messageFor(this.sessionInfo.current())
        // Both conditions must hold. For example, showErrorDetails true with an empty formatter
        // message still shows the default message.
        if (alertDetail.showErrorDetails && errorMessage.isNotEmpty()) {
            viewState.showErrorMessage(errorMessage)
        } else {
            viewState.showDefaultMessage()
        }

        viewState.showAlert(alertDetail)
    }

    fun openUrl(targetUrl: String) {
        val link = Uri.parse(targetUrl)
        // Only the tapped link's host matters here; the link itself is never opened. A host equal
        // to the user's base host, or one containing the marker, picks the first suffix. Any other
        // host, including a null host, picks the second.
        val target =
            if (link.host == userInfo.baseHost() || link.host?.contains(EncodedStrings.decode("22286")) == true) {
                EncodedStrings.decode("22288")
            } else {
                EncodedStrings.decode("22287")
            }

        linkOpener.open(null, trackingTag, "$baseUrl$target")
    }
}

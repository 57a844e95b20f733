/*
 * Shows HTML from CutoverPresenter, which Moxy injects into cutoverPresenter, as a page titled
 * from its URL. Toasts and the default network error go through BaseActivity helpers, and each
 * lifecycle callback also reports to ActivityLifecycleHooks.
 */
package com.dravavo.app.trips.routing

import ui.ToastHelper
import com.dravavo.app.R
import com.dravavo.app.common.cutover.CutoverPresenter
import web.BaseActivity
import web.CutoverView
import runtime.lifecycle.ActivityLifecycleHooks
import moxy.presenter.InjectPresenter
import android.os.Bundle

class TripCutoverActivity : BaseActivity(), CutoverView {

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    override fun showCutoverMessage(webUrl: String, html: String) {
        // The URL only reaches the page through formatTitle, as the title argument, while the HTML
        // is the first argument.
        showWebPage(html, null, formatTitle(webUrl), null)
    }

    override val titleRes: Int
        get() = 0

    override fun showToast(message: String) {
        ToastHelper.show(this, message)
    }

    override fun showDefaultError() {
        showDefaultErrorMessage(getString(R.string.default_network_error_message))
    }

    override fun shouldOverrideUrl(url: String) =
        false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Here the hooks run after super.onCreate, while onPause and onResume report before
        // calling super.
        ActivityLifecycleHooks.onCreate(this, savedInstanceState)
    }

    override fun onPause() {
        ActivityLifecycleHooks.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHooks.onResume(this)
        super.onResume()
    }

}

/*
 * Screen that shows a hotel conversation for one trip, with its presenter injected by Moxy through
 * the generated binder. The close menu item records a tracking event. It then sends showMessage
 * with the presenter's trip index through the presenter's view state, which reaches this
 * activity's showMessage and passes the index to navigateTo. Create, pause and resume also forward
 * to ActivityLifecycleHooks alongside the base class behaviour.
 */
package com.dravavo.app.trips.summary.action

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import base.BaseActivity

import com.dravavo.app.R

import moxy.presenter.InjectPresenter

import protection.lifecycle.ActivityLifecycleHooks
import protection.strings.EncodedStrings

import views.HotelConversationView

class HotelConversationActivity :
    BaseActivity(),
    HotelConversationView {
    @InjectPresenter
    lateinit var presenter: HotelConversationPresenter

    override fun getContentLayoutId(): Int = 1

    override fun showMessage(tripIndex: String) {
        navigateTo(tripIndex, null, null, null)
    }

    override fun showDefaultError() {
        showError(getString(R.string.default_error_message))
    }

    override fun onFinishRequested(tripIndex: String?) {
        // Posting finish to the UI thread keeps the call valid whichever thread delivers this
        // callback.
        runOnUiThread(::finish)
    }

    override fun shouldOverrideUrl(url: String): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hook runs after super.onCreate, so it sees the activity once the base setup has
        // finished.
        ActivityLifecycleHooks.onActivityCreated(this, savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_hotel_conversation, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (R.id.menu_item_close == item.itemId) {
            presenter.tracker.trackEvent(
                EncodedStrings.decode("48111"),
                EncodedStrings.decode("48112"),
            )
            // Sending the command through viewState rather than calling showMessage directly lets
            // Moxy deliver it to the attached view.
            presenter.viewState.showMessage(presenter.tripIndex)
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onPause() {
        // Both lifecycle hooks run before the matching super call.
        ActivityLifecycleHooks.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHooks.onActivityResumed(this)
        super.onResume()
    }

    companion object {
        const val DEFAULT_FLAGS =
            0
    }
}

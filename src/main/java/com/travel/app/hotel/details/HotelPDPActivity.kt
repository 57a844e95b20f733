/*
 * Hosts the hotel product-detail cutover screen on top of CutoverActivity, with a Moxy-managed
 * CutoverPresenter built from a string extra of the launching intent. Callers build that intent
 * with createIntent, which stores the cutover URL and a false boolean flag as extras. Each
 * lifecycle callback reports to ActivityTracker around the superclass call, and startCutover
 * passes the token and URL on to launchCutover.
 */
package com.travel.app.hotel.details

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dravavo.app.R
import com.client.app.ui.cutover.CutoverActivity
import com.client.app.ui.cutover.CutoverPresenter

import guard.lifecycle.ActivityTracker
import guard.strings.StringDecoder

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import unnamed.Analytics.ScreenId
import unnamed.CutoverView
import unnamed.IntentBuilder
import unnamed.ResourceReleaser

/**
 * Cutover activity for the hotel PDP.
 */
class HotelPDPActivity : CutoverActivity(), CutoverView {

    companion object {
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String): Intent =
            IntentBuilder.newIntent(
                context,
                HotelPDPActivity::class.java,
                StringDecoder.decode("xQo"),
                cutoverUrl
            )
                .apply { putExtra(StringDecoder.decode("xQt"), false) }
    }

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    override fun showLoadError() {
        showErrorMessage(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    override fun getPageType(): ScreenId = ScreenId.HOTEL_PDP

    /**
     * Returns false for every URL.
     */
    override fun shouldOverrideUrl(url: String): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityTracker.trackCreate(this, savedInstanceState)
    }

    /**
     * Tracking is reported before the superclass teardown, and ResourceReleaser.release runs only
     * after super.onDestroy has returned.
     */
    override fun onDestroy() {
        ActivityTracker.trackDestroy(this)
        super.onDestroy()
        ResourceReleaser.release()
    }

    override fun onPause() {
        ActivityTracker.trackPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityTracker.trackResume(this)
        super.onResume()
    }

    @ProvidePresenter
    fun createCutoverPresenter(): CutoverPresenter {
        // getStringExtra returns null when the extra is absent, so the presenter may receive null
        // here.
        return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("xQy")))
    }

    override fun startCutover(authToken: String, cutoverUrl: String) {
        // The auth token goes to launchCutover only through buildAuthArgs, with null as the middle
        // argument.
        launchCutover(cutoverUrl, null, buildAuthArgs(authToken))
    }
}

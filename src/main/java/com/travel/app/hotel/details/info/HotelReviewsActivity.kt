/*
 * Shows hotel reviews as web content inside the cutover base activity. Moxy builds
 * CutoverPresenter through providePresenter from a string extra of the launching intent. The
 * presenter later calls openCutover with a token and URL, which loads the page with auth headers.
 * Failures show a generic error message instead of the page.
 */
package com.travel.app.hotel.details.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import com.travel.mobile.checkout.cutover.BaseCutoverActivity
import com.travel.mobile.checkout.cutover.CutoverPresenter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import protection.runtime.lifecycle.ActivityEventDispatcher
import protection.strings.StringDecoder
import unnamed.CutoverView
import unnamed.IntentFactory
import unnamed.ResourceCleanup
import unnamed.ScreenTracking

class HotelReviewsActivity : BaseCutoverActivity(), CutoverView {
    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    override fun openCutover(authToken: String, cutoverUrl: String) {
        // No value is passed as the second argument. The headers come from buildAuthHeaders for
        // the given token.
        loadCutoverUrl(
            cutoverUrl,
            null,
            buildAuthHeaders(authToken)
        )
    }

    override fun onLoadFailed() {
        showErrorMessage(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    override fun getScreenType(): ScreenTracking.Category {
        return ScreenTracking.Category.HOTEL
    }

    /**
     * Returns false for every URL, so this screen intercepts none of them.
     */
    override fun shouldOverrideUrl(url: String): Boolean {
        return false
    }

    public override fun onCreate(bundle: Bundle?) {
        // Unlike the other callbacks, super.onCreate runs before the dispatcher here. This means
        // the base setup, including presenter injection, happens first.
        super.onCreate(bundle)
        ActivityEventDispatcher.onCreate(this, bundle)
    }

    override fun onDestroy() {
        ActivityEventDispatcher.onDestroy(this)
        super.onDestroy()
        // Cleanup is released only after super.onDestroy has finished.
        ResourceCleanup.release()
    }

    override fun onPause() {
        ActivityEventDispatcher.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityEventDispatcher.onResume(this)
        super.onResume()
    }

    @ProvidePresenter
    fun providePresenter(): CutoverPresenter {
        // getStringExtra returns null when the extra is absent, and that null is handed to the
        // presenter unchanged.
        return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("UCa")))
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String): Intent {
            return IntentFactory.create(
                context,
                HotelReviewsActivity::class.java,
                StringDecoder.decode("UC8"),
                cutoverUrl
            )
        }
    }
}

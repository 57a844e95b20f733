/*
 * Extends BaseActivity2 so that subclasses get an up button and a hook, setupToolbar, to set up
 * their bar. Subclasses must name their analytics page.
 */
package app.travel.client.base

import android.os.Bundle
import elrolia.cYYl96.wCJe34.aiEcd6.BaseActivity2
import unnamed.TrackingPage
import unnamed.TrackingService

/**
 * Base of the hotel details' own screens (the amenities): the built screen base, with the action
 * bar set up by the screen (setupToolbar), the page it is for analytics, and the opened hotel's
 * session.
 */
abstract class BaseActivity : BaseActivity2() {

    /** The action bar, as the screens title it. */
    inner class Toolbar {
        fun setTitleText(title: String) {
            // Does nothing when the screen has no action bar.
            supportActionBar?.title = title
        }
    }

    val toolbar = Toolbar()

    /** The opened hotel's session (the app's opened-hotel store). */
    val hotelSessionManager: TrackingService get() = hotelStore

    abstract fun getPageName(): TrackingPage.Category

    open fun setupToolbar() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Called inside a subclass's super.onCreate, after the up button is enabled.
        setupToolbar()
    }
}

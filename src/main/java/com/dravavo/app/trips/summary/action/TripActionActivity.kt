/*
 * A checkout-based activity for trip actions that passes its lifecycle events to ActivityHooks.
 * When asked to go to the trip list, it reports an error, opens TripListActivity and closes
 * itself.
 */
package com.dravavo.app.trips.summary.action

import android.os.Bundle
import com.dravavo.app.activity.BaseNavigationActivity
import com.dravavo.app.common.cutover.BaseGlobalCheckoutActivity
import com.dravavo.app.trips.list.TripListActivity
import protect.hooks.ActivityHooks
import protect.strings.StringLookup
import logging.Reporter
import core.base.mvp.error.ReportedError

class TripActionActivity
    : BaseGlobalCheckoutActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHooks.onActivityCreated(this, savedInstanceState)
    }

    override fun onPause() {
        // The hooks run before super in pause and resume, but after super in onCreate.
        ActivityHooks.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityHooks.onActivityResumed(this)
        super.onResume()
    }

    override fun getNavigationId(): Int = 1

    override fun navigateToTripList(tripTitle: String, type: String) {
        Reporter.d(ReportedError(StringLookup.get("15725")))
        // Neither tripTitle nor type is passed on, because the third argument is null.
        BaseNavigationActivity.startNavigationActivity(this, TripListActivity::class.java, null)
        closeActivity(true)
    }
}

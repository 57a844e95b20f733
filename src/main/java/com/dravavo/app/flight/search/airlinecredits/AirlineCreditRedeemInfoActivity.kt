/*
 * Shows redeem information on a screen that opens and closes with custom transition animations.
 * Its binding checks that five child TextViews exist and keeps the root layout and the action
 * button. The action button and the close menu item both end the screen through finish, which
 * applies the exit animation.
 */
package com.dravavo.app.flight.search.airlinecredits

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.TextView
import com.dravavo.app.R
import com.dravavo.app.activity.BaseNavigationActivity
import databinding.RedeemInfoBinding
import guard.lifecycle.ActivityLifecycleHooks
import guard.strings.EncodedStrings
import util.ViewBinder

class AirlineCreditRedeemInfoActivity : BaseNavigationActivity() {

    override fun getNavigationItemId(): Int = 3

    // Binds the layout; a missing child view fails with the id of the first one not found.
    private val binding by Db.g_2.P(this) { activity ->
        val view = ViewBinder.requireView(
            activity,
            EncodedStrings.decode("24698"),
            activity,
            2131427446,
            EncodedStrings.decode("24699")
        )
        val layout = view as LinearLayout
        // missingId moves forward only after a lookup succeeds, so on failure it holds the first
        // absent id. For example, if the first two views are present and the third is null, the
        // message names 2131427706.
        var missingId = 2131427704
        if (C.m_2.b(view, 2131427704) as TextView? != null) {
            missingId = 2131427705
            if (C.m_2.b(view, 2131427705) as TextView? != null) {
                missingId = 2131427706
                // Only this third view is kept, as the action button, and the other views are only
                // checked.
                val actionButton = C.m_2.b(view, 2131427706) as TextView?
                if (actionButton != null) {
                    missingId = 2131428602
                    if (C.m_2.b(view, 2131428602) as TextView? != null) {
                        missingId = 2131428603
                        if (C.m_2.b(view, 2131428603) as TextView? != null) {
                            return@P RedeemInfoBinding(layout, actionButton)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(EncodedStrings.decode("24700") + resourceName)
    }

    override fun finish() {
        // The transition is set after super.finish so that the closing animation replaces the
        // default one, with 0 for the screen that comes back.
        super.finish()
        @Suppress("DEPRECATION")
        overridePendingTransition(
            0,
            2130771988
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHooks.onActivityCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_redeem_info)
        @Suppress("DEPRECATION")
        overridePendingTransition(2130771984, 2130771982)
        supportActionBar?.n(false)
        binding.actionButton.setOnClickListener { finish() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_redeem_info, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The close item still falls through to super, so the return value comes from super rather
        // than being a fixed true.
        if (item.itemId == R.id.action_close) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        ActivityLifecycleHooks.onActivityPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHooks.onActivityResume(this)
        super.onResume()
    }
}

/*
 * Shows the airline-credit redemption info screen, which slides up from the bottom and slides down
 * when closed, either from the close menu item or from the assist-me button. Each lifecycle
 * callback reports to ActivityEventDispatcher before calling super. The binding is resolved lazily
 * against the container inflated by setContentView in onCreate. The assist-me path finishes this
 * screen, starts AssistMeActivity and logs an analytics event.
 */
package com.travel.app.flight.search.airlinecredits

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import com.dravavo.app.R
import com.dravavo.app.activity.AssistMeActivity

import com.travel.app.activity.BaseActivity2

import support.lifecycle.hooks.ActivityEventDispatcher
import support.strings.StringDecoder

import unnamed.ActivityAirlineCreditRedeemInfoBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import unnamed.ScreenTracking

class AirlineCreditRedeemInfoActivity : BaseActivity2() {
    /**
     * Resolved from the view with id airlineCreditRedeemInoContainer, so it can only be read after
     * setContentView in onCreate has run.
     */
    val binding: ActivityAirlineCreditRedeemInfoBinding by viewBinding(ActivityAirlineCreditRedeemInfoBinding::bind, R.id.airlineCreditRedeemInoContainer)

    override fun getScreen(): ScreenTracking.Screen {
        return ScreenTracking.Screen.AIRLINE_CREDIT_REDEEM_INFO
    }

    override fun trackPageView() {
        analytics.trackScreen(StringDecoder.decode("Ucg"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityEventDispatcher.dispatchCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_airline_credit_redeem_info)
        overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // This is the first read of the binding, placed after setContentView so the delegate can
        // find the container.
        binding.assistMeButton.setOnClickListener { view ->
            openAssistMe(this, view)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Even after finish, control still reaches super, so the return value comes from the base
        // class rather than from whether close was handled.
        if (item.itemId == R.id.close) finish()
        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the slide-out replaces the default exit transition, on every
        // finish including the one in openAssistMe.
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    override fun onResume() {
        ActivityEventDispatcher.dispatchResume(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityEventDispatcher.dispatchPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityEventDispatcher.dispatchDestroy(this)
        super.onDestroy()
    }

    companion object {
        fun openAssistMe(activity: AirlineCreditRedeemInfoActivity, view: View) {
            // Finishing first starts the slide-out, and the assist screen is then launched from
            // the same activity context.
            activity.finish()
            activity.startActivity(AssistMeActivity.createIntent(activity, null, null))
            activity.analytics.trackEvent(StringDecoder.decode("Uc4"), StringDecoder.decode("Uc8"))
        }
    }
}

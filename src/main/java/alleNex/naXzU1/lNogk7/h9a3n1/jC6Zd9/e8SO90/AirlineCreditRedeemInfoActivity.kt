/*
 * Info screen about redeeming airline credits. It slides up from the bottom when opened and slides
 * back down on every finish, through the overridden finish. Both the close menu item and the
 * assist-me button end the screen. The button also starts AssistMeActivity and records a tracker
 * event.
 */
package alleNex.naXzU1.lNogk7.h9a3n1.jC6Zd9.e8SO90

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.app.ActivityCompat
import com.dravavo.app.R
import com.dravavo.app.helpcenter.assistme.AssistMeActivity
import protection.lifecycle.LifecycleHooks
import protection.strings.StringDecoder
import com.travel.app.base.BaseActivity
import unnamed.ActivityAirlineCreditRedeemInfoBinding
import unnamed.Analytics
import unnamed.ViewBindingCallbacks
import unnamed.ViewBindingDelegates

class AirlineCreditRedeemInfoActivity : BaseActivity() {

    /**
     * Binding looks up airlineCreditRedeemInoContainer, so it works only after setContentView in
     * onCreate.
     */
    val binding by ViewBindingDelegates.activityViewBinding(this, ViewBindingCallbacks.empty()) { activity ->
        val view = ActivityCompat.requireViewById<View>(activity, R.id.airlineCreditRedeemInoContainer)
        ActivityAirlineCreditRedeemInfoBinding.bind(view)
    }

    override fun showError() =
        getTracker().trackScreen(StringDecoder.decode("PSC"))

    override fun onCreate(savedInstanceState: Bundle?) {
        LifecycleHooks.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_airline_credit_redeem_info)
        // The entering screen slides in from the bottom while anim_hold keeps the screen below it
        // in place.
        overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)
        // When there is no support action bar, the safe call skips this line.
        supportActionBar?.Y(false)
        binding.assistMeButton.setOnClickListener { openAssistMe(this, it) }
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish, so every exit path gets the slide-out. The 0 means the
        // screen beneath gets no entering animation.
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    override fun onDestroy() {
        LifecycleHooks.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        LifecycleHooks.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        LifecycleHooks.onActivityResumed(this)
        super.onResume()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.close)
            finish()
        // For the close item, finish runs first and the base class still gets the event. Other
        // items go only to the base class.
        return super.onOptionsItemSelected(item)
    }

    private fun openAssistMe(activity: AirlineCreditRedeemInfoActivity, view: View) {
        // finish does not stop the method, so the new activity still starts and the event is still
        // tracked afterwards.
        activity.finish()
        activity.startActivity(AssistMeActivity.createIntent(activity))
        activity.getTracker().trackEvent(StringDecoder.decode("PSI"), StringDecoder.decode("PSd"))
    }

    override fun getAnalyticsScreen(): Analytics.Screen = Analytics.Screen.AIRLINE_CREDITS
}

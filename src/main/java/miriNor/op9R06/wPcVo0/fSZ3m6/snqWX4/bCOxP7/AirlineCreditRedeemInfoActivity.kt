/*
 * Shows a modal info screen that slides up from the bottom and offers an AssistMe button and a
 * close menu item. Each lifecycle callback (create, resume, pause, destroy) reports to
 * ActivityLifecycleHelper before calling the superclass. Tapping AssistMe reads the finishActivity
 * property, whose getter closes this screen, launches AssistMe and sends an analytics event.
 * Because finish is overridden, both the button path and the close item play the slide-out
 * animation.
 */
package miriNor.op9R06.wPcVo0.fSZ3m6.snqWX4.bCOxP7

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import miriNor.op9R06.wPcVo0.by4Vs3.BaseActivity2
import com.dravavo.app.helpcenter.assistme.AssistMeActivity
import runtime.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.ActivityAirlineCreditRedeemInfoBinding
import unnamed.Transitions

class AirlineCreditRedeemInfoActivity : BaseActivity2() {

    private val binding by viewBinding(ActivityAirlineCreditRedeemInfoBinding::bind, R.id.airlineCreditRedeemInoContainer)

    override fun trackScreenView() {
        tracker().trackScreen(StringDecoder.decode("EpR"))
    }

    // Closes this screen, opens AssistMe and tracks the event
    private val finishActivity: Unit
        get() {
            // Each read of this property repeats all of this work; finish comes first, so the
            // screen plays its slide-out animation before AssistMe is started.
            finish()
            startActivity(AssistMeActivity.createIntent(this@AirlineCreditRedeemInfoActivity))

            val analytics = tracker()
            val category: String = StringDecoder.decode("Eph")
            val action: String = StringDecoder.decode("EpX")

            analytics.trackEvent(category, action)
        }

    override val transition: Transitions.Type
        get() = Transitions.Type.MODAL

    override fun finish() {
        super.finish()
        // Runs after super.finish so this pair replaces the default exit animation; 0 gives no
        // animation to the screen being revealed.
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_airline_credit_redeem_info)
        // The screen slides in from the bottom while the one beneath holds still.
        this.overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)
        val actionbar = supportActionBar
        actionbar?.X(false)
        binding.assistMeButton.setOnClickListener {
            // Evaluating the property is the action itself, because it runs the getter's side
            // effects.
            finishActivity
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.close -> {
                finish()
            }
        }
        // The close item still falls through to super, and its result is returned rather than
        // true.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }
}

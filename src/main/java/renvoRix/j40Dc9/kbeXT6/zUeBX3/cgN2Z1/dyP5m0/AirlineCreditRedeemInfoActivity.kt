/*
 * Shows the airline credit redeem info screen, which slides up from the bottom on open and back
 * down on finish. Each lifecycle callback reports to ActivityTracker before delegating to super.
 * The assist-me button and the close menu item both finish the screen; the button also opens the
 * assist screen and logs an event.
 */
package renvoRix.j40Dc9.kbeXT6.zUeBX3.cgN2Z1.dyP5m0

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.helpcenter.assistme.AssistMeActivity
import renvoRix.j40Dc9.kbeXT6.uooYc6.BaseActivity2
import protection.lifecycle.ActivityTracker
import protection.strings.StringDecoder
import unnamed.ActivityAirlineCreditRedeemInfoBinding
import unnamed.ScreenInfo.ScreenId

class AirlineCreditRedeemInfoActivity : BaseActivity2() {
    override fun getScreenType(): ScreenId = ScreenId.AIRLINE_CREDITS
    /**
     * The delegate binds to the view with that container id, so read it only after setContentView
     * in onCreate.
     */
    val binding : ActivityAirlineCreditRedeemInfoBinding by viewBinding(ActivityAirlineCreditRedeemInfoBinding::bind, R.id.airlineCreditRedeemInoContainer)

    override fun trackPageView() {
        tracker.trackScreen(StringDecoder.decode("xI3"))
    }

    override fun finish() {
        super.finish()

        // Set after super.finish so the exit slides down; 0 gives the returning screen no enter
        // animation.
        overridePendingTransition(
            0,
            R.anim.anim_slide_out_bottom
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_airline_credit_redeem_info)

        overridePendingTransition(
            R.anim.anim_slide_in_bottom,
            R.anim.anim_hold
        )

        supportActionBar?.X(false)

        binding.assistMeButton.setOnClickListener {
            // Finishing first keeps this screen out of the back stack beneath the assist screen.
            finish()
            startActivity(AssistMeActivity.getIntentToStart(this))
            tracker.trackEvent(StringDecoder.decode("xIo"), StringDecoder.decode("xIt"))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    override fun onDestroy() {
        ActivityTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.close) {
            finish()
        }
        // The close item is not consumed here; super still handles it and its result is returned.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        ActivityTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityTracker.onActivityResumed(this)
        super.onResume()
    }

}

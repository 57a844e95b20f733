/*
 * Info screen about redeeming airline credits. It slides up from the bottom when it opens and
 * slides back down when it closes. It can be left by the close menu item or by the assist button,
 * which opens the assist screen and records an analytics event. Because finish is overridden,
 * every exit path uses the slide-down animation. Lifecycle callbacks report to
 * ActivityLifecycleTracker before they call the superclass.
 */
package elrolia.cYYl96.wCJe34.h7KQA2.xl28l1.v7oTh9

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import elrolia.cYYl96.wCJe34.aiEcd6.BaseActivity2
import com.dravavo.app.helpcenter.assistme.AssistMeActivity
import runtime.lifecycle.ActivityLifecycleTracker
import runtime.strings.StringDecoder
import unnamed.ActivityAirlineCreditRedeemInfoBinding
import unnamed.AppScreen

class AirlineCreditRedeemInfoActivity : BaseActivity2() {

    private val binding by viewBinding(
        ActivityAirlineCreditRedeemInfoBinding::bind,
        R.id.airlineCreditRedeemInoContainer
    )

    override fun getSection() = AppScreen.Section.FLIGHT

    /**
     * Every exit goes through this method, including the close item and the assist button, so all
     * of them share the slide-down animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.trackCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_airline_credit_redeem_info)
        // The screen slides in from the bottom while the screen beneath it stays in place.
        overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)
        supportActionBar?.let {
            it.Y(false)
        }
        // finish runs before the assist screen starts, so this screen is removed and is not on the
        // back stack after the assist screen opens.
        binding.assistMeButton.setOnClickListener {
            finish()
            startActivity(AssistMeActivity.createIntent(this))
            getTracker().trackEvent(StringDecoder.decode("Djh"), StringDecoder.decode("DjQ"))
        }
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.trackDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleTracker.trackPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleTracker.trackResume(this)
        super.onResume()
    }

    override fun reportScreenView() = getTracker().trackPageView(StringDecoder.decode("Djz"))

    /**
     * Returning true shows the close item in the action bar.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == R.id.close) {
            finish()
        }
        // Passing every item on to the superclass lets it handle items other than close.
        return super.onOptionsItemSelected(item)
    }
}

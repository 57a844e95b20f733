/*
 * Shows a screen about redeeming airline credit that slides up from the bottom and slides back
 * down when it closes. The close menu item and the assist-me button both leave through finish, so
 * both get the exit animation. The button also opens AssistMeActivity and records an analytics
 * action. Each lifecycle callback reports to ActivityLifecycleHelper before it calls super.
 */
package velreRa.p7gZk8.ztgC94.vc4KG6.lZWTX5.r8R2H3

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.helpcenter.assistme.AssistMeActivity
import com.travel.app.base.BaseActivity
import protection.lifecycle.activity.ActivityLifecycleHelper
import protection.strings.StringDecoder
import unnamed.AirlineCreditRedeemInfoBinding
import unnamed.AnalyticsPage

class AirlineCreditRedeemInfoActivity : BaseActivity() {
    /**
     * The binding is looked up under a container view inside the layout set in onCreate, so it can
     * only be used after setContentView.
     */
    private val binding by viewBinding(AirlineCreditRedeemInfoBinding::bind, R.id.airlineCreditRedeemInoContainer)

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_airline_credit_redeem_info)
        overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)
        supportActionBar?.X(false)

        binding.assistMeButton.setOnClickListener { onAssistMeClick() }
    }

    private fun onAssistMeClick() {
        finish()
        // The screen is finished before AssistMeActivity starts, so going back from the assist
        // screen does not return here.
        startActivity(AssistMeActivity.createIntent(this))
        analyticsTracker().trackAction(
            StringDecoder.decode("Ub6"),
            StringDecoder.decode("Uby")
        )
    }

    override fun trackPageView() {
        analyticsTracker().trackPage(StringDecoder.decode("UbS"))
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.close) {
            finish()
        }
        // The close item is not consumed here; the superclass result is returned for it, as for
        // any other item.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    override fun getScreenType(): AnalyticsPage.ScreenKind {
        return AnalyticsPage.ScreenKind.AIRLINE_CREDIT_REDEEM_INFO
    }
}

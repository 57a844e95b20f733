/*
 * Shows an info screen about redeeming airline credit that slides in from the bottom and slides
 * out on every finish. Each lifecycle callback reports to ActivityLifecycleHelper before it hands
 * off to the base class. The help button and the close menu item both finish the screen. The help
 * button also opens the help center and records an analytics action.
 */
package prisanix.oB55R1.aBTJs0.f1UAZ9.gef053.yUXHg2

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import com.dravavo.app.helpcenter.assistme.AssistMeActivity

import shield.strings.StringDecoder
import shield.hooks.lifecycle.ActivityLifecycleHelper

import unnamed.ActivityAirlineCreditRedeemInfoBinding
import unnamed.Injector

import com.travel.app.base.BaseActivity

class AirlineCreditRedeemInfoActivity : BaseActivity() {


    /**
     * The binding is looked up on the container view, so it can only be used after setContentView
     * has run in onCreate.
     */
    private val binding by viewBinding(ActivityAirlineCreditRedeemInfoBinding::bind, R.id.airlineCreditRedeemInoContainer)


    override fun trackPageView() {
        analytics().trackPage(StringDecoder.decode("Msc"))
    }

    override fun getInjector() = Injector.Scope.AIRLINE_CREDITS

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_airline_credit_redeem_info)
        overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)
        supportActionBar?.X(false)

        with(binding) {
            // Leaves this screen and opens the help center instead
            helpButton.setOnClickListener {
                // The screen finishes before the help center starts, so going back from the help
                // center does not return here.
                finish()
                startActivity(AssistMeActivity.createIntent(this@AirlineCreditRedeemInfoActivity))
                analytics().trackAction(StringDecoder.decode("MsI"), StringDecoder.decode("MsF"))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.close -> {
            // The overridden finish also applies the slide-out transition, and the return value
            // comes from the base class.
            finish()
            super.onOptionsItemSelected(item)
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }
}

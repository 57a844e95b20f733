/*
 * Shows a screen whose web view loads one page, addressed by a decoded string, and reports each
 * lifecycle step to a shared helper before the base class handles it. The screen type is reported
 * as the acknowledgements page.
 */
package prisanix.oB55R1.aBTJs0.lQCTq3

import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import runtime.lifecycle.hooks.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.AcknowledgementsBinding
import unnamed.PageTracking

class AcknowledgementsActivity : BaseActivity2() {

    /**
     * The delegate binds from the container view inside the layout, so it can only be read after
     * setContentView has run.
     */
    private val binding by viewBinding(AcknowledgementsBinding::bind, R.id.acknowledgementsContainer)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The helper is called before super in every lifecycle override here, so it sees each step
        // ahead of the base class.
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_layout_acknowledgements)

        binding.webView.loadUrl(StringDecoder.decode("mmdeM"))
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

    override fun getScreenType(): PageTracking.Page = PageTracking.Page.ACKNOWLEDGEMENTS
}

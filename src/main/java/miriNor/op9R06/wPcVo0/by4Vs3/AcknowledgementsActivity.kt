/*
 * Displays a screen whose web view loads one fixed address, and reports create, pause, resume and
 * destroy to a shared lifecycle helper before each call reaches the base activity.
 */
package miriNor.op9R06.wPcVo0.by4Vs3

import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import runtime.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.ScreenTracking

class AcknowledgementsActivity : BaseActivity2() {

    /**
     * Resolved lazily from the inflated layout, so it is only usable after setContentView has run
     * in onCreate.
     */
    private val binding by viewBinding(AcknowledgementsViewBinder(R.id.acknowledgementsContainer))

    override fun getTrackingScreen(): ScreenTracking.Screen = ScreenTracking.Screen.ACKNOWLEDGEMENTS

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_layout_acknowledgements)
        binding.webView.loadUrl(StringDecoder.decode("rEYUn"))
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

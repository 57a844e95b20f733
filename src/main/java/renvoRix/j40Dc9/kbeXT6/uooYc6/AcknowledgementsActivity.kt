/*
 * Shows one web page in a WebView once the activity is created. Each lifecycle callback reports to
 * ActivityTracker before it hands off to the base class.
 */
package renvoRix.j40Dc9.kbeXT6.uooYc6

import android.os.Bundle

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R

import instrumentation.lifecycle.ActivityTracker
import instrumentation.strings.StringDecoder

import unnamed.AcknowledgementsBinding
import unnamed.ScreenTracking.ScreenId

class AcknowledgementsActivity : BaseActivity2() {

    val binding by viewBinding(AcknowledgementsBinding::bind, R.id.acknowledgementsContainer)

    override val screenType = ScreenId.ACKNOWLEDGEMENTS

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_layout_acknowledgements)
        // The binding finds the WebView inside the layout set just above, so this load must stay
        // after setContentView. The page address is decoded at run time.
        binding.webView.loadUrl(StringDecoder.decode("Wxq3t"))
    }

    override fun onDestroy() {
        ActivityTracker.onActivityDestroyed(this)
        super.onDestroy()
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

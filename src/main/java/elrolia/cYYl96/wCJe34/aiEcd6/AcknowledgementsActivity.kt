/*
 * Loads a web page into the view-bound WebView and reports the screen to analytics as
 * acknowledgements. Each lifecycle callback notifies ActivityLifecycleTracker before it calls
 * through to the base activity.
 */
package elrolia.cYYl96.wCJe34.aiEcd6

import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import runtime.lifecycle.ActivityLifecycleTracker
import runtime.strings.StringDecoder
import unnamed.ActivityLayoutAcknowledgementsBinding
import unnamed.Analytics

/**
 * Acknowledgements screen
 */
class AcknowledgementsActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_layout_acknowledgements)
        // The layout has to be set first, because the binding delegate finds the
        // acknowledgementsContainer view inside the content view. The URL is decoded by
        // StringDecoder at runtime.
        binding.webView.loadUrl(StringDecoder.decode("3D6z7"))
    }

    override fun getScreen(): Analytics.AnalyticsScreen = Analytics.AnalyticsScreen.ACKNOWLEDGEMENTS

    val binding: ActivityLayoutAcknowledgementsBinding by viewBinding(ActivityLayoutAcknowledgementsBinding::bind, R.id.acknowledgementsContainer)
    override fun onDestroy() {
        ActivityLifecycleTracker.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleTracker.onResume(this)
        super.onResume()
    }
}

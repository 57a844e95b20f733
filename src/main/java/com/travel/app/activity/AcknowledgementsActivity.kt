/*
 * Shows a screen whose web view loads one fixed, decoded address. Each lifecycle override reports
 * to ActivityEventDispatcher before handing off to the superclass.
 */
package com.travel.app.activity

import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import runtime.lifecycle.activity.ActivityEventDispatcher
import runtime.strings.StringDecoder
import unnamed.AcknowledgementsBinding
import unnamed.ScreenTracking

internal class AcknowledgementsActivity : BaseActivity2() {
    /**
     * The binding finds its views inside acknowledgementsContainer on first access, so it must not
     * be read before setContentView has run.
     */
    val binding: AcknowledgementsBinding by viewBinding(AcknowledgementsBinding::bind, R.id.acknowledgementsContainer)

    protected override fun getTrackingScreen(): ScreenTracking.Screen
    {
        return ScreenTracking.Screen.ACKNOWLEDGEMENTS
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        // The dispatcher call comes first in every override here, so it sees each lifecycle step
        // before the superclass handles it.
        ActivityEventDispatcher.dispatchCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_layout_acknowledgements)
        // This follows setContentView because the binding can only bind once the layout is
        // inflated.
        binding.webView.loadUrl(StringDecoder.decode("wwFQ5"))

    }

    protected override fun onDestroy() {
        ActivityEventDispatcher.dispatchDestroy(this)
        super.onDestroy()
    }

    protected override fun onPause() {
        ActivityEventDispatcher.dispatchPause(this)
        super.onPause()
    }

    protected override fun onResume() {
        ActivityEventDispatcher.dispatchResume(this)
        super.onResume()
    }
}

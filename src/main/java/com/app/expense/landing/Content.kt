/*
 * Embeds the activity's already inflated view-binding layout into Compose through AndroidView,
 * with BindingRootFactory supplying that root view.
 */
package com.app.expense.landing

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

public class Content(
    private val activity: ExpenseLandingActivity,
) {
    @Composable
    public fun Content() {
        AndroidView(
            factory = BindingRootFactory(activity))
    }
}

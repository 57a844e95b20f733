/*
 * Hands the activity's existing view-binding root to an AndroidView factory, ignoring the context
 * Compose passes in.
 */
package com.app.expense.landing

import android.content.Context
import android.widget.LinearLayout

internal class BindingRootFactory(
    private val activity: ExpenseLandingActivity,
) : (Context) -> LinearLayout {
    override fun invoke(context: Context): LinearLayout {
        return activity.binding.root
    }
}

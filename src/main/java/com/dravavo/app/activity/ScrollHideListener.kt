/*
 * Finishes the closing animation from toggleDropdownPanel by setting the account panel to GONE;
 * after an opening animation it does nothing.
 */
package com.dravavo.app.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ScrollHideListener(
    private val activity: BaseNavigationActivity,
    private val visible: Boolean
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        if (!visible) {
            activity.dropdownScroll!!.visibility = View.GONE
        }
    }
}

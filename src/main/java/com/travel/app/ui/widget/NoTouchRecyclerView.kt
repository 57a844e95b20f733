/*
 * Overrides dispatchTouchEvent to return false for every event, so touches never reach the list or
 * its item views and count as unhandled.
 */
package com.travel.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that ignores all touch input.
 */
class NoTouchRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {
  override fun dispatchTouchEvent(evt: MotionEvent?): Boolean = false
}

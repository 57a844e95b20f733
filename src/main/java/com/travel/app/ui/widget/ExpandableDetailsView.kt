/*
 * Base for a collapsible details section whose header shows an expanded or collapsed indicator and
 * a heading that depends on the state. After inflation it syncs the header to the current
 * isExpanded value. It then installs a listener that re-applies the header once a collapse or
 * expansion finishes, and subclasses supply the heading texts and refresh.
 */
package com.travel.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import unnamed.DetailsHeaderBinding

abstract class ExpandableDetailsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ExpandableView(context, attrs, defStyle) {
    override fun onFinishInflate() {
        super.onFinishInflate()
        // The header has to match the initial state before any listener events arrive.
        updateHeader(isExpanded)
        setExpandableViewListener(ExpansionListener())
    }

    abstract val collapsedHeadingText: String

    /**
     * Defaults to the collapsed text, so subclasses override it only when the two headings differ.
     */
    open val expandedHeadingText: String
        get() = collapsedHeadingText

    abstract fun refresh()

    fun updateHeader(expanded: Boolean) {
        // headerView is re-bound on every call, so the heading text is read again from the
        // subclass each time the state changes.
        val t = DetailsHeaderBinding.bind(headerView)
        if (expanded) {
            t.expandedIndicator.visibility = View.VISIBLE
            t.collapsedIndicator.visibility = View.GONE
            t.heading.setText(expandedHeadingText)
            return
        }

        t.expandedIndicator.visibility = View.GONE
        t.collapsedIndicator.visibility = View.VISIBLE
        t.heading.setText(collapsedHeadingText)
    }

    companion object {

        @JvmStatic
        fun applyExpanded(detailsView: ExpandableDetailsView, expanded: Boolean) {
            detailsView.updateHeader(expanded)
        }
    }

    inner class ExpansionListener : ExpandableView.Listener {

        /**
         * Both request callbacks return true, so no collapse or expansion is refused, and the
         * start and progress events are ignored.
         */
        override fun onCollapseRequest(expandableView: ExpandableView): Boolean {
            return true
        }
        override fun onCollapseStart(expandableView: ExpandableView) {

        }
        override fun onCollapsed(expandableView: ExpandableView) {
            // The header flips only at the end of the animation, not at its start.
            applyExpanded(this@ExpandableDetailsView, false)
        }
        override fun onExpansionProgress(expandableView: ExpandableView, offset: Float) {

        }
        override fun onExpansionRequest(expandableView: ExpandableView): Boolean {
            return true
        }
        override fun onExpansionStart(expandableView: ExpandableView) {

        }
        override fun onExpanded(expandableView: ExpandableView) {
            applyExpanded(this@ExpandableDetailsView, true)
        }
    }
}

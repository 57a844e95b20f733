/*
 * Base for a collapsible filter section. Once inflated, it binds the header, sets the fixed
 * heading, syncs the indicators to isExpanded, installs an expansion listener and then calls the
 * subclass's onFilterReady hook. Subclasses report changes through notifyFilterStateChanged, which
 * runs the single callback registered by setOnFilterStateChangeListener, and a new registration
 * replaces the old one. The description line in the header is shown only while it has text.
 */
package com.travel.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import unnamed.FilterHeaderBinding

abstract class ExpandableFilterWidget @JvmOverloads constructor(context: Context,
                                                                attrs: AttributeSet? = null, defStyle: Int = 0) : ExpandableView(context, attrs, defStyle) {

    /**
     * Assigned only in onFinishInflate, so calling updateHeader or setDescription earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var headerBinding: FilterHeaderBinding
    abstract val headingText: String
    /**
     * Defaults to a no-op, so notifyFilterStateChanged can run before any listener has been set.
     */
    @JvmField
    var filterStateListener: () -> Unit = {}

    fun setOnFilterStateChangeListener(filterStateChangeListener: () -> Unit) {
        filterStateListener = filterStateChangeListener
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        headerBinding = FilterHeaderBinding.bind(headerView)
        // The heading is set once here, unlike the indicators, which change with every expansion.
        headerBinding.heading.text = headingText
        updateHeader(isExpanded)
        setExpandableViewListener(FilterExpansionListener())
        // Called last so the subclass can rely on headerBinding, the indicators and the listener
        // already being in place.
        onFilterReady()
    }

    abstract fun isFilterActive(): Boolean

    abstract fun onFilterReady()

    abstract fun refresh()

    fun updateHeader(expanded: Boolean) {

        if (expanded) {
            headerBinding.expandedIndicator.visibility = View.VISIBLE
            headerBinding.collapsedIndicator.visibility = View.GONE
        } else {

            headerBinding.expandedIndicator.visibility = View.GONE
            headerBinding.collapsedIndicator.visibility = View.VISIBLE
        }
    }

    fun setDescription(descriptionText: String) {
        headerBinding.description.text = descriptionText
        // Empty text hides the line, but whitespace-only text such as a single space stays
        // visible.
        headerBinding.description.visibility = if (descriptionText.isNotEmpty()) View.VISIBLE else View.GONE
    }

    fun notifyFilterStateChanged() {
        filterStateListener.invoke()
    }

    inner class FilterExpansionListener : ExpandableView.Listener {

        override fun onCollapseRequest(expandableView: ExpandableView): Boolean {
            return true
        }

        override fun onCollapseStart(expandableView: ExpandableView) {

        }

        override fun onCollapsed(expandableView: ExpandableView) {
            applyExpanded(this@ExpandableFilterWidget, false)
        }

        override fun onExpansionProgress(expandableView: ExpandableView, offset: Float) {

        }

        override fun onExpansionRequest(expandableView: ExpandableView): Boolean {
            // No request is refused, and only the finished states update the indicators.
            return true
        }

        override fun onExpansionStart(expandableView: ExpandableView) {

        }

        override fun onExpanded(expandableView: ExpandableView) {
            applyExpanded(this@ExpandableFilterWidget, true)
        }
    }

    companion object {

        @JvmStatic
        fun applyExpanded(filterWidget: ExpandableFilterWidget, expanded: Boolean) {
            filterWidget.updateHeader(expanded)
        }
    }
}

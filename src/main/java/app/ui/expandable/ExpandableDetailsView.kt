package app.ui.expandable

import android.content.Context
import android.util.AttributeSet
import android.view.View
import unnamed.DetailsHeaderBinding

abstract class ExpandableDetailsView : ExpandableView {

    constructor(context: Context) : this(context, null, 0) {
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }

    /**
     * Content title of the widget over all states. This is also used as the title when collapsed.
     */
    abstract val collapsedHeadingText: String
    /**
     * Override this (optionally) if the expanded heading text should be different when expanded. Default is
     * [collapsedHeadingText] - same text as the collapsed text.
     */
    open val expandedHeadingText: String get () { 
         return collapsedHeadingText
    }

    /**
     * Trigger updating the content.
     */
    abstract fun updateContent()

    public override fun onFinishInflate() {
        super.onFinishInflate()
        // Syncs the header with the current state once children exist; before inflation finishes
        // the header views cannot be bound.
        setExpanded(isExpanded())
        // The listener is installed after the first sync, so later state changes come only through
        // its callbacks.
        setExpandableViewListener(ExpandListener())
    }

    /**
     * This is a listener that handle the logic of expanding/collapsing. Only status about expanding and collapsing are
     * of interests.
     */
    inner class ExpandListener : ExpandableView.ExpandableViewListener {

        override fun onExpanded(expandableView: ExpandableView) {
            setExpanded(true)
        }

        override fun onCollapsed(expandableView: ExpandableView) {
            setExpanded(false)
        }

        /**
         * Expanding and collapsing are never vetoed.
         */
        override fun canCollapse(expandableView: ExpandableView): Boolean {
            return true
        }

        override fun onCollapseStarted(expandableView: ExpandableView) {

        }

        override fun onOffsetChanged(expandableView: ExpandableView, offset: Float) {

        }

        override fun canExpand(expandableView: ExpandableView): Boolean {
            return true
        }

        override fun onExpandStarted(expandableView: ExpandableView) {

        }
    }

    /**
     * Set the state based on whether it is expanded or collapsed. This will be called via listener.
     *
     * @param expanded true when we are expanded.
     */
    fun setExpanded(expanded: Boolean) {
        // The header is bound again on every call rather than cached, so this works whenever
        // getHeaderView returns the header.
        val binding = DetailsHeaderBinding.bind(getHeaderView())
        if (expanded) {
            // Exactly one of the two views shows at a time.
            binding.expandedView.setVisibility(View.VISIBLE)
            binding.collapsedView.setVisibility(View.GONE)
            binding.headingText.setText(expandedHeadingText)
        } else {
            binding.expandedView.setVisibility(View.GONE)
            binding.collapsedView.setVisibility(View.VISIBLE)
            binding.headingText.setText(collapsedHeadingText)
        }
    }
}

/*
 * Drives the header of a collapsible details section. After inflation it binds the header view and
 * shows the expanded or collapsed icon for the current state, along with the matching heading
 * text. It then installs a listener so the same update runs each time an expand or collapse
 * finishes. Subclasses supply the heading strings and refreshContent.
 */
package prisanix.oB55R1.aBTJs0.ui.e5AjO6

import android.content.Context
import android.util.AttributeSet
import unnamed.ExpandableDetailsHeaderBinding

/**
 * A base class for expandable views that contain detailed information about items.
 * Provides common functionality for expanding/collapsing and updating UI elements.
 */
abstract class ExpandableDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ExpandableView(context, attrs, defStyleAttr) {

    abstract val collapsedHeadingText: String
    /**
     * Defaults to the collapsed text, so a subclass that does not override it shows one heading in
     * both states.
     */
    open val expandedHeadingText: String
        get() = collapsedHeadingText

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Syncs the header with the initial state here, because the listener below only updates it
        // when a transition ends.
        updateExpandedState(isExpanded())
        setExpandableViewListener(DetailsExpansionListener())
    }

    private fun updateExpandedState(expanded: Boolean) {
        val headerBinding = ExpandableDetailsHeaderBinding.bind(headerView)
        
        if (expanded) {
            headerBinding.expandedIcon.visibility = VISIBLE
            headerBinding.collapsedIcon.visibility = GONE
            headerBinding.heading.text = expandedHeadingText
        } else {
            headerBinding.expandedIcon.visibility = GONE
            headerBinding.collapsedIcon.visibility = VISIBLE
            headerBinding.heading.text = collapsedHeadingText
        }
    }

    /**
     * Both can-methods return true, so expanding and collapsing are never vetoed. Start and
     * progress callbacks are ignored, so the icon and heading switch only when the transition
     * ends.
     */
    inner class DetailsExpansionListener : ExpandableView.ExpandableViewListener {
        override fun onExpandStart(expandableView: ExpandableView) {}
        override fun onExpandProgress(expandableView: ExpandableView, offset: Float) {}
        override fun canCollapse(expandableView: ExpandableView) = true
        override fun onCollapseEnd(expandableView: ExpandableView) = updateExpandedState(false)
        override fun onCollapseStart(expandableView: ExpandableView) {}
        override fun canExpand(expandableView: ExpandableView) = true
        override fun onExpandEnd(expandableView: ExpandableView) = updateExpandedState(true)
    }

    abstract fun refreshContent()
}

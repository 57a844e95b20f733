/*
 * Manages the header of a collapsible filter section: a fixed heading, an optional description,
 * and icons that follow the expanded state. onFinishInflate binds the header and syncs the icons
 * to the current state. It then installs the expansion listener and finally calls
 * setupFilterContent. Subclasses report changes through notifyFilterStateChanged, which runs the
 * single callback registered with setOnFilterStateChangeListener.
 */
package prisanix.oB55R1.aBTJs0.ui.e5AjO6

import android.content.Context
import android.util.AttributeSet
import unnamed.ExpandableFilterHeaderBinding

abstract class ExpandableFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ExpandableView(context, attrs, defStyleAttr) {

    /**
     * Assigned in onFinishInflate. Calling setDescription or reading this earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ExpandableFilterHeaderBinding
    /**
     * Starts as a no-op, so notifyFilterStateChanged is harmless before any listener is
     * registered.
     */
    protected var filterStateChangeListener: () -> Unit = {}

    abstract fun setupFilterContent()
    abstract fun getHeadingText(): String
    abstract fun isFilterActive(): Boolean

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ExpandableFilterHeaderBinding.bind(headerView)
        // The heading is set once and is not changed on expand or collapse, unlike in
        // ExpandableDetailsView.
        binding.heading.text = getHeadingText()
        updateExpandedState(isExpanded())
        setExpandableViewListener(FilterExpansionListener())
        // Runs last, so subclass setup can already rely on binding, the heading and the listener.
        setupFilterContent()
    }

    private fun updateExpandedState(expanded: Boolean) {
        if (expanded) {
            binding.expandedIcon.visibility = VISIBLE
            binding.collapsedIcon.visibility = GONE
        } else {
            binding.expandedIcon.visibility = GONE
            binding.collapsedIcon.visibility = VISIBLE
        }
    }

    fun setDescription(descriptionText: String) {
        binding.description.text = descriptionText
        // Only an empty string hides the description. A whitespace-only text such as "  " still
        // shows, since isNotEmpty counts spaces.
        binding.description.visibility = if (descriptionText.isNotEmpty()) VISIBLE else GONE
    }

    fun setOnFilterStateChangeListener(filterStateChangeListener: () -> Unit) {
        // Keeps a single callback. A new call replaces the previous one.
        this.filterStateChangeListener = filterStateChangeListener
    }

    fun notifyFilterStateChanged() {
        filterStateChangeListener()
    }

    abstract fun refreshContent()

    inner class FilterExpansionListener : ExpandableView.ExpandableViewListener {
        override fun onExpandStart(expandableView: ExpandableView) {}
        override fun onExpandProgress(expandableView: ExpandableView, offset: Float) {}
        override fun canCollapse(expandableView: ExpandableView) = true
        override fun onCollapseEnd(expandableView: ExpandableView) = updateExpandedState(false)
        override fun onCollapseStart(expandableView: ExpandableView) {}
        override fun canExpand(expandableView: ExpandableView) = true
        override fun onExpandEnd(expandableView: ExpandableView) = updateExpandedState(true)
    }
}

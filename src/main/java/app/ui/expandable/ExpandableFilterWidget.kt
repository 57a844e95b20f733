package app.ui.expandable

import android.content.Context
import android.util.AttributeSet
import unnamed.FilterHeaderBinding

/**
 * Whenever the filter is updated, the widget should notify the listener using the
 * <tt>notifyFilterIsUpdated</tt> method.
 */
abstract class ExpandableFilterWidget : ExpandableView {

    constructor(context: Context) : this(context, null, 0) {
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }

    /** The filter's heading, shown in the header */
    abstract val headingText: String

    /**
     * Only valid after onFinishInflate; calling setDescription or setExpanded earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FilterHeaderBinding
    /**
     * A no-op default, so notifyFilterIsUpdated is safe to call before any listener is set.
     */
    var filterStateChangeListener: Function0<Unit> = { }

    /**
     * Trigger updating the content.
     */
    abstract fun updateContent()

    public override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding must be assigned before setExpanded and setupFilter, which both go through
        // it.
        binding = FilterHeaderBinding.bind(getHeaderView())

        // The heading is read once here; later changes to headingText do not reach the header.
        binding.headingView.setText(headingText)

        setExpanded(isExpanded())
        setExpandableViewListener(FilterExpandListener())

        // Runs last, so subclasses see a bound header and a settled expanded state.
        setupFilter()
    }

    /**
     * This is a listener that handle the logic of expanding/collapsing. Only status about expanding and collapsing are
     * of interests.
     */
    inner class FilterExpandListener : ExpandableView.ExpandableViewListener {

        override fun onExpanded(expandableView: ExpandableView) {
            setExpanded(true)
        }

        override fun onCollapsed(expandableView: ExpandableView) {
            setExpanded(false)
        }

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
     * Called at the end of inflation to set up the filter.
     */
    abstract fun setupFilter()

    /**
     * Simply check if the filter is active.
     *
     * @return true if the filter is active; otherwise, false
     */
    abstract fun isFilterActive(): Boolean

    /**
     * Notify the filter state listener that the filter is updated. Inheriting classes should call
     * this method as needed.
     */
    fun notifyFilterIsUpdated() {
        filterStateChangeListener.invoke()
    }

    /**
     * Listener to respond to filter state change. The default does nothing.
     *
     * @param filterStateChangeListener the listener
     */
    fun setOnFilterStateChangeListener(filterStateChangeListener: Function0<Unit>) {
        // Replaces any earlier listener; only one is held at a time.
        this.filterStateChangeListener = filterStateChangeListener
    }

    /**
     * Set the description of this filter. This will be set as a part of the header. If the <tt>descriptionText</tt>
     * is empty, then the description will not be visible.
     *
     * @param descriptionText the text
     */
    fun setDescription(descriptionText: String) {
        binding.descriptionView.setText(descriptionText)
        // An empty string hides the description (View.GONE); any other text, even whitespace,
        // shows it.
        binding.descriptionView.setVisibility(if (descriptionText.isNotEmpty()) 0 else 8)
    }

    /**
     * Set the filter expanded state.
     *
     * @param expanded true if we need to expand the filter; otherwise, false.
     */
    fun setExpanded(expanded: Boolean) {
        // Unlike the details view, this changes only visibility; the heading stays the same in
        // both states.
        if (expanded) {
            binding.expandedView.setVisibility(0)
            binding.collapsedView.setVisibility(8)
        } else {
            binding.expandedView.setVisibility(8)
            binding.collapsedView.setVisibility(0)
        }
    }
}

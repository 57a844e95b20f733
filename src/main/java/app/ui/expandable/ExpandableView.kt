/*
 * Toggles child 1 of a vertical LinearLayout from clicks on child 0. The content starts hidden,
 * since expanded is still false when onFinishInflate applies it. expand and collapse run the same
 * steps: an attached listener may refuse with canExpand or canCollapse. Otherwise it hears the
 * start, then the flag and visibility change, then an offset of 1 or 0, then the end. With no
 * listener the change always happens.
 */
package app.ui.expandable

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A section whose first child is its header and whose second child is its content: a tap on the
 * header shows or hides the content, as the listener allows, and tells the listener.
 */
abstract class ExpandableView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    LinearLayout(context, attrs, defStyleAttr) {

    interface ExpandableViewListener {
        fun onExpanded(expandableView: ExpandableView)
        fun onCollapsed(expandableView: ExpandableView)
        fun canCollapse(expandableView: ExpandableView): Boolean
        fun onCollapseStarted(expandableView: ExpandableView)
        fun onOffsetChanged(expandableView: ExpandableView, offset: Float)
        fun canExpand(expandableView: ExpandableView): Boolean
        fun onExpandStarted(expandableView: ExpandableView)
    }

    private var expanded = false
    private var listener: ExpandableViewListener? = null

    init {
        orientation = VERTICAL
    }

    /**
     * Both accessors assume the header and content are the first two children, and they read them
     * afresh on every call.
     */
    fun getHeaderView(): View = getChildAt(0)

    val contentView: View
        get() = getChildAt(1)

    fun isExpanded(): Boolean = expanded

    fun setExpandableViewListener(listener: ExpandableViewListener?) {
        this.listener = listener
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        contentView.visibility = if (expanded) VISIBLE else GONE
        getHeaderView().setOnClickListener { if (expanded) collapse() else expand() }
    }

    fun expand() {
        val l = listener
        if (l != null && !l.canExpand(this)) return
        l?.onExpandStarted(this)
        expanded = true
        contentView.visibility = VISIBLE
        // The offset jumps straight to its end value; nothing is reported in between.
        l?.onOffsetChanged(this, 1f)
        l?.onExpanded(this)
    }

    fun collapse() {
        val l = listener
        if (l != null && !l.canCollapse(this)) return
        l?.onCollapseStarted(this)
        expanded = false
        contentView.visibility = GONE
        l?.onOffsetChanged(this, 0f)
        l?.onCollapsed(this)
    }
}

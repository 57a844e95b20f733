/*
 * Binds the views of the advisory screens' layouts: the tabbed advisory screen, its list and rows,
 * one advisory's details with its link and action rows, a details header, the included-locations
 * content and a general error page. Screen and page bindings use bind on a root that is already
 * inflated, while the row bindings use inflate, which builds the row from its layout resource and
 * then looks the views up. Every lookup goes through requireViewById, so a layout without one of
 * the ids fails when the binding is made rather than when a view is first used.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dravavo.app.R
import com.google.android.material.tabs.TabLayout
import elrolia.cYYl96.wCJe34.dT5c88.IncludedLocationExpandableView

/* The view bindings of the advisory screens' layouts: each holds the views with ids. */

class ActivityAdvisoryBinding(
    private val rootView: View, val advisoryTabLayout: TabLayout, val advisoryViewPager: ViewPager) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityAdvisoryBinding(
            root, root.requireViewById(R.id.advisoryTabLayout), root.requireViewById(R.id.advisoryViewPager))
    }
}

/**
 * Only the list is looked up, and requireViewById also matches the view it is called on, so the
 * root may be the list itself.
 */
class FragmentTravelAdvisoryListBinding(
    private val rootView: View, val advisoryList: RecyclerView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View) = FragmentTravelAdvisoryListBinding(root, root.requireViewById(R.id.advisoryList))
    }
}

/**
 * Row binding for item_travel_advisory, built by inflate rather than bind, so the layout resource
 * is chosen here and not by the caller.
 */
class AdvisoryItemBinding(
    private val rootView: View, val title: TextView, val updatedDate: TextView, val description: TextView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): AdvisoryItemBinding {
            // With a parent given, the row's layout params are built from it even when attach is
            // false.
            val root = inflater.inflate(R.layout.item_travel_advisory, parent, attach)
            return AdvisoryItemBinding(root, root.requireViewById(R.id.title), root.requireViewById(R.id.updatedDate),
                root.requireViewById(R.id.description))
        }
    }
}

/**
 * Looks up twelve views; includedLocations must be an IncludedLocationExpandableView in the
 * layout, since the value requireViewById returns is cast to the parameter's type and another
 * class under that id throws ClassCastException.
 */
class TravelAdvisoryBinding(
    private val rootView: View,
    val title: TextView,
    val updatedDate: TextView,
    val translationLink: TextView,
    val description: TextView,
    val additionalInfo: TextView,
    val includedLocationsContainer: View,
    val includedLocations: IncludedLocationExpandableView,
    val linksContainer: View,
    val linksList: LinearLayout,
    val actionsContainer: LinearLayout,
    val disclaimer: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View) = TravelAdvisoryBinding(
            root,
            root.requireViewById(R.id.title),
            root.requireViewById(R.id.updatedDate),
            root.requireViewById(R.id.translationLink),
            root.requireViewById(R.id.description),
            root.requireViewById(R.id.additionalInfo),
            root.requireViewById(R.id.includedLocationsContainer),
            root.requireViewById(R.id.includedLocations),
            root.requireViewById(R.id.linksContainer),
            root.requireViewById(R.id.linksList),
            root.requireViewById(R.id.actionsContainer),
            root.requireViewById(R.id.disclaimer),
        )
    }
}

class IncludedLocationsContentBinding(
    private val rootView: View, val contentText: TextView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View) = IncludedLocationsContentBinding(root, root.requireViewById(R.id.contentText))
    }
}

class AdvisoryLinkItemBinding(
    private val rootView: View, val linkView: View, val linkText: TextView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): AdvisoryLinkItemBinding {
            val root = inflater.inflate(R.layout.item_advisory_link, parent, attach)
            // linkView is typed View, so any widget may carry that id, while linkText must be a
            // TextView.
            return AdvisoryLinkItemBinding(root, root.requireViewById(R.id.linkView), root.requireViewById(R.id.linkText))
        }
    }
}

class AdvisoryActionItemBinding(
    private val rootView: View, val actionButton: LabeledButton) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): AdvisoryActionItemBinding {
            val root = inflater.inflate(R.layout.item_advisory_action, parent, attach)
            // The row's only id'd view is a LabeledButton; the binding keeps it as actionButton.
            return AdvisoryActionItemBinding(root, root.requireViewById(R.id.actionButton))
        }
    }
}

/**
 * Both expandedView and collapsedView are kept; the binding sets no visibility, so which one shows
 * is up to the code that uses it.
 */
class DetailsHeaderBinding(
    private val rootView: View, val headingText: TextView, val expandedView: View, val collapsedView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View) = DetailsHeaderBinding(root, root.requireViewById(R.id.headingText),
            root.requireViewById(R.id.expandedView), root.requireViewById(R.id.collapsedView))
    }
}

/**
 * Binds the general error page: title and description texts, the origin and destination texts with
 * the locations container, and the change-search button, all by requireViewById.
 */
class LayoutGeneralErrorPageBinding(
    private val rootView: View,
    val titleText: TextView,
    val descriptionText: TextView,
    val locationsContainer: View,
    val originText: TextView,
    val destinationText: TextView,
    val changeSearchButton: LabeledButton,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View) = LayoutGeneralErrorPageBinding(root, root.requireViewById(R.id.titleText),
            root.requireViewById(R.id.descriptionText), root.requireViewById(R.id.locationsContainer),
            root.requireViewById(R.id.originText), root.requireViewById(R.id.destinationText),
            root.requireViewById(R.id.changeSearchButton))
    }
}
